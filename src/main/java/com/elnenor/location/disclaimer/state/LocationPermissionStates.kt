/*
 * Serializable snapshot of the location-permission screen: loading flag, error and toast texts, an
 * optional location and a nullable details flag.
 */
package com.elnenor.location.disclaimer.state

import com.elnenor.location.storage.Location
import java.io.Serializable

data class LocationPermissionStates(
    var isLoading: Boolean = false,
    var errorMessage: String? = null,
    val location: Location? = null,
    var fetchDetails: Boolean? = null,
    var toastMessage: String? = null
): Serializable
