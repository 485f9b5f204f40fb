/*
 * Holds the data for one image-and-text snippet, filled from JSON whose keys are given by each
 * @SerializedName. It is shown in a collection through the UniversalRvData and
 * GenericCollectionItem types. The span an item takes in the grid comes from ItemSpanHelper.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type19

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ToggleButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.TaggedImageDTInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.ItemSpanHelper
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.organisms.snippets.rescards.RightToggleButtonProvider
import com.elnenor.uikit.snippets.RatingSnippetItemData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Properties marked override fill members of the supertypes. The second and third subtitles,
 * bottom tag, side images, rating snippets and aspect ratio are found only on this type.
 * spanLayoutConfig and bgColor have no JSON annotations and are vars, so they can be reassigned
 * after the object is built.
 */
data class ImageTextSnippetDataType19(
    @SerializedName("image") @Expose override val imageData: ImageData?,
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData?,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData?,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData?,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?,
    @SerializedName("tag") @Expose override val tagData: TagData?,
    @SerializedName("bottom_tag") @Expose val bottomTagData: TagData?,
    @SerializedName("right_image") @Expose val rightImageData: ImageData?,
    @SerializedName("left_image") @Expose val leftImageData: ImageData?,
    @SerializedName("rating_snippets") @Expose val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @SerializedName("right_toggle_button") @Expose override val rightToggleButton: ToggleButtonData?,
    @SerializedName("aspect_ratio") @Expose val aspectRatio : Float? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?
) : InteractiveBaseSnippetData(), TaggedImageDTInterface, GenericCollectionItem, UniversalRvData, RightToggleButtonProvider {
    /**
     * Passes this whole item and the position to ItemSpanHelper, so the helper can read this
     * item's own fields.
     */
    override fun getItemSpan(position: Int): Int {
        return ItemSpanHelper.getItemSpan(this, position)
    }
}
