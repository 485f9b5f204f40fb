/*
 * Gson-mapped bill line with a title and a subtitle; the subtitle is also filled from a
 * "right_title" key. The two are read back as left and right.
 */
package checkout.data

import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BillInfoData(
    @SerializedName("title")
    @Expose
    private val title: TextData?,
    @SerializedName("subtitle", alternate = ["right_title"])
    @Expose
    private val subTitle: TextData?
) {

    val right: TextData?
        get() = subTitle

    val left: TextData?
        get() = title

    /**
     * Equality and hashing cover both texts, with null hashing as 0. Entries with equal titles and
     * subtitles therefore match no matter which JSON key supplied the subtitle.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BillInfoData) return false

        if (title != other.title) return false
        if (subTitle != other.subTitle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BillInfoData(title=$title, subTitle=$subTitle)"
    }

}
