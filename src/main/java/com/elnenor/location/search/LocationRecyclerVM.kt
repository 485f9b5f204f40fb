/*
 * Serializable list-row model pairing a view type and header with an optional Location.
 */
package com.elnenor.location.search

import com.elnenor.location.storage.Location

import java.io.Serializable

data class LocationRecyclerVM(val viewType: Int, val header: String, val location: Location?) :
    Serializable
