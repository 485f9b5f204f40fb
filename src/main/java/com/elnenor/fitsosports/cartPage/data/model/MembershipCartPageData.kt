/*
 * Gson model of the membership cart page body. It holds payment fields (postback params, provider
 * id, SDK data, cart buttons) along with the header, the top container, the membership and offer
 * item containers, and the bill summary. Every field is nullable with a null default, so JSON that
 * lacks any key still parses, leaving that field null.
 */
package com.elnenor.fitsosports.cartPage.data.model

import checkout.data.CostSummaryData
import checkout.data.MembershipData
import checkout.data.TopContainerData
import com.elnenor.fitsosports.basePaymentHelper.CartButtonNetworkData
import com.elnenor.fitsosports.basePaymentHelper.GenericPaymentSdkData
import com.elnenor.uikit.organisms.snippets.imagetext.cartimagetext1.CartImageTextTypeData
import com.elnenor.uikit.utils.rv.data.TitleRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import itemslist.ItemsContainer
import java.io.Serializable

data class MembershipCartPageData(
    @Expose @SerializedName("postback_params") val postBackParams: String? = null,
    @Expose @SerializedName("payment_provider") val paymentService: Int? = null,
    @Expose @SerializedName("payments_data") val paymentSdkData: GenericPaymentSdkData?= null,
    @Expose @SerializedName("cart_button_data") val cartButtonsData: CartButtonNetworkData? = null,
    @Expose @SerializedName("header_data") val headerData: TitleRvData? = null,
    @Expose @SerializedName("top_container") val topContainer: TopContainerData?= null,
    @Expose @SerializedName("membership_data") val membershipData: ItemsContainer<MembershipData?>? = null,
    @Expose @SerializedName("offers_data") val offersData: ItemsContainer<CartImageTextTypeData?>? = null,
    @Expose @SerializedName("bill_info") val billInfo: CostSummaryData? = null
): Serializable {
    
}
