/*
 * Holds three fixed queue limits given once at construction.
 */
package analytics.events;

public class QueueLimits {
    public final int flushInterval;
    public final int maxBatch;
    public final int maxQueued;

    /**
     * Arguments arrive as queued, batch, interval, which is not the order the fields are declared
     * in.
     */
    public QueueLimits(int queued, int batch, int interval, String str) {
        this.maxQueued = queued;
        this.maxBatch = batch;
        this.flushInterval = interval;
    }
}
