/*
 * Turns a raw FTextSnippetDataType8 into a selectable list item for a universal RecyclerView. The
 * companion's create converts each raw text, tag, image and color into its Z-prefixed display
 * form, assigning fixed numeric style codes and grey fallback colors. The resulting instance then
 * serves its own corner, background and stroke look through defaultState and selectedState, picked
 * by isSelected. It also serves its list identity and its elevation, both derived from the stored
 * fields on each read.
 */
package com.elnenor.uikit.torlaNia.textType.type8

import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.interfaces.CornerRadiusBackgroundStrokeData
import com.elnenor.uikit.data.interfaces.SelectableCategoryData
import com.elnenor.uikit.data.interfaces.SelectableStateData
import com.elnenor.uikit.data.text.ZColorData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTagData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.data.ztextview.ZTextViewItemData
import com.elnenor.uikit.data.ztextview.ZTextViewItemRendererData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.snippets.DescriptionItemSnippetData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ui.callbacks.ElevationProvider

/**
 * isSelected is the only var field, so it is the one value that can change after create and switch
 * between the two state getters.
 */
data class GarraniaImageTextAppSnippetDataType1(
    val snippetId: String?,
    val title: ZTextData?,
    val subtitle1: ZTextData?,
    val subtitle2: ZTextViewItemRendererData?,
    val subtitle3: ZTextData,
    val infoText: ZTextData?,
    val rightTitle: ZTextData?,
    val rightSubtitle: ZTextData?,
    val borderColor: ZColorData?,
    val bgColor: ZColorData?,
    val bottomContainer: FBottomContainer?,
    val image: ZImageData?,
    val tag: ZTagData?,
    val tag2: ZTagData?,
    val rightTag: ZTagData?,
    val clickAction: ActionItemData?,
    val isSelectable: Boolean,
    override var isSelected: Boolean?,
    val subtitle2Spacing: LayoutConfigData?,
    val bottomInfo: DescriptionItemSnippetData?
) : BaseSnippetData(),
    UniversalRvData,
    SnippetMarker,
    SelectableStateData<CornerRadiusBackgroundStrokeData>,
    SelectableCategoryData,
    ElevationProvider {

    /**
     * Subclassing TypeToken keeps the generic argument
     * SelectableStateData<CornerRadiusBackgroundStrokeData> at runtime, which a plain class
     * literal would lose to erasure.
     */
    override val templateClassType: Type get() = TemplateTypeToken().type

    class TemplateTypeToken : TypeToken<SelectableStateData<CornerRadiusBackgroundStrokeData>>()

    /**
     * Returns the Java class itself, so every instance of this type reports one shared category.
     */
    override val categoryId: Any get() = GarraniaImageTextAppSnippetDataType1::class.java

    /**
     * A snippetId of null or "0" falls back to the title text, then to an empty string. For
     * example, snippetId "0" with title "Gym" gives id "Gym", while snippetId "42" gives "42".
     */
    override val id: Any get() = if (snippetId == null || snippetId == "0") title?.text ?: "" else snippetId

    companion object {
        val imageSize = AppResources.getDimensionPixelSize2(R.dimen.size_56)
        /**
         * Both radii read the same size_12 dimension, so the isSelectable branch in the state
         * getters yields the same corner radius either way.
         */
        private val selectableRadius = AppResources.getDimensionPixelOffset2(R.dimen.size_12).toFloat()
        val unselectableRadius = AppResources.getDimensionPixelOffset2(R.dimen.size_12).toFloat()
        fun create(data: FTextSnippetDataType8): GarraniaImageTextAppSnippetDataType1 {
            val snippetHeaderImageView = GarraniaImageTextAppSnippetDataType1(
                data.snippetId,
                ZTextData.fromTextData(25, data.title),
                ZTextData.fromTextData(21, data.subtitle1),
                data.subtitle2.let {
                    // Plain let, not ?.let, so this wrapper is built even when subtitle2 is null.
                    // The info icon's click action is attached to this text item rather than to
                    // the snippet.
                    ZTextViewItemRendererData(
                        ZTextViewItemData(
                            ZTextData.fromTextData(21, it,
                                infoIconCode = data.infoIcon?.code ?: ""),
                            clickAction = data.infoIcon?.clickAction)
                    )
                },
                ZTextData.fromTextData(22, data.subtitle3),
                infoText = ZTextData.fromTextData(
                    11,
                    data.infoText
                ),
                rightTitle = ZTextData.fromTextData(27,
                    data.rightTitle),
                rightSubtitle = ZTextData.fromTextData(
                    22,
                    data.rightSubtitle
                ),
                ZColorData.create(data.borderColor ?: ColorData("grey", "200")),
                ZColorData.create(data.bgColor ?: ColorData("grey", "050")),
                data.bottomContainer?.let {
                    // Built only when the raw data has a bottom container. Titles use style 23,
                    // first subtitles 21 and second subtitles 22.
                    FBottomContainer(
                        ZTextData.fromTextData(23,
                            it.rightTitle),
                        ZTextData.fromTextData(
                            21,
                            it.rightSubtitle
                        ),
                        ZTextData.fromTextData(23,
                            it.leftTitle),
                        ZTextData.fromTextData(21, it.leftSubtitle),
                        ZTextData.fromTextData(22, it.leftSubtitle2),
                        ZTextData.fromTextData(22, it.rightSubtitle2)
                    )
                },
                ZImageData.fromImageData(data.image),
                ZTagData.fromTagData(data.tag, tagType = 0, tagSize = 3),
                ZTagData.fromTagData(data.tag2, tagType = 1, tagSize = 2),
                ZTagData.fromTagData(data.rightTag, tagType = 0, tagSize = 3),
                data.clickAction,
                data.isSelectable ?: false,
                data.isSelected ?: false,
                subtitle2Spacing = if (data.image != null) LayoutConfigData() else null,
                bottomInfo = data.bottomInfo
            )
            // Runs after construction because it acts on the built instance while reading from the
            // raw data.
            snippetHeaderImageView.extractAndSaveBaseTrackingData(data)
            return snippetHeaderImageView
        }
    }

    /**
     * A getter, not a stored value, so colors and sizes are re-resolved from AppResources on each
     * read. The stroke is size_1 wide and takes the border color.
     */
    override val defaultState get() = CornerRadiusBackgroundStrokeData(
            if (isSelectable) selectableRadius else unselectableRadius,
            AppResources.getColorFromData(bgColor),
            AppResources.getDimensionPixelSize2(R.dimen.size_1),
            AppResources.getColorFromData(borderColor)
        )

    /**
     * Matches defaultState except that the stroke color is the fixed sushi_black resource instead
     * of borderColor.
     */
    override val selectedState get() =
        CornerRadiusBackgroundStrokeData(if (isSelectable) {
            selectableRadius
        } else {
            unselectableRadius
        },AppResources.getColorFromData(bgColor) ,
            AppResources.getDimensionPixelSize2(R.dimen.size_1),AppResources.getColor2(R.color.sushi_black)
        )

    /**
     * Selectable items return null, leaving elevation to the caller's default, while
     * non-selectable items are forced flat with 0.
     */
    override val elevation: Float? get() {
        return if (isSelectable) null else 0f
    }
}
