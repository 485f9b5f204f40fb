/*
 * Builds a header snippet from booking header data through HeaderTypeFactory.
 */
package header

import app.snippet.data.HeaderSnippetData
import com.elnenor.uikit.data.BookingHeaderData

object BookingHeaderSnippet {
    fun from(header: BookingHeaderData): HeaderSnippetData? = HeaderTypeFactory.create(header)
}
