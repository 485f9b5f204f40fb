/*
 * Describes one page of the view pager snippet: two texts, three images and a click action, each
 * read from its own JSON key and null when that key is absent.
 */
package com.elnenor.uikit.organisms.snippets.viewpager.type1

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key "left_image" fills titleImage. alwaysShowBottomSpace has no Gson annotations, is
 * mutable and starts as false. Serializable lets a page be passed through Java serialization.
 */
data class ViewPagerSnippetType1ItemData(

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,

    @SerializedName("left_image")
    @Expose
    val titleImage: ImageData? = null,

    @SerializedName("header_image")
    @Expose
    val headerImage: ImageData? = null,

    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    var alwaysShowBottomSpace: Boolean = false

) : Serializable
