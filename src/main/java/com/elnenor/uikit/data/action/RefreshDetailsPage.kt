/*
 * Action payload of ids plus a postback string; Gson binds each id from the key in the companion
 * constants and leaves it null when that key is absent.
 */
package com.elnenor.uikit.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RefreshDetailsPage(
    @SerializedName(PLAN_ID) @Expose val planId: Int?,
    @SerializedName(USER_ID) @Expose val userId: Int?,
    @SerializedName(PRODUCT_ID) @Expose val productId: Int?,
    @SerializedName(PRODUCT_CATEGORY_ID) @Expose val productCategoryId: Int?,
    @SerializedName(SUMMER_CAMP_CATEGORY_KEY) @Expose val summerCampCategoryId: Int?,
    @SerializedName("course_category_postback") @Expose val postback: String?,
) : ActionData {
    companion object {
        /**
         * planId is bound to course_category_id, so renaming this constant changes which JSON key
         * fills it.
         */
        const val PLAN_ID = "course_category_id"
        const val USER_ID = "user_id"
        const val PRODUCT_ID = "product_id"
        const val PRODUCT_CATEGORY_ID = "product_category_id"
        /**
         * summerCampCategoryId is read from this mapping id key.
         */
        const val SUMMER_CAMP_CATEGORY_KEY = "summercamp_product_mapping_id"
    }
}
