/*
 * Holds one optional seconds value, which Gson maps to the "seconds" key.
 */
package app.birthday

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName


data class BirthdayData(
    @SerializedName("seconds")
    @Expose
    var seconds: Long? = null,
)
