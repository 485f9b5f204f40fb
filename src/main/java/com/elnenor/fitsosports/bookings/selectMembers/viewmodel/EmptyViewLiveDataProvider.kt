/*
 * A shared function object that makes a fresh, empty MutableLiveData for empty-view data on each
 * invoke.
 */
package com.elnenor.fitsosports.bookings.selectMembers.viewmodel

import androidx.lifecycle.MutableLiveData
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewDataType1

object EmptyViewLiveDataProvider : () -> MutableLiveData<EmptyViewDataType1> {
    override fun invoke(): MutableLiveData<EmptyViewDataType1> = MutableLiveData()
}
