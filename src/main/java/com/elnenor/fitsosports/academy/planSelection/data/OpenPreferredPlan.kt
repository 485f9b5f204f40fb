/*
 * Serializable payload whose three fields Gson reads and writes under snake_case JSON keys.
 */
package com.elnenor.fitsosports.academy.planSelection.data

import com.elnenor.uikit.data.RequestUserData
import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OpenPreferredPlan(
    @Expose @SerializedName("user_data") val userData: RequestUserData?,
    @Expose @SerializedName("postback_params") val postBackParams: String?,
    @Expose @SerializedName(IS_RECOMMENDED_OPENED) val isRecommendedCourseOpened: Boolean? = false
): Serializable{
    companion object {
        /**
         * Names the JSON key for the flag above.
         */
        const val IS_RECOMMENDED_OPENED = "is_recommended_course_opened"
    }
}
