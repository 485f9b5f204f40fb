/*
 * Converts a raw FImageTextSnippetDataType16, which may be null, into the model that
 * GarraniaImageTextSnippetType16 binds in setData. The companion create runs the text, image and
 * tag fields through the ZImageData, ZTextData and ZTagData converters. It passes the button,
 * click action, colours and span config through unchanged. It gathers the optional info containers
 * into a single list. The class also implements the recycler, tracking, collection, elevation and
 * snippet-marker contracts, so it can be placed in the shared snippet lists.
 */
package com.elnenor.uikit.torlaNia.type16

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTagData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import ui.callbacks.ElevationProvider

data class GarraniaImageTextSnippetDataType16(
    val imageData: ZImageData?,
    val titleData: ZTextData?,
    val subtitleData1: ZTextData?,
    val subtitleData2: ZTextData?,
    val subtitleData3: ZTextData?,
    val tagData: ZTagData?,
    val buttonData: ButtonData?,
    val infoContainers: ArrayList<FInfoContainer>?,
    val clickAction: ActionItemData?,
    val borderColor: ColorData?,
    override var bgColor: ColorData?,
    override var spanLayoutConfig: SpanLayoutConfig?,

    ):BaseTrackingData(), UniversalRvData, GenericCollectionItem, ElevationProvider,SnippetMarker {
    /**
     * Always null, so the snippet supplies no elevation of its own.
     */
    override val elevation: Float?
        get() = null

    companion object{
        /**
         * A null argument is accepted: each converter then receives null, each passed-through
         * field is null, and infoContainers is an empty list rather than null.
         */
        fun create(data: FImageTextSnippetDataType16?): GarraniaImageTextSnippetDataType16{
            return GarraniaImageTextSnippetDataType16(
                imageData = ZImageData.fromImageData(data?.imageData),
                titleData = ZTextData.fromTextData(35, data?.titleData),
                subtitleData1 = ZTextData.fromTextData(23, data?.subtitleData1),
                subtitleData2 = ZTextData.fromTextData(22, data?.subtitleData2),
                subtitleData3 = ZTextData.fromTextData(22, data?.subtitleData3),
                tagData = ZTagData.fromTagData(data?.tagData, shape = 1, size = 2),
                buttonData = data?.buttonData,
                infoContainers = ArrayList<FInfoContainer>().apply {
                    // Order is kept, with infoContainer first and infoContainer2 second, so the
                    // list holds zero, one or two entries. A missing source container is skipped
                    // instead of being stored as null.
                    data?.infoContainer?.let { add(FInfoContainer.fromInfoContainer(it)) }
                    data?.infoContainer2?.let { add(FInfoContainer.fromInfoContainer(it)) }
                },
                clickAction = data?.clickAction,
                borderColor = data?.borderColor,
                bgColor = data?.bgColor,
                spanLayoutConfig = data?.spanLayoutConfig,
            )
        }

    }

}
