/*
 * Supplies LocationSearchViewModel instances to a ViewModelProvider, passing in the application
 * and activity this factory was constructed with.
 */
package com.elnenor.location.search.viewModel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class LocationSearchViewModelFactory(private val application: Application, private val activity: Activity) :
    ViewModelProvider.AndroidViewModelFactory(application) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LocationSearchViewModel::class.java)) {
            return LocationSearchViewModel(application, activity) as T
        }
        // Any other requested class is rejected here rather than being passed on to the parent
        // factory.
        throw IllegalArgumentException("Unknown class name")
    }
}
