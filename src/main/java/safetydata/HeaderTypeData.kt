/*
 * Header snippet data: title, tag and progress bar, with tag and subtitle both returning the tag
 * and progress and progressData both returning the progress bar.
 */
package safetydata

import app.snippet.data.HeaderSnippetData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.ZTagData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.rv.data.ProgressBarData

data class HeaderTypeData(
    val title: ZTextData? = null,
    val tagData: ZTagData? = null,
    val progressBarData: ProgressBarData? = null,
    val pageProgressUnit: Int = 0
) : HeaderSnippetData {
    val tag: ZTagData?
        get() = tagData

    val subtitle: ZTagData?
        get() = tagData

    val progress: ProgressBarData?
        get() = progressBarData

    val progressData: ProgressBarData?
        get() = progressBarData

    companion object {
        /**
         * Builds the header from plain title and tag data, converting each to its Z form with
         * fixed style arguments; pageProgressUnit keeps its default of 0.
         */
        fun create(title: TextData?, tagData: TagData?, progressBarData: ProgressBarData?) = HeaderTypeData(
            ZTextData.create(26, title),
            ZTagData.fromTagData(data = tagData, defaultTagType = 1),
            progressBarData
        )
    }
}
