package com.elnenor.uikit.organisms.snippets.imagetext.garrania

import com.elnenor.uikit.data.config.LayoutConfigData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * layoutConfigData is mutable and unannotated; ZGarraniaPillsType1.setData overwrites it on every
 * bind.
 */
data class PillsConfigData(
    @SerializedName("selected")
    @Expose
    val selectedItemColor: ConfigData?,
    @SerializedName("unselected")
    @Expose
    val unselectedItemColor: ConfigData?,
    var layoutConfigData: LayoutConfigData? = null,
) : Serializable
