/*
 * Gson model for the type-20 image-text snippet that ZV2ImageTextSnippetType20 binds. It holds the
 * main image, title and subtitle, a numeric id, an optional bottom copy row, an optional overlay
 * and a click action. It serves the interface contracts listed after BaseSnippetData.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2_type20

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.ImageDTInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutProvider
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class V2ImageTextSnippetDataType20(
    @SerializedName("image") @Expose override val imageData: ImageData?,
    @SerializedName("id") @Expose val id: Int?,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData?,
    @SerializedName("bottom_container") @Expose val copyContainer: ScratchCardCopyContainer?,
    @SerializedName("overlay_container") @Expose var overlayContainer: OverlayContainerData?,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData?,
    override var spanLayoutConfig: SpanLayoutConfig?
) : BaseSnippetData(), UniversalRvData, SnippetMarker, SpanLayoutProvider, ImageDTInterface
