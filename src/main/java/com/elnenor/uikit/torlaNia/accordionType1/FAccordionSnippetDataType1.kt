/*
 * Describes one accordion snippet that Gson fills from JSON, using the keys named in
 * @SerializedName: a title, a subtitle, a bottom button, an icon, an expanded flag, item and
 * penalty lists, and images. It is Serializable and implements UniversalRvData and
 * GenericCollectionItem, so the same object can be carried between screens and shown in a list.
 */
package com.elnenor.uikit.torlaNia.accordionType1

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.snippets.SnippetResponseData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FAccordionSnippetDataType1(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,


    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData?,

    @SerializedName("icon")
    @Expose
    val icon: IconData?,

    @SerializedName("expanded")
    @Expose
    var expanded: Int? = null,

    @SerializedName("items")
    @Expose
    val items: List<SnippetResponseData>? = null,

    @SerializedName("penalty_list")
    @Expose
    val penaltyList: List<SnippetResponseData>? = null,

    @SerializedName("images")
    @Expose
    val images: List<ImageData>? = null,

    override var bgColor: ColorData?,

    override var spanLayoutConfig: SpanLayoutConfig?,

    ): Serializable, UniversalRvData, GenericCollectionItem
