/*
 * Drives a dealer's HomeActivity through its lifecycle and checks that GPS fixes simulated on the
 * shadow LocationManager reach the preferences only while the screen is started. The test logs in,
 * builds the activity and grants the two location permissions it asked for. It then alternates
 * fix(), which delivers one fix, with assertStored(), which reads the stored latitude and
 * longitude back. After each resume the test expects the stored pair to read as empty strings, and
 * a fix sent while the screen is stopped must leave the last pair unchanged.
 */
package com.renbetor.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.renbetor.app.activities.HomeActivity;
import com.renbetor.app.utils.GahirPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** A dealer's home screen tracks the location into the prefs while it is started. */
public class DealerLocationTest extends AppTest {

    /**
     * Shadowed LocationManager through which fix() delivers its simulated fixes.
     */
    private final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

    @Test
    public void dealerHomeWritesEachFixWhileStarted() throws Exception {
        loginAs("dealer@example.com", "dealer1234");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // The captured request supplies the requestCode that is handed back to
        // onRequestPermissionsResult below.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        assertArrayEquals(location, request.requestedPermissions);

        // The permissions are granted on the application shadow as well as reported in the
        // callback, so a permission check made on the context also sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        home.onRequestPermissionsResult(request.requestCode, location,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        fix(30.9, 75.8);
        assertStored("30.9", "75.8");

        // After pause and resume, the stored pair is expected to read as empty strings until the
        // next fix arrives.
        controller.pause().resume();
        assertStored("", "");
        fix(31.1, 76.0);
        assertStored("31.1", "76.0");

        // While stopped, the fix at 28.6, 77.2 must not overwrite the stored 31.1, 76.0.
        controller.pause().stop();
        fix(28.6, 77.2);
        assertStored("31.1", "76.0");

        // restart().resume() empties the pair again, and the same coordinates are then stored, so
        // listening has resumed.
        controller.restart().resume();
        assertStored("", "");
        fix(28.6, 77.2);
        assertStored("28.6", "77.2");
    }

    /** A GPS fix arriving a few seconds after the last one. */
    private void fix(double latitude, double longitude) {
        // The main looper's clock is moved five seconds ahead so that successive fixes are spaced
        // apart in time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(fix);
        // Idling runs the callbacks posted to the main looper before assertStored reads the prefs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertStored(String latitude, String longitude) {
        // The null default makes a key that was never written fail against any expected string,
        // including "".
        assertEquals(latitude, GahirPreference.readString(context, "latitude", null));
        assertEquals(longitude, GahirPreference.readString(context, "lngtitude", null));
    }
}
