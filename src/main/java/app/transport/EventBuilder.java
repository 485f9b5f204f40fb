/*
 * Holds the five values a send needs as open fields, filled one at a time and checked by the
 * transport before use.
 */
package app.transport;

import app.transport.k_2;

public final class EventBuilder extends EventBuilderBase {
    public com.google.android.datatransport.a_2<?> event;
    public ie.c_2<?, byte[]> transformer;
    public String transportName;
    public k_2 transportContext;
    public ie.b_2 encoding;
}
