/*
 * Gson model for one subtitle line: a label text and an optional bottom padding value.
 */
package app.model.bglayout

import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MultiLineModel(
    @SerializedName("bottom_padding") @Expose val bottomPadding: Int?,
    @SerializedName("label") @Expose val textData: TextData?
)
