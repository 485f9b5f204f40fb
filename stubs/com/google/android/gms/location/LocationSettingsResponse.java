// Stands in for Play services location's LocationSettingsResponse: the answer of a satisfied settings check.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    private final LocationSettingsResult result;

    LocationSettingsResponse(LocationSettingsResult result) {
        this.result = result;
    }

    public LocationSettingsStates getLocationSettingsStates() {
        return result.getLocationSettingsStates();
    }
}
