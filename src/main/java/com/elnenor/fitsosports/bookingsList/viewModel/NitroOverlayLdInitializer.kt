package com.elnenor.fitsosports.bookingsList.viewModel

import androidx.lifecycle.MutableLiveData
import com.elnenor.uikit.overlay.NitroOverlayData

/**
 * Each call builds a new LiveData that holds no value until set.
 */
internal object NitroOverlayLdInitializer : () -> MutableLiveData<NitroOverlayData> {
    override fun invoke(): MutableLiveData<NitroOverlayData> {
        return MutableLiveData()
    }
}
