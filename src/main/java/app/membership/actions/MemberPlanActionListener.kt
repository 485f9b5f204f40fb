package app.membership.actions

import com.elnenor.fitsosports.buyMembership.data.BuyingForData
import com.elnenor.fitsosports.buyMembership.planSelection.data.PlanEditInfoData
import com.elnenor.fitsosports.buyMembership.planSelection.data.ProductDetails
import com.elnenor.fitsosports.memberSelection.addMembers.data.AddMemberPageActionData
import com.elnenor.uikit.data.PreferredCenterData

/**
 * Callbacks for a membership purchase flow: choosing whom a plan is bought for, editing a plan and
 * confirming one. Edit and confirm get the same three nullable values, and confirm also gets
 * preferred center data.
 */
interface MemberPlanActionListener {
    fun onBuyingForSelected(buyingForData: BuyingForData)
    fun onPlanEdited(
        model: AddMemberPageActionData?,
        planEditInfoData: PlanEditInfoData?,
        productDetails: ProductDetails?
    )

    fun onPlanConfirmed(
        model: AddMemberPageActionData?,
        planEditInfoData: PlanEditInfoData?,
        productDetails: ProductDetails?,
        preferredCenterData: PreferredCenterData?
    )
}
