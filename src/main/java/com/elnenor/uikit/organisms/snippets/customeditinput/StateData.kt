/*
 * Open base for input states. Its title is read from JSON key title, or from error_title instead,
 * and other code can only read it.
 */
package com.elnenor.uikit.organisms.snippets.customeditinput

import com.elnenor.uikit.data.text.TextData
import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class StateData : Serializable {
    @SerializedName("title", alternate = ["error_title"])@Expose var title: TextData? = null
        private set
}
