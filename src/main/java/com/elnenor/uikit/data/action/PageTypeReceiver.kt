/*
 * Holds one page type read from the JSON member type; RefreshPagesData is a list of these.
 */
package com.elnenor.uikit.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PageTypeReceiver(
    @field:SerializedName("type")
    @field:Expose
    val type: String?) : Serializable
