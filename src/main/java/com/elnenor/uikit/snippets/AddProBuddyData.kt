/*
 * Gson-mapped recycler item that carries a single button definition.
 */
package com.elnenor.uikit.snippets

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddProBuddyData(
    @SerializedName("button")
    @Expose
    val button: ButtonData

) : UniversalRvData
