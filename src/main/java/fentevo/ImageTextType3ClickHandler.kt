/*
 * On click, reports the item to analytics when SharedResources holds a cached model, then sends
 * the clickAction of the constructor's data, not of the clicked item, to the snippet's interaction
 * if one is set; that data must be an ImageTextSnippetDataType3.
 */
package fentevo

import com.elnenor.uikit.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.elnenor.uikit.organisms.snippets.imagetext.type3.ImageTextType3Interaction
import com.elnenor.uikit.organisms.snippets.fenteVoSnippet.type1.FenteVoType1
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import shared.SharedResources

class ImageTextType3ClickHandler(
    private val snippet: FenteVoType1,
    private val data: UniversalRvData) : ImageTextType3Interaction {

    override fun onImageTextType3Click(item: ImageTextSnippetDataType3?) {
        SharedResources.cachedModel?.getAnalytics()?.trackPurchase(item)
        snippet.interaction?.onFenteVoSnippetType1itemClicked(
            (data as ImageTextSnippetDataType3).clickAction)
    }

}
