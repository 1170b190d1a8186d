/*
 * Checks what a customer can reach for a product's media. A customer on the product detail screen
 * sees a videos/PDF button in place of enquiry, and that button opens a listing of the product's
 * videos and PDFs. From the listing, a video leaves through an ACTION_VIEW intent and a PDF opens
 * in PdfViewActivity's WebView. Each test logs in through loginAs, then builds every screen from
 * the intent the previous screen started. The listing fills in later, so waitUntil polls for the
 * rows or the no-data text before anything is asserted.
 */
package com.renbetor.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbetor.app.activities.DealorProductDetailActivity;
import com.renbetor.app.activities.PdfViewActivity;
import com.renbetor.app.activities.VideosPdfLIstingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A customer's videos and PDFs of a product. */
public class VideosPdfTest extends AppTest {

    /**
     * Reads the text of the TextView with the given id inside one list row.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void customerOpensProductPdfsAndVideos() throws Exception {
        loginAs("customer@example.com", "customer1234");
        DealorProductDetailActivity detail = Robolectric.buildActivity(DealorProductDetailActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        // A customer gets videos/PDF in place of the enquiry button.
        assertEquals(View.GONE, detail.findViewById(R.id.btnEnquiry).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnVideoPdf).getVisibility());
        tap(detail.findViewById(R.id.btnVideoPdf));
        Intent next = nextStarted(detail);
        assertEquals(VideosPdfLIstingActivity.class.getName(), next.getComponent().getClassName());

        VideosPdfLIstingActivity listing = Robolectric.buildActivity(VideosPdfLIstingActivity.class, next).setup().get();
        RecyclerView list = listing.findViewById(R.id.videoPdfRV);
        // Both an adapter and three laid-out rows must be present: the one video and the two PDFs
        // of product 1.
        waitUntil("the video and the two PDFs", () -> list.getAdapter() != null && list.getChildCount() == 3);
        assertEquals(View.GONE, listing.findViewById(R.id.dummyTV).getVisibility());
        // Rows come video first, then the PDFs in order. Titles are the bare file names, while the
        // intents below carry full URLs.
        assertEquals("Video", text(list.getChildAt(0), R.id.typeTV));
        assertEquals("ch950_demo.mp4", text(list.getChildAt(0), R.id.titleTV));
        assertEquals("PDF", text(list.getChildAt(1), R.id.typeTV));
        assertEquals("ch950_brochure.pdf", text(list.getChildAt(1), R.id.titleTV));
        assertEquals("ch950_manual.pdf", text(list.getChildAt(2), R.id.titleTV));

        // The first row hands off through a plain ACTION_VIEW intent whose data is the video's
        // full URL under the backend's base URL.
        tap(list.getChildAt(0));
        Intent video = nextStarted(listing);
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals(backend.getBaseUrl() + "videos/ch950_demo.mp4", video.getDataString());

        // The third row, the second PDF, opens PdfViewActivity with the PDF's full URL in the url
        // extra.
        tap(list.getChildAt(2));
        next = nextStarted(listing);
        assertEquals(PdfViewActivity.class.getName(), next.getComponent().getClassName());
        String pdf = backend.getBaseUrl() + "docs/ch950_manual.pdf";
        assertEquals(pdf, next.getStringExtra("url"));

        // The page shows in the WebView; the progress bar goes once it has finished.
        PdfViewActivity viewer = Robolectric.buildActivity(PdfViewActivity.class, next).setup().get();
        WebView web = viewer.findViewById(R.id.webView);
        assertEquals(pdf, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.progress_bar).getVisibility());
        // Robolectric's WebView does not load the page itself, so the test calls the client's
        // onPageFinished to reach the finished state.
        shadowOf(web).getWebViewClient().onPageFinished(web, pdf);
        assertEquals(View.GONE, viewer.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void productWithoutMediaShowsNoData() throws Exception {
        loginAs("customer@example.com", "customer1234");
        // Product 3 has no videos or PDFs. The listing is built straight from an intent carrying
        // that id, with no detail screen before it.
        VideosPdfLIstingActivity listing = Robolectric.buildActivity(VideosPdfLIstingActivity.class,
                new Intent().putExtra("id", "3")).setup().get();
        waitUntil("the no data text", () -> listing.findViewById(R.id.dummyTV).getVisibility() == View.VISIBLE);
        // The list and the no-data text are shown in turn: once dummyTV is visible, the list must
        // be gone.
        assertEquals(View.GONE, listing.findViewById(R.id.videoPdfRV).getVisibility());
    }
}
