/*
 * Listener with two callbacks: one receives a value URL string, the other signals a clear.
 */
package app.notify;

public interface StatusListener {

    void onValue(String valueUrl);

    void onClear();
}
