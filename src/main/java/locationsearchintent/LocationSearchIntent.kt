package locationsearchintent

/** What the location search screen asks its view model to do. */
sealed class LocationSearchIntent {
    object FetchLocationFromProvider : LocationSearchIntent()
    object CancelFetch : LocationSearchIntent()
    object GetNearbyLocations : LocationSearchIntent()
    object GetRecentLocations : LocationSearchIntent()
    object SearchLocations : LocationSearchIntent()
    object ClearSearch : LocationSearchIntent()
}
