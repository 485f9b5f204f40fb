/*
 * Declares the one operation every scheduler offers: scheduling an event for a transport context
 * along with a callback.
 */
package app.transport.scheduling;

import ie.f_2;

import app.transport.g_2;
import app.transport.k_2;

public interface TransportScheduler {

    void schedule(k_2 transportContext, g_2 eventContext, f_2 callback);
}
