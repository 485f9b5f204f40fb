package com.elnenor.uikit.utils.rv

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable

/**
 * A screen model bound to its layout, told of its activity's lifecycle by ViewModelActivity.
 */
abstract class ViewModel : BaseObservable() {
    open fun onStart() {}
    open fun onResume() {}
    open fun onStop() {}
    open fun onDestroy() {}

    /** The part of a model's state kept across recreation; subclasses add their own fields. */
    open class State : Parcelable {
        @Suppress("UNUSED_PARAMETER")
        constructor(viewModel: ViewModel)

        @Suppress("UNUSED_PARAMETER")
        constructor(parcel: Parcel)

        override fun writeToParcel(parcel: Parcel, flags: Int) {}

        override fun describeContents(): Int = 0
    }
}
