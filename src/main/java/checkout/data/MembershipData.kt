/*
 * Gson-mapped membership card texts: a title, subtitle and right title, plus an info row with its
 * own left and right titles, each nullable and compared by value.
 */
package checkout.data

import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MembershipData(

    @SerializedName("title")
    @Expose
    val title: TextData?,

    @SerializedName("subtitle")
    @Expose
    val subTitle: TextData?,

    @SerializedName("right_title")
    @Expose
    val rightTitle: TextData?,

    @SerializedName("info_title")
    @Expose
    val infoTitle: TextData?,

    @SerializedName("info_right_title")
    @Expose
    val infoRightTitle: TextData?,

    ) {
    /**
     * Equal only when all five texts match by equals, checked in declaration order and stopping at
     * the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MembershipData) return false

        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (rightTitle != other.rightTitle) return false
        if (infoTitle != other.infoTitle) return false
        if (infoRightTitle != other.infoRightTitle) return false

        return true
    }

    /**
     * Folds the five hashes with multiplier 31, with null counting as 0. All nulls give 0, and a
     * title hash h alone gives h times 31 to the fourth power, with Int overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (rightTitle?.hashCode() ?: 0)
        result = 31 * result + (infoTitle?.hashCode() ?: 0)
        result = 31 * result + (infoRightTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MembershipData(title=$title, subTitle=$subTitle, rightTitle=$rightTitle, infoTitle=$infoTitle, infoRightTitle=$infoRightTitle)"
    }

}
