/*
 * Holds one optional title read from the JSON key "title"; when the key is absent the title stays
 * null.
 */
package com.elnenor.uikit.data.listing

import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TextStripData(
        @Expose
        @SerializedName("title")
        val title: TextData? = null) : Serializable {
        /**
         * Prints the title through the title's own toString.
         */
        override fun toString(): String {
                return "TextStripData(title=$title)"
        }
}
