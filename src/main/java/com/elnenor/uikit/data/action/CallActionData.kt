/*
 * Holds a phone number to call, null when absent.
 */
package com.elnenor.uikit.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CallActionData(
    @Expose
    @SerializedName("number") val number: String?
) : ActionData
