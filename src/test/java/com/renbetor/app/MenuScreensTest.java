/*
 * Walks the drawer screens of HomeActivity as a logged-in dealer: paged notifications, the contact
 * form's checks and reset, the privacy policy and document web pages, and the document download.
 * The home field holds one HomeActivity per test, built by open on its first call. Every drawer
 * tap in a test therefore goes to that same activity, and title() and the download checks read
 * from it. The last test lets answers arrive late or fail and only needs the screens not to throw.
 */
package com.renbetor.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.renbetor.app.activities.HomeActivity;
import com.renbetor.app.utils.GahirPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDownloadManager;

/** Notifications, contact us, privacy policy and the dealer's documents from the drawer. */
public class MenuScreensTest extends AppTest {

    /**
     * Null until open first runs; title() and the download checks rely on open having been called
     * first.
     */
    private HomeActivity home;

    /** Opens HomeActivity as the dealer, taps the drawer item and returns the screen it shows. */
    private View open(int itemId) {
        // Built on the first open, which each test calls only after loginAs has saved the session.
        if (home == null) home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavigationView nav = home.findViewById(R.id.nav_bar);
        tap(nav.getHeaderView(0).findViewById(itemId));
        // Returns the whole view of the fragment now in containerRL, not one widget.
        return home.getSupportFragmentManager().findFragmentById(R.id.containerRL).getView();
    }

    private String title() {
        return ((TextView) home.findViewById(R.id.txtTitleTV)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void notificationsArePaged() throws Exception {
        String token = loginAs("dealer@example.com", "dealer1234");
        // Each enquiry adds a notification: with the welcome note that makes twelve.
        for (int i = 0; i < 11; i++) {
            enquire(token, "3");
        }
        RecyclerView list = open(R.id.notificationLL).findViewById(R.id.mRecycleViewRV);
        assertEquals("Notifications", title());
        // The first page holds ten of the twelve notes, newest first, so row 0 is the note for the
        // 11th enquiry.
        waitUntil("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10 && list.getChildCount() > 0);
        assertEquals("Enquiry 11 received", text(list.getChildAt(0), R.id.nameTV));

        list.scrollToPosition(9);
        // Showing row 9, the last of the first page, loads the remaining two notes.
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        waitUntil("the last row", () -> list.findViewHolderForAdapterPosition(11) != null);
        View last = list.findViewHolderForAdapterPosition(11).itemView;
        // Position 11, the oldest note, is the welcome note.
        assertEquals("Welcome", text(last, R.id.nameTV));
        assertEquals("Welcome to the dealer network, Green Fields Agro.", text(last, R.id.mssgTV));
    }

    @Test
    public void contactUsSendsTheCheckedForm() throws Exception {
        loginAs("dealer@example.com", "dealer1234");
        View form = open(R.id.contactLL);
        assertEquals("Contact Us", title());
        // Sending the empty form stops at the name check with an alert.
        tap(form.findViewById(R.id.btnSignUpBT));
        assertEquals("Please enter your name", alertMessage());
        dismissAlert();

        EditText name = form.findViewById(R.id.editNameET);
        EditText email = form.findViewById(R.id.editEmailET);
        EditText message = form.findViewById(R.id.editMessageET);
        // fill sets all three fields so the form passes its checks and is sent. After success, the
        // fields are cleared.
        tap(fill(form).findViewById(R.id.btnSignUpBT));
        assertEquals("Thank you for contacting us, we will get back to you soon", alertMessage());
        assertEquals("", name.getText().toString());
        assertEquals("", email.getText().toString());
        assertEquals("", message.getText().toString());
    }

    @Test
    public void menuScreensSurviveHttpErrorsAndBeingLeftEarly() throws Exception {
        loginAs("dealer@example.com", "dealer1234");
        // A message sent, then the screen left before the answer comes.
        View sent = fill(open(R.id.contactLL));
        beforeAnswers(() -> {
            tap(sent.findViewById(R.id.btnSignUpBT));
            open(R.id.homeLL);
        });
        // Leaves time for the send's answer to arrive after Home has replaced the contact screen.
        waitFor(500);

        httpErrors(true);
        open(R.id.notificationLL);
        answered();
        View form = fill(open(R.id.contactLL));
        tap(form.findViewById(R.id.btnSignUpBT));
        answered();
        // The send failed, so the typed name stays in the field, unlike the cleared form after a
        // success.
        assertEquals("Harpreet Singh", text(form, R.id.editNameET));
    }

    /**
     * Puts valid values in all three contact fields and returns the same form so calls can chain.
     */
    private static View fill(View form) {
        ((EditText) form.findViewById(R.id.editNameET)).setText("Harpreet Singh");
        ((EditText) form.findViewById(R.id.editEmailET)).setText("harpreet@example.com");
        ((EditText) form.findViewById(R.id.editMessageET)).setText("Please send the price list.");
        return form;
    }

    @Test
    public void privacyPolicyShowsTheBackendsPage() throws Exception {
        loginAs("dealer@example.com", "dealer1234");
        WebView page = open(R.id.privacyPolicyLL).findViewById(R.id.webView);
        assertEquals("Privacy Policy", title());
        // The page URL is the backend's base URL plus "PrivacyPolicy.html".
        assertEquals(backend.getBaseUrl() + "PrivacyPolicy.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void documentsShowAndDownloadTheDealerDocument() throws Exception {
        loginAs("dealer@example.com", "dealer1234");
        String doc = backend.getBaseUrl() + "docs/dealer_agreement.pdf";
        View screen = open(R.id.documentLL);
        assertEquals("Documents", title());
        assertEquals(doc, shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());
        // downloadRL is a static view of HomeActivity, so it is read through the class, not the
        // instance.
        assertEquals(View.VISIBLE, HomeActivity.downloadRL.getVisibility());

        tap(HomeActivity.downloadRL);
        ShadowDownloadManager downloads = shadowOf(home.getSystemService(DownloadManager.class));
        // One tap queues exactly one download request, for the same URL the web view loaded.
        assertEquals(1, downloads.getRequestCount());
        assertEquals(doc, shadowOf(downloads.getRequest(0)).getUri().toString());

        // A session without a document shows the "no document" text instead.
        GahirPreference.writeString(context, "DEALER_DOC", "");
        screen = open(R.id.documentLL);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noDocumentTV).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.webView).getVisibility());

        // Back on Home, only Home is red: Documents shows its unselected icon in black.
        open(R.id.homeLL);
        View header = ((NavigationView) home.findViewById(R.id.nav_bar)).getHeaderView(0);
        assertEquals(home.getColor(R.color.colorRed), ((TextView) header.findViewById(R.id.homeTV)).getCurrentTextColor());
        assertEquals(home.getColor(R.color.colorBlack), ((TextView) header.findViewById(R.id.documentTV)).getCurrentTextColor());
        assertEquals(R.drawable.ic_doc_us, shadowOf(((ImageView) header.findViewById(R.id.documentIV)).getDrawable()).getCreatedFromResId());
    }
}
