/*
 * Holds the Gson-read data for one image-and-text snippet: an optional left and top image, a
 * title, two subtitles, a bottom tag, a right icon, a click action and a selection flag. It also
 * supplies a fixed border style for the selected state and one for the default state, built from
 * app resources. It exposes a generic type token and a category key that places it with
 * ImageTextSnippetDataType33 items. Only fields marked with Expose and a serialized name map to
 * JSON; spanLayoutConfig, bgColor and visibleCards are set in code.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2_type35

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import ui.callbacks.CardVisibility
import ui.callbacks.ImageDataProvider
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.CornerRadiusBackgroundStrokeData
import com.elnenor.uikit.data.interfaces.DescriptiveTitleInterface
import com.elnenor.uikit.data.interfaces.SelectableCategoryData
import com.elnenor.uikit.data.interfaces.SelectableStateData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import java.lang.reflect.Type

/**
 * Nullable fields let absent JSON keys come through as null, and the view hides each matching
 * section in that case.
 */
class V2ImageTextSnippetDataType35(
    @SerializedName("image") @Expose override val imageData: ImageData?,
    @SerializedName("top_image") @Expose val topImageData: ImageData? = null,
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData?,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData?,
    @SerializedName("bottom_tag") @Expose val tagData: TagData?,
    @SerializedName("right_icon") @Expose val rightIconData: ButtonData?,
    @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null,
    @SerializedName("id") @Expose override val id: String?,
    @SerializedName("is_selected") @Expose override var isSelected: Boolean? = false,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    override var visibleCards: Float?,
) : BaseSnippetData(),
    UniversalRvData,
    ImageDataProvider,
    DescriptiveTitleInterface,
    BackgroundColorProvider,
    GenericCollectionItem,
    CardVisibility,
    SelectableStateData<CornerRadiusBackgroundStrokeData>,
    SelectableCategoryData {

    /**
     * The subclass keeps the full generic type
     * SelectableStateData<CornerRadiusBackgroundStrokeData> at runtime, which a plain type
     * reference would lose to erasure.
     */
    private class TypeTokenHolder :
            TypeToken<SelectableStateData<CornerRadiusBackgroundStrokeData>>()

    /**
     * A new object is built from resources on every read, so nothing is cached. It shares the
     * white color with defaultState but uses size_8, size_1 and black where defaultState uses the
     * macro spacing, a half-point size and grey 200.
     */
    override val selectedState: CornerRadiusBackgroundStrokeData
        get() =
            CornerRadiusBackgroundStrokeData(
                    AppResources.getDimension(R.dimen.size_8),
                    AppResources.getColor(R.color.sushi_white),
                    AppResources.getDimensionPixelSize(R.dimen.size_1),
                    AppResources.getColor(R.color.sushi_black)
            )

    override val defaultState: CornerRadiusBackgroundStrokeData
        get() =
            CornerRadiusBackgroundStrokeData(
                    AppResources.getDimension(R.dimen.sushi_spacing_macro),
                    AppResources.getColor(R.color.sushi_white),
                    AppResources.getDimensionPixelSize(R.dimen.dimen_point_five),
                    AppResources.getColor(R.color.sushi_grey_200)
            )

    /**
     * Each read creates a new holder and returns its captured generic type.
     */
    override val templateClassType: Type
        get() = TypeTokenHolder().type

    /**
     * Falls back from id to the title text, and then to an empty string. Two items with no id and
     * no title therefore resolve to the same value.
     */
    val resolvedId: Any
        get() = id ?: titleData?.text.orEmpty()

    /**
     * Returns the Class object of ImageTextSnippetDataType33, not an instance, so items are
     * grouped by comparing against that class.
     */
    override val categoryId: Any
        get() = ImageTextSnippetDataType33::class.java
}
