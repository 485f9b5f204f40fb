/*
 * Holds one image-and-text list item as parsed from JSON keys by Gson, and plugs it into a shared
 * recycler list type and a generic collection type that supplies span layout and background
 * colour.
 */
package com.elnenor.uikit.torlaNia.type4

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.snippets.RatingSnippetItemData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FImageTextSnippetDataType4(
    @SerializedName("image") @Expose val imageData: ImageData?,
    @SerializedName("title") @Expose val titleData: TextData?,
    @SerializedName("subtitle") @Expose val subtitleData: TextData?,
    @SerializedName("right_image") @Expose val rightImage: ImageData?,
    @SerializedName("tag") @Expose val tagData: TagData?,
    @SerializedName("rating") @Expose val rating: RatingSnippetItemData?,
    @SerializedName("is_grey") @Expose val isGrey: Boolean = false,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?
): Serializable, UniversalRvData, GenericCollectionItem
