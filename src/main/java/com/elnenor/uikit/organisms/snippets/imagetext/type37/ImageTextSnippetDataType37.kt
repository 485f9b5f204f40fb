/*
 * Holds the content of one image-and-text snippet row: a title, two subtitles, a small and a big
 * image, a rating, two right-side buttons, a click action and postback parameters. The JSON keys
 * come from @SerializedName, while spanLayoutConfig and bgColor carry no Gson annotations and are
 * mutable, so code can set them after parsing. ZImageTextSnippetType37.setData reads these fields
 * to decide what to show.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type37

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.RatingData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.DescriptiveTitleInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a payload missing any key still builds an instance; the view
 * hides the buttons, big image and rating when their data is absent.
 */
class ImageTextSnippetDataType37(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("rating") val ratingData: RatingData? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("postback_params") val postbackParams: String? = null,
    @Expose @SerializedName("right_button2") val rightButton2: ButtonData? = null,
    @Expose @SerializedName("image_big") val imageBigData: ImageData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null
) : InteractiveBaseSnippetData(), UniversalRvData, DescriptiveTitleInterface, GenericCollectionItem
