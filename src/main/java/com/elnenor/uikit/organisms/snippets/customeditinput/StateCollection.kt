/*
 * Groups the StateData entries an input can show, keyed by condition. It is Serializable, so it
 * can travel inside CustomEditInputTextData.
 */
package com.elnenor.uikit.organisms.snippets.customeditinput

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StateCollection(
    @SerializedName("always") @Expose val always: StateData?,
    @SerializedName("empty") @Expose val empty: StateData?,
    @SerializedName("min_age") @Expose val minAgeData: AgeData?,
    @SerializedName("max_age") @Expose val maxAge: AgeData?,
    @SerializedName("char_length") @Expose val charLength: MobileStateData?,
): Serializable
