package com.elnenor.uikit.snippets

import com.elnenor.uikit.data.ColorData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SnippetConfigSeparator : Serializable {

    /**
     * Only Gson fills these, through reflection, because the setters are private.
     */
    @SerializedName("color") @Expose
    var separatorColor: ColorData? = null
        private set

    // Applies the configured color to the separator type; without one the type's default color shows
    @SerializedName("type") @Expose
    var snippetConfigSeparatorType: SnippetConfigSeparatorType? = null
        get() {
            // The enum constant is shared, so this color stays on that type for every later reader
            // until another read replaces it.
            field?.bgColor = separatorColor
            return field
        }
        private set

}
