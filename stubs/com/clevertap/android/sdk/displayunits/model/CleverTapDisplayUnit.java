// Stands in for CleverTap's CleverTapDisplayUnit: a native display unit by id.
package com.clevertap.android.sdk.displayunits.model;

public class CleverTapDisplayUnit {
    private final String unitID;

    public CleverTapDisplayUnit(String unitID) {
        this.unitID = unitID;
    }

    public String getUnitID() {
        return unitID;
    }
}
