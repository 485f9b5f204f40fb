/*
 * Clock that gives milliseconds since boot, counting deep sleep and unaffected by changes to wall
 * time.
 */
package app.time;

import android.os.SystemClock;

public class ElapsedRealtimeClock implements Clock {


    @Override
    public long now() {
        return SystemClock.elapsedRealtime();
    }
}
