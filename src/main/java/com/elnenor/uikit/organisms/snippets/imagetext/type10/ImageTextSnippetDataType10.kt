/*
 * Carries the content of one image-text card of type 10: texts, image, rating, tags, colours and
 * actions. Its annotated fields are parsed with Gson from the JSON keys named in SerializedName.
 * ZImageTextSnippetType10.setData hands the whole object to ZResCardBaseHelper. The view itself
 * reads only bgColor, subtitle3 and shouldResizeView.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type10

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.RatingData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ToggleButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.organisms.snippets.rescards.ImageTopTagTextProvider
import com.elnenor.uikit.organisms.snippets.rescards.RightInfoTitleProvider
import com.elnenor.uikit.organisms.snippets.rescards.Subtitle2Provider
import com.elnenor.uikit.organisms.snippets.rescards.ZResCardBaseData
import com.elnenor.uikit.snippets.RatingSnippetItemData
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ui.callbacks.ExtraSnippetData

/**
 * spanLayoutConfig, spacingConfiguration, extraData, shouldResizeView and titleMinLines have no
 * Expose or SerializedName, so they are not tied to any JSON key. rightInfoTitle is the only
 * non-nullable text field, so constructor callers must always supply it. The defaults, such as
 * shouldResizeView = false and titleMinLines = Int.MIN_VALUE, apply only to constructor calls that
 * omit them. When shouldResizeView is true the view keeps subtitle3Mock INVISIBLE so it still
 * takes space; when it is false or null the mock is GONE.
 */
open class ImageTextSnippetDataType10(
    @SerializedName("is_inactive")
    @Expose
    override val isInActive: Boolean,
    @SerializedName("is_ad")
    @Expose
    override val isAd: Boolean,
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,
    @SerializedName("subtitle1")
    @Expose
    override val subtitle: TextData?,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2: TextData?,
    @SerializedName("subtitle3")
    @Expose
    open val subtitle3: TextData?,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData?,
    @SerializedName("rightBottomFeatureImage")
    @Expose
    override val rightBottomFeatureImage: ImageData?,
    @SerializedName("rating")
    @Expose
    override val rating: RatingData?,
    @SerializedName("rightInfoTitle")
    @Expose
    override val rightInfoTitle: TextData,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    @SerializedName("bg_color")
    @Expose
    override var bgColor : ColorData? = null,
    @SerializedName("border_color")
    @Expose
    override var borderColor : ColorData? = null,
    @SerializedName("info_title")
    @Expose
    override val infoTitle: TextData?,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var extraData : ExtraSnippetData? = null,
    @SerializedName("right_toggle_button")
    @Expose
    override val rightToggleButton : ToggleButtonData? = null,
    @SerializedName("rating_snippets")
    @Expose
    override val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @SerializedName("tag")
    @Expose
    override val imageTopTagText: TagData? = null,
    var shouldResizeView: Boolean? = false,
    override var titleMinLines: Int? = Int.MIN_VALUE
): BaseSnippetData(),
    ZResCardBaseData,
    GenericCollectionItem,
    SpacingConfigurationHolder,
    RightInfoTitleProvider,
    ImageTopTagTextProvider,
    Subtitle2Provider
