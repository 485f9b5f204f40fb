/*
 * Holds a free-form attribute map that Gson reads and writes under the "tracking_attributes" key.
 */
package com.elnenor.uikit.uitracking

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class TrackingAttributesProvider : Serializable {
    @SerializedName("tracking_attributes")
    @Expose
    var trackingAttributes: HashMap<String, Any?>? = null
}
