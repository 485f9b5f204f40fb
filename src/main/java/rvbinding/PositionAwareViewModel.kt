/*
 * Observable view model that also records its row's adapter position, -1 until set.
 */
package rvbinding

import androidx.databinding.BaseObservable

abstract class PositionAwareViewModel<ITEM> : BaseObservable() {
    var position: Int = -1

    abstract fun setItem(item: ITEM)
}
