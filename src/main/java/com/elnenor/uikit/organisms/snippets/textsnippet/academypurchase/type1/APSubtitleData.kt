package com.elnenor.uikit.organisms.snippets.textsnippet.academypurchase.type1

import km.Expose
import km.SerializedName

import java.io.Serializable

data class APSubtitleData(
    @SerializedName("type") @Expose val type: String?,
    @SerializedName("item") @Expose val item: ItemObject?
) : Serializable
