/*
 * StateData that adds a length limit from JSON key length, null when absent.
 */
package com.elnenor.uikit.organisms.snippets.customeditinput

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MobileStateData(
    @SerializedName("length") @Expose val length: Int? = null,
) : StateData()
