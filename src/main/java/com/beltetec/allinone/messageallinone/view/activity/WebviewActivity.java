/*
 * Opens the web address passed in the "site" intent extra inside an AgentWeb browser that fills
 * the total LinearLayout. If no address is given, it closes at once.
 */
package com.beltetec.allinone.messageallinone.view.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.just.agentweb.AgentWeb;
import com.beltetec.allinone.messageallinone.R;

public class WebviewActivity extends AppCompatActivity {
    private WebView webView;
    private LinearLayout linearLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        linearLayout = findViewById(R.id.total);
        Bundle extras = this.getIntent().getExtras();
        // Missing extras and a missing "site" key both give null, which leads to finish().
        String site = extras != null ? extras.getString("site") : null;
        if (site != null) {
            // AgentWeb builds its own web view inside linearLayout at full size, with its default
            // progress indicator, and then loads site.
            AgentWeb.with(this)
                    .setAgentWebParent(linearLayout, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator()
                    .createAgentWeb()
                    .ready()
                    .go(site);
        } else {
            this.finish();
        }
    }
}
