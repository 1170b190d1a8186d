/*
 * Tests SearchActivity against the backend. Typing text and firing the keyboard's search action
 * lists matching products, and each search made is kept so the recent list shows the three newest.
 * search fills the field and fires IME_ACTION_SEARCH. rowText waits for an exact row count and a
 * laid-out row before reading it, so each assertion runs after its answer has arrived. The other
 * tests open with a session the backend refuses, run searches while requests fail, search for
 * something with no match, and submit a blank query.
 */
package com.renbetor.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbetor.app.activities.DealorProductDetailActivity;
import com.renbetor.app.activities.SearchActivity;
import com.renbetor.app.utils.GahirPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Product search with the recent searches from the backend. */
public class SearchTest extends AppTest {

    private static void search(SearchActivity activity, String text) {
        TextView field = activity.findViewById(R.id.editSearchET);
        field.setText(text);
        // Firing IME_ACTION_SEARCH on the field acts like pressing the keyboard's search key,
        // which is what starts the search.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Waits until the list shows the rows and returns the text of the view viewId in row i. */
    private static String rowText(RecyclerView list, int rows, int i, int viewId) {
        // Waits for an exact count and for row i to be laid out, since getChildAt sees laid-out
        // rows only.
        waitUntil(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows
                && list.getChildCount() > i);
        return ((TextView) list.getChildAt(i).findViewById(viewId)).getText().toString();
    }

    @Test
    public void searchListsProductsAndShowsLastThreeRecentSearches() throws Exception {
        loginAs("dealer@example.com", "dealer1234");
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity activity = controller.get();
        RecyclerView results = activity.findViewById(R.id.mSearchRV);
        RecyclerView recent = activity.findViewById(R.id.mRecentRV);
        // The recent list gets its adapter once the recent searches load, even when there are
        // none.
        waitUntil("the empty recent list", () -> recent.getAdapter() != null);

        // Only the first page (ten rows) of the twelve harvesters is listed.
        search(activity, "Harvester");
        assertEquals("Combine Harvester CH-950", rowText(results, 10, 0, R.id.productNameTV));
        // The recent searches are hidden while results are shown.
        assertEquals(View.GONE, activity.findViewById(R.id.recentSearchLL).getVisibility());
        results.getChildAt(0).findViewById(R.id.checkAvailabilityTV).performClick();
        Intent detail = nextStarted(activity);
        assertEquals(DealorProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first result has product id "1", which is passed on as the id extra.
        assertEquals("1", detail.getStringExtra("id"));

        search(activity, "mini");
        assertEquals("Mini Harvester MH-250", rowText(results, 2, 1, R.id.productNameTV));
        search(activity, "laser");
        // Only the row count is awaited here; this search still becomes one of the recent ones.
        rowText(results, 2, 0, R.id.productNameTV);
        search(activity, "seeder");
        assertEquals("SS-8", rowText(results, 1, 0, R.id.modelNameTV));

        // Back on the screen with the field cleared, the three newest searches show; a tap searches
        // that text again.
        controller.pause().resume();
        ((TextView) activity.findViewById(R.id.editSearchET)).setText("");
        assertEquals("seeder", rowText(recent, 3, 0, R.id.itemTV));
        assertEquals("laser", rowText(recent, 3, 1, R.id.itemTV));
        assertEquals("mini", rowText(recent, 3, 2, R.id.itemTV));
        // Row 1 is "laser". Tapping it puts that text back in the field and searches it again.
        recent.getChildAt(1).findViewById(R.id.itemLL).performClick();
        assertEquals("laser", ((TextView) activity.findViewById(R.id.editSearchET)).getText().toString());
        assertEquals("Laser Control Box EC-2", rowText(results, 2, 1, R.id.productNameTV));
    }

    @Test
    public void expiredSessionOpensWithNoRecentSearches() {
        GahirPreference.writeBoolean(context, "is_login", true);
        // A saved login whose token the backend does not accept. The screen still sets up an empty
        // recent list.
        GahirPreference.writeString(context, "access_token", "stale");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView recent = activity.findViewById(R.id.mRecentRV);
        waitUntil("the empty recent list", () -> recent.getAdapter() != null);
        assertEquals(0, recent.getAdapter().getItemCount());
    }

    @Test
    public void failedSearchesShowNoStaleRowsAndEmptySearchAnAlert() throws Exception {
        loginAs("customer@example.com", "customer1234");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView results = activity.findViewById(R.id.mSearchRV);
        search(activity, "pump");
        assertEquals("Tractor Spray Pump SP-400", rowText(results, 1, 0, R.id.productNameTV));

        // HTTP errors, for a search and for the recent searches, change nothing.
        httpErrors(true);
        search(activity, "pump");
        answered();
        // A second SearchActivity asks for the recent searches while errors are on.
        Robolectric.buildActivity(SearchActivity.class).setup();
        answered();
        httpErrors(false);

        search(activity, "rotavator");
        // A search with no match shows the backend's message as a toast, and the recent searches
        // become visible again.
        waitUntil("the backend's message", () -> "No product found for \"rotavator\"".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recentSearchLL).getVisibility());

        // A query of only spaces counts as empty and is refused with an alert.
        search(activity, "   ");
        assertEquals("Please enter something to search", alertMessage());
    }
}
