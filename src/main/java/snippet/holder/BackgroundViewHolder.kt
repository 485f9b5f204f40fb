/*
 * Gives the item view a transparent rounded-rectangle background. If the view contains a
 * LinearLayout with id container, that layout gets a white rounded background inside it. Both
 * drawables share one corner radius, read once from resources.
 */
package snippet.holder

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.utils.AppResources

class BackgroundViewHolder(itemView: View) {
    val view: View = itemView

    init {
        // Retrieve the corner radius dimension
        val cornerRadius = AppResources.getDimension(R.dimen.corner_radius)
        val color = AppResources.getColor(R.color.color_transparent)
        // Create a GradientDrawable with rounded corners
        itemView.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            // When the dimension is zero or less, the radius is never set, so the corners stay
            // square.
            if (cornerRadius > 0) {
                this.cornerRadius = cornerRadius
            }
        }

        // Apply background to the Linear Layout
        itemView.findViewById<LinearLayout>(R.id.container)?.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(AppResources.getColor(R.color.sushi_white))
            if (cornerRadius > 0) {
                this.cornerRadius = cornerRadius
            }
        }
    }
}
