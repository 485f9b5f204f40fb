/*
 * Extends the horizontal renderer's binding: after the shared styling runs, the item is also
 * handed to the holder, which must implement DataReceiver.
 */
package tellatec

import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import data.DataReceiver

abstract class BaseDataBindingRenderer<DATA : UniversalRvData, VH>(type: Class<out DATA>) :
    BaseHorizontalRenderer<DATA, VH>(type) where VH : RecyclerView.ViewHolder, VH : DataReceiver<DATA> {

    override fun bindItem(item: DATA, holder: VH?) {
        super.bindItem(item, holder)
        holder?.setData(item)
    }
}
