/*
 * Passes each URL the WebView asks about in shouldOverrideUrlLoading to an optional webHandle
 * callback, without blocking the load.
 */
package com.beltetec.allinone.messageallinone.view.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class webClient extends WebViewClient {
    private webHandle webHandle;

    interface webHandle {
        void shouldOverrideUrlLoading(String url);
    }

    webClient(webHandle webHandle) {
        this.webHandle = webHandle;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (webHandle != null) {
            webHandle.shouldOverrideUrlLoading(url);
        }
        // Returning false lets the WebView load the URL itself.
        return false;
    }
}
