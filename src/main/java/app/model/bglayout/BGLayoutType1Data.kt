/*
 * Gson model pairing an optional action button with subtitle lines read from vertical_subtitles;
 * both may be null.
 */
package app.model.bglayout

import com.elnenor.uikit.data.button.ButtonData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BGLayoutType1Data(
    @SerializedName("action_button") @Expose val actionButton: ButtonData?,
    @SerializedName("vertical_subtitles") @Expose val multiLineModel: List<MultiLineModel>?
)
