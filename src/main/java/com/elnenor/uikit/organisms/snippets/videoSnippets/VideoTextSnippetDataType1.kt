/*
 * Gson-mapped model for a video snippet that has text, images, a bottom button, a top tag and
 * rating rows, each filled from the JSON key in its SerializedName. It is an interactive snippet
 * with an overridable click action. It also provides horizontal subtitles through
 * HorizontalSubtitlesProvider and can sit in a universal recycler list.
 */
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
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null except horizontalSubtitles and ratingSnippetItemData, which Kotlin
 * callers must pass even when null. The key top_image fills image, and media fills video.
 */
class VideoTextSnippetDataType1(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
    @SerializedName("horizontal_subtitles") @Expose override val horizontalSubtitles: List<TextData>?,
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    @SerializedName("top_image") @Expose val image: ImageData? = null,
    @SerializedName("bottom_button") @Expose val button: ButtonData? = null,
    @SerializedName("media") @Expose val video: NetworkVideoData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("top_tag") @Expose val topTag: TagData? = null,
    @SerializedName("rating_snippets") @Expose val ratingSnippetItemData: List<RatingSnippetItemData>?,
): InteractiveBaseSnippetData(), HorizontalSubtitlesProvider, UniversalRvData
