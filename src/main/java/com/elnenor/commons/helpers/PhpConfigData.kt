/*
 * Holds config that Gson parses from snake_case keys: three should_call_php flags, an optional
 * trial status and total, and trial counts keyed by sport.
 */
package com.elnenor.commons.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills the fields without calling this constructor, so a missing key leaves a non-null flag
 * false and a nullable field null.
 */
data class PhpConfigData (
    @Expose
    @SerializedName("should_call_php_for_sport_selection")
    val shouldCallPHPSportsSelection : Boolean,
    @Expose
    @SerializedName("should_call_php_for_center_details")
    val shouldCallPHPCenterDetail : Boolean,
    @Expose
    @SerializedName("should_call_php_for_preferred_center")
    val shouldCallPHPPreferredCenter : Boolean,
    @Expose
    @SerializedName("is_trial_active")
    val isTrialActive : Boolean?,
    @Expose
    @SerializedName("total_trial_taken")
    val totalTrialCount : Int?,
    @Expose
    @SerializedName("sport_trial_count")
    val sportTrialCount: HashMap<String, Int>?
)  : Serializable{
}
