/*
 * Callback run when a bottom sticky element is clicked; it receives that element's data.
 */
package bottomsticky

import com.elnenor.uikit.torlaNia.bottomSticky.BottomStickyData

interface BottomStickyClickListener {
    fun onBottomStickyClicked(data: BottomStickyData)
}
