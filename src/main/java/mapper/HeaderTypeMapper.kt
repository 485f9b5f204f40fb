/*
 * Converts a booking header into a header snippet through HeaderSnippetTypeOne's from factory.
 */
package mapper

import app.snippet.data.HeaderSnippetData
import com.elnenor.uikit.data.BookingHeaderData
import header.HeaderSnippetTypeOne

object HeaderTypeMapper {
    fun toHeaderSnippet(header: BookingHeaderData): HeaderSnippetData = HeaderSnippetTypeOne.from(header)
}
