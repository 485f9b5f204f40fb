/*
 * Base holder that sends setData to a separate receiver and offers ViewHolderActions hooks.
 */
package tellatec

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.utils.rv.viewrenderer.ViewHolderActions
import data.DataReceiver

/** ViewHolder for windowing render. */
abstract class WindowAwareViewHolder<D>(v: View, d: DataReceiver<D>) :
    RecyclerView.ViewHolder(v),
    ViewHolderActions, DataReceiver<D> {
    private val dataBinder: DataReceiver<D> = d

    /**
     * The reset and refresh hooks are empty by default, so subclasses override only the hooks they
     * need.
     */
    override fun onReset() {}

    override fun onRefresh() {}

    override fun setData(t: D?) {
        dataBinder.setData(t)
    }
}
