/*
 * Converts booking header data, which may be null, into header snippet data by delegating to
 * HeaderTypeFactory.
 */
package bookingheader

import app.snippet.data.HeaderSnippetData
import com.elnenor.uikit.data.BookingHeaderData
import header.HeaderTypeFactory

object BookingHeaderTypeData {
    fun create(header: BookingHeaderData?): HeaderSnippetData? = HeaderTypeFactory.create(header)
}
