/*
 * Base row holder: bind gives a position-aware view model the row's adapter position before the
 * item, then runs the binding's pending updates; other view models are skipped.
 */
package rvbinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<ITEM>(
    view: View,
    val binding: ViewDataBinding?,
    val viewModel: Any?
) : RecyclerView.ViewHolder(view) {

    @Suppress("UNCHECKED_CAST")
    open fun bind(item: ITEM?) {
        (viewModel as? PositionAwareViewModel<ITEM?>)?.let {
            it.position = bindingAdapterPosition
            it.setItem(item)
        }
        binding?.executePendingBindings()
    }
}
