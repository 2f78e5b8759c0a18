/*
 * Keeps values in a circular buffer ordered by timestamp, where head is the oldest slot and size
 * counts live entries. add appends at the tail and doubles storage when full, and pollUntil drains
 * from the head to find the entry that best matches a target time. The public methods synchronize
 * on the queue; ensureCapacity and removeFirst take no lock and are called from inside them.
 */
package app.media.util;

import com.google.android.exoplayer2.util.Assertions;

import java.util.Arrays;

public final class TimedValueQueue<V> {
    public int head;
    public int size;
    public long[] timestamps = new long[10];
    public V[] values = (V[]) new Object[10];

    public synchronized void add(long timestamp, V value) {
        int currentSize = this.size;
        if (currentSize > 0) {
            int currentHead = this.head;
            int sum = (currentHead + currentSize) - 1;
            V[] values = this.values;
            // A timestamp not greater than the newest one drops every stored entry, so timestamps
            // stay strictly increasing; e.g. adding 5 after 10 leaves only 5.
            if (timestamp <= this.timestamps[sum % values.length]) {
                clear();
            }
        }
        ensureCapacity();
        int newHead = this.head;
        int newSize = this.size;
        int sum2 = (newHead + newSize) % this.values.length;
        this.timestamps[sum2] = timestamp;
        this.values[sum2] = value;
        this.size = newSize + 1;
    }

    public synchronized void clear() {
        this.head = 0;
        this.size = 0;
        Arrays.fill(this.values, (Object) null);
    }

    public void ensureCapacity() {
        int capacity = this.values.length;
        int currentSize = this.size;
        long[] oldTimestamps = this.timestamps;
        if (currentSize < capacity) {
            return;
        }
        // Unrolls the ring so head lands at index 0: with capacity 10 and head 7, slots 7-9 go to
        // 0-2 and slots 0-6 go to 3-9, giving capacity 20.
        int newCapacity = capacity * 2;
        long[] newTimestamps = new long[newCapacity];
        Object[] newValues = new Object[newCapacity];
        int diff = capacity - this.head;
        System.arraycopy(oldTimestamps, this.head, newTimestamps, 0, diff);
        System.arraycopy(this.values, this.head, newValues, 0, diff);
        int currentHead = this.head;
        if (currentHead > 0) {
            System.arraycopy(oldTimestamps, 0, newTimestamps, diff, currentHead);
            System.arraycopy(this.values, 0, newValues, diff, this.head);
        }
        this.timestamps = newTimestamps;
        this.values = (V[]) newValues;
        this.head = 0;
    }

    /**
     * Removes every entry up to the chosen one and returns it, or null when empty. With entries
     * 10, 20, 30 and target 22, 20 is returned. With target 28 and inclusive false, 30 is
     * returned, since it is 2 ahead while 20 was 8 behind; with inclusive true, no entry later
     * than the target is taken.
     */
    public synchronized V pollUntil(long timestamp, boolean inclusive) {
        V v = null;
        long minTimeUs = Long.MAX_VALUE;
        while (this.size > 0) {
            long diff = timestamp - this.timestamps[this.head];
            if (diff < 0 && (inclusive || (-diff) >= minTimeUs)) {
                break;
            }
            minTimeUs = diff;
            v = removeFirst();
        }
        return v;
    }

    public V removeFirst() {
        // checkState throws IllegalStateException on an empty queue.
        Assertions.checkState(this.size > 0);
        V[] values = this.values;
        int currentHead = this.head;
        V value = values[currentHead];
        values[currentHead] = null;
        this.head = (currentHead + 1) % values.length;
        this.size--;
        return value;
    }
}
