/*
 * Wraps a RecyclerView row around a view-switcher animation host. Through Kotlin class delegation,
 * every ViewSwitcherAnimHost member, including those inherited from AnimCommunicator, is forwarded
 * to interImpl.
 */
package com.elnenor.uikit.organisms.snippets.rescards.viewswitcher

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.rescards.BottomImageSubtitle
import com.elnenor.uikit.organisms.snippets.rescards.ResBottomContainer
import com.elnenor.uikit.utils.rv.viewrenderer.viewholder.ViewHolderCallbacks
import toast.DurationHolder

class ViewSwitcherViewHolder(
    val rootView: View,
    private val adapterCallbacks: ViewHolderCallbacks?,
    val interImpl: ViewSwitcherAnimHost<ResBottomContainer> = CircularViewSwitcherViewImpl(
        rootView.findViewById(R.id.circular_views_switcher),
        null,
        DurationHolder(3300L),
        adapterCallbacks
    )
) : RecyclerView.ViewHolder(rootView), ViewSwitcherAnimHost<ResBottomContainer> by interImpl,
    DataBinder<BottomImageSubtitle> {

    override fun bind(data: BottomImageSubtitle) {
    }
}
