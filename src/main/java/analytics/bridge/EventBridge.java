/*
 * Registers an EventForwarder on the measurement SDK and holds the sink and the set of event names
 * that forwarder lets through.
 */
package analytics.bridge;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import events.BundleReceiver;

import java.util.HashSet;

public final class EventBridge {
    public final BundleReceiver sink;
    public final HashSet allowedEvents;

    public EventBridge(AppMeasurementSdk appMeasurement, BundleReceiver sink) {
        this.sink = sink;
        appMeasurement.registerOnMeasurementEventListener(new EventForwarder(this));
        // Starts empty, so the forwarder drops every event until names are added.
        this.allowedEvents = new HashSet();
    }
}
