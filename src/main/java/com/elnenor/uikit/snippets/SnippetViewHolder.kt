/*
 * Looks up a snippet row's title, subtitle, right action button, icons and image once, when the
 * holder is built, and paints the row with a rounded grey background. The optional clickListener
 * is a plain field to Java through @JvmField and receives ActionItemData through
 * handleButtonClickInteraction.
 */
package com.elnenor.uikit.snippets

import android.view.View
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.utils.setRoundedBackground

class SnippetViewHolder(val view: View, @JvmField val clickListener: ButtonClickListener?) {
    interface ButtonClickListener {
        fun handleButtonClickInteraction(data: ActionItemData)
    }

    /**
     * Each lookup runs only once, so an id that is absent from the view leaves its property null.
     */
    val title = view.findViewById<ZTextView>(com.razorpay.R.id.title)
    val subtitle = view.findViewById<ZTextView>(R.id.subtitle)
    val rightActionButton = view.findViewById<ZButton>(R.id.right_action_button)
    val icon = view.findViewById<ZIconFontTextView>(com.razorpay.R.id.icon)
    val secondaryIcon = view.findViewById<ZIconFontTextView>(R.id.icon2)
    val image = view.findViewById<ZRoundedImageView>(com.razorpay.R.id.image)

    init {
        view.setRoundedBackground(
            view.resources.getColor(R.color.sushi_grey_900),
            view.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
        )
    }
}
