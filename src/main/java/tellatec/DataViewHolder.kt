/*
 * Generic view holder that hands bound data to a separate DataReceiver. It also carries an
 * optional spacing configuration for the list.
 */
package tellatec

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import data.DataReceiver

open class DataViewHolder<D>(v: View, d: DataReceiver<in D>) :
    RecyclerView.ViewHolder(v),
    DataReceiver<D>, SpacingConfigurable {
    private val dataBinder: DataReceiver<in D> = d
    override var spacingConfiguration: SpacingConfiguration? = null
    /**
     * This constructor requires the view itself to implement DataReceiver; otherwise the cast
     * throws ClassCastException.
     */
    constructor(v: View) : this(
        v, v as DataReceiver<D>
    )
    override fun setData(t: D?) {
        dataBinder.setData(t)
    }
}
