/*
 * Opens the address passed in extra "url" in a WebView with JavaScript enabled, and shows a
 * progress bar until the first page finishes loading.
 */
package com.renbetor.app.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renbetor.app.R;

/**
 * Shows the document at extra "url" in a WebView; the progress bar shows until the page finishes.
 */
public class PdfViewActivity extends BaseActivity {

    String TAG = getClass().getSimpleName();
    Activity mActivity = PdfViewActivity.this;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);
        ButterKnife.bind(this);

        webView.getSettings().setJavaScriptEnabled(true);
        // The client hides the bar in onPageFinished. Nothing shows it again, so later navigations
        // inside the WebView load with no progress bar.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progress_bar.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.backIV)
    public void onViewClicked(View view) {
        // Only backIV is bound to this handler, so the id check passes for every click it
        // receives.
        if (view.getId() == R.id.backIV) {
            onBackPressed();
        }
    }
}
