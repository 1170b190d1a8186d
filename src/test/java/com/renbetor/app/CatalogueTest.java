/*
 * Drives the catalogue screens under Robolectric against the local backend that AppTest starts on
 * a fresh port before each test, so every count and name asserted here comes from the backend's
 * seed data. Most tests build an activity, run the main looper until its call has been answered,
 * then read views or the next started intent. Two tests restart the backend with edited data, and
 * the last holds the backend so that answers arrive late.
 */
package com.renbetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.Gson;

import com.renbetor.app.activities.DealorProductDetailActivity;
import com.renbetor.app.activities.FullImageActivity;
import com.renbetor.app.activities.HomeActivity;
import com.renbetor.app.activities.NewProductListActivity;
import com.renbetor.app.adapters.SpecificationAdapter;
import com.renbetor.app.utils.GahirPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The categories on the home screen, a category's product pages and a product's detail. */
public class CatalogueTest extends AppTest {

    @Test
    public void guestHomeShowsCategoriesThatOpenProductsAndLists() {
        // No session is stored, so Home loads as a guest.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.categoryRV);
        // Both conditions are needed: the adapter may be set before the seven rows have been laid
        // out as children.
        waitUntil("the category grid", () -> grid.getAdapter() != null && grid.getChildCount() == 7);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.nameTV)).getText().toString());
        }
        assertEquals(Arrays.asList("Harvester", "Leveller", "Spray Pump", "Straw Reaper", "Mud Loader",
                "Super Seeder", "Electronic System"), names);
        ViewPager pager = home.findViewById(R.id.pager);
        // One card per category, matching the seven tiles.
        assertEquals(7, pager.getAdapter().getCount());

        // The first two cards are built: "Harvester" features nothing, "Leveller" features product 13.
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> opened = new ArrayList<>();
        // ViewPager keeps only built cards as children; a tap on a card with no featured product
        // starts nothing, so getNextStartedActivity returns null and nothing is recorded.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).findViewById(R.id.img).performClick();
            // Reading the next started intent also consumes it, so each card's tap is checked on
            // its own.
            Intent next = shadowOf(home).getNextStartedActivity();
            if (next != null) {
                assertEquals(DealorProductDetailActivity.class.getName(), next.getComponent().getClassName());
                opened.add(next.getStringExtra("id"));
            }
        }
        assertEquals(Arrays.asList("13"), opened);

        // Tile 0 is Harvester; its list is opened with category id "1".
        grid.getChildAt(0).performClick();
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(NewProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("1", list.getStringExtra("categoryId"));
    }

    @Test
    public void productRowLabelFollowsTheRole() throws Exception {
        // Before login the row reads "More Availability"; after signing in as a customer, whose
        // role loginAs stores under login_type, it reads "More Details".
        assertEquals("More Availability", firstRowLabel());
        loginAs("customer@example.com", "customer1234");
        assertEquals("More Details", firstRowLabel());
    }

    private String firstRowLabel() {
        // Category 3 yields one product, so the wait below ends on a single row.
        Intent intent = new Intent(context, NewProductListActivity.class).putExtra("categoryId", "3");
        RecyclerView rows = Robolectric.buildActivity(NewProductListActivity.class, intent).setup().get().findViewById(R.id.productRV);
        waitUntil("the product", () -> rows.getChildCount() == 1);
        return ((TextView) rows.getChildAt(0).findViewById(R.id.checkAvailabilityTV)).getText().toString();
    }

    @Test
    public void productListLoadsTheNextPageAtTheLastRowUntilTheLastPage() {
        // Category 1 returns ten products on the first page and two on the second: 10 rows, then
        // 12 after one more page.
        Intent intent = new Intent(context, NewProductListActivity.class).putExtra("categoryId", "1");
        NewProductListActivity list = Robolectric.buildActivity(NewProductListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.productRV);
        waitUntil("the first page", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
        RecyclerView.LayoutManager scrolled = rows.getLayoutManager();

        // Reaching row 9, the last of the first page, asks for the next page.
        rows.scrollToPosition(9);
        waitUntil("the second page", () -> rows.getAdapter().getItemCount() == 12);
        // The next page is added below the rows shown, keeping the scroll position.
        assertSame(scrolled, rows.getLayoutManager());
        rows.scrollToPosition(11);
        // Advances the looper clock three seconds so any scroll-triggered request is made, then
        // waits a second of real time for it to be answered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(1000);
        // Still 12: the second page was the last, so reaching row 11 asks for no third.
        assertEquals(12, rows.getAdapter().getItemCount());
        Dialog last = ShadowDialog.getLatestDialog();
        // The latest dialog may be the closed progress dialog, but a showing dialog must not be an
        // alert.
        assertTrue("no further page was asked for", !last.isShowing() || last.findViewById(R.id.txtMessageTV) == null);
        assertEquals(View.GONE, list.findViewById(R.id.mProgressBar).getVisibility());

        rows.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The row header, not the whole row, opens the detail with the product id.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.headerLL).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(DealorProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));
    }

    @Test
    public void productDetailShowsSpecificationAndOpensTheImageFullScreen() {
        // Product 1 has four specification rows; row 0 is a name:value pair and row 3 a plain
        // line.
        Intent intent = new Intent(context, DealorProductDetailActivity.class).putExtra("id", "1");
        DealorProductDetailActivity detail = Robolectric.buildActivity(DealorProductDetailActivity.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.modelNameTV);
        waitUntil("the product", () -> name.getText().length() > 0);
        assertEquals("Combine Harvester CH-950", name.getText().toString());
        assertEquals("CH-950", ((TextView) detail.findViewById(R.id.productModelTV)).getText().toString());

        RecyclerView spec = detail.findViewById(R.id.specificationRV);
        // Lets the specification adapter bind before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, spec.getAdapter().getItemCount());
        View pair = spec.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Engine:", ((TextView) pair.findViewById(R.id.text1)).getText().toString());
        assertEquals("101HP", ((TextView) pair.findViewById(R.id.text2)).getText().toString());
        // Row 3 may lie below the visible area; scrolling makes its holder exist.
        spec.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        View line = spec.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(View.GONE, line.findViewById(R.id.headerLL).getVisibility());
        assertEquals("Built for wheat, paddy and soybean", ((TextView) line.findViewById(R.id.strTextTV)).getText().toString());
        // A row that showed a plain line, reused for a name:value line, shows two columns again.
        SpecificationAdapter adapter = (SpecificationAdapter) spec.getAdapter();
        // Binding row 3 then row 0 into one holder checks that each bind sets both column and line
        // visibility instead of keeping what the last bind left.
        SpecificationAdapter.MyViewHolder reused = adapter.onCreateViewHolder(spec, 0);
        adapter.onBindViewHolder(reused, 3);
        adapter.onBindViewHolder(reused, 0);
        assertEquals(View.VISIBLE, reused.itemView.findViewById(R.id.headerLL).getVisibility());
        assertEquals(View.GONE, reused.itemView.findViewById(R.id.strTextTV).getVisibility());

        detail.findViewById(R.id.productImgIV).performClick();
        Intent full = shadowOf(detail).getNextStartedActivity();
        assertEquals(FullImageActivity.class.getName(), full.getComponent().getClassName());
        // The full image URL is the base URL followed by the product's image path.
        assertEquals(backend.getBaseUrl() + "images/product_1.png", full.getStringExtra("image"));
        FullImageActivity image = Robolectric.buildActivity(FullImageActivity.class, full).setup().get();
        View zoom = image.findViewById(R.id.image1);
        // Checked only for the presence of a touch listener on the image view.
        assertNotNull(shadowOf(zoom).getOnTouchListener());

        // Apostrophes and spaces are both dropped from a value: "5' ft" shows "5ft".
        intent = new Intent(context, DealorProductDetailActivity.class).putExtra("id", "15");
        RecyclerView reaper = Robolectric.buildActivity(DealorProductDetailActivity.class, intent).setup().get().findViewById(R.id.specificationRV);
        waitUntil("the specification", () -> reaper.getChildCount() == 1);
        assertEquals("5ft", ((TextView) reaper.getChildAt(0).findViewById(R.id.text2)).getText().toString());
    }

    @Test
    public void catalogueScreensSurviveHttpErrorsAndExpiredSessions() {
        httpErrors(true);
        // Home and the detail screen are only required to close their progress dialog; the list
        // must also toast the exception text.
        Robolectric.buildActivity(HomeActivity.class).setup();
        answered();
        Intent list = new Intent(context, NewProductListActivity.class).putExtra("categoryId", "1");
        assertEquals(HTTP_404, toastAfter(() -> Robolectric.buildActivity(NewProductListActivity.class, list).setup()));
        Intent detail = new Intent(context, DealorProductDetailActivity.class).putExtra("id", "1");
        Robolectric.buildActivity(DealorProductDetailActivity.class, detail).setup();
        answered();

        httpErrors(false);
        // A token the backend does not know makes the detail call report an expired session as an
        // alert.
        GahirPreference.writeString(context, "access_token", "stale");
        Robolectric.buildActivity(DealorProductDetailActivity.class, detail).setup();
        assertEquals("Your session has expired, please login again", alertMessage());
    }

    @Test
    public void homeShowsAnyNumberOfCategories() throws Exception {
        // Eight exceeds the seven seeded categories: index 7 copies seeded entry 6, the last, and
        // gets id "8".
        restartWithCategories(8);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.categoryRV);
        waitUntil("eight tiles", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 8);

        // With none, the card pager has nothing to advance to when its timer ticks.
        restartWithCategories(0);
        ViewPager pager = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.pager);
        waitUntil("the empty pager", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 0);
        // No assertion: the test passes if two and a half seconds of timer ticks over an empty
        // pager throw nothing.
        waitFor(2500);
    }

    /** Restarts the backend with the seed data's categories, the first one repeated as needed, cut to the count. */
    private void restartWithCategories(int count) throws Exception {
        // Read relative to the working directory, so the test must run from the directory holding
        // stubs/.
        JsonObject data = new Gson().fromJson(new FileReader("stubs/backend/data.json"), JsonObject.class);
        JsonArray seeded = data.getAsJsonArray("categories");
        JsonArray categories = new JsonArray();
        for (int i = 0; i < count; i++) {
            // Math.min clamps to the last seeded entry; deepCopy keeps the id change below from
            // altering the seeded object.
            JsonObject category = seeded.get(Math.min(i, seeded.size() - 1)).getAsJsonObject().deepCopy();
            // Ids run 1 to count, so no two tiles share one.
            category.addProperty("id", String.valueOf(i + 1));
            categories.add(category);
        }
        data.add("categories", categories);
        // A temporary file, removed when the JVM exits.
        File file = File.createTempFile("data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        // The running backend is stopped first; startBackend then binds a new free port and points
        // the base-URL property at it.
        backend.stop();
        System.setProperty("backend.data", file.getPath());
        try {
            startBackend();
        } finally {
            // Cleared in finally, even if the start throws, so later starts in the run no longer
            // see the edited file.
            System.clearProperty("backend.data");
        }
    }

    @Test
    public void leavingHomeDropsItsLateAnswerAndStopsItsPager() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View homeItem = ((NavigationView) home.findViewById(R.id.nav_bar)).getHeaderView(0).findViewById(R.id.homeLL);
        // Home twice at once: the categories of the first of them come after it is gone.
        beforeAnswers(() -> {
            // Each tap starts a category request, but the held backend answers neither until both
            // taps are done.
            tap(homeItem);
            tap(homeItem);
        });
        ViewPager pager = home.findViewById(R.id.pager);
        // Seven cards show once the second Home's answer lands.
        waitUntil("the categories", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 7);

        // Once Home is left, its card pager stops.
        tap(homeItem);
        // An unchanged current item after 2.5 seconds shows that the auto-advance timer no longer
        // moves the pager.
        int shown = pager.getCurrentItem();
        waitFor(2500);
        assertEquals(shown, pager.getCurrentItem());
    }
}
