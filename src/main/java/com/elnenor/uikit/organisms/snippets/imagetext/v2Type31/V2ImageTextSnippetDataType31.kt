/*
 * Describes one selectable image-and-text snippet. Gson fills the annotated fields from JSON. The
 * interface-backed fields (spacing, background colour, span config, selection flag and tracking
 * list) carry no annotation, so they come through the constructor or later assignment. The class
 * reports a fixed category, a derived id and a generic type token, and sends spacing and state
 * lookups to interface implementations. The top, bottom and overlay sections all reuse the
 * BottomContainer shape.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2Type31

import com.google.gson.JsonObject
import ui.callbacks.ElevationProvider
import ui.callbacks.IdentifiableItem
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.CornerRadiusBackgroundStrokeData
import com.elnenor.uikit.data.interfaces.SelectableCategoryData
import com.elnenor.uikit.data.interfaces.SelectableStateData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.uitracking.TrackingData
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

/**
 * bottomViewContainer keeps raw JsonObject entries rather than typed models. isInactive defaults
 * to false and isSelectable to true when the class is built from Kotlin.
 */
class V2ImageTextSnippetDataType31(
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("subtitle") @Expose val subtitle: TextData?,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData?,
    @SerializedName("image") @Expose val imageData: ImageData?,
    @SerializedName("rating") @Expose val rating: TagData?,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData?,
    @SerializedName("tag") @Expose val tag: TagData? = null,
    @SerializedName("bottom_tag") @Expose val bottomTag: TagData? = null,
    @SerializedName("is_inactive") @Expose val isInactive: Boolean? = false,
    @SerializedName("top_container") @Expose val topContainer: BottomContainer? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainer? = null,
    @SerializedName("overlay_container") @Expose val overlayContainer: BottomContainer? = null,
    @SerializedName("left_tag") @Expose val leftTag: TagData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    override var bgColor: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var isSelected: Boolean? = null,
    override var cleverTapTrackingDataList: List<TrackingData>?,
    @SerializedName("is_selectable") @Expose val isSelectable: Boolean? = true,
    @SerializedName("id") @Expose val rawId: String? = null,
    var bottomViewContainer: List<JsonObject>? = null
): BaseSnippetData(),
    SpacingConfigurationHolder,
    UniversalRvData,
    GenericCollectionItem,
    ElevationProvider,
    SelectableCategoryData,
    SelectableStateData<CornerRadiusBackgroundStrokeData>,
    IdentifiableItem {
    // Hands the lookup to the SelectableStateData implementation, while this class's own
    // defaultState and selectedState are both null.
    override fun getCurrentState(
        data: SelectableStateData<CornerRadiusBackgroundStrokeData>?
    ): CornerRadiusBackgroundStrokeData? =
        super<SelectableStateData>.getCurrentState(data)


    // Each spacing value is taken from the SpacingConfigurationHolder implementation by a
    // qualified super call, so that interface's version is the one used.
    override val topSpacing: Int
        get() = super<SpacingConfigurationHolder>.topSpacing

    override val bottomSpacing: Int
        get() = super<SpacingConfigurationHolder>.bottomSpacing

    override val leftSpacing: Int
        get() = super<SpacingConfigurationHolder>.leftSpacing

    override val rightSpacing: Int
        get() = super<SpacingConfigurationHolder>.rightSpacing

    companion object {
        const val CLOSE_VIEW = "close"
        const val EXPAND_VIEW = "expand"
    }

    // A constant string, so every instance reports the same category whatever its content.
    override val categoryId: Any
        get() = "V2ImageTextSnippetDataType31"

    // Returns the supertype's span for the given total, unchanged.
    override fun getItemSpan(totalSpan: Int): Int {
        return super.getItemSpan(totalSpan)
    }

    // A new token is built on each read, and its captured generic type is returned.
    override val templateClassType: Type
        get() = SelectableStateTypeToken().type

    // Falls back from rawId to the title text, then to an empty string. For example, rawId null
    // with title text "Pizza" gives "Pizza", so two items with no id and the same title get equal
    // ids.
    override val id: String get() {
        return rawId ?: title?.text ?: ""
    }

    // Both states are null, so this class supplies no corner, background or stroke styling for
    // either state itself.
    override val defaultState: CornerRadiusBackgroundStrokeData?
        get() = null
    override val selectedState: CornerRadiusBackgroundStrokeData?
        get() = null
    // No elevation is supplied for this snippet.
    override val elevation: Float?
        get() = null
}
