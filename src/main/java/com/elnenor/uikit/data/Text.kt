/*
 * Wraps one string read from the JSON key "text" as title.
 */
package com.elnenor.uikit.data

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Text (@SerializedName("text") @Expose val title: String?): Serializable
