/*
 * Gson-mapped pills payload: the PillsType1 item list inherited from ItemsContainer plus the
 * shared "config" colours and layout, which ZGarraniaPillsListData wraps.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.garrania.pillstype1

import com.elnenor.uikit.organisms.snippets.imagetext.garrania.PillsConfigData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import itemslist.ItemsContainer
import java.io.Serializable

data class GarraniaPillsType1Data(
    @SerializedName("config")
    @Expose
    val pillsConfigData: PillsConfigData?,
) : ItemsContainer<PillsType1>(),
    Serializable
