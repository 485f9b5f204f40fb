/*
 * Click handler adding a callback for a title button press.
 */
package app.snippet.action

import com.elnenor.uikit.ClickActionHandler
import com.elnenor.uikit.utils.rv.data.TitleRvData

interface TitleRvClickListener : ClickActionHandler {
    fun titleButtonClicked(item: TitleRvData?)
}
