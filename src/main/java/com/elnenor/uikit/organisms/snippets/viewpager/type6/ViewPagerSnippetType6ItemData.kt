/*
 * A single type-6 pager item with an image, title and tag, each read by Gson from its JSON key and
 * null when absent.
 */
package com.elnenor.uikit.organisms.snippets.viewpager.type6

import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.viewpager.base.BaseViewPagerItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * As a data class, two items with equal image, title and tag compare equal, which relies on the
 * equals of those types.
 */
data class ViewPagerSnippetType6ItemData(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("tag") val tag: TagData? = null
) : BaseViewPagerItemData()
