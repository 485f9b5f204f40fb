/*
 * Passes search bar input to LocationSearchActivity: a trimmed query longer than two characters
 * starts a new location search, while a blank query or any submitted query shows the use-location
 * layout again and clears the search.
 */
package com.elnenor.location.search.view

import android.view.View
import android.widget.LinearLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.molecules.VSearchBar

class SearchBarListener(val activity: LocationSearchActivity) :
    VSearchBar.SearchListener {

    override fun onSearchStarted() {

    }

    override fun onQueryChanged(query: String) {
        if (query.trim().length > 0) {
            // Searching starts only once the query is longer than two characters
            if (query.trim().length > 2) {
                // The pending fetch is cancelled before the query is stored and searched. The
                // stored query is untrimmed, so " abc " searches with its spaces, while "ab" does
                // nothing. With a null viewModel the query is not stored, but searchLocations
                // still runs.
                activity.cancelFetch()
                activity.viewModel?.searchQuery = query
                activity.searchLocations()
            }
        } else if (query.trim().length == 0) {
            activity.findViewById<LinearLayout>(R.id.use_location_layout).visibility =
                View.VISIBLE
            LocationSearchActivity.clearSearch(activity)
        }
    }

    override fun onSearchSubmitted(query: String) {

        activity.findViewById<LinearLayout>(R.id.use_location_layout).visibility =
            View.VISIBLE
        LocationSearchActivity.clearSearch(activity)

    }

    override fun onClearClicked() {

    }

}
