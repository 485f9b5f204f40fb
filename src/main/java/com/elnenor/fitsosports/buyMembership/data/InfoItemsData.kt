/*
 * Describes one Gson-mapped info section: a title, a list of image-text snippet items, background
 * and border colors, and a right image.
 */
package com.elnenor.fitsosports.buyMembership.data

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Every property is nullable with no default, so keys absent from the JSON stay null.
 */
data class InfoItemsData(
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("items") @Expose val items: ArrayList<V2ImageTextSnippetDataType10>?,
    @SerializedName("bg_color") @Expose val bgColor: ColorData?,
    @SerializedName("border_color") @Expose val borderColor: ColorData?,
    @SerializedName("right_image") @Expose val rightImage: ImageData?
) : Serializable
