package data

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration

class ConfigurableSpacingDecoration(val spacingProvider: SpacingProvider?) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Throws if the view's params are not RecyclerView.LayoutParams
        (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        // Zero first, so every side a provider leaves out stays 0.
        outRect.set(0, 0, 0, 0)

        val position = parent.getChildAdapterPosition(view)

        // With no provider, all four sides stay 0.
        val spacingConfiguration = spacingProvider?.getSpacingConfiguration(position, view, parent) ?: return

        // Int.MIN_VALUE leaves that side unchanged
        outRect.left = spacingConfiguration.leftSpacing.takeIf { it != Int.MIN_VALUE } ?: outRect.left

        // Example: left 8, right Int.MIN_VALUE, top 4, bottom Int.MIN_VALUE gives left 8, right 0,
        // top 4, bottom 0.
        outRect.right = spacingConfiguration.rightSpacing.takeIf { it != Int.MIN_VALUE } ?: outRect.right

        outRect.top = spacingConfiguration.topSpacing.takeIf { it != Int.MIN_VALUE } ?: outRect.top

        outRect.bottom = spacingConfiguration.bottomSpacing.takeIf { it != Int.MIN_VALUE } ?: outRect.bottom
    }

    /*
     * Use this interface to provide the spacing configuration for each item in RecyclerView.
     */
    interface SpacingProvider {
        /**Returns the [SpacingConfiguration] for the item at [position]**/
        fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration
    }
}
