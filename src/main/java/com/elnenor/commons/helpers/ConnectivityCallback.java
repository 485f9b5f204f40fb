/*
 * Runnable that invokes a callback and keeps a shared AtomicBoolean in step with connectivity. In
 * mode 0 the callback fires only while the flag reads false, and the flag becomes true afterwards,
 * so repeated runs report one regain. Other modes clear the flag before firing and fire on every
 * run.
 */
package com.elnenor.commons.helpers;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs the connectivity callback: mode 0 reports a regained connection, any other mode a lost one.
 */
public final class ConnectivityCallback implements Runnable {

    public final AtomicBoolean isInternetConnected;

    public final Function0 callback;

    public final int mode;

    public ConnectivityCallback(AtomicBoolean isInternetConnected, Function0 callback, int mode) {
        this.mode = mode;
        this.isInternetConnected = isInternetConnected;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                if (!this.isInternetConnected.get()) {
                    this.callback.invoke();
                    this.isInternetConnected.set(true);
                    return;
                }
                return;
            default:
                this.isInternetConnected.set(false);
                this.callback.invoke();
                return;
        }
    }
}
