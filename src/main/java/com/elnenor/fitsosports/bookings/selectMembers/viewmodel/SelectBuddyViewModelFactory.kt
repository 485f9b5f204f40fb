/*
 * Builds a SelectBuddyViewModel for a ViewModelProvider. It wraps the service in a
 * FooterButtonMapper and passes the snippet interaction provider through unchanged. Any other
 * requested class is rejected with an IllegalArgumentException.
 */
package com.elnenor.fitsosports.bookings.selectMembers.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elnenor.fitsosports.bookings.selectMembers.repo.SelectBuddyService
import com.elnenor.uikit.BaseSnippetInteractionProvider
import bookings.FooterButtonMapper

class SelectBuddyViewModelFactory(
    private val apiService: SelectBuddyService,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked because the isAssignableFrom test, not the compiler, shows that T
     * accepts a SelectBuddyViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(SelectBuddyViewModel::class.java)) {
            SelectBuddyViewModel(FooterButtonMapper(apiService), snippetInteractionProvider) as T
        } else {
            throw IllegalArgumentException("Unknown class name")
        }
    }
}
