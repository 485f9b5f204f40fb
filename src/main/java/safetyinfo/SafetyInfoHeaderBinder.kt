/*
 * Binds header data into a ZSafetyInfoHeader; any other view is left untouched, and data that is
 * not a HeaderTypeData reaches setData as null.
 */
package safetyinfo

import android.view.View
import com.elnenor.fitsosports.baseClasses.HeaderBinder
import com.elnenor.fitsosports.membership.safetyinfo.view.ZSafetyInfoHeader
import app.snippet.data.HeaderSnippetData
import safetydata.HeaderTypeData

class SafetyInfoHeaderBinder : HeaderBinder {
    override fun bind(
        header: View,
        data: HeaderSnippetData?,
    ) {
        if (header is ZSafetyInfoHeader)
            header.setData(data as? HeaderTypeData)
    }
}
