/*
 * Key and value pair; value is typed Any?, so Gson yields maps, lists, strings or Double numbers.
 */
package com.elnenor.uikit.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SaveItemData(
    @SerializedName("key") @Expose val key: String?,
    @SerializedName("value") @Expose val value: Any?,
    ): Serializable
