/*
 * Gson model combining an optional image, title and action button; image and title default to
 * null, while the button argument must be given, even if null.
 */
package app.model.bglayout

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BGLayoutType3Data(
    @SerializedName("image") @Expose
    val image: ImageData? = null,
    @SerializedName("title") @Expose
    val title: TextData? = null,
    @SerializedName("action_button") @Expose
    val actionButton: ButtonData?
)
