package host;

import android.app.Activity;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Google Play services' maps and location on the device (Robolectric has no Play
 * services): shadows that the host installs (@Config(shadows = {MapsDevice.Map.class, ...})) over the
 * real, served play-services-maps / -location / -base classes. A MapView hands its callback a
 * GoogleMap that draws nothing and records the circles and markers the app adds (texts() lists
 * them for the host); the Google API client connects at once; the fused location client hands
 * its callbacks the device's location, which a host step sets (setLocation, "ar:location:LAT,LNG").
 */
public final class MapsDevice {
    private static Location location;
    private static final List<LocationCallback> CALLBACKS = new ArrayList<>();

    private MapsDevice() {
    }

    /** A new run: no location yet and no callbacks (Robolectric keeps these statics from test to test). */
    public static void reset() {
        location = null;
        CALLBACKS.clear();
    }

    /** The device is now at LAT,LNG: the location callbacks that are registered get it. */
    public static void setLocation(double latitude, double longitude) {
        location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        for (LocationCallback callback : new ArrayList<>(CALLBACKS)) {
            deliver(callback);
        }
    }

    private static void deliver(LocationCallback callback) {
        Location at = location;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (CALLBACKS.contains(callback)) {
                callback.onLocationResult(LocationResult.create(List.of(at)));
            }
        });
    }

    /** What the map on screen has drawn: one line per circle and marker. */
    public static List<String> texts(View mapView) {
        List<String> out = new ArrayList<>();
        if (!(Shadow.extract(mapView) instanceof Map)) {
            return out; // a run without this stand-in
        }
        Map map = Shadow.extract(mapView);
        for (CircleOptions c : map.circles) {
            out.add(String.format(Locale.ROOT, "[map] area %.5f,%.5f radius %.0f m", c.getCenter().latitude, c.getCenter().longitude, c.getRadius()));
        }
        for (MarkerOptions m : map.markers) {
            out.add(String.format(Locale.ROOT, "[map] marker %.5f,%.5f %s", m.getPosition().latitude, m.getPosition().longitude, m.getTitle()));
        }
        return out;
    }

    /** A map view: its callback gets a map (on the main thread, as the library posts it). */
    @Implements(MapView.class)
    public static class Map extends org.robolectric.shadows.ShadowViewGroup {
        final List<CircleOptions> circles = new ArrayList<>();
        final List<MarkerOptions> markers = new ArrayList<>();

        /** Nothing to create: the real one loads the maps engine from Play services, and without it shows "won't run without Google Play services". */
        @Implementation
        protected void onCreate(android.os.Bundle savedInstanceState) {
        }

        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            IGoogleMapDelegate delegate = delegate(IGoogleMapDelegate.class, (method, args) -> {
                if (method.equals("addCircle")) {
                    circles.add((CircleOptions) args[0]);
                } else if (method.equals("addMarker")) {
                    markers.add((MarkerOptions) args[0]);
                } else if (method.equals("clear")) {
                    circles.clear();
                    markers.clear();
                }
            });
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(new GoogleMap(delegate)));
        }
    }

    /** The maps library's start: camera updates can be made. */
    @Implements(MapsInitializer.class)
    public static class Initializer {
        @Implementation
        protected static int initialize(android.content.Context context) {
            CameraUpdateFactory.zza(delegate(ICameraUpdateFactoryDelegate.class, (method, args) -> { }));
            return ConnectionResult.SUCCESS;
        }
    }

    /** The Google API client: connects at once and tells its connection callbacks. */
    @Implements(GoogleApiClient.Builder.class)
    public static class ApiClientBuilder {
        @RealObject
        private GoogleApiClient.Builder builder;
        private final List<GoogleApiClient.ConnectionCallbacks> callbacks = new ArrayList<>();

        @Implementation
        protected GoogleApiClient.Builder addConnectionCallbacks(GoogleApiClient.ConnectionCallbacks callbacks) {
            this.callbacks.add(callbacks);
            return builder;
        }

        @Implementation
        protected GoogleApiClient build() {
            return new ApiClient(callbacks);
        }
    }

    /** The fused location provider: its callbacks get the device's location. */
    @Implements(LocationServices.class)
    public static class Locations {
        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
            return delegate(FusedLocationProviderClient.class, (method, args) -> {
                if (method.equals("requestLocationUpdates") && args[1] instanceof LocationCallback) {
                    CALLBACKS.add((LocationCallback) args[1]);
                    if (location != null) {
                        deliver((LocationCallback) args[1]);
                    }
                } else if (method.equals("removeLocationUpdates")) {
                    CALLBACKS.remove(args[0]);
                }
            });
        }
    }

    interface Recorder {
        void call(String method, Object[] args);
    }

    /** A library interface whose calls are recorded; what they return is a delegate again, a completed task, or nothing. */
    @SuppressWarnings("unchecked")
    static <T> T delegate(Class<T> type, Recorder recorder) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getName();
            }
            recorder.call(method.getName(), args);
            Class<?> result = method.getReturnType();
            if (result == com.google.android.gms.tasks.Task.class) {
                return Tasks.forResult(null);
            } else if (result.isInterface() && result != android.os.IBinder.class) {
                return delegate(result, (m, a) -> { });
            } else if (result == boolean.class) {
                return false;
            } else if (result.isPrimitive() && result != void.class) {
                return result == float.class ? 0f : result == double.class ? 0d : result == long.class ? 0L : 0;
            }
            return null;
        });
    }

    /** A connected client with the callbacks it was built with. */
    static final class ApiClient extends GoogleApiClient {
        private final List<ConnectionCallbacks> callbacks;
        private boolean connected;

        ApiClient(List<ConnectionCallbacks> callbacks) {
            this.callbacks = new ArrayList<>(callbacks);
        }

        @Override
        public void connect() {
            new Handler(Looper.getMainLooper()).post(() -> {
                connected = true;
                for (ConnectionCallbacks c : new ArrayList<>(callbacks)) {
                    c.onConnected(null);
                }
            });
        }

        @Override
        public void disconnect() {
            connected = false;
        }

        @Override
        public void reconnect() {
            disconnect();
            connect();
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public boolean isConnecting() {
            return false;
        }

        @Override
        public void registerConnectionCallbacks(ConnectionCallbacks c) {
            callbacks.add(c);
        }

        @Override
        public void unregisterConnectionCallbacks(ConnectionCallbacks c) {
            callbacks.remove(c);
        }

        @Override
        public boolean isConnectionCallbacksRegistered(ConnectionCallbacks c) {
            return callbacks.contains(c);
        }

        @Override
        public ConnectionResult blockingConnect() {
            throw new UnsupportedOperationException();
        }

        @Override
        public ConnectionResult blockingConnect(long timeout, TimeUnit unit) {
            throw new UnsupportedOperationException();
        }

        @Override
        public ConnectionResult getConnectionResult(Api<?> api) {
            throw new UnsupportedOperationException();
        }

        @Override
        public PendingResult<Status> clearDefaultAccountAndReconnect() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }

        @Override
        public void registerConnectionFailedListener(OnConnectionFailedListener l) {
        }

        @Override
        public void unregisterConnectionFailedListener(OnConnectionFailedListener l) {
        }

        @Override
        public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener l) {
            return false;
        }

        @Override
        public void stopAutoManage(FragmentActivity activity) {
        }

        @Override
        public boolean hasConnectedApi(Api<?> api) {
            return connected;
        }
    }
}
