/*
 * Data view holder that also implements ViewCallback, passing data to the given receiver.
 */
package tellatec

import android.view.View
import data.DataReceiver
import viewcallbacks.ViewCallback

class CallbackDataViewHolder<D>(v: View, d: DataReceiver<D>) : DataViewHolder<D>(v, d), ViewCallback
