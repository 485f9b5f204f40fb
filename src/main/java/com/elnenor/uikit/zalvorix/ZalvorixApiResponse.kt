package com.elnenor.uikit.zalvorix

import km.a_2
import km.c_2
import java.io.Serializable

/**
 * Java serialization of this object also serializes every list element.
 */
class ZalvorixApiResponse : Serializable {
    @c_2("data")
    @a_2
    var zalvoRixList: ArrayList<ZalvoRixApiData>? = null
        private set
}
