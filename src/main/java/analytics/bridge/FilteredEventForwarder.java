/*
 * Passes measurement events to the bridge's sink as a Bundle of name, timestamp and params,
 * dropping those with no origin or with a name in EventFilters.BLOCKED_EVENTS.
 */
package analytics.bridge;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class FilteredEventForwarder implements AppMeasurementSdk.OnEventListener {
    public final FilteredEventBridge bridge;

    public FilteredEventForwarder(FilteredEventBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        if (origin == null) {
            return;
        }
        if (EventFilters.BLOCKED_EVENTS.contains(name)) {
            return;
        }
        Bundle inBundle = new Bundle();
        inBundle.putString("name", name);
        // The event's own timestamp is kept, not the delivery time.
        inBundle.putLong("timestampInMillis", timestamp);
        inBundle.putBundle("params", params);
        this.bridge.sink.receive(inBundle);
    }
}
