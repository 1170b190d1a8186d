package com.renbetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renbetor.app.activities.DealorProductDetailActivity;
import com.renbetor.app.activities.FullImageActivity;
import com.renbetor.app.activities.HomeActivity;
import com.renbetor.app.activities.NewProductListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 2: the categories on the home screen, a category's product pages and a product's detail. */
public class CatalogueTest extends AppTest {

    @Test
    public void guestHomeShowsCategoriesThatOpenProductsAndLists() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.categoryRV);
        waitUntil("the category grid", () -> grid.getAdapter() != null && grid.getChildCount() == 7);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.nameTV)).getText().toString());
        }
        assertEquals(Arrays.asList("Harvester", "Leveller", "Spray Pump", "Straw Reaper", "Mud Loader",
                "Super Seeder", "Electronic System"), names);
        ViewPager pager = home.findViewById(R.id.pager);
        assertEquals(7, pager.getAdapter().getCount());

        // The first two cards are built: "Harvester" features nothing, "Leveller" features product 13.
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).findViewById(R.id.img).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            if (next != null) {
                assertEquals(DealorProductDetailActivity.class.getName(), next.getComponent().getClassName());
                opened.add(next.getStringExtra("id"));
            }
        }
        assertEquals(Arrays.asList("13"), opened);

        grid.getChildAt(0).performClick();
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(NewProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("1", list.getStringExtra("categoryId"));
    }

    @Test
    public void productRowLabelFollowsTheRole() throws Exception {
        assertEquals("More Availability", firstRowLabel());
        loginAs("customer@example.com", "customer1234");
        assertEquals("More Details", firstRowLabel());
    }

    private String firstRowLabel() {
        Intent intent = new Intent(context, NewProductListActivity.class).putExtra("categoryId", "3");
        RecyclerView rows = Robolectric.buildActivity(NewProductListActivity.class, intent).setup().get().findViewById(R.id.productRV);
        waitUntil("the product", () -> rows.getChildCount() == 1);
        return ((TextView) rows.getChildAt(0).findViewById(R.id.checkAvailabilityTV)).getText().toString();
    }

    @Test
    public void productListLoadsTheNextPageAtTheLastRowUntilTheLastPage() {
        Intent intent = new Intent(context, NewProductListActivity.class).putExtra("categoryId", "1");
        NewProductListActivity list = Robolectric.buildActivity(NewProductListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.productRV);
        waitUntil("the first page", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);

        rows.scrollToPosition(9);
        waitUntil("the second page", () -> rows.getAdapter().getItemCount() == 12);
        rows.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        long until = System.currentTimeMillis() + 1000;
        waitUntil("any late answer", () -> System.currentTimeMillis() > until);
        assertEquals(12, rows.getAdapter().getItemCount());
        Dialog last = ShadowDialog.getLatestDialog();
        assertTrue("no further page was asked for", !last.isShowing() || last.findViewById(R.id.txtMessageTV) == null);
        assertEquals(View.GONE, list.findViewById(R.id.mProgressBar).getVisibility());

        rows.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.headerLL).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(DealorProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));
    }

    @Test
    public void productDetailShowsSpecificationAndOpensTheImageFullScreen() {
        Intent intent = new Intent(context, DealorProductDetailActivity.class).putExtra("id", "1");
        DealorProductDetailActivity detail = Robolectric.buildActivity(DealorProductDetailActivity.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.modelNameTV);
        waitUntil("the product", () -> name.getText().length() > 0);
        assertEquals("Combine Harvester CH-950", name.getText().toString());
        assertEquals("CH-950", ((TextView) detail.findViewById(R.id.productModelTV)).getText().toString());

        RecyclerView spec = detail.findViewById(R.id.specificationRV);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, spec.getAdapter().getItemCount());
        View pair = spec.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Engine:", ((TextView) pair.findViewById(R.id.text1)).getText().toString());
        assertEquals("101HP", ((TextView) pair.findViewById(R.id.text2)).getText().toString());
        spec.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        View line = spec.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(View.GONE, line.findViewById(R.id.headerLL).getVisibility());
        assertEquals("Built for wheat, paddy and soybean", ((TextView) line.findViewById(R.id.strTextTV)).getText().toString());

        detail.findViewById(R.id.productImgIV).performClick();
        Intent full = shadowOf(detail).getNextStartedActivity();
        assertEquals(FullImageActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(backend.getBaseUrl() + "images/product_1.png", full.getStringExtra("image"));
        FullImageActivity image = Robolectric.buildActivity(FullImageActivity.class, full).setup().get();
        View zoom = image.findViewById(R.id.image1);
        assertNotNull(shadowOf(zoom).getOnTouchListener());

        // Apostrophes and spaces are both dropped from a value: "5' ft" shows "5ft".
        intent = new Intent(context, DealorProductDetailActivity.class).putExtra("id", "15");
        RecyclerView reaper = Robolectric.buildActivity(DealorProductDetailActivity.class, intent).setup().get().findViewById(R.id.specificationRV);
        waitUntil("the specification", () -> reaper.getChildCount() == 1);
        assertEquals("5ft", ((TextView) reaper.getChildAt(0).findViewById(R.id.text2)).getText().toString());
    }
}
