/*
 * Wraps a single Long, durationInBetween, in an immutable holder.
 */
package toast

class DurationHolder(val durationInBetween: Long)
