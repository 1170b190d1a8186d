package com.renbetor.app.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renbetor.app.R;
import com.renbetor.app.RetrofitApi.RestClient;
import com.renbetor.app.utils.Constants;

/**
 * Shows the terms page from the backend in a WebView. There is no _ViewBinding for this class, so
 * views are found directly.
 */
public class TermsAndConditionActivity extends BaseActivity {

    String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_condition);

        findViewById(R.id.imgMenuRL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        WebView webView = findViewById(R.id.webView);
        // Keeps links inside this WebView rather than handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Constants.TERMS_CONDITION.replace(Constants.BASE_URL, RestClient.getBaseUrl()));
    }
}
