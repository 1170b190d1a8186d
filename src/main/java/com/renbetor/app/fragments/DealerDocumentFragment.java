/*
 * Reads the document URL stored under "DEALER_DOC", loads it into a WebView and wires
 * HomeActivity's static download view to enqueue that same URL with DownloadManager. With no
 * stored URL, the WebView is hidden, a placeholder text is shown instead, and the download view's
 * listener is not touched. The URL is read once, in onCreateView, so a new value takes effect only
 * when the view is created again.
 */
package com.renbetor.app.fragments;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renbetor.app.R;
import com.renbetor.app.activities.HomeActivity;
import com.renbetor.app.utils.GahirPreference;

/**
 * Shows the dealer document saved in the session ("DEALER_DOC") and makes HomeActivity's download
 * button hand it to the DownloadManager. There is no _ViewBinding for this class, so views are
 * found directly.
 */
public class DealerDocumentFragment extends BaseFragment {

    String TAG = this.getClass().getSimpleName();

    public DealerDocumentFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dealer_document, container, false);
        WebView webView = v.findViewById(R.id.webView);
        // The third argument is the fallback handed to the reader; the check below treats both
        // null and an empty value as having no document.
        final String docUrl = GahirPreference.readString(getActivity(), "DEALER_DOC", "");

        if (docUrl == null || docUrl.equals("")) {
            webView.setVisibility(View.GONE);
            v.findViewById(R.id.noDocumentTV).setVisibility(View.VISIBLE);
        } else {
            // Set before loadUrl, so the first load and any redirects it triggers stay in this
            // WebView.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(docUrl);
            // downloadRL is a static field of HomeActivity, so it must already be set when this
            // runs, and this listener replaces whatever listener it had before.
            HomeActivity.downloadRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(docUrl));
                    request.setTitle(getString(R.string.document));
                    // With this flag the system notification shows while the download runs and
                    // stays after it completes.
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                    downloadManager.enqueue(request);
                }
            });
        }
        return v;
    }
}
