/*
 * A view holder that simply shows the given view; its reset and refresh calls do nothing.
 */
package com.elnenor.uikit.utils.rv.viewrenderer.viewholder

import android.view.View
import com.elnenor.uikit.utils.rv.viewrenderer.ViewHolderActions
import tellatec.BaseViewHolder

class EmptyViewHolder(v: View) : BaseViewHolder(v), ViewHolderActions {

    override fun onReset() {
    }

    override fun onRefresh() {
    }
}
