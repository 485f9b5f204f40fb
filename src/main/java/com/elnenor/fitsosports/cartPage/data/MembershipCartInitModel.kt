/*
 * Serializable holder for one query map, bound to the JSON key query_map.
 */
package com.elnenor.fitsosports.cartPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.HashMap

data class MembershipCartInitModel(
    @Expose @SerializedName("query_map") val queryMap: HashMap<String, Any?>,
): Serializable {
    
}
