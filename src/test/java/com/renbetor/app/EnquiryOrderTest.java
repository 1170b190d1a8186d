/*
 * Follows a dealer's enquiry from the product detail screen through the enquiry form, with its
 * validation, quantity stepper and location permission, to ReadyToDispatchActivity and
 * DealorBookOrderActivity, ending in the booking that returns to HomeActivity's orders. Each
 * screen is built with Robolectric from the intent the previous screen started. Asynchronous loads
 * are awaited by polling view text with waitUntil. A second test checks the status shown for an
 * out-of-stock product. A third test switches HTTP errors on around each screen's request and
 * checks that the screen stays open.
 */
package com.renbetor.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renbetor.app.activities.DealorBookOrderActivity;
import com.renbetor.app.activities.DealorEnquiryActivity;
import com.renbetor.app.activities.DealorProductDetailActivity;
import com.renbetor.app.activities.HomeActivity;
import com.renbetor.app.activities.ReadyToDispatchActivity;
import com.renbetor.app.fragments.DealorOrderFragment;
import com.renbetor.app.utils.GahirPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A dealer's enquiry from the product detail, its detail screen and the order booking. */
public class EnquiryOrderTest extends AppTest {

    /**
     * The order matters because assertArrayEquals compares the requested permissions position by
     * position.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private static String text(Activity activity, int id) {
        // The cast covers any TextView, EditText included.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void select(Spinner spinner, int position) {
        // The test waits until the shown view's text matches the item at position, so the
        // selection has reached the screen and is not only recorded.
        spinner.setSelection(position);
        waitUntil("the selection", () -> spinner.getSelectedView() != null
                && ((TextView) spinner.getSelectedView()).getText().toString().equals(spinner.getItemAtPosition(position).toString()));
    }

    private DealorEnquiryActivity openEnquiry(String productId) {
        // The product id goes in the "id" extra; the wait holds until the system spinner has an
        // adapter and a selected view, that is, until the product's systems have loaded.
        DealorEnquiryActivity activity = Robolectric.buildActivity(DealorEnquiryActivity.class,
                new Intent().putExtra("id", productId)).setup().get();
        Spinner systems = activity.findViewById(R.id.systemSpinner);
        waitUntil("the product's systems", () -> systems.getAdapter() != null && systems.getSelectedView() != null);
        return activity;
    }

    @Test
    public void dealerSendsEnquiryWithLocationAndBooksOrder() throws Exception {
        loginAs("dealer@example.com", "dealer1234");
        DealorProductDetailActivity detail = Robolectric.buildActivity(DealorProductDetailActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        // On a dealer's product detail, the video and PDF button is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.btnVideoPdf).getVisibility());
        tap(detail.findViewById(R.id.btnEnquiry));
        Intent next = nextStarted(detail);
        assertEquals(DealorEnquiryActivity.class.getName(), next.getComponent().getClassName());

        // The id the detail screen passed on is reused here, so the enquiry opens for the product
        // actually shown.
        DealorEnquiryActivity enquiry = openEnquiry(next.getStringExtra("id"));
        assertEquals("Combine Harvester CH-950", text(enquiry, R.id.modelTV));
        Spinner accessories = enquiry.findViewById(R.id.accessorySpinner);
        Spinner systems = enquiry.findViewById(R.id.systemSpinner);

        // The placeholders "Accesory" and "System" are refused, one alert each.
        tap(enquiry.findViewById(R.id.btnSubmit));
        assertEquals("Please select an accessory", alertMessage());
        dismissAlert();
        // Position 1 is the first real accessory; the system check follows only once the accessory
        // passes, so the alerts come one at a time.
        select(accessories, 1);
        tap(enquiry.findViewById(R.id.btnSubmit));
        assertEquals("Please select a system", alertMessage());
        dismissAlert();
        select(systems, 2);

        // The stepper does not go below 1.
        tap(enquiry.findViewById(R.id.decMentIV));
        assertEquals("Quantity cannot be less than 1", ShadowToast.getTextOfLatestToast());
        // At 1 a decrement shows the toast and keeps 1; then +1, +1 and -1 take the count 1 → 2 →
        // 3 → 2.
        assertEquals("1", text(enquiry, R.id.numberChangeTV));
        tap(enquiry.findViewById(R.id.incMentIV));
        tap(enquiry.findViewById(R.id.incMentIV));
        tap(enquiry.findViewById(R.id.decMentIV));
        assertEquals("2", text(enquiry, R.id.numberChangeTV));

        // No stored location: the backend refuses and the dialog's button asks for location.
        tap(enquiry.findViewById(R.id.btnSubmit));
        assertEquals("please enable your location", alertMessage());
        dismissAlert();
        // Dismissing the location alert asks for both permissions.
        assertArrayEquals(LOCATION, shadowOf(enquiry).getLastRequestedPermission().requestedPermissions);
        shadowOf(enquiry.getApplication()).grantPermissions(LOCATION);
        // The grant is made on the application and then reported with code 222, after which the
        // activity is expected to store the fix sent below.
        enquiry.onRequestPermissionsResult(222, LOCATION, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.9);
        fix.setLongitude(75.85);
        fix.setTime(System.currentTimeMillis());
        shadowOf(enquiry.getSystemService(LocationManager.class)).simulateLocation(fix);
        // The fix is stored asynchronously, so the test polls for the latitude "30.9" and then
        // reads the longitude under "lngtitude".
        waitUntil("the stored fix", () -> GahirPreference.readString(context, "latitude", "").equals("30.9"));
        assertEquals("75.85", GahirPreference.readString(context, "lngtitude", ""));

        tap(enquiry.findViewById(R.id.btnSubmit));
        assertEquals("Your enquiry has been sent", alertMessage());
        dismissAlert();
        next = nextStarted(enquiry);
        // After the success alert the enquiry screen opens ReadyToDispatchActivity with the intent
        // reused below.
        assertEquals(ReadyToDispatchActivity.class.getName(), next.getComponent().getClassName());

        // Ready and not ordered yet: the detail shows with the booking button.
        ReadyToDispatchActivity ready = Robolectric.buildActivity(ReadyToDispatchActivity.class, next).setup().get();
        // The quantity reading "2", the value stepped to above, signals that the detail has
        // loaded.
        waitUntil("the enquiry detail", () -> text(ready, R.id.quantityValueTV).equals("2"));
        assertEquals("My Enquiry Detail", text(ready, R.id.headingTV));
        assertEquals("Combine Harvester CH-950", text(ready, R.id.modelNameTV));
        assertEquals("CH-950", text(ready, R.id.modelTV));
        // The dispatch date is checked only for being non-empty, not for any particular value.
        assertFalse(text(ready, R.id.dispatchdateTV).isEmpty());
        assertEquals(View.VISIBLE, ready.findViewById(R.id.detailCV).getVisibility());
        assertEquals(View.VISIBLE, ready.findViewById(R.id.btnBookOrder).getVisibility());
        // The intent is kept so the same enquiry can be reopened after booking.
        Intent readyIntent = next;
        tap(ready.findViewById(R.id.btnBookOrder));
        next = nextStarted(ready);
        assertEquals(DealorBookOrderActivity.class.getName(), next.getComponent().getClassName());

        DealorBookOrderActivity book = Robolectric.buildActivity(DealorBookOrderActivity.class, next).setup().get();
        // The dealer code "D100" appearing marks the enquiry as loaded on the booking screen.
        waitUntil("the enquiry to book", () -> text(book, R.id.dealorCodeTV).equals("D100"));
        assertEquals("Combine Harvester CH-950", text(book, R.id.nameOfProductTV));
        assertEquals("Straw chopper", text(book, R.id.accesoriesTV));
        assertEquals("2", text(book, R.id.qtyTV));
        assertEquals("$500000", text(book, R.id.amountTV));

        // Amount and UTR are both required; the amount is shown with thousands commas.
        tap(book.findViewById(R.id.btnSubmitB));
        assertEquals("Please enter the amount", alertMessage());
        dismissAlert();
        EditText amount = book.findViewById(R.id.amountET);
        amount.setText("500000");
        // Typing "500000" reads back as "500,000", so the field formats itself as its text
        // changes.
        assertEquals("500,000", amount.getText().toString());
        tap(book.findViewById(R.id.btnSubmitB));
        assertEquals("Please enter the UTR number", alertMessage());
        dismissAlert();
        ((EditText) book.findViewById(R.id.utrNoET)).setText("UTR778899");
        tap(book.findViewById(R.id.btnSubmitB));
        // The booking number BK1001 comes back in the success alert.
        assertEquals("Thank you, your order BK1001 has been booked", alertMessage());
        dismissAlert();
        next = nextStarted(book);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The "mass" extra "BookOrderActivity" makes HomeActivity open with "My Orders" and
        // DealorOrderFragment, as checked next.
        assertEquals("BookOrderActivity", next.getStringExtra("mass"));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertEquals("My Orders", text(home, R.id.txtTitleTV));
        Fragment orders = home.getSupportFragmentManager().findFragmentById(R.id.containerRL);
        assertEquals(DealorOrderFragment.class, orders.getClass());

        // Once ordered, the enquiry's detail no longer offers booking.
        ReadyToDispatchActivity ordered = Robolectric.buildActivity(ReadyToDispatchActivity.class, readyIntent).setup().get();
        waitUntil("the ordered enquiry", () -> text(ordered, R.id.quantityValueTV).equals("2"));
        assertEquals(View.VISIBLE, ordered.findViewById(R.id.detailCV).getVisibility());
        assertEquals(View.GONE, ordered.findViewById(R.id.btnBookOrder).getVisibility());
    }

    @Test
    public void outOfStockEnquiryGetsRepresentativeWithoutBooking() throws Exception {
        loginAs("dealer@example.com", "dealer1234");
        // The stored location is written directly, so the submit skips the permission flow.
        GahirPreference.writeString(context, "latitude", "30.9");
        GahirPreference.writeString(context, "lngtitude", "75.85");
        // In this test's data, product "2" is the one out of stock.
        DealorEnquiryActivity enquiry = openEnquiry("2");
        select(enquiry.findViewById(R.id.accessorySpinner), 1);
        select(enquiry.findViewById(R.id.systemSpinner), 1);
        tap(enquiry.findViewById(R.id.btnSubmit));
        assertEquals("Your enquiry has been sent", alertMessage());
        dismissAlert();

        ReadyToDispatchActivity ready = Robolectric.buildActivity(ReadyToDispatchActivity.class, nextStarted(enquiry)).setup().get();
        // The status text is the sign that loading is done; after it, the cancel card is shown
        // while the detail card and the booking button stay hidden.
        waitUntil("the enquiry status", () -> text(ready, R.id.orderStatusTV).equals("Only 0 in stock, our representative will contact you"));
        assertEquals(View.VISIBLE, ready.findViewById(R.id.cancelOrderCV).getVisibility());
        assertEquals(View.GONE, ready.findViewById(R.id.detailCV).getVisibility());
        assertEquals(View.GONE, ready.findViewById(R.id.btnBookOrder).getVisibility());
    }

    @Test
    public void httpErrorsAndAnEarlyBackLeaveEachScreenStanding() throws Exception {
        // loginAs returns the token, which enquire uses below to create an enquiry without the
        // form.
        String token = loginAs("dealer@example.com", "dealer1234");
        GahirPreference.writeString(context, "latitude", "30.9");
        GahirPreference.writeString(context, "lngtitude", "75.85");
        DealorEnquiryActivity enquiry = openEnquiry("3");
        select(enquiry.findViewById(R.id.accessorySpinner), 1);
        select(enquiry.findViewById(R.id.systemSpinner), 1);
        // From here requests fail. Each answered() follows one screen's failing request, and that
        // screen must not finish because of it.
        httpErrors(true);
        tap(enquiry.findViewById(R.id.btnSubmit));
        answered();
        assertFalse(enquiry.isFinishing());

        // Building the enquiry screen again makes its product load for "3" fail as well.
        Robolectric.buildActivity(DealorEnquiryActivity.class, new Intent().putExtra("id", "3")).setup();
        answered();
        // The enquiry is created directly because the form's submit failed, and this gives the
        // detail and booking screens an id to load.
        String id = enquire(token, "3");
        Intent detail = new Intent().putExtra("enquiry_id", id);
        Robolectric.buildActivity(ReadyToDispatchActivity.class, detail).setup();
        answered();
        Robolectric.buildActivity(DealorBookOrderActivity.class, new Intent().putExtra("id", id)).setup();
        answered();

        // Errors are off while the booking screen loads, then back on for its submit alone.
        httpErrors(false);
        DealorBookOrderActivity book = Robolectric.buildActivity(DealorBookOrderActivity.class, new Intent().putExtra("id", id)).setup().get();
        waitUntil("the enquiry to book", () -> text(book, R.id.dealorCodeTV).equals("D100"));
        ((EditText) book.findViewById(R.id.amountET)).setText("95000");
        ((EditText) book.findViewById(R.id.utrNoET)).setText("UTR778899");
        httpErrors(true);
        tap(book.findViewById(R.id.btnSubmitB));
        answered();
        assertFalse(book.isFinishing());

        // Back before the enquiry's detail comes: it comes to a destroyed screen.
        httpErrors(false);
        backBeforeTheAnswer(ReadyToDispatchActivity.class, detail);
    }
}
