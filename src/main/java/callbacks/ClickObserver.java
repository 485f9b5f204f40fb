/*
 * Callback with a single no-argument notification that a click happened.
 */
package callbacks;

public interface ClickObserver {
    void onClicked();
}
