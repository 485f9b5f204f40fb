/*
 * Groups the state items read from JSON under the keys always, empty, min_age and char_length; any
 * key left out stays null.
 */
package com.elnenor.uikit.data

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StateData(
    @SerializedName("always") @Expose
    val always: StateItemData?,
    @SerializedName("empty") @Expose
    val empty: StateItemData?,
    @SerializedName("min_age") @Expose
    val minAge: StateItemData?,
    @SerializedName("char_length") @Expose
    val charLength: StateItemData?
) : Serializable
