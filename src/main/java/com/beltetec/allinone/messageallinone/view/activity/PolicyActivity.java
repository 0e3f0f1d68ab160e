/*
 * Shows the policy consent screen, with an animated image, a link to the full policy text and an
 * agree button. Agreeing logs the click and saves the consent in shared preferences. It then shows
 * the shared interstitial held by AdsFullUserCase, or, when that is absent or not yet loaded,
 * opens MainActivity and closes this screen.
 */
package com.beltetec.allinone.messageallinone.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.beltetec.allinone.messageallinone.R;
import com.beltetec.allinone.messageallinone.adsusercase.AdsFullUserCase;
import com.beltetec.allinone.messageallinone.data.analytics.CustomAnalytics;
import com.beltetec.allinone.messageallinone.data.db.SharedPreferencesUltils;

public class PolicyActivity extends AppCompatActivity {
    private RelativeLayout rlAgree;
    private TextView tvReadMore;
    private ImageView ivFlash;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_policy);
        rlAgree = findViewById(R.id.btn_agree);
        tvReadMore = findViewById(R.id.read_more);
        ivFlash = findViewById(R.id.flash);

        tvReadMore.setOnClickListener(view -> {
            // Opens the full policy text on top of this screen without finishing it, so Back
            // returns here.
            PolicyActivity.this.startActivity(new Intent(PolicyActivity.this, PolicyActivityContent.class));
        });
        rlAgree.setOnClickListener(view -> {
            CustomAnalytics.logClickItem(PolicyActivity.this,"agree_policy");
            // Consent is saved before the branch below, so every path past this click has it
            // recorded.
            SharedPreferencesUltils.setAgreePolicy(PolicyActivity.this);
            // The null case and the not-loaded case both fall through to startMain. When the ad is
            // shown, this activity stays open and does not navigate by itself.
            if (AdsFullUserCase.interstitialAdgg!=null){
                if (AdsFullUserCase.interstitialAdgg.isLoaded()) {
                    AdsFullUserCase.interstitialAdgg.show();
                    CustomAnalytics.logFullGoHome(PolicyActivity.this,"load");
                } else {
                    startMain();
                }
            }else {
                startMain();
            }
        });
        // The listener callbacks are empty, so the left_to_right animation only plays on ivFlash.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.left_to_right);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ivFlash.startAnimation(animation);
    }

    private void startMain(){
        startActivity(new Intent(PolicyActivity.this, MainActivity.class));
        finish();
    }

}
