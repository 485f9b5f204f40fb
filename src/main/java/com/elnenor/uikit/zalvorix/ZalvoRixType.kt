/*
 * Lists the three entry kinds. Gson picks a constant by its SerializedName, and each constant
 * repeats that string in type along with two flags. Only NON_DISMISSABLE has dismissable false,
 * and only DISMISSABLE_NON_PERSISTANT has persistent false.
 */
package com.elnenor.uikit.zalvorix

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName


enum class ZalvoRixType(
        val type: String,
        val dismissable: Boolean,
        val persistent: Boolean
) {
    @SerializedName("non_dismissable")
    @Expose
    NON_DISMISSABLE("non_dismissable", false, true),

    @SerializedName("dismissable_persistant")
    @Expose
    DISMISSABLE_PERSISTANT("dismissable_persistant", true, true),

    @SerializedName("dismissable_non_persistant")
    @Expose
    DISMISSABLE_NON_PERSISTANT("dismissable_non_persistant", true, false);
}
