/*
 * Carries the Gson-parsed fields of the type-24 image-text snippet, and declares as override the
 * title, image and subtitle properties that its supertypes define. ZV2ImageTextSnippetDataType24's
 * first secondary constructor turns it into view data.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2type24

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.DescriptiveTitleInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData

import ui.callbacks.ImageDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys do not match the property names here: right_image fills imageData and subtitle1
 * fills subtitleData.
 */
data class V2ImageTextSnippetDataType24(
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("right_image") @Expose override val imageData: ImageData?,
    @SerializedName("bg_color") @Expose val bgColor: ColorData?,
    @SerializedName("border_color") @Expose val borderColor: ColorData?,
    @SerializedName("corner_radius") @Expose val cornerRadius: Float?,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData?,
) : BaseSnippetData(),DescriptiveTitleInterface,ImageDataProvider,UniversalRvData, SnippetMarker
