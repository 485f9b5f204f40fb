/*
 * Holds one plan item row and draws its selected or unselected look. LanroMexItemDelegate sets the
 * bound item and the selected id, and updateSelectionState restyles the title, separator,
 * background, stroke and radio icon from them. Clicks on the root view report the current item to
 * the Interaction, which also supplies the colour configuration and the starting selected id.
 */
package lanroMex

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.snippets.lanromex.type2.LanroMexSnippetType2ColorConfigurationData
import com.elnenor.uikit.organisms.snippets.lanromex.type2.LanroMexSnippetType2ItemData
import com.elnenor.uikit.utils.bindTextView
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.getWindowBackgroundColor
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setSolidBackgroundWithStrokeDefaults

class LanroMexItemViewHolder(
    itemView: View,
    val interaction: Interaction?
) : RecyclerView.ViewHolder(itemView) {
    var item: LanroMexSnippetType2ItemData? = null
    /**
     * This is compared with item?.id, and when both are null the comparison is true, so the row
     * counts as selected.
     */
    var selectedId: String? = null
    val titleView = itemView.findViewById<ZTextView>(R.id.titleText)
    val subtitleView = itemView.findViewById<ZTextView>(R.id.subtitle)
    val priceView = itemView.findViewById<ZTextView>(R.id.priceText)
    val radioButton = itemView?.findViewById<ZIconFontTextView>(R.id.radio_button)
    val separatorView = itemView?.findViewById<View>(R.id.separator)
    val rootView = itemView?.findViewById<View>(R.id.root)

    init {
        rootView?.setOnClickListener {
            // item is read at click time, so the click reports whatever was bound last and does
            // nothing before the first bind.
            item?.let { interaction?.onItemClicked(item = it) }
        }
        rootView?.run {
            // Clipping to the outline cuts the children to the shape of the background that
            // updateSelectionState draws.
            clipToOutline = true
        }
    }

    interface Interaction {
        val colorConfiguration: LanroMexSnippetType2ColorConfigurationData?
        val selectedId: String?
        fun onItemClicked(item: LanroMexSnippetType2ItemData)
    }

    /**
     * Treats the Int as a colour resource id and resolves it against this row's context. It serves
     * only as the fallback for colours below.
     */
    private fun Int.resolveColor(): Int = ContextCompat.getColor(itemView.context, this)

    fun updateSelectionState(isSelected: Boolean) {

        // The title is rebound on every call, so its text style switches with the selection.
        titleView.bindTextView(ZTextData.fromTextData(if (isSelected) 25 else 15, item?.title,
            colorAttr = android.R.attr.textColorPrimary))
        // The separator shows only for an unselected row whose header text is not blank. INVISIBLE
        // keeps its space, so the row layout does not shift between states.
        separatorView?.visibility =
            if (!item?.header?.text.isNullOrBlank() && !isSelected) View.VISIBLE else View.INVISIBLE

        val colorConfiguration = interaction?.colorConfiguration
        // Without a root view or a colour configuration, only the title and separator change, and
        // the background and icon stay as they were.
        if (rootView != null && colorConfiguration != null) {
            // A missing context falls back to a zero radius and a zero stroke width.
            val cornerRadius = itemView.context?.resources?.getDimension(R.dimen.sushi_corner_radius) ?: 0f
            val strokeWidth = itemView.context?.getDimenPixels(R.dimen.dimen_point_five) ?: 0
            if (isSelected) {
                // Each colour tries the configuration first and uses a fixed resource colour only
                // when that yields null.
                val strokeColor =
                    itemView.context?.resolveColor(colorConfiguration.selectedStrokeColor) ?: R.color.sushi_pink_400.resolveColor()
                val bgColor = itemView.context?.resolveColor(colorConfiguration.selectedBgColor)
                    ?: itemView.context.getWindowBackgroundColor()

                rootView.setSolidBackgroundWithStrokeDefaults(bgColor, cornerRadius, strokeColor, strokeWidth)

                // The glyph comes from the configuration's selectedIcon code, or from the
                // icon_font_check_circle_fill string when that is absent.
                radioButton?.text =
                    colorConfiguration.selectedIcon?.code ?: itemView.context?.getString(R.string.icon_font_check_circle_fill)

                itemView.context?.let { context ->
                    radioButton?.setTextColor(context
                        .resolveColor(colorConfiguration.selectedIcon?.color)
                        ?: context.resources.getColor(R.color.z_gold_text_color))
                }
            } else {
                val strokeColor = itemView.context?.resolveColor(colorConfiguration.defaultStrokeColor)
                    ?: R.color.sushi_grey_300.resolveColor()

                val bgColor = itemView.context?.resolveColor(colorConfiguration.defaultBgColor)
                    ?: R.color.sushi_grey_050.resolveColor()

                rootView.setSolidBackgroundWithStrokeDefaults(bgColor, cornerRadius, strokeColor, strokeWidth)

                // The unselected glyph comes from defaultIcon's code, or from the
                // icon_font_check_circle string when that is absent.
                radioButton?.text =
                    colorConfiguration.defaultIcon?.code ?: itemView.context?.getString(R.string.icon_font_check_circle)
                itemView.context?.let { context ->
                    radioButton?.setTextColor(context
                        .resolveColor(colorConfiguration.defaultIcon?.color)
                        ?: context.resources.getColor(R.color.z_color_grey))
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
