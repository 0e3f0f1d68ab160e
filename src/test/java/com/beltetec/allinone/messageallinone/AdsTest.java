/*
 * Robolectric tests of ad-driven flows. They cover start-up with ad fill on, where Back waits for
 * the exit ad; the intro pager's title and last page; and a banner screen that closes itself on a
 * timer. The after-hook calls Phone.reset after each test.
 */
package com.beltetec.allinone.messageallinone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.beltetec.allinone.messageallinone.adsusercase.AdsFullUserCase;
import com.beltetec.allinone.messageallinone.data.db.SharedPreferencesUltils;
import com.beltetec.allinone.messageallinone.view.activity.MainActivity;
import com.beltetec.allinone.messageallinone.view.activity.Ok2Activity;
import com.beltetec.allinone.messageallinone.view.activity.ViewPageActivity;
import com.google.android.gms.ads.AdFill;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @After
    public void reset() {
        Phone.reset();
    }

    @Test
    public void withFill_theHomeAdIsShownAndItsCloseOpensMain_theExitAdsCloseFinishesMain() {
        AdFill.setFill(true);
        // Marks the policy as agreed, so following the launched screen reaches MainActivity
        // without tapping Agree as Launch does.
        SharedPreferencesUltils.setAgreePolicy(RuntimeEnvironment.getApplication());
        Activity splash = Phone.launch();
        MainActivity main = (MainActivity) Phone.follow(splash);
        assertTrue(splash.isFinishing());
        boolean shown = false;
        // The ad load is seen only through the analytics log tag, and any entry with that exact
        // message counts.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CustomAnalytics")) {
            shown |= item.msg.equals("full_go_home: load");
        }
        assertTrue(shown);
        // Checks that the home ad is no longer loaded once main is reached.
        assertFalse(AdsFullUserCase.interstitialAdgg.isLoaded());

        // Marking the rating as answered sends Back toward exit rather than to the rate dialog.
        SharedPreferencesUltils.setShowdialog(main);
        // Back is pressed only once the exit ad has loaded, so the press does not finish main at
        // once; main finishes later.
        Phone.runUntil(() -> AdsFullUserCase.getExitAds().isLoaded());
        main.onBackPressed();
        assertFalse(main.isFinishing());
        Phone.runUntil(main::isFinishing);
    }

    @Test
    public void introTitleFollowsThePage_theThirdOpensMain_andTheEmptyBannerHides() {
        Activity intro = Robolectric.buildActivity(ViewPageActivity.class).setup().get();
        // Runs queued main-thread work so the banner's empty result is applied before its
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, intro.findViewById(R.id.fbads_banner).getVisibility());
        ViewPager pager = intro.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());

        pager.setCurrentItem(1);
        assertEquals("QUICK APP ACCESS", ((TextView) intro.findViewById(R.id.title)).getText().toString());
        pager.setCurrentItem(2);
        // Reaching the third page leads to MainActivity, and 200 ms of looper time lets that start
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void bannerScreenCollapsesItsEmptyBannerAndClosesAfterFiveSeconds() {
        Activity screen = Robolectric.buildActivity(Ok2Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty banner here is GONE and collapses its space, while the intro's banner stays
        // INVISIBLE.
        assertEquals(View.GONE, screen.findViewById(R.id.nativefbads).getVisibility());
        // Four seconds and then one more bracket the five-second close: the screen is not
        // finishing at 4 s but is finishing by 5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.isFinishing());
    }
}
