/*
 * Builds a HeaderSnippetTypeOne from booking header data; null data still yields one.
 */
package header

import app.snippet.data.HeaderSnippetData
import com.elnenor.uikit.data.BookingHeaderData

object HeaderSnippetFactory {
    fun create(header: BookingHeaderData?): HeaderSnippetData = HeaderSnippetTypeOne.from(header)
}
