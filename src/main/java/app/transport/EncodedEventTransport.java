/*
 * Sends one event through the transport runtime. It checks the fixed settings and the event, then
 * copies the context with the event's priority. Next it turns the payload into bytes with the
 * transformer and wraps them with the encoding. Last it hands the result and the callback to the
 * runtime's scheduler. All five fields are set in the constructor and read on every send. The
 * event store field must be an o_2 because it is cast to one.
 */
package app.transport;

import com.google.android.datatransport.Priority;

import java.util.HashMap;
import java.util.Objects;

import app.transport.a_2;
import app.transport.c_2;
import app.transport.f_2;
import app.transport.k_2;
import app.transport.n_2;
import app.transport.o_2;

public final class EncodedEventTransport<T> implements ie.d_2<T> {
    public final k_2 transportContext;
    public final String transportName;
    public final ie.b_2 encoding;
    public final ie.c_2<T, byte[]> transformer;
    public final n_2 eventStore;

    public void a(
            com.google.android.datatransport.a_2<T> event,
            ie.f_2 schedulingCallback) {
        n_2 eventStore = this.eventStore;
        EventBuilder builder = new EventBuilder();

        // Each requireNonNull fails fast with a NullPointerException that names the null part,
        // before anything reaches the scheduler.
        Objects.requireNonNull(transportContext, "Null transportContext");
        builder.transportContext = transportContext;

        Objects.requireNonNull(event, "Null event");
        builder.event = event;

        Objects.requireNonNull(transportName, "Null transportName");
        builder.transportName = transportName;

        Objects.requireNonNull(transformer, "Null transformer");
        builder.transformer = transformer;

        Objects.requireNonNull(encoding, "Null encoding");
        builder.encoding = encoding;

        // Names of missing fields are collected into one string so that a single exception lists
        // all of them, for example "Missing required properties: transportName event".
        String missing = "";
        if (builder.transportContext == null) {
            missing = " transportContext";
        }
        if (builder.transportName == null) {
            missing += " transportName";
        }
        if (builder.event == null) {
            missing += " event";
        }
        if (builder.transformer == null) {
            missing += " transformer";
        }
        if (builder.encoding == null) {
            missing += " encoding";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }

        k_2 context = builder.transportContext;
        String name = builder.transportName;
        com.google.android.datatransport.a_2<?> sentEvent = builder.event;
        ie.c_2 eventTransformer = builder.transformer;
        ie.b_2 eventEncoding = builder.encoding;
        o_2 runtime = (o_2) eventStore;
        ne.c_2 scheduler = runtime.c;
        // The priority comes from the event, not from the fixed context, so events sent through
        // one transport can end up in contexts with different priorities.
        Priority priority = sentEvent.c();
        Objects.requireNonNull(context);
        // Copy the context with the event's priority.
        k_2.a_2 contextBuilder = k_2.a();
        contextBuilder.b(context.b());
        contextBuilder.c(priority);
        byte[] extras = context.c();
        ((c_2.b_2) contextBuilder).b = extras;
        k_2 prioritizedContext = contextBuilder.a();
        a_2.b_2 eventBuilder = new a_2.b_2();
        eventBuilder.f = new HashMap<>();
        eventBuilder.e(runtime.a.a());
        eventBuilder.g(runtime.b.a());
        eventBuilder.f(name);
        // The transformer runs here on the caller's thread, so a transformer that throws stops the
        // send before anything is scheduled.
        eventBuilder.d(new f_2(eventEncoding, (byte[]) eventTransformer.a(sentEvent.b())));
        eventBuilder.b = sentEvent.a();
        // Scheduling is the last step, and the callback goes to the scheduler unchanged; this
        // method reports no result itself.
        scheduler.a(prioritizedContext, eventBuilder.build(), schedulingCallback);
    }

    public EncodedEventTransport(
            k_2 transportContext,
            String transportName,
            ie.b_2 encoding,
            ie.c_2<T, byte[]> transformer,
            n_2 eventStore) {

        this.transportContext = transportContext;
        this.transportName = transportName;
        this.encoding = encoding;
        this.transformer = transformer;
        this.eventStore = eventStore;
    }
}
