/*
 * Gson-mapped header block holding a title, a background colour, a button and a border colour. All
 * four are private, so only members of this class read them directly.
 */
package checkout.data

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TopContainerData(
    @SerializedName("title")
    @Expose
    private val title: TextData?,

    @SerializedName("bg_color")
    @Expose
    private val bgColor: ColorData?,

    @SerializedName("button")
    @Expose
    private val buttonData: ButtonData?,

    @SerializedName("border_color")
    @Expose
    private val borderColor: ColorData?,
) {
    /**
     * Compares the four fields by equals in order, returning false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopContainerData) return false

        if (title != other.title) return false
        if (bgColor != other.bgColor) return false
        if (buttonData != other.buttonData) return false
        if (borderColor != other.borderColor) return false

        return true
    }

    /**
     * Uses the same 31-based fold over the fields equals checks, with null as 0, so equal objects
     * hash alike. For example, a bgColor hash b set alone gives b times 961.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (buttonData?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TopContainerData(title=$title, bgColor=$bgColor, buttonData=$buttonData, borderColor=$borderColor)"
    }

}
