package com.elnenor.uikit.organisms.snippets.videoSnippets

import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.video.NetworkVideoData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.rescards.HorizontalSubtitlesProvider
import com.elnenor.uikit.snippets.RatingSnippetItemData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import km.a_2
import km.c_2

/**
 * horizontalSubtitles and ratingSnippetItemData have no default, so every Kotlin caller must pass
 * them, even if only as null. horizontalSubtitles and clickAction override inherited members;
 * every other field is optional and null by default.
 */
class VideoTextSnippetDataType1(
    @c_2("title") @a_2 val title: TextData? = null,
    @c_2("subtitle1") @a_2 val subtitle1: TextData? = null,
    @c_2("horizontal_subtitles") @a_2 override val horizontalSubtitles: List<TextData>?,
    @c_2("left_image") @a_2 val leftImage: ImageData? = null,
    @c_2("top_image") @a_2 val image: ImageData? = null,
    @c_2("bottom_button") @a_2 val button: ButtonData? = null,
    @c_2("media") @a_2 val video: NetworkVideoData? = null,
    @c_2("click_action") @a_2 override val clickAction: ActionItemData? = null,
    @c_2("id") @a_2 val id: String? = null,
    @c_2("top_tag") @a_2 val topTag: TagData? = null,
    @c_2("rating_snippets") @a_2 val ratingSnippetItemData: List<RatingSnippetItemData>?,
): InteractiveBaseSnippetData(), HorizontalSubtitlesProvider, UniversalRvData
