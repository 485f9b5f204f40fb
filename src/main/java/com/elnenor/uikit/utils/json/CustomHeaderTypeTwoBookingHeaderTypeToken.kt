/*
 * Gson type token for BookingHeaderData, used for the "custom_header_type_2" tag.
 */
package com.elnenor.uikit.utils.json

import com.elnenor.uikit.data.BookingHeaderData
import com.google.gson.reflect.TypeToken

class CustomHeaderTypeTwoBookingHeaderTypeToken : TypeToken<BookingHeaderData>()
