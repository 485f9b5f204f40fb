/*
 * Describes a sent event as an AutoValue with a transport name, an Integer code, a payload, two
 * millisecond times and string extras. Helpers read an extra as text or as an int, and toBuilder
 * gives a builder copy for making a changed version.
 */
package app.transport;

import com.google.auto.value.AutoValue;

import java.util.HashMap;
import java.util.Map;

import app.transport.f_2;

@AutoValue
public abstract class EventContext {

    public abstract Map<String, String> extras();

    public final String getString(String key) {
        String value = extras().get(key);
        return value == null ? "" : value;
    }

    /**
     * A missing key gives 0. A present value goes through Integer.valueOf, so text such as "abc"
     * throws NumberFormatException instead of falling back to 0.
     */
    public final int getInt(String key) {
        String value = extras().get(key);
        if (value == null) {
            return 0;
        }
        return Integer.valueOf(value).intValue();
    }

    public abstract Integer getCode();

    public abstract long getEventMillis();

    public EventContextBuilder toBuilder() {
        le.a_2.b_2 builder = new le.a_2.b_2();
        builder.f(getTransportName());
        builder.b = this.getCode();
        builder.d(this.getPayload());
        builder.e(this.getEventMillis());
        builder.g(this.getUptimeMillis());
        // The extras are copied into a new HashMap, so the builder does not share this event's
        // map.
        builder.f = new HashMap<>(this.extras());
        return builder;
    }

    public abstract f_2 getPayload();

    public abstract String getTransportName();

    public abstract long getUptimeMillis();

    @AutoValue.Builder
    public abstract static class EventContextBuilder {

        public final EventContextBuilder addExtra(String key, String value) {
            getExtras().put(key, value);
            return this;
        }

        public abstract EventContext build();

        public abstract Map<String, String> getExtras();
    }
}
