/*
 * Adapts an Android Handler to the Clock interface and wraps each Message obtained from the
 * handler in a PooledMessage. Wrappers come from one static pool of at most 50, shared by all
 * instances and guarded by locking on the list. Sending a wrapper through sendToTarget or
 * sendMessageAtFrontOfQueue returns it to the pool, so a wrapper must not be used after it is
 * sent.
 */
package app.media.util;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Objects;

public final class HandlerClock implements Clock {
    /**
     * Shared by every HandlerClock; the initial capacity matches the 50-entry cap enforced in
     * recycle.
     */
    public static final ArrayList<PooledMessage> messagePool = new ArrayList<>(50);
    public final Handler handler;

    public HandlerClock(Handler handler) {
        this.handler = handler;
    }

    /**
     * Takes the most recently returned wrapper from the end of the list, which avoids shifting
     * elements, and allocates a fresh one when the pool is empty.
     */
    public static PooledMessage obtainPooledMessage() {
        ArrayList<PooledMessage> pool = messagePool;
        synchronized (pool) {
            if (pool.isEmpty()) {
                return new PooledMessage();
            }
            return pool.remove(pool.size() - 1);
        }
    }

    @Override // app.media.util.Clock
    public boolean hasMessages() {
        // Checks only messages with what code 0, while sendEmptyMessageAtTime and removeMessages
        // use code 2, so those timed messages are not seen here.
        return this.handler.hasMessages(0);
    }

    @Override // app.media.util.Clock
    public PooledMessage obtainMessage(int what, int arg1, int arg2) {
        PooledMessage msg = obtainPooledMessage();
        msg.message = this.handler.obtainMessage(what, arg1, arg2);
        return msg;
    }

    @Override // app.media.util.Clock
    public boolean post(Runnable runnable) {
        return this.handler.post(runnable);
    }

    @Override // app.media.util.Clock
    public PooledMessage obtainMessage(int what) {
        PooledMessage msg = obtainPooledMessage();
        msg.message = this.handler.obtainMessage(what);
        return msg;
    }

    @Override // app.media.util.Clock
    public boolean sendEmptyMessageAtTime(long time) {
        return this.handler.sendEmptyMessageAtTime(2, time);
    }

    @Override // app.media.util.Clock
    public boolean sendEmptyMessage(int what) {
        return this.handler.sendEmptyMessage(what);
    }

    @Override // app.media.util.Clock
    public PooledMessage obtainMessage(int what, Object obj) {
        PooledMessage msg = obtainPooledMessage();
        msg.message = this.handler.obtainMessage(what, obj);
        return msg;
    }

    @Override // app.media.util.Clock
    public boolean sendMessageAtFrontOfQueue(ClockMessage classMessage) {
        // The cast throws ClassCastException for any ClockMessage not created by this class.
        PooledMessage pooledMessage = (PooledMessage) classMessage;
        Message message = pooledMessage.message;
        // Throws NullPointerException if the wrapper was already sent or recycled, because recycle
        // clears message.
        Objects.requireNonNull(message);
        boolean result = this.handler.sendMessageAtFrontOfQueue(message);
        // The Message is already queued and now belongs to the handler, so the wrapper can go back
        // to the pool.
        pooledMessage.recycle();
        return result;
    }

    @Override // app.media.util.Clock
    public void removeMessages() {
        this.handler.removeMessages(2);
    }

    @Override // app.media.util.Clock
    public void removeCallbacksAndMessages() {
        this.handler.removeCallbacksAndMessages(null);
    }

    public static final class PooledMessage implements ClockMessage {
        public Message message;

        public void sendToTarget() {
            Message message = this.message;
            Objects.requireNonNull(message);
            message.sendToTarget();
            recycle();
        }

        public void recycle() {
            // Clearing the reference first keeps a pooled wrapper from holding a queued Message;
            // wrappers beyond 50 are dropped for garbage collection.
            this.message = null;
            ArrayList<PooledMessage> pool = HandlerClock.messagePool;
            synchronized (pool) {
                if (pool.size() < 50) {
                    pool.add(this);
                }
            }
        }
    }
}
