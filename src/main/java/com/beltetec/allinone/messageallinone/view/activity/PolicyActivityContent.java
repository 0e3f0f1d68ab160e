/*
 * Displays the bundled policy page from the app's assets in a WebView, with a back icon that
 * simply closes the screen.
 */
package com.beltetec.allinone.messageallinone.view.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.beltetec.allinone.messageallinone.R;

public class PolicyActivityContent extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        ImageView ivBack = findViewById(R.id.iconBack);
        ivBack.setOnClickListener(view -> PolicyActivityContent.this.finish());
        WebView webView = findViewById(R.id.content);
        webView.loadUrl("file:///android_asset/policy.html");
    }
}
