/*
 * Provider that returns a new wall clock on each get, with one shared instance kept in a nested
 * holder.
 */
package app.time;

import mn.a_2;

public final class WallClockProvider
implements a_2 {

    @Override
    public Object get() {
        return new WallClock();
    }

    public static final class WallClockHolder {

        public static final WallClockProvider INSTANCE = new WallClockProvider();
    }

}
