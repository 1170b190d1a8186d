package com.renbetor.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renbetor.app.R;
import com.renbetor.app.RetrofitApi.RestClient;
import com.renbetor.app.utils.Constants;

/**
 * Shows the backend's privacy page in a WebView. There is no _ViewBinding for this class, so the
 * view is found directly.
 */
public class PrivacyPolicyFragment extends BaseFragment {

    String TAG = this.getClass().getSimpleName();

    public PrivacyPolicyFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_privacy_policy, container, false);
        WebView webView = v.findViewById(R.id.webView);
        // Keeps links inside this WebView rather than handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Constants.PRIVACY_POLICY.replace(Constants.BASE_URL, RestClient.getBaseUrl()));
        return v;
    }
}
