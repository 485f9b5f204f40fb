/*
 * Models a serializable two-part snippet and builds it from PaymentConfirmationSnippetData. Both
 * parts carry an image, title and subtitle. The top part also holds a tag, an optional timeline
 * and an optional details block with its own title, tag and items. create reads each field through
 * safe calls, so a missing top or bottom container in the source reaches the from* converters as
 * null values.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.garrania.type8

import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTagData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker2
import com.elnenor.uikit.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.elnenor.uikit.utils.rv.data.TextSnippetType2Data
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import java.io.Serializable

class ZGarraniaTextSnippetType8Data(
    val topContainer: TopContainer,
    val bottomContainer: Container
) : UniversalRvData, SnippetMarker2, Serializable {

    /**
     * Open so that TopContainer can reuse its image, title and subtitle; TopContainer is
     * Serializable through it.
     */
    open class Container(
        val image: ZImageData,
        val title: ZTextData,
        val subtitle: ZTextData
    ) : Serializable

    class TopContainer(
        image: ZImageData,
        title: ZTextData,
        subtitle: ZTextData,
        val tag: ZTagData,
        val timelineData: TextSnippetType2Data?,
        val detailsContainer: ZDetailsContainer?
    ) : Container(image, title, subtitle)


    /**
     * items may be null, and when built by create it holds no null entries.
     */
    class ZDetailsContainer(
        val title: ZTextData,
        val tag: ZTagData,
        val items: List<ImageTextSnippetDataType30>?
    ) : Serializable


    companion object {
        /**
         * Unlike the details block, topContainer and bottomContainer are always created, even when
         * the source lacks them.
         */
        fun create(data: PaymentConfirmationSnippetData): ZGarraniaTextSnippetType8Data {
            return ZGarraniaTextSnippetType8Data(
                topContainer = TopContainer(
                    image = ZImageData.fromImageData(data.topContainer?.imageData),
                    title = ZTextData.fromTextData(
                        36,
                        data.topContainer?.title
                    ),
                    subtitle = ZTextData.fromTextData(
                        23,
                        data.topContainer?.subtitle
                    ),
                    tag = ZTagData.fromTagData(data.topContainer?.tagData, color = R.color.sushi_black, borderType = 1, tagType = 2),
                    timelineData = data.topContainer?.timelineData,
                    detailsContainer = data.topContainer?.detailsContainer?.let {
                        // The details block exists only when the source has one. Null source items
                        // are dropped, and a null list stays null.
                        ZDetailsContainer(
                            title = ZTextData.fromTextData(
                                21,
                                it.title
                            ),
                            tag = ZTagData.fromTagData(it.tag, borderType = 0, tagType = 3),
                            items = it.items?.filterNotNull()
                        )
                    }
                ),
                bottomContainer = Container(
                    image = ZImageData.fromImageData(data.bottomContainer?.imageData),
                    title = ZTextData.fromTextData(
                        33,
                        data.bottomContainer?.title
                    ),
                    subtitle = ZTextData.fromTextData(
                        23,
                        data.bottomContainer?.subtitle
                    )
                )
            )
        }

    }


}
