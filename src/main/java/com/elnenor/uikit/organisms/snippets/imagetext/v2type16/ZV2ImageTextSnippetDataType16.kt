/*
 * Typed snippet data that the ZV2ImageTextSnippetType16 view binds through setData. It holds
 * ZImageData and ZTextData instead of the Gson model's types and carries no serialization
 * annotations. Every field defaults to null, so an instance can be built with any subset of
 * fields.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2type16

import com.elnenor.uikit.data.MultiTagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import data.ScaleAnimationPolicy

data class ZV2ImageTextSnippetDataType16(
    val imageData: ZImageData? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val multiTagData: MultiTagData? = null,
    val bottomContainer: ZV2ImageTextSnippetType16BottomContainerData? = null,
    val actionItemData: ActionItemData? = null,
) : BaseSnippetData(), UniversalRvData, SnippetMarker, ScaleAnimationPolicy {

    /**
     * Always true, so a scale animation is requested for every instance regardless of its fields.
     */
    override fun shouldAddScaleAnimation(): Boolean = true

    /**
     * Always false; no field of this class changes the answer.
     */
    fun shouldOverrideStateListProtocol(): Boolean = false

    companion object
}
