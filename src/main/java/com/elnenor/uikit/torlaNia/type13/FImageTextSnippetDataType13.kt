/*
 * Holds display data for an image-and-text snippet with optional top and bottom blocks, and
 * fromNetwork builds it from a network model. Selection styling comes only from defaultState,
 * because isSelected is fixed to false and selectedState to null. templateClassType supplies the
 * reflected generic type for that state data.
 */
package com.elnenor.uikit.torlaNia.type13

import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.interfaces.CornerRadiusBackgroundStrokeData
import com.elnenor.uikit.data.interfaces.SelectableStateData
import com.elnenor.uikit.data.interfaces.SnippetOffsetHelper
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.elnenor.uikit.organisms.snippets.imagetext.v2type24.ZV2ImageTextSnippetDataType24
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import java.lang.reflect.Type

data class FImageTextSnippetDataType13(
    val imageData: ZImageData?,
    val subtitle1Data: ZTextData?,
    val subtitleData: ZTextData?,
    val titleData: ZTextData?,
    val topContainer: ZV2ImageTextSnippetDataType24?,
    val bottomContainer: ImageTextSnippetDataType2?,
    override val clickAction: ActionItemData?,
    val shouldShowAlert: Boolean = true,
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    SnippetOffsetHelper,
    SelectableStateData<CornerRadiusBackgroundStrokeData> {

    /**
     * Declared in the class body, so unlike constructor properties it is left out of equals,
     * hashCode, toString and copy; each instance reads it from resources when constructed.
     */
    val cornerRadius: Float = AppResources.getDimension(R.dimen.size_12)

    val strokeColor: Int = AppResources.getColor(R.color.sushi_grey_300)

    override val templateClassType: Type
        get() = SelectableStateTypeToken().type

    override val shouldApplyOffset: Boolean
        get() = true


    override  val isSelected: Boolean?
        get() = false

    /**
     * Builds a new object on every read from the stored cornerRadius and strokeColor, a white
     * fill, and a stroke width taken from the size_1 dimension in pixels.
     */
    override  val defaultState: CornerRadiusBackgroundStrokeData?
        get() = CornerRadiusBackgroundStrokeData(cornerRadius ,AppResources.getColor(R.color.sushi_white),AppResources.getDimensionPixelSize(R.dimen.size_1),strokeColor )

    override  val selectedState: CornerRadiusBackgroundStrokeData?
        get() = null

    companion object {

        /**
         * Text fields go through ZTextData.fromTextData with the given first argument, and the top
         * container is wrapped only when present. The bottom container and click action pass
         * through unchanged, and shouldShowMonsoonAlert becomes shouldShowAlert.
         */
        fun fromNetwork(networkData: GarraniaImageTextSnippetDataType13): FImageTextSnippetDataType13 {
            return FImageTextSnippetDataType13(
                ZImageData.fromImageData(networkData.imageData),
                ZTextData.fromTextData(13, networkData.subtitle1Data),
                ZTextData.fromTextData(13, networkData.subtitleData),
                ZTextData.fromTextData(35, networkData.titleData),
                networkData.topContainer?.let { ZV2ImageTextSnippetDataType24(it) },
                bottomContainer = networkData.bottomContainer,
                clickAction = networkData.clickAction,
                shouldShowAlert = networkData.shouldShowMonsoonAlert
            )
        }
    }


}
