/*
 * Base view model that supplies a RecyclerView's adapter, layout manager and scroll listener, and
 * keeps the layout manager's saved state. RecyclerViewViewModelState captures that state when
 * built from a view model and reads it back when built from a Parcel. CREATOR lets Android rebuild
 * it from a Parcel.
 */
package com.elnenor.uikit.baseClasses

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.utils.rv.ViewModel

abstract class RecyclerViewViewModel<T : RecyclerView.Adapter<*>> : ViewModel() {

    abstract fun createAdapter(): T

    /**
     * The caller chooses LM, so an implementation must return an instance of that type or the
     * unchecked cast fails where the result is used.
     */
    abstract fun <LM : RecyclerView.LayoutManager> createLayoutManager(context: Context): LM

    abstract fun createItemDecoration(): RecyclerView.OnScrollListener?

    var layoutManager: RecyclerView.LayoutManager? = null

    class RecyclerViewViewModelState : ViewModel.State {
        var layoutManagerState: Parcelable? = null

        constructor(viewModel: RecyclerViewViewModel<*>) : super(viewModel) {
            // Null when no layout manager has been assigned yet.
            layoutManagerState = viewModel.layoutManager?.onSaveInstanceState()
        }

        constructor(parcel: Parcel) : super(parcel) {
            // Read with the class loader of RecyclerView.LayoutManager so the layout manager's state class
            // can be found.
            layoutManagerState = parcel.readParcelable(
                RecyclerView.LayoutManager::class.java.getClassLoader()
            )
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(layoutManagerState, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parcelable requires this static CREATOR; createFromParcel goes through the Parcel
         * constructor.
         */
        companion object CREATOR : Parcelable.Creator<RecyclerViewViewModelState> {
            override fun createFromParcel(parcel: Parcel): RecyclerViewViewModelState {
                return RecyclerViewViewModelState(parcel)
            }

            override fun newArray(size: Int): Array<RecyclerViewViewModelState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
