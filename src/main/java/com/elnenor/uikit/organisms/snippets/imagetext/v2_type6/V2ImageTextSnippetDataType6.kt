package com.elnenor.uikit.organisms.snippets.imagetext.v2_type6

import ui.callbacks.ImageDataProvider
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.ActionItemInterface
import com.elnenor.uikit.data.interfaces.Subtitle4Interface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * V2ImageTextSnippetDataType6
1image
2image2
3title
4subtitle1
5subtitle2
6subtitle3
7subtitle4
 */
data class V2ImageTextSnippetDataType6(
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,

    @Expose
    @SerializedName("image2")
    val image2Data: ImageData? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData? = null,

    @Expose
    @SerializedName("subtitle3")
    override val subtitle3Data: TextData? = null,

    @Expose
    @SerializedName("subtitle4")
    override val subtitle4Data: TextData? = null,

    @Expose
    @SerializedName("click_action")
    override val actionItemData: ActionItemData? = null,

    ): BaseSnippetData(), UniversalRvData, SnippetMarker, ImageDataProvider,
    Subtitle4Interface, ActionItemInterface
