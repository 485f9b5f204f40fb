/*
 * Click payload, read from "user_data", that names the member whose recommended plan opens and the
 * plan fields to apply.
 */
package com.elnenor.fitsosports.academy.planDetails.data

import com.elnenor.uikit.data.RequestUserData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OpenRecommendedPlan(
        @SerializedName("user_data") @Expose val userData: RequestUserData?
) : Serializable
