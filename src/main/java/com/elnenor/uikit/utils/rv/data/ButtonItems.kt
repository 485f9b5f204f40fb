/*
 * Gson-mapped group of buttons together with the orientation used to lay them out.
 */
package com.elnenor.uikit.utils.rv.data

import com.elnenor.uikit.data.button.ButtonData

import java.io.Serializable
import java.util.ArrayList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ButtonItems : Serializable {
    @Expose
    @SerializedName("items")
    var buttonList: ArrayList<ButtonData>? = null

    /**
     * Stays "horizontal" when the JSON has no such key, because Gson can build this class through
     * its no-argument constructor.
     */
    @Expose
    @SerializedName("orientation")
    var orientation: String? = "horizontal"

}
