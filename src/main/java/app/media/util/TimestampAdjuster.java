/*
 * Maps incoming sample times onto a timeline that starts at a chosen first timestamp. The offset
 * is fixed from the first sample seen after reset and added to every later one. 90 kHz
 * transport-stream timestamps are unwrapped across their 2^33 rollover, measured against the last
 * sample, before conversion. The value -9223372036854775807 passes through unchanged and marks the
 * offset and last sample as not yet set; all methods synchronize on the instance.
 */
package app.media.util;

import java.util.Objects;

public final class TimestampAdjuster {
    private static final long MAX_PTS_PLUS_ONE = 8589934592L;
    public long lastSampleTimestamp;
    public long timestampOffset;
    public long firstSampleTimestamp;
    public final ThreadLocal<Long> pendingFirstSampleTimestamp = new ThreadLocal<>();

    public TimestampAdjuster(long firstSampleTimestampUs) {
        reset(firstSampleTimestampUs);
    }

    public synchronized long adjustTimestamp(long timestampUs) {
        if (timestampUs == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        // E.g. a first timestamp of 0 and a first sample of 5000 give offset -5000, so a later
        // 7000 maps to 2000.
        if (this.timestampOffset == -9223372036854775807L) {
            long firstTimestamp = this.firstSampleTimestamp;
            // In this case the start is read from the calling thread's
            // pendingFirstSampleTimestamp, which must have been set on that thread or
            // requireNonNull throws.
            if (firstTimestamp == 9223372036854775806L) {
                Long pendingTimestamp = this.pendingFirstSampleTimestamp.get();
                Objects.requireNonNull(pendingTimestamp);
                firstTimestamp = pendingTimestamp.longValue();
            }
            this.timestampOffset = firstTimestamp - timestampUs;
            // Wakes any thread waiting on this object's monitor once the offset is known.
            notifyAll();
        }
        this.lastSampleTimestamp = timestampUs;
        return this.timestampOffset + timestampUs;
    }

    public synchronized long adjustTsTimestamp(long pts90Khz) {
        if (pts90Khz == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        long lastTimestamp = this.lastSampleTimestamp;
        if (lastTimestamp != -9223372036854775807L) {
            long lastPts = (90000 * lastTimestamp) / 1000000;
            // Example: a last PTS of 2^33 - 100 and an incoming 50 give wrap count 0, so the
            // candidates are 50 and 2^33 + 50; the second is 150 away instead of nearly 2^33, so
            // it is kept.
            long closestWrapBeforeLast = ((4294967296L + lastPts) / 8589934592L) - 1;
            long candidateTs = (MAX_PTS_PLUS_ONE * closestWrapBeforeLast) + pts90Khz;
            pts90Khz += MAX_PTS_PLUS_ONE * (1 + closestWrapBeforeLast);
            if (Math.abs(candidateTs - lastPts) < Math.abs(pts90Khz - lastPts)) {
                pts90Khz = candidateTs;
            }
        }
        // Converts 90 kHz ticks to microseconds, e.g. 90000 becomes 1000000.
        return adjustTimestamp((1000000 * pts90Khz) / 90000);
    }

    public synchronized long getLastAdjustedTimestampUs() {
        if (this.lastSampleTimestamp != -9223372036854775807L) {
            return this.lastSampleTimestamp + this.timestampOffset;
        }
        long firstTimestamp = this.firstSampleTimestamp;
        // With no sample yet, both special first-timestamp values report as unset instead of being
        // returned as a time.
        if (firstTimestamp == Long.MAX_VALUE || firstTimestamp == 9223372036854775806L) {
            return -9223372036854775807L;
        }
        return firstTimestamp;
    }

    public synchronized void reset(long firstSampleTimestampUs) {
        this.firstSampleTimestamp = firstSampleTimestampUs;
        // Long.MAX_VALUE makes the offset zero, so timestamps pass through unadjusted.
        this.timestampOffset = firstSampleTimestampUs == Long.MAX_VALUE ? 0L : -9223372036854775807L;
        this.lastSampleTimestamp = -9223372036854775807L;
    }
}
