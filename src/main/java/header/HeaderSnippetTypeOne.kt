package header

import app.snippet.data.HeaderSnippetData
import com.elnenor.uikit.data.BookingHeaderData
import com.elnenor.uikit.data.text.ZIconData
import com.elnenor.uikit.data.text.ZTextData

/** A bottom sheet's header: a title and the close icon. */
data class HeaderSnippetTypeOne(val title: ZTextData?, val icon: ZIconData?) : HeaderSnippetData {
    companion object {
        fun from(header: BookingHeaderData?) =
            HeaderSnippetTypeOne(ZTextData.create(26, header?.title), ZIconData.create(header?.icon))
    }
}
