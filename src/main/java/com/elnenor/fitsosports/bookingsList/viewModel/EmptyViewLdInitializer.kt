/*
 * Factory function object for the empty-state LiveData; each call returns a new MutableLiveData
 * with no value set.
 */
package com.elnenor.fitsosports.bookingsList.viewModel

import androidx.lifecycle.MutableLiveData
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewDataType1

internal object EmptyViewLdInitializer : () -> MutableLiveData<EmptyViewDataType1> {
    override fun invoke(): MutableLiveData<EmptyViewDataType1> {
        return MutableLiveData()
    }
}
