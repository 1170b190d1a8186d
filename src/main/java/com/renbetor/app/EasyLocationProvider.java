/*
 * Streams GPS coordinates to an EasyLocationCallback while its lifecycle owner is started. Builder
 * collects the context, both intervals and the callback, and build() copies them into final
 * fields. Once the observer is attached to a lifecycle, ON_START reports whether the GPS provider
 * is on and registers the shared listener, and ON_STOP and ON_DESTROY both unregister it. The
 * locationManager field holds the manager only while a registration is active, and the removal
 * path checks it to decide whether there is anything to undo.
 */
package com.renbetor.app;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Gets GPS fixes from LocationManager while its lifecycle owner is started. Callers check the
 * location permission before building it. Provider state and errors arrive as messages through
 * onGoogleAPIClient, with no client.
 */
public class EasyLocationProvider implements LifecycleObserver {

    private final Context context;
    /**
     * Used as milliseconds, since that is the unit LocationManager expects for its minimum time.
     * It stays 0 if the builder's setter is never called.
     */
    private final long interval;
    private final long fastestInterval;
    private final EasyLocationCallback callback;
    private LocationManager locationManager;

    /**
     * One listener instance serves every registration, so removeUpdates drops the same object that
     * requestLocationUpdates was given.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            callback.onLocationUpdated(location.getLatitude(), location.getLongitude());
        }

        @Override
        public void onProviderEnabled(String provider) {
            // Provider changes are reported as text with a null client. These are the same two
            // strings startLocationUpdates sends for the state at start.
            callback.onGoogleAPIClient(null, "GPS provider enabled");
        }

        @Override
        public void onProviderDisabled(String provider) {
            callback.onGoogleAPIClient(null, "GPS provider disabled");
        }
    };

    private EasyLocationProvider(Builder builder) {
        context = builder.context;
        interval = builder.interval;
        fastestInterval = builder.fastestInterval;
        callback = builder.callback;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void startLocationUpdates() {
        LocationManager manager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Reports the provider state before registering, so the callback hears it once even if the
        // provider never changes while started.
        callback.onGoogleAPIClient(null, manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? "GPS provider enabled" : "GPS provider disabled");
        // Example: interval 10000 and fastestInterval 5000 give a 10000 ms minimum. With neither
        // set, the minimum is 0. A minimum distance of 0 lets any movement through, and fixes are
        // delivered on the main looper.
        try {
            // LocationManager takes one minimum time between fixes; updates come at the interval
            // but never faster than the fastest interval.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    Math.max(interval, fastestInterval), 0, locationListener,
                    Looper.getMainLooper());
            // Stored only after the request succeeds. When it throws, the field stays null, so a
            // later stop does not call onLocationUpdateRemoved.
            locationManager = manager;
        } catch (SecurityException e) {
            // A missing permission becomes a message through the same callback instead of an
            // exception leaving the lifecycle event.
            callback.onGoogleAPIClient(null, "Location permission missing: " + e.getMessage());
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // Updates stop whenever the owner leaves the started state, so no fixes arrive while it is
        // stopped.
        removeLocationUpdates();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Removes again. After an ON_STOP the field is already null, so this call returns at once
        // and the removal callback is not repeated.
        removeLocationUpdates();
    }

    private void removeLocationUpdates() {
        if (locationManager == null) {
            return;
        }
        locationManager.removeUpdates(locationListener);
        // Cleared so that the next ON_START registers afresh and a repeated removal does nothing.
        locationManager = null;
        // Reached once per successful registration, and only after the listener has actually been
        // removed.
        callback.onLocationUpdateRemoved();
    }

    /**
     * Setters return the builder for chaining. Unset intervals stay 0 and an unset listener stays
     * null.
     */
    public static class Builder {

        private final Context context;
        private long interval;
        private long fastestInterval;
        private EasyLocationCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setInterval(long interval) {
            this.interval = interval;
            return this;
        }

        public Builder setFastestInterval(long fastestInterval) {
            this.fastestInterval = fastestInterval;
            return this;
        }

        public Builder setListener(EasyLocationCallback callback) {
            this.callback = callback;
            return this;
        }

        public EasyLocationProvider build() {
            return new EasyLocationProvider(this);
        }
    }

    /**
     * All three calls arrive on the main thread: lifecycle events are dispatched there, and
     * location updates use the main looper.
     */
    public interface EasyLocationCallback {
        void onGoogleAPIClient(GoogleApiClient googleApiClient, String message);

        void onLocationUpdated(double latitude, double longitude);

        void onLocationUpdateRemoved();
    }
}
