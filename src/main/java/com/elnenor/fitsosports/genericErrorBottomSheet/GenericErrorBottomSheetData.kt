/*
 * Serializable holder for optional empty-state data, so it can travel inside the bottom sheet's
 * serialized argument map.
 */
package com.elnenor.fitsosports.genericErrorBottomSheet

import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewDataType1
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GenericErrorBottomSheetData(
    @Expose @SerializedName("empty_view") val emptyView: EmptyViewDataType1?
):Serializable
