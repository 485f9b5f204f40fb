/*
 * Holds the display model for a type-9 image-and-text list item: title, subtitle, image,
 * background and border colors, click action, corner radius, span config and placeholder format.
 * Instances are built from the Gson-parsed FImageTextSnippetDataType9 through the companion
 * factory. The factory copies each value field by field and renames two of them: cornerRadiusData
 * becomes cornerRadius, and placeholderFormat becomes placeHolderFormat. bgColor and
 * spanLayoutConfig are var, so code holding the object can reassign them after it is built.
 */
package com.elnenor.uikit.torlaNia.type9

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import ui.callbacks.ImageDataProvider

/**
 * Every property defaults to null, so any subset may be passed. imageData, bgColor and
 * spanLayoutConfig override interface members, so code typed against ImageDataProvider,
 * BackgroundColorProvider or GenericCollectionItem can read them without knowing this class.
 */
data class FImageTextDataType9(
    val titleData: TextData? = null,
    val subtitleData: TextData? = null,
    override val imageData: ImageData? = null,
    override var bgColor: ColorData? = null,
    val borderColor: ColorData? = null,
    val clickAction: ActionItemData? = null,
    val cornerRadius: Int? = null,
    val layoutConfigData: LayoutConfigData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val placeHolderFormat: String? = null,
) : BaseTrackingData(), UniversalRvData, BackgroundColorProvider, ImageDataProvider, GenericCollectionItem {
    /**
     * The new object receives the same nested TextData, ImageData and ColorData references that
     * the snippet holds, so a change to one of those objects shows in both.
     */
    companion object {
        // Builds display data from snippet data; the layout config is not carried over.
        fun fromSnippetData(
            data: FImageTextSnippetDataType9,
            layoutConfigData: LayoutConfigData?,
            i: Int,
        ) = FImageTextDataType9(
            titleData = data.titleData,
            subtitleData = data.subtitleData,
            imageData = data.imageData,
            bgColor = data.bgColor,
            borderColor = data.borderColor,
            clickAction = data.clickAction,
            cornerRadius = data.cornerRadiusData,
            spanLayoutConfig = data.spanLayoutConfig,
            placeHolderFormat = data.placeholderFormat
        )
    }
}
