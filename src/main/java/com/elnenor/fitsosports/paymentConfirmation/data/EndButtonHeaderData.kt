/*
 * Gson model for a header holding one optional button, used as header snippet data.
 */
package com.elnenor.fitsosports.paymentConfirmation.data

import app.snippet.data.HeaderSnippetData
import com.elnenor.uikit.data.button.ButtonData
import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EndButtonHeaderData(
        @SerializedName("button")
        @Expose
        val button: ButtonData? = null) : Serializable, HeaderSnippetData
