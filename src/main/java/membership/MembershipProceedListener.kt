/*
 * Callback for going ahead with a membership purchase, carrying the user request, amount and
 * proceed type. Product details and preferred center default to null, so callers may leave them
 * out.
 */
package membership

import com.elnenor.fitsosports.buyMembership.communicator.BuyingForProceedType
import com.elnenor.fitsosports.buyMembership.planSelection.data.ProductDetails
import com.elnenor.uikit.data.PreferredCenterData
import com.elnenor.uikit.data.RequestUserData

interface MembershipProceedListener {

    fun onProceed(
        data: RequestUserData,
        amount: Int,
        type: BuyingForProceedType,
        productDetails: ProductDetails? = null,
        preferredCenterData: PreferredCenterData? = null
    )
}
