/*
 * Carries a should-show flag, text and link, and joins the text and link into one shareable
 * string.
 */
package com.elnenor.uikit.data.video

import android.text.TextUtils
import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShareData : Serializable {
    @Expose
    @SerializedName("should_show")
    val shouldShow: Int? = null
    @Expose
    @SerializedName("text")
    val text: String? = null
    @Expose
    @SerializedName("link")
    val link: String? = null
    /**
     * Needs both text and link to be non-empty. For example, "Watch" and "x" give "Watch x", and
     * if either is null or empty the result is null.
     */
    val sharableText: String?
        get() = if (!TextUtils.isEmpty(link) && !TextUtils.isEmpty(text)) {
            "$text $link"
        } else null

}
