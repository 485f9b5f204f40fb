/*
 * Clock that gives epoch milliseconds, which jump whenever the system time is changed.
 */
package app.time;

public class WallClock implements Clock {
    @Override
    public long now() {
        return System.currentTimeMillis();
    }
}
