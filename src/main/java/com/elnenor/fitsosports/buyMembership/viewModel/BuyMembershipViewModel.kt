/*
 * Turns callbacks from the member, plan and proceed flows into string-keyed maps that it posts on
 * five LiveData streams for the UI to observe. Plan details from the last edit or confirmation are
 * kept in fields, so a later memberAdded can attach them to the user it builds. The isUserAdded
 * flag is also kept between calls and is read later when onProceed sends data back. Factory
 * creates the view model and hands it the bundle it was given.
 */
package com.elnenor.fitsosports.buyMembership.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.membership.MemberAddedListener
import app.membership.actions.MemberPlanActionListener
import com.elnenor.fitsosports.buyMembership.communicator.BuyingForProceedType
import com.elnenor.fitsosports.buyMembership.data.BuyingForData
import com.elnenor.fitsosports.buyMembership.data.User
import com.elnenor.fitsosports.buyMembership.data.UserData
import com.elnenor.fitsosports.buyMembership.planSelection.data.PlanEditInfoData
import com.elnenor.fitsosports.buyMembership.planSelection.data.ProductDetails
import com.elnenor.fitsosports.memberSelection.addMembers.data.AddMemberPageActionData
import com.elnenor.uikit.data.PreferredCenterData
import com.elnenor.uikit.data.RequestUserData
import com.elnenor.uikit.data.action.HeaderData
import com.elnenor.uikit.data.text.TextData
import membership.MembershipProceedListener

class BuyMembershipViewModel(
    bundle: HashMap<String, Any?>?
) : ViewModel(), MemberAddedListener, MemberPlanActionListener, MembershipProceedListener {

    /**
     * Set to true only by onPlanEdited and to false by onBuyingForSelected and onPlanConfirmed;
     * the SEND_DATA_AND_DISMISS branch of onProceed reports it.
     */
    var isUserAdded = false
    /**
     * These three fields cache the last plan edit or confirmation; memberAdded copies them into
     * the User and UserData it builds.
     */
    private var planEditInfo: PlanEditInfoData? = null
    private var productDetails: ProductDetails? = null
    private var preferredCenterData: PreferredCenterData? = null

    /**
     * Every map posted on these streams is a new map built for that event, keyed by strings such
     * as "page_data" and "is_action_data".
     */
    val memberPageLiveData = MutableLiveData<HashMap<String, Any?>>()
    val buyingForLiveData = MutableLiveData<HashMap<String, Any?>>()
    val proceedToCartLiveData = MutableLiveData<HashMap<String, Any?>>()
    val sendDataLiveData = MutableLiveData<HashMap<String, Any?>>()
    val openCartLiveData = MutableLiveData<HashMap<String, Any?>>()

    override fun onPlanEdited(
        addMemberPageData: AddMemberPageActionData?,
        planEditInfo: PlanEditInfoData?,
        selectedProduct: ProductDetails?
    ) {
        this.isUserAdded = true
        this.planEditInfo = planEditInfo
        this.productDetails = selectedProduct
        // An edit clears the center, so a memberAdded after it does not carry the center from an
        // earlier confirmation.
        this.preferredCenterData = null
        memberPageLiveData.value =
            hashMapOf(
                "page_data" to addMemberPageData,
                "force_bottom_sheet" to true,
                "is_action_data" to true
            )
    }

    override fun onBuyingForSelected(buyingForData: BuyingForData) {
        this.isUserAdded = false
        buyingForLiveData.value =
            HashMap<String, Any?>().apply { put("is_action_data", true) }.apply {
                put("page_data", buyingForData)
            }
    }

    override fun onPlanConfirmed(
        addMemberPageData: AddMemberPageActionData?,
        planEditInfo: PlanEditInfoData?,
        selectedProduct: ProductDetails?,
        preferredCenterData: PreferredCenterData?
    ) {
        this.isUserAdded = false
        this.planEditInfo = planEditInfo
        this.productDetails = selectedProduct
        this.preferredCenterData = preferredCenterData
        // Unlike an edit, a confirmation also sends the preferred center and selected product to
        // the member page.
        memberPageLiveData.value =
            hashMapOf(
                "page_data" to addMemberPageData,
                "force_bottom_sheet" to true,
                "is_action_data" to true,
                "preferred_center_data" to preferredCenterData,
                "product_detail" to selectedProduct
            )
    }

    override fun onProceed(
        user: RequestUserData,
        cartQuantity: Int,
        proceedType: BuyingForProceedType,
        productDetails: ProductDetails?,
        preferredCenterData: PreferredCenterData?
    ) {
        // Each of the three handled types posts on its own stream, and "product_id" is always 0;
        // any other type posts nothing.
        when (proceedType) {
            BuyingForProceedType.PROCEED_TO_CART -> {
                proceedToCartLiveData.value =
                    hashMapOf(
                        "parent_user" to user,
                        "product_id" to 0
                    )
            }
            BuyingForProceedType.OPEN_CART_FULL_PAGE -> {
                openCartLiveData.value =
                    hashMapOf(
                        "parent_user" to user,
                        "product_id" to 0
                    )
            }
            BuyingForProceedType.SEND_DATA_AND_DISMISS -> {
                // Only this branch forwards the product, the preferred center and the isUserAdded
                // flag along with the user.
                sendDataLiveData.value =
                    hashMapOf(
                        "parent_user" to user,
                        "product_id" to 0,
                        "product_detail" to productDetails,
                        "is_user_added" to isUserAdded,
                        "preferred_center_data" to preferredCenterData
                    )
            }
            else -> {}
        }
    }

    override fun memberAdded(requestUserData: RequestUserData, trackingData: HashMap<String, Any?>?) {

        val name = requestUserData.name
        val age = requestUserData.age

        // The title adds the age only when it is set: name "Sam" with age 30 gives "Sam, 30
        // years", and a null age gives just "Sam".
        val title = if (age != null) {
            "$name, ${age.toInt()} years"
        } else {
            name
        }

        val buyingForData =
            BuyingForData(
                userData =
                UserData(
                    user =
                    User(
                        name = name,
                        age = age,
                        phone = requestUserData.phone,
                        startDate = requestUserData.planStartDate,
                        preferredCenterData = preferredCenterData,
                        productID = requestUserData.productId?.toString()
                            ?: productDetails?.productId,
                        userId = requestUserData.id,
                        preferredFacilityId = requestUserData.preferredFacilityId,
                        preferredSportId = requestUserData.preferredSportId
                    ),
                    header = HeaderData(TextData(text = title), null),
                    planEditInfo = planEditInfo,
                    productDetails = productDetails
                )
            )
        // The unchecked cast only changes the map's declared value type to the one setTrackingAttr
        // takes; no entry is checked.
        @Suppress("UNCHECKED_CAST")
        buyingForData.setTrackingAttr(trackingData as HashMap<String, Any>?)
        // Unlike the plan events, this posting has no "force_bottom_sheet" key.
        buyingForLiveData.value = hashMapOf(
            "page_data" to buyingForData,
            "is_action_data" to true
        )
    }

    /**
     * Builds the view model with the stored bundle. isAssignableFrom also accepts a requested
     * supertype such as ViewModel itself, and any other class throws IllegalArgumentException.
     */
    class Factory(
        private val buyMembershipInitModel: HashMap<String, Any?>?
    ) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(BuyMembershipViewModel::class.java)) {
                return BuyMembershipViewModel(buyMembershipInitModel) as T
            }
            throw IllegalArgumentException("Unknown class name")
        }
    }
}
