/*
 * Describes a selectable image-text card parsed by Gson. It holds a V2ImageTextSnippetDataType31
 * top section, raw JSON objects for the bottom section, a click action, a selectable flag and a
 * tag. The remaining overrides meet the spacing, elevation, selection and category contracts,
 * mostly with fixed or null values. getV2Type31 merges the two-part shape into one
 * V2ImageTextSnippetDataType31.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type22

import com.google.gson.JsonObject
import ui.callbacks.ElevationProvider
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.interfaces.CornerRadiusBackgroundStrokeData
import com.elnenor.uikit.data.interfaces.SelectableCategoryData
import com.elnenor.uikit.data.interfaces.SelectableStateData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.organisms.snippets.imagetext.v2Type31.V2ImageTextSnippetDataType31
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

data class GarraniaImageTextSnippetDataType22(
    @SerializedName("top_container")
    @Expose
    val topContainer: V2ImageTextSnippetDataType31?,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: List<JsonObject>?,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData?,

    @SerializedName("is_selectable")
    @Expose
    val isSelectable: Boolean?,

    @SerializedName("tag")
    @Expose
    val tag: TagData?,

    override var isSelected: Boolean?,
    override val spacingConfiguration: SpacingConfiguration?,
    override var bgColor: ColorData?,
    override var spanLayoutConfig: SpanLayoutConfig?

) : BaseSnippetData(), SpacingConfigurationHolder, UniversalRvData, GenericCollectionItem,
    ElevationProvider, SelectableCategoryData, SelectableStateData<CornerRadiusBackgroundStrokeData> {

    companion object {
        const val SLOTS = "slots"
    }

    override val elevation: Float? get() = null


    /**
     * Every instance shares one category id, the simple name of this class.
     */
    override val categoryId: Any get() = GarraniaImageTextSnippetDataType22::class.java.simpleName
    /**
     * Falls back to a single-space string when topContainer or its id is null, so id is never
     * null.
     */
    override val id: Any get() = topContainer?.id ?: " "

    /**
     * The anonymous TypeToken subclass keeps the full generic type at runtime. A raw class object
     * would lose the CornerRadiusBackgroundStrokeData parameter.
     */
    override val templateClassType: Type get() = object : TypeToken<SelectableStateData<CornerRadiusBackgroundStrokeData>>(){}.getType()
    override val defaultState: CornerRadiusBackgroundStrokeData? get() = null
    override val selectedState: CornerRadiusBackgroundStrokeData? get() = null

    /**
     * Returns null when topContainer is null. Otherwise it copies the content fields from
     * topContainer, but takes clickAction, isSelectable, tag (as leftTag) and the inherited
     * tracking list from this object. The top container's own topContainer becomes
     * bottomContainer, and this object's JSON list becomes bottomViewContainer.
     */
    fun getV2Type31(): V2ImageTextSnippetDataType31? {
        return topContainer?.let {
            V2ImageTextSnippetDataType31(
                rawId = it.id,
                title = it.title,
                subtitle = it.subtitle,
                subtitle2 = it.subtitle2,
                imageData = it.imageData,
                rating = it.rating,
                clickAction = clickAction,
                tag = it.tag,
                isInactive = it.isInactive,
                bottomContainer = it.topContainer,
                cleverTapTrackingDataList = cleverTapTrackingDataList,
                isSelectable = isSelectable,
                bottomViewContainer = bottomContainer,
                leftTag = tag)
        }
    }
}
