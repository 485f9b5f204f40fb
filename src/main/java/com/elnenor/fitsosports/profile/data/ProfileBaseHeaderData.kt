/*
 * Shared header fields that Gson reads from JSON. Gson also fills superclass fields, so
 * HeaderData's JSON sets these too.
 */
package com.elnenor.fitsosports.profile.data

import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class ProfileBaseHeaderData : Serializable {
    /**
     * Private setters stop other Kotlin code from assigning these fields, but Gson still writes
     * them through reflection. A missing key leaves the field null.
     */
    @SerializedName("profile_image")
    @Expose
    var profileImage: ImageData? = null
        private set
    @SerializedName("subtitle1")
    @Expose
    var subtitle1: TextData? = null
        private set
    @SerializedName("subtitle2")
    @Expose
    var subtitle2: TextData? = null
        private set
    @SerializedName("title")
    @Expose
    var title: TextData? = null
        private set
}
