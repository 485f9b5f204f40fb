/*
 * Gson-mapped subtitle entry that pairs a type string with an item object, both nullable.
 */
package com.elnenor.uikit.organisms.snippets.textsnippet.academypurchase.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class APSubtitleData(
    @SerializedName("type") @Expose val type: String?,
    @SerializedName("item") @Expose val item: ItemObject?
) : Serializable
