package com.elnenor.fitsosports.cartPage.data

import km.a_2
import km.c_2
import java.io.Serializable
import java.util.HashMap

/**
 * Serializing this model also requires every value in queryMap to be Serializable.
 */
data class MembershipCartInitModel(
    @a_2 @c_2("query_map") val queryMap: HashMap<String, Any?>,
): Serializable {
    
}
