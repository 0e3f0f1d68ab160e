/*
 * Replacement for the FinestWebView library (see FinestWebView): an activity holding one WebView
 * on the address it was started with.
 */
package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class FinestWebViewActivity extends Activity {
    static final String EXTRA_URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
