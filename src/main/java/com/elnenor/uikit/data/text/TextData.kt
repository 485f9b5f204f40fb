/*
 * Describes one styled piece of text for the UI kit, mapped from JSON with Gson. It carries the
 * string plus its colour, font, icons, prefix and suffix text, a suffix button, markdown flags,
 * limits and gradient. Instances are Serializable and can sit in a recycler list as
 * UniversalRvData.
 */
package com.elnenor.uikit.data.text

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.GradientColorData
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.BaseInterface
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class TextData(@Expose @SerializedName("text") var text: String?,
                    @Expose @SerializedName("color") var color: ColorData? = null,
                    @Expose @SerializedName("font") var font: TextSizeData? = null,
                    @Expose @SerializedName("prefix_icon") var prefixIcon: IconData? = null,
                    @Expose @SerializedName("suffix_icon") val suffixIcon: IconData? = null,
                    var bg_color: String? = null,
                    @Expose @SerializedName("prefix_text") val prefixText: String? = null,
                    @Expose @SerializedName("suffix_text") val suffixText: String? = null,
                    @Expose @SerializedName("suffix_button") var suffixButton: ButtonData? = null,
                    @Expose @SerializedName("number_of_lines") val maxLines: Int? = null,
                    @Expose @SerializedName("prefix_image") val prefixImage: ImageData? = null,
                    @Expose @SerializedName("alignment") val alignment: String? = null,
                    @Expose @SerializedName("placeholder") val placeholder: String? = null,
                    @Expose @SerializedName("is_markdown") val isMarkdown: Int? = null,
                    @Expose @SerializedName("strikethrough") val isStrikethrough: Boolean? = null,
                    @Expose @SerializedName("markdown_version") var markDownVersion: Int? = 1,
                    @Expose @SerializedName("max_char_limit") val maxCharLimit: Int? = null,
                    @Expose @SerializedName("kerning") val letterSpacing: Float? = null,
                    @Expose @SerializedName("is_copying_enabled") val isCopyingEnabled: Boolean? = null,
                    @Expose @SerializedName("gradient") val gradient: GradientColorData? = null) : BaseInterface, Serializable, UniversalRvData {
    // Declared outside the constructor, so it starts null and is filled only after construction or
    // from accessibility_text.
    @Expose
    @SerializedName("accessibility_text")
    var contentDescription: String? = null

    // Passes null for color and font, and every other property keeps its default.
    constructor(text: String?) : this(text, null, null)

    // The constants are lower-case, so their names read as left, right and center.
    enum class ALIGNMENT {
        left,
        right,
        center
    }

    // A null text gives an empty string rather than "null".
    override fun toString(): String {
        return if (text != null) {
            text!!
        } else {
            ""
        }
    }

}
