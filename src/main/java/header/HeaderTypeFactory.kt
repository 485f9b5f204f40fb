package header

import app.snippet.data.HeaderSnippetData
import com.elnenor.uikit.data.BookingHeaderData
import safetydata.HeaderTypeData

/** A purchase-flow page header: title and tag, built as the other flow pages build theirs. */
object HeaderTypeFactory {
    fun create(header: BookingHeaderData?): HeaderSnippetData? =
        header?.let { HeaderTypeData.create(it.title, it.tagData, null) }
}
