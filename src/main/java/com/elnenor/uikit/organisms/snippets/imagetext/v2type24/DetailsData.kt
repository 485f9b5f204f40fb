/*
 * Holds a title, subtitle, image, background colour and border colour that Gson reads from JSON;
 * ZV2ImageTextSnippetDataType24's DetailsData constructor turns it into view data with size-21
 * text and base padding.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2type24

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DetailsData(
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("subtitle") @Expose val subtitle: TextData?,
    @SerializedName("image") @Expose val image: ImageData?,
    @SerializedName("bg_color") @Expose val bgColor: ColorData?,
    @SerializedName("border_color")@Expose val borderColor: ColorData?,
): Serializable
