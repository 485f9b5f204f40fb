/*
 * An ActionItemData whose JSON parsing Gson routes through BookingDismissActionDeserializer; KEY
 * holds its type string.
 */
package com.elnenor.uikit.data.action

import com.google.gson.annotations.JsonAdapter

/**
 * The default index 0 applies only to direct construction; the deserializer passes -1.
 */
@JsonAdapter(BookingDismissActionDeserializer::class)
class BookingDismissActionData(
    type: String? = null,
    data: Any? = null,
    index: Int = 0,
    postbackParams: String? = null
) : ActionItemData(type, data, index, postbackParams)
{
    companion object {
        const val KEY = "booking_dismiss"
    }
}
