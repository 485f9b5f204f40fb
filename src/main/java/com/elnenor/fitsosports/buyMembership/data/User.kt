/*
 * Models a Gson-mapped user with profile, membership, product and preferred-center fields, plus a
 * display-age string derived from a template and the numeric age.
 */
package com.elnenor.fitsosports.buyMembership.data

import com.elnenor.fitsosports.buyMembership.planSelection.data.ProductDetails
import com.elnenor.uikit.data.PreferredCenterData
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class User(
    @SerializedName("name") @Expose val name: String? = null,
    @SerializedName("display_age") @Expose val displayAge: String? = null,
    @SerializedName("age") @Expose var age: Int? = null,
    @SerializedName("phone") @Expose val phone: String? = null,
    @SerializedName("start_date") @Expose val startDate: Long? = null,
    @SerializedName("product_start_date") @Expose val productStartDate: Long? = null,
    @SerializedName("membership_status_text") @Expose val membershipStatus: TextData? = null,
    @SerializedName("user_id") @Expose val userId: Int? = null,
    @SerializedName("product_details") @Expose val productDetails: ProductDetails? = null,
    @SerializedName("preferred_center") @Expose val preferredCenterData: PreferredCenterData? = null,
    @SerializedName("product_id") @Expose val productID: String? = null,
    @SerializedName("preferred_facility_id") @Expose val preferredFacilityId: Int? = null,
    @SerializedName("preferred_sport_id") @Expose val preferredSportId: Int? = null
) : Serializable {
    // Fills the "${age}" placeholder of displayAge with the age; null when either is missing.
    val displayAgeText: String? get() {
        return age?.let {
            // The escaped dollar makes the search text the literal ${age} rather than a template;
            // for example "${age} yrs" with age 12 gives "12 yrs", and a template without the
            // placeholder comes back unchanged.
            displayAge?.replace("\${age}", it.toString())
        }
    }
}
