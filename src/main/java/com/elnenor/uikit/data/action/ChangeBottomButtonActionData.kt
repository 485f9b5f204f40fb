/*
 * Gson payload that names a bottom button and the ButtonData to apply to it; the id is read from
 * either the "identifier" key or the "button_id" key.
 */
package com.elnenor.uikit.data.action

import com.elnenor.uikit.data.button.ButtonData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChangeBottomButtonActionData(

        @SerializedName(value = "identifier", alternate = arrayOf("button_id"))
        @Expose
        val buttonId: String? = null,

        @SerializedName("button")
        @Expose
        val buttonData: ButtonData? = null

) : ActionData
