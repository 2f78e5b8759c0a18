/*
 * Measurement-event listener that, for names in its bridge's allowedEvents, sends the sink a new
 * Bundle carrying only the event name under key events, passed through zzhc.zza when that returns
 * non-null.
 */
package analytics.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzjb;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzhc;

public final class EventForwarder implements AppMeasurementSdk.OnEventListener {
    public final EventBridge bridge;

    public EventForwarder(EventBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        EventBridge bridge = this.bridge;
        if (!bridge.allowedEvents.contains(name)) {
            return;
        }
        Bundle inBundle = new Bundle();
        zzjb blockedEvents = EventFilters.BLOCKED_EVENTS;
        String mappedName = zzhc.zza(name);
        // Fall back to the raw event name when no mapping exists
        inBundle.putString("events", mappedName != null ? mappedName : name);
        // Origin, params and timestamp are not forwarded; the sink sees one string.
        bridge.sink.receive(inBundle);
    }
}
