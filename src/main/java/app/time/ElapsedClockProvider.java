/*
 * Provider that returns a new elapsed-realtime clock on each get, with one shared instance kept in
 * a nested holder.
 */
package app.time;

import mn.a_2;

public final class ElapsedClockProvider
implements a_2 {

    @Override
    public Object get() {
        return new ElapsedRealtimeClock();
    }

    public static final class ElapsedClockHolder {

        public static final ElapsedClockProvider INSTANCE = new ElapsedClockProvider();
    }

}
