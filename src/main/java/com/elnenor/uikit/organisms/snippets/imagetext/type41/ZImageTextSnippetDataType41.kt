/*
 * Holds the content and layout settings for one type-41 image-text snippet: a Type41Type preset,
 * images, title, subtitles and tag, plus selection, spacing and span settings. The companion
 * factory builds it from an ImageTextSnippetDataType41 by wrapping each part in the matching Z*
 * data class and then copying tracking data. Through SelectableStateData it supplies a default and
 * a selected look built from AppResources. Its templateClassType reports that interface's
 * parameterized type through TemplateTypeToken. The two state getters create a new object on every
 * read.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type41

import android.view.Gravity
import ui.callbacks.ElevationProvider
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.interfaces.CornerRadiusBackgroundStrokeData
import com.elnenor.uikit.data.interfaces.SelectableCategoryData
import com.elnenor.uikit.data.interfaces.SelectableItem
import com.elnenor.uikit.data.interfaces.SelectableStateData
import com.elnenor.uikit.data.text.ZColorData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTagData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.BottomSpacingAware
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutProvider
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import java.lang.reflect.Type

class ZImageTextSnippetDataType41(
    val type: Type41Type,
    val imageData: ZImageData?,
    val rightImageData: ZImageData? = null,
    override val clickAction: ActionItemData?,
    val titleData: ZTextData,
    val subtitleData: ZTextData?,
    var bgColor: ZColorData,
    override var isSelected: Boolean?,
    override var bottomSpacing: Int,
    var numberOfItems: Int? = null,
    var titleImagePaddingDimens: Int? = null,
    var rootBottomPaddingDimens: Int? = null,
    val tagData: ZTagData? = null,
    var titleMinLines: Int? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    var layoutConfigData: LayoutConfigData? = null,
    var titleLayoutConfigData: LayoutConfigData? = null,
    var subtitleLayoutConfigData: LayoutConfigData? = null,
    val subtitle2: ZTextData? = null,
) : InteractiveBaseSnippetData(),
    BottomSpacingAware,
    SelectableItem,
    UniversalRvData,
    ElevationProvider,
    SelectableCategoryData,
    SelectableStateData<CornerRadiusBackgroundStrokeData>,
    SpanLayoutProvider,
    SnippetMarker {
    /**
     * A new token is made on each read; its type is the parameterized
     * SelectableStateData<CornerRadiusBackgroundStrokeData>, which a plain class literal could not
     * express.
     */
    override val templateClassType: Type
        get() = TemplateTypeToken().type

    /**
     * The unselected look shares its first two arguments with selectedState; only the third (a
     * whole-pixel dimension) and the fourth (a color) differ.
     */
    override val defaultState: CornerRadiusBackgroundStrokeData?
        get() = CornerRadiusBackgroundStrokeData(
            AppResources.getDimension(R.dimen.dimen_12),
            AppResources.getColor(R.color.sushi_white),
            AppResources.getDimensionPixelSize(R.dimen.dimen_point_seven),
            AppResources.getColor(R.color.sushi_grey_200),
        )

    /**
     * Differs from defaultState only in the pixel-size dimension resource and the black color, so
     * toggling isSelected changes just those two values.
     */
    override val selectedState: CornerRadiusBackgroundStrokeData?
        get() = CornerRadiusBackgroundStrokeData(
            AppResources.getDimension(R.dimen.dimen_12),
            AppResources.getColor(R.color.sushi_white),
            AppResources.getDimensionPixelSize(R.dimen.dimen_one_point_five),
            AppResources.getColor(R.color.sushi_black),
        )

    /**
     * No elevation is supplied; every instance returns null.
     */
    override val elevation: Float?
        get() = null

    /**
     * A constant string, so all instances report the same category regardless of their content.
     */
    override val categoryId: Any?
        get() = "ZImageTextSnippetDataType41"

    /**
     * The id is the title text, so two items with equal title text report the same id.
     */
    override val id: Any?
        get() = titleData.text

    companion object {
        /**
         * Defaults the preset to TYPE_SPORTS_CARD. bottomSpacing starts at 0, and every parameter
         * not passed here keeps its constructor default, which includes the paddings, the line and
         * item counts, the layout configs and subtitle2. The numeric arguments to fromTextData and
         * fromTagData are passed through as they stand.
         */
        fun fromImageTextSnippetData(
            data: ImageTextSnippetDataType41,
            type: Type41Type = Type41Type.TYPE_SPORTS_CARD
        ): ZImageTextSnippetDataType41 {
            return ZImageTextSnippetDataType41(
                type = type,
                imageData = ZImageData.fromImageData(imageData = data.imageData),
                rightImageData = ZImageData.fromImageData(imageData = data.rightImageData),
                clickAction = data.clickAction,
                titleData = ZTextData.fromTextData(23, data.titleData,),
                subtitleData = ZTextData.fromTextData(22, data.subtitleData,
                    colorRes = R.color.sushi_grey_500,),
                bgColor = ZColorData.create(null, colorRes = R.color.sushi_white),
                isSelected = data.isSelected,
                bottomSpacing = 0,
                tagData = ZTagData.fromTagData(data.tagData, bgColorRes = 0, textType = 31, tagSize = 3),
                spanLayoutConfig = data.spanLayoutConfig,
            ).apply {
                // Runs inside apply after construction, so the new instance already holds the raw
                // model's tracking data when it is returned.
                extractAndSaveBaseTrackingData(data)
            }
        }

        /**
         * A layout preset read by the view in setData. The gravities go to the title and subtitle
         * views. The two line counts become their minLines. The three Dimens fields are dimension
         * resource ids used as padding, and titleTopPaddingDimens defaults to dimen_0.
         */
        enum class Type41Type(
            val titleGravity: Int,
            val titleMinNumberOfLines: Int,
            val subtitleGravity: Int,
            val subtitleNumberOfLines: Int,
            val bottomPaddingDimens: Int,
            val titleBottomPaddingDimens: Int,
            val titleTopPaddingDimens: Int = R.dimen.dimen_0
        ) {
            /**
             * The title and subtitle align to the bottom, the title reserves at least two lines
             * and the subtitle one, and the title has no top padding.
             */
            TYPE_SPORTS_CARD(
                titleGravity = Gravity.BOTTOM,
                titleMinNumberOfLines = 2,
                subtitleGravity = Gravity.BOTTOM,
                subtitleNumberOfLines = 1,
                titleBottomPaddingDimens = R.dimen.sushi_spacing_femto,
                bottomPaddingDimens = R.dimen.sushi_spacing_macro
            ),
            /**
             * The title and subtitle align to the top, the title has no minimum and the subtitle
             * reserves two lines, and the title gets equal top and bottom padding.
             */
            TYPE_MEMBERSHIP_CARD(
                titleGravity = Gravity.TOP,
                titleMinNumberOfLines = 0,
                subtitleGravity = Gravity.TOP,
                subtitleNumberOfLines = 2,
                titleTopPaddingDimens = R.dimen.sushi_spacing_nano,
                titleBottomPaddingDimens = R.dimen.sushi_spacing_nano,
                bottomPaddingDimens = R.dimen.sushi_spacing_base
            )
        }
    }
}
