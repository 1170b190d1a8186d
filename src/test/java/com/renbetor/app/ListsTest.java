/*
 * Drives HomeActivity under Robolectric to check the enquiry and order lists, first for a dealer
 * and then for admin and Sales logins. Each test first seeds data through AppTest's helpers as the
 * dealer, creating enquiries and then bookings on them. It then builds HomeActivity, and the login
 * saved last decides which fragment and rows that activity shows. The helpers chain together: open
 * taps a drawer header item and returns the RecyclerView of the fragment now in containerRL. row
 * then waits for an exact row count and returns one child. tapRow taps a row and checks which
 * activity the started Intent names.
 */
package com.renbetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.renbetor.app.activities.BookingDetailActivity;
import com.renbetor.app.activities.HomeActivity;
import com.renbetor.app.activities.ReadyToDispatchActivity;
import com.renbetor.app.fragments.AdminHomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The enquiry and order lists of a dealer and of admin/Sales, and the screens their rows open. */
public class ListsTest extends AppTest {

    private void book(String token, String enquiryId) throws Exception {
        // Books an order on the given enquiry as the token's user. The call must answer status "1"
        // or the test stops here, so the later list checks never run without an order.
        assertEquals("1", post("addOrderApi", "access_token", token, "enquiry_id", enquiryId, "utr_no", "UTR1",
                "amount", "95,000", "remark", "").get("status").getAsString());
    }

    private static String text(View view, int id) {
        // The cast is unchecked, so id must name a TextView inside view or this throws.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps the drawer item and returns the list of the screen it opens. */
    private static RecyclerView open(HomeActivity home, int itemId, int listId) {
        // The drawer items sit in the NavigationView's first header view, not in its menu, so they
        // are found through getHeaderView(0).
        NavigationView nav = home.findViewById(R.id.nav_bar);
        tap(nav.getHeaderView(0).findViewById(itemId));
        // Reads whatever fragment is in containerRL right after the tap. findViewById gives null
        // if listId is not in that fragment's view.
        return home.getSupportFragmentManager().findFragmentById(R.id.containerRL).getView().findViewById(listId);
    }

    private static View row(RecyclerView list, int rows, int i) {
        // Waits for an exact item count, not a minimum, and for child i to be laid out, because
        // getChildAt sees laid-out rows only. With rows = 10 and i = 0, it returns once the
        // adapter holds ten items and at least one child exists.
        waitUntil(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows
                && list.getChildCount() > i);
        return list.getChildAt(i);
    }

    private static Intent tapRow(Activity activity, View row, Class<?> opens) {
        tap(row);
        // The started Intent is only read, not launched. Comparing class names checks where the
        // row leads.
        Intent next = nextStarted(activity);
        assertEquals(opens.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void dealerEnquiriesArePagedAndOpenTheirDetail() throws Exception {
        String token = loginAs("dealer@example.com", "dealer1234");
        // Eleven enquiries are one more than the first page shows: the first load gives 10 rows
        // and the next page adds the 11th.
        for (int i = 0; i < 11; i++) enquire(token, "3");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = open(home, R.id.enquiryLL, R.id.mEnquiryListRV);
        // The title lives in the activity's window, outside the fragment, so it is read from the
        // decor view.
        assertEquals("My Enquiries", text(home.getWindow().getDecorView(), R.id.txtTitleTV));

        View first = row(list, 10, 0);
        assertEquals("Mini Harvester MH-200", text(first, R.id.prodNameTV));
        assertEquals("Qty: 1 | \u20b995000", text(first, R.id.qtyTV));
        assertEquals("Ready to dispatch", text(first, R.id.infoTV));
        // The firm name is hidden on a dealer's own list; the staff tests below expect it filled.
        assertEquals(View.GONE, first.findViewById(R.id.firmTV).getVisibility());

        // Showing the last row loads the second page.
        list.scrollToPosition(9);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 11);

        list.scrollToPosition(10);
        // Position 10 is the 11th and oldest enquiry. Its view holder exists only after the scroll
        // brings it on screen, hence this wait.
        waitUntil("the oldest enquiry's row", () -> list.findViewHolderForAdapterPosition(10) != null);
        Intent next = tapRow(home, list.findViewHolderForAdapterPosition(10).itemView, ReadyToDispatchActivity.class);
        // The oldest enquiry has id "1". A dealer's tap sends no type extra, while the Sales list
        // below sends "adminDealerAdapter".
        assertEquals("1", next.getStringExtra("enquiry_id"));
        assertNull(next.getStringExtra("type"));
    }

    @Test
    public void dealerOrderOpensBookingDetail() throws Exception {
        String token = loginAs("dealer@example.com", "dealer1234");
        // enquire returns the new enquiry's id, which book then orders, giving exactly one order.
        book(token, enquire(token, "3"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = open(home, R.id.orderLL, R.id.mOrderRV);
        assertEquals("My Orders", text(home.getWindow().getDecorView(), R.id.txtTitleTV));
        View first = row(list, 1, 0);
        assertEquals("Booking ID: BK1001", text(first, R.id.infoTV));

        Intent next = tapRow(home, first, BookingDetailActivity.class);
        BookingDetailActivity detail = Robolectric.buildActivity(BookingDetailActivity.class, next).setup().get();
        View screen = detail.getWindow().getDecorView();
        // The detail fields fill only after the booking request answers, so the booking id is
        // awaited before the rest is checked.
        waitUntil("the booking", () -> text(screen, R.id.bookingIdTV).equals("BK1001"));
        assertEquals("Mini Harvester MH-200", text(screen, R.id.modelNameTV));
        assertEquals("MH-200", text(screen, R.id.modelTV));
        // The booked date must match whatever the row shows and must not be empty; no fixed value
        // is assumed.
        assertEquals(text(first, R.id.dateTV), text(screen, R.id.bookedDateTV));
        assertFalse(text(screen, R.id.bookedDateTV).isEmpty());
    }

    @Test
    public void adminStartsOnEveryDealersOrders() throws Exception {
        String token = loginAs("dealer@example.com", "dealer1234");
        book(token, enquire(token, "3"));
        // Logging in as admin replaces the dealer's session, so the next HomeActivity opens as
        // admin with AdminHomeFragment first.
        loginAs("admin@example.com", "admin1234");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("Orders", text(home.getWindow().getDecorView(), R.id.txtTitleTV));
        Fragment first = home.getSupportFragmentManager().findFragmentById(R.id.containerRL);
        assertEquals(AdminHomeFragment.class, first.getClass());
        View row = row(first.getView().findViewById(R.id.mOrderRV), 1, 0);
        assertEquals("Green Fields Agro", text(row, R.id.firmTV));
        assertEquals("Booking ID: BK1001", text(row, R.id.infoTV));
        // The single order made above has id "1", and the admin row passes it as the order_id
        // extra.
        assertEquals("1", tapRow(home, row, BookingDetailActivity.class).getStringExtra("order_id"));

        // The drawer's "Orders" lists the same orders.
        row = row(open(home, R.id.orderLL, R.id.mOrderRV), 1, 0);
        assertEquals("Green Fields Agro", text(row, R.id.firmTV));
        assertEquals("1", tapRow(home, row, BookingDetailActivity.class).getStringExtra("order_id"));
    }

    @Test
    public void salesSeeEveryEnquiryInTheAdminDetailView() throws Exception {
        String token = loginAs("dealer@example.com", "dealer1234");
        enquire(token, "3");
        // Two enquiries on different product ids. Sales sees both, with the newest in row 0.
        enquire(token, "2");
        loginAs("sales@example.com", "sales1234");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = open(home, R.id.enquiryLL, R.id.mEnquiryListRV);
        assertEquals("Enquiries", text(home.getWindow().getDecorView(), R.id.txtTitleTV));
        View newest = row(list, 2, 0);
        assertEquals("Green Fields Agro", text(newest, R.id.firmTV));
        assertEquals("represenative will contact", text(newest, R.id.infoTV));

        // Row 1 is the older enquiry. A staff tap adds type "adminDealerAdapter" to the Intent.
        Intent next = tapRow(home, list.getChildAt(1), ReadyToDispatchActivity.class);
        assertEquals("adminDealerAdapter", next.getStringExtra("type"));
        ReadyToDispatchActivity detail = Robolectric.buildActivity(ReadyToDispatchActivity.class, next).setup().get();
        View screen = detail.getWindow().getDecorView();
        // quantityValueTV fills only once the enquiry answer arrives, so it serves as the signal
        // to wait for.
        waitUntil("the enquiry", () -> text(screen, R.id.quantityValueTV).equals("1"));
        assertEquals("Enquiry Detail", text(screen, R.id.headingTV));
        assertEquals("Mini Harvester MH-200", text(screen, R.id.modelNameTV));
        // Ready and not ordered, yet staff get no booking button.
        assertEquals(View.GONE, screen.findViewById(R.id.btnBookOrder).getVisibility());
    }

    @Test
    public void emptyListsShowNoData() throws Exception {
        loginAs("dealer@example.com", "dealer1234");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // No data is seeded for this login. Each open puts a new fragment in containerRL, so its
        // view is fetched again before dummyTV is checked.
        open(home, R.id.enquiryLL, R.id.mEnquiryListRV);
        View enquiries = home.getSupportFragmentManager().findFragmentById(R.id.containerRL).getView();
        waitUntil("no enquiries", () -> enquiries.findViewById(R.id.dummyTV).getVisibility() == View.VISIBLE);
        open(home, R.id.orderLL, R.id.mOrderRV);
        View orders = home.getSupportFragmentManager().findFragmentById(R.id.containerRL).getView();
        waitUntil("no orders", () -> orders.findViewById(R.id.dummyTV).getVisibility() == View.VISIBLE);

        loginAs("sales@example.com", "sales1234");
        HomeActivity staff = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Staff land on the admin home, whose order list is empty too, without opening the drawer.
        View adminHome = staff.getSupportFragmentManager().findFragmentById(R.id.containerRL).getView();
        waitUntil("no orders for staff", () -> adminHome.findViewById(R.id.dummyTV).getVisibility() == View.VISIBLE);
    }

    @Test
    public void listsSurviveHttpErrorsAndBeingLeftEarly() throws Exception {
        String token = loginAs("dealer@example.com", "dealer1234");
        book(token, enquire(token, "3"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Orders left before their answer comes, and again before the next page is asked for.
        beforeAnswers(() -> {
            open(home, R.id.orderLL, R.id.mOrderRV);
            open(home, R.id.homeLL, R.id.categoryRV);
        });
        // Gives the answers for the screens already left time to arrive after their views are
        // gone.
        waitFor(500);
        // Opens Orders properly and waits for its row, then leaves for Home. Idling the main
        // looper two seconds lets any delayed work reach the fragment that was left.
        row(open(home, R.id.orderLL, R.id.mOrderRV), 1, 0);
        open(home, R.id.homeLL, R.id.categoryRV);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // From here every request fails. Each answered() lets the failing answer land before the
        // next step; nothing is asserted, so the test passes as long as no screen throws.
        httpErrors(true);
        open(home, R.id.enquiryLL, R.id.mEnquiryListRV);
        answered();
        open(home, R.id.orderLL, R.id.mOrderRV);
        answered();
        loginAs("admin@example.com", "admin1234");
        HomeActivity staff = Robolectric.buildActivity(HomeActivity.class).setup().get();
        answered();
        open(staff, R.id.enquiryLL, R.id.mEnquiryListRV);
        answered();
        open(staff, R.id.orderLL, R.id.mOrderRV);
        answered();
    }
}
