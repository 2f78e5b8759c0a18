/*
 * Stores the sink first, then registers a FilteredEventForwarder so measurement events reaching it
 * are handed to that sink.
 */
package analytics.bridge;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import events.BundleReceiver;

public final class FilteredEventBridge {
    public final BundleReceiver sink;

    public FilteredEventBridge(AppMeasurementSdk appMeasurement, BundleReceiver sink) {
        this.sink = sink;
        appMeasurement.registerOnMeasurementEventListener(new FilteredEventForwarder(this));
    }
}
