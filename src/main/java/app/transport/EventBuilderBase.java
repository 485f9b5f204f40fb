/*
 * Empty base type for the event builder, marked as an AutoValue builder.
 */
package app.transport;

import com.google.auto.value.AutoValue;

@AutoValue.Builder
public abstract class EventBuilderBase {
}
