/*
 * Groups a button, its id, booking context and a footer snippet.
 */
package com.elnenor.uikit.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Java serialization succeeds only if the nested button, context and footer values are
 * serializable too; contextualData and footer have no defaults and must be passed.
 */
data class BookingConfirmationContextualActionData(
    @SerializedName("button_id")
    @Expose
    val buttonId: String? = null,

    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,

    @SerializedName("contexual_data")
    @Expose
    val contextualData: BookingContextualData?,

    @SerializedName("footer")
    @Expose
    val footer: SnippetResponseData?

) : Serializable,ActionData
