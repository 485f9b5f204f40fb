package com.elnenor.uikit.torlaNia.type4

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.snippets.RatingSnippetItemData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import km.a_2
import km.c_2
import java.io.Serializable

/**
 * Every field except isGrey may be null. The view hides the left image, right image, tag and
 * rating when its field is null, and shows greyed styling only when isGrey is true.
 */
data class FImageTextSnippetDataType4(
    @c_2("image") @a_2 val imageData: ImageData?,
    @c_2("title") @a_2 val titleData: TextData?,
    @c_2("subtitle") @a_2 val subtitleData: TextData?,
    @c_2("right_image") @a_2 val rightImage: ImageData?,
    @c_2("tag") @a_2 val tagData: TagData?,
    @c_2("rating") @a_2 val rating: RatingSnippetItemData?,
    @c_2("is_grey") @a_2 val isGrey: Boolean = false,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?
): Serializable, UniversalRvData, GenericCollectionItem
