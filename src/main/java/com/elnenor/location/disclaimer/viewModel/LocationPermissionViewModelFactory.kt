/*
 * Builds LocationPermissionViewModel with both the Application and an Activity, which the
 * inherited AndroidViewModelFactory cannot pass on its own.
 */
package com.elnenor.location.disclaimer.viewModel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LocationPermissionViewModelFactory(
    var application: Application,
    var activity: Activity
) : ViewModelProvider.AndroidViewModelFactory(application) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class fails here instead of getting a wrong cast.
        if (!modelClass.isAssignableFrom(LocationPermissionViewModel::class.java)) {
            throw IllegalArgumentException("Unknown class name")
        }
        return LocationPermissionViewModel(application, activity) as T
    }

}
