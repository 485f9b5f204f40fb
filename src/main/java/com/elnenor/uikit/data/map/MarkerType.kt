package com.elnenor.uikit.data.map

import km.a_2
import km.c_2

/**
 * MarkerData.type is nullable, so a marker may have none of these.
 */
enum class MarkerType {
    @c_2("rider") @a_2 RIDER,
    @c_2("source") @a_2 SOURCE,
    @c_2("destination") @a_2 DESTINATION,
    @c_2("current_location") @a_2 CURRENT_LOCATION
}
