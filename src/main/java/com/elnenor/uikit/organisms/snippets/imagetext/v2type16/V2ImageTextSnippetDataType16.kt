/*
 * Gson model for a version-2 image-and-text snippet. It maps the JSON keys image, title, subtitle,
 * multi_tag, bottom_container and click_action onto nullable fields. The Expose annotations matter
 * when Gson is built to handle only exposed fields. The override fields satisfy the title, image
 * and multi-tag provider interfaces, so shared snippet code can read them without knowing this
 * concrete type.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2type16

import com.elnenor.uikit.data.MultiTagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.DescriptiveTitleInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.organisms.snippets.rescards.MultiTagProvider
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ui.callbacks.ImageDataProvider

/**
 * multiTagData is the only field without a default value, so Kotlin callers must always pass it
 * explicitly, even when it is null.
 */
data class V2ImageTextSnippetDataType16(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("multi_tag")
    @Expose
    override val multiTagData: MultiTagData?,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: V2ImageTextSnippetType16BottomContainerData? = null,
    @SerializedName("click_action")
    @Expose
    val actionItemData: ActionItemData? = null
) : BaseSnippetData(), UniversalRvData, SnippetMarker, DescriptiveTitleInterface, ImageDataProvider, MultiTagProvider
