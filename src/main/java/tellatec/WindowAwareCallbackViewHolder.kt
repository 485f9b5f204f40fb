/*
 * Window-aware holder that forwards reset and refresh to a supplied ViewHolderActions, while
 * setData still goes to the data receiver.
 */
package tellatec

import android.view.View
import com.elnenor.uikit.utils.rv.viewrenderer.ViewHolderActions
import data.DataReceiver

open class WindowAwareCallbackViewHolder<D>(
    view: View,
    data: DataReceiver<D>,
    private val windowAwareCallback: ViewHolderActions
) : WindowAwareViewHolder<D>(view, data) {
    override fun onReset() {
        windowAwareCallback.onReset()
    }

    override fun onRefresh() {
        windowAwareCallback.onRefresh()
    }
}
