/*
 * Checks where FirstSplashScreen sends the user. A plain launch opens HomeActivity after a splash
 * delay for a guest and with no delay once logged in, measured in wall-clock time around
 * nextStarted. push() builds the intent a notification tap would carry and returns the screen the
 * splash starts. The tests map each notification type to its target screen and extras, then open
 * HomeActivity from that intent to check the notifications fragment and the role's drawer.
 */
package com.renbetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renbetor.app.activities.BookingDetailActivity;
import com.renbetor.app.activities.FirstSplashScreen;
import com.renbetor.app.activities.HomeActivity;
import com.renbetor.app.activities.ReadyToDispatchActivity;
import com.renbetor.app.fragments.NotificationFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The launcher activity and the push deep links it follows. */
public class LaunchTest extends AppTest {

    @Test
    public void normalLaunchOpensHomeAfterTheSplashForGuestsAndAtOnceWhenLoggedIn() throws Exception {
        // The elapsed time around nextStarted is taken as the splash delay: at least 2200 ms for a
        // guest and under 2000 ms once logged in.
        long start = System.currentTimeMillis();
        Intent next = nextStarted(Robolectric.buildActivity(FirstSplashScreen.class).setup().get());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(System.currentTimeMillis() - start >= 2200);

        loginAs("customer@example.com", "customer1234");
        start = System.currentTimeMillis();
        next = nextStarted(Robolectric.buildActivity(FirstSplashScreen.class).setup().get());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(System.currentTimeMillis() - start < 2000);
    }

    @Test
    public void pushDeepLinksOpenTheirScreens() throws Exception {
        // An "enquiry" push with id "7" opens ReadyToDispatchActivity, passing the id on and
        // adding type "adminDealerAdapter".
        Intent next = push("enquiry", "7", null);
        assertEquals(ReadyToDispatchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("enquiry_id"));
        assertEquals("adminDealerAdapter", next.getStringExtra("type"));

        // "new_order" opens BookingDetailActivity with the order id passed on.
        next = push("new_order", null, "3");
        assertEquals(BookingDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("order_id"));

        next = push("offer", null, null);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // "offer" opens HomeActivity with no extras at all.
        assertNull(next.getExtras());

        loginAs("customer@example.com", "customer1234");
        // "mass" adds the "mass" extra "mass_push", which makes HomeActivity open
        // NotificationFragment.
        next = push("mass", null, null);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("mass_push", next.getStringExtra("mass"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.containerRL) instanceof NotificationFragment);
        assertEquals("Notifications", ((TextView) home.findViewById(R.id.txtTitleTV)).getText().toString());
        // The role's drawer holds on this path too: a customer has no orders.
        assertEquals(View.GONE, home.findViewById(R.id.orderLL).getVisibility());

        // So it does on the orders screen the booking opens: staff have no home item.
        loginAs("admin@example.com", "admin1234");
        // The same "mass" value that booking sends is used to open HomeActivity as admin.
        home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("mass", "BookOrderActivity")).setup().get();
        assertEquals(View.GONE, home.findViewById(R.id.homeLL).getVisibility());
    }

    /** Launches the splash as a notification tap would and returns the screen it opens. */
    private Intent push(String type, String enquiryId, String orderId) {
        // Extras are put even when null, so each key is present on the intent.
        Intent intent = new Intent(context, FirstSplashScreen.class)
                .putExtra("notification_type", type).putExtra("enquiry_id", enquiryId).putExtra("order_id", orderId);
        FirstSplashScreen splash = Robolectric.buildActivity(FirstSplashScreen.class, intent).setup().get();
        Intent next = nextStarted(splash);
        // The splash finishes itself once it has forwarded the user.
        assertTrue(splash.isFinishing());
        return next;
    }
}
