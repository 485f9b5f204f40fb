/*
 * Gson-mapped list of bill lines plus total cost and discount integers, which stay null when their
 * keys are absent.
 */
package checkout.data

import itemslist.ItemsContainer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CostSummaryData : ItemsContainer<BillInfoData>() {

    @SerializedName("total_cost")
    @Expose
    private var totalCost: Int? = null

    @SerializedName("discount")
    @Expose
    private var discount: Int? = null

}
