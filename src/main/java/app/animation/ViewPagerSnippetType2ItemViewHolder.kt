/*
 * Holds one item card and applies its selected or default look. setData stores the item and asks
 * the callbacks for the selected id, then binds the five text views and styles the card by
 * comparing ids. A click on the root only reports the item to the callbacks. Restyling happens
 * later, through applySelectionStyle, when the selection payload arrives. itemData and
 * currentSelectedId are shared with the item delegate's payload handling, which reads and updates
 * them directly.
 */
package app.animation

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.snippets.viewpager.type2.ViewPagerSnippetType2ColorConfigurationData
import com.elnenor.uikit.organisms.snippets.viewpager.type2.ViewPagerSnippetType2ItemData
import com.elnenor.uikit.utils.bindTextView
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.getThemeColor
import com.elnenor.uikit.utils.getWindowBackgroundColor
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setSolidBackgroundWithStrokeDefaults

class ViewPagerSnippetType2ItemViewHolder(
    itemView: View,
    val callbacks: ViewPagerSnippetType2ItemCallbacks?
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Set only by setData. It stays null for a holder that has never been bound, and clicks are
     * ignored until then.
     */
    var itemData: ViewPagerSnippetType2ItemData? = null
    /**
     * The selected id this holder last saw. It is refreshed on full binds and by the payload
     * handler when this card's state flips.
     */
    var currentSelectedId: String? = null

    val headerView: ZTextView? = itemView.findViewById(R.id.header)
    val titleView: ZTextView? = itemView.findViewById(com.elnenor.fitsosports.R.id.title)
    val subtitleView: ZTextView? = itemView.findViewById(R.id.subtitle)
    val subtitle2View: ZTextView? = itemView.findViewById(R.id.subtitle2)
    val subtitle3View: ZTextView? = itemView.findViewById(R.id.subtitle3)
    val separatorView: View? = itemView.findViewById(R.id.separator)
    val rootView: View? = itemView.findViewById(R.id.root)

    init {
        // itemData is read when the click happens, not at construction, so the callback always
        // receives the data currently bound to a recycled holder.
        rootView?.setOnClickListener {
            itemData?.let {
                callbacks?.onItemSelected(it)
            }
        }
        // Clips children to the root's outline, so content follows the rounded background set
        // below.
        rootView?.clipToOutline = true
    }

    fun getColor(@ColorRes colorResId: Int): Int {
        return ContextCompat.getColor(itemView.context, colorResId)
    }

    fun applySelectionStyle(isSelected: Boolean) {
        // The separator shows only for an unselected card with a non-blank header. INVISIBLE
        // rather than GONE keeps its space, so the card's height does not change when the
        // selection toggles.
        separatorView?.visibility =
            if (!itemData?.header?.text.isNullOrBlank() && !isSelected) View.VISIBLE else View.INVISIBLE
        // Without a color configuration only the separator is updated. Background, header colors
        // and elevation keep whatever they had before.
        val colorConfiguration = callbacks?.colorConfiguration ?: return
        val root = rootView ?: return
        val radius = itemView.context?.resources?.getDimension(R.dimen.corner_radius_base) ?: 0f
        if (isSelected) {
            // Each configured color falls back to a fixed resource color when it cannot be
            // resolved.
            val selectedColor = itemView.context?.resolveColor(colorConfiguration.selectedStrokeColor) ?: ContextCompat.getColor(itemView.context, R.color.sushi_pink_400)
            val selectedBgColor = itemView.context?.resolveColor(colorConfiguration.selectedBgColor) ?: itemView.context.getWindowBackgroundColor()
            // A selected card uses a thicker stroke and a filled header in the stroke color with
            // white text, and is raised by a small elevation.
            setSolidBackgroundWithStrokeDefaults(
                root,
                selectedBgColor,
                radius,
                selectedColor,
                itemView.context?.getDimenPixels(R.dimen.sushi_spacing_between_small) ?: 0
            )
            headerView?.setBackgroundColor(selectedColor)
            headerView?.setTextColor(getColor(R.color.sushi_white))
            root.elevation = itemView.context?.resources?.getDimension(R.dimen.elevation_small) ?: 0f

        } else {
            // An unselected card uses the default stroke and background with a thinner stroke, no
            // elevation and a transparent header.
            val defaultColor = itemView.context?.resolveColor(colorConfiguration.defaultStrokeColor) ?: ContextCompat.getColor(itemView.context, R.color.sushi_grey_300)
            val defaultBgColor = itemView.context?.resolveColor(colorConfiguration.defaultBgColor) ?: ContextCompat.getColor(itemView.context, R.color.sushi_grey_050)
            setSolidBackgroundWithStrokeDefaults(
                root,
                defaultBgColor,
                radius,
                defaultColor,
                itemView.context?.getDimenPixels(R.dimen.dimen_point_five) ?: 0
            )
            headerView?.setBackgroundColor(getColor(R.color.color_transparent))
            // The header text uses the item's own header color, or the theme's tertiary text color
            // if that does not resolve.
            headerView?.setTextColor(
                itemView.context?.resolveColor(itemData?.header?.color)
                    ?: itemView.context.getThemeColor(android.R.attr.textColorTertiary)
            )
            root.elevation = 0f
        }
    }

    fun setData(
        data: ViewPagerSnippetType2ItemData
    ) {
        // itemData must be assigned before applySelectionStyle runs, because the separator rule
        // reads the header text from it.
        itemData = data
        currentSelectedId = callbacks?.getSelectedId()
        headerView.bindTextView(ZTextData.fromTextData(21, data.header, colorAttr = android.R.attr.textColorTertiary))
        titleView.bindTextView(ZTextData.fromTextData(28, data.title, colorAttr = android.R.attr.textColorPrimary))
        subtitleView.bindTextView(ZTextData.fromTextData(24, data.subtitle1, colorAttr = android.R.attr.textColorSecondary))
        subtitle2View.bindTextView(ZTextData.fromTextData(24, data.subtitle2, colorAttr = android.R.attr.textColorPrimary))
        subtitle3View.bindTextView(ZTextData.fromTextData(11, data.subtitle3, colorAttr = android.R.attr.colorAccent))
        // For example, if the callbacks report "b" as selected, only the card whose data id is "b"
        // gets the selected style on a full bind.
        applySelectionStyle(data.id == currentSelectedId)
    }

    /**
     * Supplies the selection source for this card: getSelectedId is consulted on each full bind,
     * onItemSelected on each click, and colorConfiguration on each style pass.
     */
    interface ViewPagerSnippetType2ItemCallbacks {
        fun getSelectedId(): String?

        fun onItemSelected(data: ViewPagerSnippetType2ItemData)
        val colorConfiguration: ViewPagerSnippetType2ColorConfigurationData?
    }

    companion object {
        const val initialIndex = 0
    }
}
