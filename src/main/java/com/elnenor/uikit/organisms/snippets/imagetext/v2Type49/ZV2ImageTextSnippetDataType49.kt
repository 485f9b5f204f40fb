/*
 * Builds the display model from the network payload. fromNetworkData sizes the right image, wraps
 * the texts, images and colors in their Z types, fills in color and visibleCards defaults, and
 * copies the tracking data. The card background is described through SelectableStateData, with one
 * computed default state and no selected state.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2Type49

import ui.callbacks.CardVisibility
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.SimpleImageDimension
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.interfaces.CornerRadiusBackgroundStrokeData
import com.elnenor.uikit.data.interfaces.SelectableStateData
import com.elnenor.uikit.data.text.ZColorData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.snippets.DescriptionItemSnippetData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

data class ZV2ImageTextSnippetDataType49(
    val title: ZTextData?,
    val subtitle: ZTextData?,
    val leftImage: ZImageData?,
    val rightImage: ZImageData?,
    val subtitlesList: List<DescriptionItemSnippetData>?,
    val bottomButton: ButtonData?,
    val bgColor: ZColorData?,
    val borderColor: ZColorData?,
    override var visibleCards: Float?
) : BaseSnippetData(), UniversalRvData, SnippetMarker, CardVisibility,
    SelectableStateData<CornerRadiusBackgroundStrokeData> {

    var minLineData: List<Pair<Int, Int>>? = null
    /**
     * Recomputed from the current bgColor and borderColor on every read, giving a rounded
     * background with a thin stroke.
     */
    override val defaultState: CornerRadiusBackgroundStrokeData
        get() = CornerRadiusBackgroundStrokeData(
            cornerRadius = AppResources.getDimension(R.dimen.sushi_spacing_macro),
            backgroundColor = AppResources.getColorFromData(bgColor),
            strokeWidth = AppResources.getDimensionPixelSize(R.dimen.size_1),
            strokeColor = AppResources.getColorFromData(borderColor)
        )
    /**
     * Both getters return fixed values, so this model never reports itself as selected and has no
     * selected styling.
     */
    override val selectedState: CornerRadiusBackgroundStrokeData?
        get() = null
    override val isSelected: Boolean?
        get() = false

    /**
     * The anonymous TypeToken subclass keeps the generic argument at runtime, which a plain class
     * literal would erase.
     */
    override val templateClassType: Type
        get() = object : TypeToken<SelectableStateData<CornerRadiusBackgroundStrokeData>>() {}.type

    companion object {
        /**
         * Computed once, when the companion is first loaded, so AppResources must be usable by
         * then.
         */
        val imageWidth = AppResources.getDimension(R.dimen.size_135)
        val defaultHeight = AppResources.getDimensionPixelSize(R.dimen.size_56)
        fun fromNetworkData(data: V2ImageTextSnippetDataType49): ZV2ImageTextSnippetDataType49 {
            // This mutates the incoming payload before conversion so that ZImageData.fromImageData
            // already sees the dimension. Width stays fixed and height follows the aspect ratio: a
            // width of 270 with a ratio of 1.5 gives a height of 180. A null ratio falls back to
            // 1, which gives a square.
            data.rightImage?.imageDimensionInterface =
                SimpleImageDimension(
                    imageWidth.toInt(),
                    (imageWidth / (data.rightImage?.aspectRatio ?: 1f)).toInt()
                )

            // A missing background falls back to sushi_grey_050 and a missing border falls back to
            // grey 300. A null visibleCards becomes 1.1.
            return ZV2ImageTextSnippetDataType49(
                title = ZTextData.fromTextData(
                    25,
                    data.title
                ),
                subtitle = ZTextData.fromTextData(
                    21,
                    data.subtitle
                ),
                leftImage = ZImageData.fromImageData(data.leftImage),
                rightImage = ZImageData.fromImageData(data.rightImage),
                subtitlesList = data.subtitleList,
                bottomButton = data.bottomButton,
                bgColor = ZColorData.create(data.bgColor, Int.MIN_VALUE, R.color.sushi_grey_050),
                borderColor = ZColorData.create(data.borderColor ?: ColorData("grey", "300")),
                visibleCards = data.visibleCards ?: 1.1f
            ).apply {
                // Runs on the finished model, so its tracking fields come from the same payload
                // that was converted.
                extractAndSaveBaseTrackingData(data)
            }
        }
    }
}
