/*
 * Declares a callback that hands over a UnitCallbackHolder once it is ready.
 */
package app.callback;

public class UnitCallbackHolder {
    public interface Callback {
        void onReady(UnitCallbackHolder holder);
    }
}
