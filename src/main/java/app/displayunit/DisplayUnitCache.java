/*
 * Keeps display units in a string-keyed map and clears it under the instance lock, logging each
 * clear.
 */
package app.displayunit;

import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;
import com.clevertap.android.sdk.n0_2;

import java.util.HashMap;

public class DisplayUnitCache {
    public final HashMap<String, CleverTapDisplayUnit> units = new HashMap<>();

    public synchronized void clear() {
        units.clear();
        n0_2.b("DisplayUnit : ", "Cleared Display Units Cache");
    }
}
