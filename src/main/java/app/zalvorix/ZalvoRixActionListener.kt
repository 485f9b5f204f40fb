package app.zalvorix

import com.elnenor.uikit.zalvorix.ZalvoRixData
import com.elnenor.uikit.data.action.ActionItemData

interface ZalvoRixActionListener {

    // When user taps rating stars
    fun onRatingSelected(data: ZalvoRixData?, rating: Int)

    /**
     * ZalvoRixClickHandler forwards both callbacks, then applies any dismiss request.
     */
    fun onActionClicked(data: ZalvoRixData?, action: ActionItemData?)
}
