/*
 * Describes one image-and-text card as Gson reads it: each @Expose field is filled from the JSON
 * key named in its @SerializedName, covering flags, texts, an image, a rating, a click action, a
 * toggle button, rating snippets and a bottom button. The same object also answers layout
 * questions from whatever list shows it. It passes spacing and span through to the inherited
 * defaults but fixes side spacing and vertical padding to one dimension.
 * ZImageTextSnippetType32.setData reads it to fill its views.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type32

import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.RatingData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.button.ToggleButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.PaddingProvider
import com.elnenor.uikit.organisms.snippets.helper.SpacingBackgroundProvider
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.organisms.snippets.rescards.Subtitle2Provider
import com.elnenor.uikit.organisms.snippets.rescards.ZResCardBaseData
import com.elnenor.uikit.snippets.RatingSnippetItemData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ui.callbacks.ExtraSnippetData

class ImageTextSnippetDataType32(
    @Expose
    @SerializedName("is_inactive")
    override val isInActive: Boolean,
    @Expose
    @SerializedName("is_ad")
    override val isAd: Boolean,
    @Expose
    @SerializedName("title")
    override val titleData: TextData?,
    @Expose
    @SerializedName("subtitle1")
    override val subtitle: TextData?,
    @Expose
    @SerializedName("subtitle2")
    override val subtitle2: TextData?,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData,
    @Expose
    @SerializedName("rightBottomFeatureImage")
    override val rightBottomFeatureImage: ImageData?,
    @Expose
    @SerializedName("rating")
    override val rating: RatingData?,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    override var borderColor: ColorData? = null,
    @Expose
    @SerializedName("info_title")
    override val infoTitle: TextData?,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var extraData: ExtraSnippetData? = null,
    @Expose
    @SerializedName("right_toggle_button")
    override val rightToggleButton: ToggleButtonData?,
    @Expose
    @SerializedName("rating_snippets")
    override val ratingSnippetItemData: List<RatingSnippetItemData>?,
    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData?,
    override var titleMinLines: Int? = Int.MIN_VALUE,
    override var shouldAddBGColorOfSpacing: Boolean = false,
) : BaseSnippetData(), ZResCardBaseData, Subtitle2Provider, GenericCollectionItem,
    SpacingConfigurationHolder, PaddingProvider, SpacingBackgroundProvider {
    // Returns the inherited value unchanged, as do the top, left and right spacing and getItemSpan
    // overrides; only side spacing and vertical padding are fixed in this class.
    override val bottomSpacing: Int get() {
        return super.bottomSpacing
    }

    override fun getItemSpan(maxSpan: Int): Int {
        return super.getItemSpan(maxSpan)
    }

    override val leftSpacing: Int get() {
        return super.leftSpacing
    }

    override val rightSpacing: Int get() {
        return super.rightSpacing
    }

    // A fixed pixel offset of sushi_spacing_base, whatever the card's content.
    override fun getSideSpacing(): Int {
        return AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }

    override val topSpacing: Int get() {
        return super.topSpacing
    }

    // Uses the same dimension as getSideSpacing, so horizontal and vertical insets match.
    override fun getVerticalPadding(): Int {
        return AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }
}
