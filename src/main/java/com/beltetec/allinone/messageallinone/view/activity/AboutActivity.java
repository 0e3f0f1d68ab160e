/*
 * Shows the about screen and wires its three rows to outside destinations: this app's Play Store
 * listing, the Facebook page, and an email composer. The store and Facebook links try a native app
 * first. When that app is missing, they fall back to an in-app FinestWebView page, while the email
 * row does nothing if no mail app exists.
 */
package com.beltetec.allinone.messageallinone.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.beltetec.allinone.messageallinone.R;
import com.thefinestartist.finestwebview.FinestWebView;

public class AboutActivity extends AppCompatActivity {
    private RelativeLayout rlRateUs, rlLikeUs, rlEmailUs;
    /**
     * Public and static, so other classes can read or reassign the page URL and id used by
     * getFacebookPageURL.
     */
    public static String FACEBOOK_URL = "https://www.facebook.com/Sample-Page-000000000000000/";
    public static String FACEBOOK_PAGE_ID = "Sample-Page-000000000000000";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        rlRateUs = findViewById(R.id.about_rate_us);
        rlLikeUs = findViewById(R.id.about_like_us);
        rlEmailUs = findViewById(R.id.about_email_us);

        rlRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getPackageName() gives this app's own id, so the store opens on its own listing.
                openStore(AboutActivity.this, getPackageName());
            }
        });

        rlLikeUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFacebookPageURL(AboutActivity.this);
            }
        });
        rlEmailUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SENDTO with a mailto URI limits the handlers to email apps. Without one, nothing
                // opens.
                Intent intent = new Intent(Intent.ACTION_SENDTO,
                        Uri.fromParts("mailto", "support@mail.example", null));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException exception) {
                }
            }
        });

    }

    // opens the page in the Facebook app, or in a web view if the app is not installed
    public void getFacebookPageURL(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
        try {
            String uri;
            // getPackageInfo throws NameNotFoundException when the Facebook app is absent, which
            // sends control to the web view in the catch.
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            // Version codes at or above the threshold get the full page URL wrapped in a
            // facewebmodal link, and lower ones get the page id form, so both constants must point
            // at the same page.
            if (versionCode >= 3002850) { //newer versions of fb app
                uri = "fb://facewebmodal/f?href=" + FACEBOOK_URL;
            } else { //older versions of fb app
                uri = "fb://page/" + FACEBOOK_PAGE_ID;
            }
            facebookIntent.setData(Uri.parse(uri));
            startActivity(facebookIntent);
        } catch (PackageManager.NameNotFoundException e) {
            new FinestWebView.Builder(context).show(FACEBOOK_URL);
        }
    }

    private void openStore(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException exception) {
            new FinestWebView.Builder(context).show("https://play.google.com/store/apps/details?id=" + packageName);
        }
    }
}
