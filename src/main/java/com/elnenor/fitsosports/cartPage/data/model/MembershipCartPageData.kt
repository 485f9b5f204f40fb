package com.elnenor.fitsosports.cartPage.data.model

import checkout.data.CostSummaryData
import checkout.data.MembershipData
import checkout.data.TopContainerData
import com.elnenor.fitsosports.basePaymentHelper.CartButtonNetworkData
import com.elnenor.fitsosports.basePaymentHelper.GenericPaymentSdkData
import com.elnenor.uikit.organisms.snippets.imagetext.cartimagetext1.CartImageTextTypeData
import com.elnenor.uikit.utils.rv.data.TitleRvData
import itemslist.ItemsContainer
import km.a_2
import km.c_2
import java.io.Serializable

/**
 * Every field is nullable with a null default, so the model can be built with no arguments and any
 * section may be absent. Callers must handle each missing one. Nested types must be Serializable
 * for this class to serialize.
 */
data class MembershipCartPageData(
    @a_2 @c_2("postback_params") val postBackParams: String? = null,
    @a_2 @c_2("payment_provider") val paymentService: Int? = null,
    @a_2 @c_2("payments_data") val paymentSdkData: GenericPaymentSdkData?= null,
    @a_2 @c_2("cart_button_data") val cartButtonsData: CartButtonNetworkData? = null,
    @a_2 @c_2("header_data") val headerData: TitleRvData? = null,
    @a_2 @c_2("top_container") val topContainer: TopContainerData?= null,
    @a_2 @c_2("membership_data") val membershipData: ItemsContainer<MembershipData?>? = null,
    @a_2 @c_2("offers_data") val offersData: ItemsContainer<CartImageTextTypeData?>? = null,
    @a_2 @c_2("bill_info") val billInfo: CostSummaryData? = null
): Serializable {
    
}
