package com.elnenor.fitsosports.bookingsList.viewModel

import androidx.lifecycle.MutableLiveData
import com.elnenor.uikit.data.BookingHeaderData

/**
 * Each call builds a new LiveData that holds no value until set.
 */
internal object HeaderDataInitializer : () -> MutableLiveData<BookingHeaderData> {
    override fun invoke(): MutableLiveData<BookingHeaderData> {
        return MutableLiveData()
    }
}
