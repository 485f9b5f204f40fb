/*
 * Pairs a plan snippet's id with its comparison hash, read from the keys "id" and "hash", as a
 * serializable IdentifiableItem.
 */
package com.elnenor.uikit.organisms.snippets.lanromex.type3

import ui.callbacks.IdentifiableItem
import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PlanSnippetType3MetaData(
    @Expose
    @SerializedName("id")
    override val id: String?,

    @Expose
    @SerializedName("hash")
    val comparisonHash: String?

) : IdentifiableItem, Serializable
