/*
 * Inflates the generic zbutton layout into a ZButtonItemViewHolder and, after the base data
 * binding, adds icons to the button in one of two ways depending on isIconContinuous. Continuous
 * icons are drawn as part of the text through the holder's setPriceText, after which the start and
 * end compound drawables are removed. Otherwise, the prefix and suffix icon codes become start and
 * end text drawables through TextDrawableHelper. The button also serves as the item's footer view.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sushi.styling.TextDrawableHelper
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.zbutton.ZButtonItemRendererData
import com.elnenor.uikit.utils.getTextColorSecondary
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.rv.viewrenderer.viewholder.ZButtonItemViewHolder
import tellatec.BaseDataBindingRenderer
import rvbinding.ActionItemClickListener

class ZButtonItemViewRenderer(
    private val interaction: ActionItemClickListener? = null
) : BaseDataBindingRenderer<ZButtonItemRendererData, ZButtonItemViewHolder>(
    ZButtonItemRendererData::class.java
) {
    override fun createViewHolder(parent: ViewGroup): ZButtonItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_res_zbutton_generic, parent, false)
        return ZButtonItemViewHolder(view, interaction)
    }

    override fun bindItem(data: ZButtonItemRendererData, holder: ZButtonItemViewHolder?) {
        // The base bind runs first so the holder is bound before its icons are adjusted, and a
        // null holder or null zButton stops binding at this point.
        super.bindItem(data, holder)
        val zButton = holder?.zButton ?: return
        zButton.apply {
            if (data.zButtonItemData.isIconContinuous) {
                // Text color falls back from the resolved buttonColor to the theme's secondary
                // text color, and a non-null staticColor overrides both; for example, a null
                // staticColor and an unresolvable buttonColor give the secondary text color.
                val color = context.resolveColor(data.zButtonItemData.buttonColor)
                    ?: context.getTextColorSecondary()
                holder.setPriceText(
                    data.zButtonItemData.text?.text,
                    data.zButtonItemData.staticColor ?: color,
                    data.zButtonItemData.suffixIcon?.code,
                    data.zButtonItemData.prefixIcon?.code
                )
                // Clear the end drawable, then the start drawable
                val drawables = zButton.compoundDrawablesRelative
                // compoundDrawablesRelative is ordered start, top, end, bottom, so index 2 is the
                // end slot, and the top and bottom drawables are kept.
                zButton.setCompoundDrawablesRelative(drawables[0], drawables[1], null, drawables[3])
                val newDrawables = zButton.compoundDrawablesRelative
                // The drawables are read again after the first set so that this call keeps the
                // already cleared end slot null instead of restoring the old end drawable.
                zButton.setCompoundDrawablesRelative(null, newDrawables[1], newDrawables[2], newDrawables[3])
            } else {
                // Each helper receives the button twice, and a null icon code from a missing
                // prefix or suffix icon is passed through to the helper.
                TextDrawableHelper.setStartTextDrawable(
                    this,
                    this,
                    data.zButtonItemData.prefixIcon?.code
                )
                TextDrawableHelper.setEndTextDrawable(
                    this,
                    this,
                    data.zButtonItemData.suffixIcon?.code
                )
            }
        }
    }

    override fun getFooterView(parent: View): View? {
        // Returns the zButton view inside the item as its footer, or null if the layout does not
        // contain one.
        return parent?.findViewById(R.id.zButton)
    }
}
