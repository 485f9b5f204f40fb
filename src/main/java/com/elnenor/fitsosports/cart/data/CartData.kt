/*
 * Gson model of the cart response, with its header, snippet results, footer button data and action
 * list. Through the provider interfaces, the snippet framework receives the header as it is and a
 * footer converted from the network button model into the UI kit's cart button data.
 */
package com.elnenor.fitsosports.cart.data

import app.snippet.data.FooterDataProvider
import app.snippet.data.HeaderSnippetData
import app.snippet.data.HeaderTypeProvider
import com.elnenor.fitsosports.basePaymentHelper.CartButtonNetworkData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.action.HeaderData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.snippets.GenericCartButton
import com.elnenor.uikit.snippets.SnippetResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import footer.FooterData

data class CartData(
    @Expose @SerializedName("header") val header: HeaderData?,
    @Expose @SerializedName("results") val results: List<SnippetResponseData>?,
    @Expose @SerializedName("footer") val footer: CartButtonNetworkData?,
    @Expose @SerializedName("action_list") val actionList: List<ActionItemData>?
) : BaseTrackingData(), FooterDataProvider, HeaderTypeProvider {

    /**
     * Returns null when there is no footer. Otherwise the three checkout texts are taken from
     * rightButtonData, and each is null if any link in its chain is missing.
     */
    override fun getFooterData(): FooterData? {
        // convert network data model to uikit data model
        return footer?.let { networkData ->
            GenericCartButton.GenericCartButtonData().apply {
                checkoutData = GenericCartButton.CheckoutData(
                    networkData.rightButtonData?.leftTitle?.text,
                    networkData.rightButtonData?.leftSubtitle?.text,
                    networkData.rightButtonData?.rightTitle?.text
                )
                // Set on every footer built here, whatever the network data holds.
                shouldHidePaymentSection = true
                // Tracking data is extracted only when rightButtonData is present.
                networkData.rightButtonData?.let { extractAndSaveBaseTrackingData(it) }
            }
        }
    }

    /**
     * The HeaderData field is returned directly as the HeaderSnippetData interface.
     */
    override fun getHeaderTypeInterface(): HeaderSnippetData? {
        return header
    }
}
