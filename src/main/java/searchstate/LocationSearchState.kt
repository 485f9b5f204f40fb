package searchstate

import com.elnenor.location.search.LocationRecyclerVM
import com.elnenor.location.storage.Location
import com.elnenor.uikit.overlay.NitroOverlayData

/**
 * What the location search screen shows: the list of the last result (nearby, recent or search),
 * the loaders, a picked location (with isLocationSelected once its details are resolved), the
 * overlay for a failed search and a one-shot toast.
 */
data class LocationSearchState(
    @JvmField val isSearchLoading: Boolean = false,
    @JvmField val isFetchingCurrentLocation: Boolean = false,
    @JvmField val isNearbyResult: Boolean = false,
    @JvmField val isRecentResult: Boolean = false,
    @JvmField val isSearchResult: Boolean = false,
    @JvmField val noResults: Boolean? = null,
    @JvmField val isLocationSelected: Boolean = false,
    @JvmField val location: Location? = null,
    @JvmField val locations: List<LocationRecyclerVM> = emptyList(),
    @JvmField val overlayData: NitroOverlayData? = null,
    @JvmField val toastMessage: String? = null
)
