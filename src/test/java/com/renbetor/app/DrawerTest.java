/*
 * Checks HomeActivity's drawer and its dialogs for each role. assertHome clears the prefs,
 * optionally logs in, builds the activity and compares each drawer row's visibility with one
 * character of a flag string, then checks the first fragment in containerRL and the title. The
 * remaining tests tap member-only items as a guest, confirm logout, and write a stale access token
 * so that both HomeActivity and NewProductListActivity show the session-expired alert.
 * assertLoggedOut then checks the cleared login keys, the restart at SplashActivity with a cleared
 * task, and that the screen is finishing.
 */
package com.renbetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.renbetor.app.activities.HomeActivity;
import com.renbetor.app.activities.NewProductListActivity;
import com.renbetor.app.activities.SplashActivity;
import com.renbetor.app.fragments.AdminHomeFragment;
import com.renbetor.app.fragments.NewHomeFragment;
import com.renbetor.app.utils.GahirPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The drawer by role, the guest's login question, logout and session expiry. */
public class DrawerTest extends AppTest {

    /**
     * This order gives each character of the flag strings in assertHome its meaning, so adding or
     * moving a row means editing every flag string.
     */
    private static final int[] ROWS = {R.id.homeLL, R.id.orderLL, R.id.enquiryLL, R.id.notificationLL,
            R.id.contactLL, R.id.privacyPolicyLL, R.id.documentLL, R.id.logoutLL};

    @Test
    public void drawerRowsAndFirstScreenFollowTheRole() throws Exception {
        // Row flags in ROWS order: home, order, enquiry, notification, contact, privacy, document, logout.
        assertHome(null, "11111110", NewHomeFragment.class, "Home");
        // "01110101" for admin shows order, enquiry, notification, privacy and logout, and hides
        // home, contact and document; a guest ("11111110") sees every row except logout.
        assertHome("admin@example.com/admin1234", "01110101", AdminHomeFragment.class, "Orders");
        assertHome("sales@example.com/sales1234", "01110101", AdminHomeFragment.class, "Orders");
        assertHome("dealer@example.com/dealer1234", "11111111", NewHomeFragment.class, "Home");
        // A customer ("10010101") keeps only home, notification, privacy and logout.
        assertHome("customer@example.com/customer1234", "10010101", NewHomeFragment.class, "Home");
    }

    private void assertHome(String account, String rows, Class<?> first, String title) throws Exception {
        // All five cases run in one test, so the prefs are cleared first to stop one role's login
        // from carrying into the next.
        GahirPreference.getEditor(context).clear().apply();
        if (account != null) {
            // account has the form "email/password"; splitting on '/' yields the two arguments for
            // loginAs.
            loginAs(account.split("/")[0], account.split("/")[1]);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (int i = 0; i < ROWS.length; i++) {
            boolean shown = home.findViewById(ROWS[i]).getVisibility() == View.VISIBLE;
            // The message names the role and the row index so that a failure is easy to place. '1'
            // requires VISIBLE, and any other character requires GONE or INVISIBLE.
            assertEquals(account + " row " + i, rows.charAt(i) == '1', shown);
        }
        assertEquals(first, home.getSupportFragmentManager().findFragmentById(R.id.containerRL).getClass());
        assertEquals(title, ((TextView) home.findViewById(R.id.txtTitleTV)).getText().toString());
        // Only a guest is checked for the login prompt in the user name field.
        if (account == null) {
            assertEquals("Login / Sign Up", ((TextView) home.findViewById(R.id.userNameTV)).getText().toString());
        }
    }

    @Test
    public void guestIsAskedToLogInBeforeMemberItems() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.orderLL).performClick();
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please log in to continue. Log in now?",
                ((TextView) question.findViewById(android.R.id.message)).getText().toString());
        // Declining closes the dialog, starts nothing and leaves the home fragment in place.
        press(question, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(question.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(NewHomeFragment.class, home.getSupportFragmentManager().findFragmentById(R.id.containerRL).getClass());

        // Search is guarded by the same question; accepting it opens SplashActivity and writes
        // guestLogin as the string "true".
        home.findViewById(R.id.imgSearchRL).performClick();
        press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(SplashActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("true", GahirPreference.readString(context, "guestLogin", ""));
    }

    @Test
    public void logoutAsksThenClearsTheSessionAndStartsOver() throws Exception {
        loginAs("customer@example.com", "customer1234");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.logoutLL).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to log out?",
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        press(confirm, DialogInterface.BUTTON_POSITIVE);
        assertLoggedOut(home);
    }

    @Test
    public void expiredSessionShowsTheMessageAndLogsOut() {
        // Login state is written directly with the token "stale", and the test expects the
        // screen's first request to end in the session-expired alert.
        GahirPreference.writeBoolean(context, "is_login", true);
        GahirPreference.writeString(context, "login_type", "admin");
        GahirPreference.writeString(context, "access_token", "stale");
        HomeActivity orders = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("Your session has expired, please login again", alertMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDismiss).performClick();
        assertLoggedOut(orders);

        // The product list has its own expiry dialog and logout.
        GahirPreference.writeBoolean(context, "is_login", true);
        GahirPreference.writeString(context, "access_token", "stale");
        // The product list is opened for category "1" with the same stale token.
        Intent intent = new Intent(context, NewProductListActivity.class).putExtra("categoryId", "1");
        NewProductListActivity list = Robolectric.buildActivity(NewProductListActivity.class, intent).setup().get();
        assertEquals("Your session has expired, please login again", alertMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDismiss).performClick();
        assertLoggedOut(list);
    }

    /** Taps a dialog button; the dialog hands the tap to its listener through the main looper. */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertLoggedOut(Activity activity) {
        // The defaults false and "" mean that a removed key counts as logged out, just as a
        // cleared value does.
        assertFalse(GahirPreference.readBoolean(context, "is_login", false));
        assertEquals("", GahirPreference.readString(context, "access_token", ""));
        Intent next = nextStarted(activity);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // Masking with the two flags checks that both are set, whatever other flags the intent
        // carries.
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
        assertEquals(flags, next.getFlags() & flags);
        assertTrue(activity.isFinishing());
    }
}
