/*
 * Renders AddProBuddyData in a horizontal list as a single text view. The holder builds a bare
 * ZTextView, and bindItem styles it from the item's button and sends taps to the optional
 * listener. getFooterView looks up a footer by id inside the item view.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.snippets.AddProBuddyData
import com.elnenor.uikit.utils.bindTextViewDefaults
import tellatec.BaseHorizontalRenderer

class AddProBuddyViewRenderer(val listener: ButtonClickListener? = null)  :
    BaseHorizontalRenderer<AddProBuddyData, AddProBuddyViewRenderer.AddProBuddyViewHolder>(
        AddProBuddyData::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): AddProBuddyViewHolder {
        return AddProBuddyViewHolder(parent)
    }

    /**
     * Runs the base binding first. It then copies only the button's text and prefix icon into new
     * text data, so no other button field reaches the view.
     */
    override fun bindItem(item: AddProBuddyData, d: AddProBuddyViewRenderer.AddProBuddyViewHolder?) {
        super.bindItem(item, d)

        val data = TextData(
            text = item.button.text,
            prefixIcon = item.button.prefixIcon
        )

        val zTextData: ZTextData = ZTextData.fromTextData(
            24,
            data,
            colorResId = R.color.sushi_red_500
        )

        d?.textView.bindTextViewDefaults(zTextData)

        // Each bind replaces the previous click listener, so a recycled holder never keeps an old
        // one. When no listener was given, taps do nothing.
        d?.textView?.setOnClickListener {
            listener?.onButtonClicked()
        }
    }

    override fun getFooterView(itemView: View): View? {
        return itemView?.findViewById(R.id.zButton)
    }

    interface ButtonClickListener {
        fun onButtonClicked()
    }

    class AddProBuddyViewHolder(val textView: ZTextView): RecyclerView.ViewHolder(textView) {
        constructor(parent: ViewGroup): this(ZTextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        })

    }
}
