/*
 * Renders the footer row of a horizontal list. The view holder comes entirely from the supplied
 * footer provider, and binding adds nothing beyond what the base renderer does.
 */
package com.elnenor.uikit.utils.rv.adapter.base

import android.view.ViewGroup

import app.snippet.holder.BaseViewHolder

import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.UniversalRvData

import tellatec.BaseHorizontalRenderer

class UniversalFooterViewRenderer(
    private val provider: UniversalAdapter.FooterProvider
) : BaseHorizontalRenderer<UniversalFooterViewRenderer.FooterRendererData, BaseViewHolder>(
    FooterRendererData::class.java
) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return provider.createFooterView(parent.context)
    }

    /**
     * Only delegates to the base renderer; the payload is not read here.
     */
    override fun bindItem(item: FooterRendererData, holder: BaseViewHolder?) {
        super.bindItem(item, holder)
    }

    /**
     * Holds an optional payload that this renderer never reads.
     */
    data class FooterRendererData(
        var payload: Any? = null,
    ) : UniversalRvData
}
