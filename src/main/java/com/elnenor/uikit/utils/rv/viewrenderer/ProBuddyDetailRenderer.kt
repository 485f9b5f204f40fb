/*
 * Creates view holders for ProBuddyDetailData items. The holder's secondary constructor builds a
 * ProBuddyDetailSnippet that fills the parent's width and wraps its height. No bind step is
 * overridden here.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.snippets.ProBuddyDetailData
import com.elnenor.uikit.snippets.ProBuddyDetailSnippet
import tellatec.BaseHorizontalRenderer

class ProBuddyDetailRenderer : BaseHorizontalRenderer<ProBuddyDetailData, RecyclerView.ViewHolder>(ProBuddyDetailData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ProBuddyDetailViewHolder(parent)

    class ProBuddyDetailViewHolder : RecyclerView.ViewHolder {
        // Typed to ProBuddyDetailSnippet, so only that view can back this holder.
        constructor(view: ProBuddyDetailSnippet) : super(view)

        constructor(parent: ViewGroup) : this(
            ProBuddyDetailSnippet(parent.context).apply {
                this.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        )
    }
}
