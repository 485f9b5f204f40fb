/*
 * Base holder for journey rows that looks up the shared timeline views once, when it is created.
 * Each lookup is nullable, so layouts without one of these ids still work and callers must handle
 * null.
 */
package app.journey

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.utils.AppResources

open class JourneyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val root: View = view
    val topLine: View? = view.findViewById(R.id.top_line)
    val bottomLine: View? = view.findViewById(R.id.bottom_line)
    val iconContainer: View? = view.findViewById(R.id.icon_container)
    val leftIcon: ZIconFontTextView? = view.findViewById(R.id.left_icon)
    val dotIcon: ZIconFontTextView? = view.findViewById(R.id.dot_icon)
    val childContainer: FrameLayout? = view.findViewById(R.id.child_container)
    val startGuideline: Guideline? = view.findViewById(R.id.start_guideline)
    val parentContainer: ConstraintLayout? = view.findViewById(R.id.parent_container)

    /**
     * Changes only the left icon's top padding, keeping its other sides. The dot icon's top and
     * bottom are set to `dimen_0`, with its left and right kept. Calling it again gives the same
     * result.
     */
    fun applyIconPadding() {
        leftIcon?.setPadding(
            leftIcon.paddingLeft,
            AppResources.getDimensionPixelSize(R.dimen.sushi_spacing_between_large),
            leftIcon.paddingRight,
            leftIcon.paddingBottom
        )
        dotIcon?.setPadding(
            dotIcon.paddingLeft,
            AppResources.getDimensionPixelSize(R.dimen.dimen_0),
            dotIcon.paddingRight,
            AppResources.getDimensionPixelSize(R.dimen.dimen_0)
        )
    }
}
