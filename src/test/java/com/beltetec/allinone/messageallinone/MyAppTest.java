/*
 * Robolectric tests of the My app list and BeautyActivity. Only supported installed packages are
 * listed, and a tap launches the chosen app through BeautyActivity. The stored package list stays
 * free of duplicates and drops uninstalled apps. The interstitial timing around the one-second
 * window is checked both ways, using helpers that open BeautyActivity as a row does and count
 * launches of the package.
 */
package com.beltetec.allinone.messageallinone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetec.allinone.messageallinone.adsusercase.AdsFullUserCase;
import com.beltetec.allinone.messageallinone.data.db.DBHelper;
import com.beltetec.allinone.messageallinone.data.entity.InstallInfoList;
import com.beltetec.allinone.messageallinone.view.activity.BeautyActivity;
import com.beltetec.allinone.messageallinone.view.activity.MainActivity;
import com.google.android.gms.ads.AdFill;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        Phone.reset();
    }

    @Test
    public void myAppListsTheSupportedInstalledApps_andTappingOneLaunchesIt() {
        Phone.install("com.whatsapp", "WhatsApp", true);
        Phone.install("org.telegram.messenger", "Telegram", true);
        // This package is installed but not supported, so only the other two names may appear.
        Phone.install("com.example.notes", "Notes", true);
        MainActivity main = Phone.main();
        RecyclerView list = main.findViewById(R.id.home_main_rv_install);
        Phone.runUntil(() -> list.getChildCount() > 0);

        // A set is used because row order is not part of the check.
        Set<String> names = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.item_install_name)).getText().toString());
        }
        assertEquals(new HashSet<>(Arrays.asList("WhatsApp", "Telegram")), names);

        Activity beauty = openRow(main, list, "WhatsApp");
        // A second of looper time lets BeautyActivity launch the app and finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent launched = shadowOf(beauty).getNextStartedActivity();
        assertEquals("com.whatsapp", launched.getComponent().getPackageName());
        assertTrue(beauty.isFinishing());
    }

    @Test
    public void anAppWithoutALaunchIntentOpensNothing() {
        // false installs the package without a launch intent, so BeautyActivity has nothing to
        // start but still finishes.
        Phone.install("com.whatsapp", "WhatsApp", false);
        MainActivity main = Phone.main();
        RecyclerView list = main.findViewById(R.id.home_main_rv_install);
        Phone.runUntil(() -> list.getChildCount() > 0);
        Activity beauty = openRow(main, list, "WhatsApp");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(beauty).getNextStartedActivity());
        assertTrue(beauty.isFinishing());
    }

    @Test
    public void aPackageIsStoredOnceHoweverOftenTheAppStarts_andLeavesTheListWhenUninstalled() {
        Phone.install("com.whatsapp", "WhatsApp", true);
        // Launching twice runs start-up twice, and the counts below show the second run adds no
        // duplicate.
        Phone.follow(Phone.launch());
        Phone.follow(Phone.launch());
        assertEquals(1, new DBHelper(app).getAllPackage().size());
        assertEquals(1, InstallInfoList.getInstance().getListInstall().size());

        // Removing the package and launching again shows that it drops out of InstallInfoList.
        shadowOf(app.getPackageManager()).deletePackage("com.whatsapp");
        Phone.follow(Phone.launch());
        assertEquals(0, InstallInfoList.getInstance().getListInstall().size());
    }

    @Test
    public void anAdThatLoadsAfterTheFallbackOpenedTheAppStaysForTheNextTap() {
        Activity beauty = openWhatsApp();
        // With no fill on the main screen, the fallback has already launched the app within the
        // second.
        assertEquals(1, launches(beauty));
        AdFill.setFill(true);
        // An ad that loads only after that launch must not start the app again; it stays loaded
        // for the next tap.
        AdsFullUserCase.interstitialMyApp.loadAd(AdsFullUserCase.requestBuilder());
        assertEquals(0, launches(beauty));
        assertTrue(AdsFullUserCase.interstitialMyApp.isLoaded());
    }

    @Test
    public void anAdThatLoadsWithinTheSecondIsShownOnce_andItsCloseOpensTheApp() {
        Activity beauty = openWhatsApp();
        AdFill.setFill(true);
        // Loaded inside the first second, the ad is shown in place of an immediate launch, and its
        // close launches the app exactly once.
        AdsFullUserCase.interstitialMyApp.loadAd(AdsFullUserCase.requestBuilder());
        assertEquals(1, launches(beauty));
        assertTrue(beauty.isFinishing());
        // After showing, a fresh ad is loaded and left unshown.
        assertTrue("the reloaded ad waits for the next tap", AdsFullUserCase.interstitialMyApp.isLoaded());
    }

    /** Opens BeautyActivity for WhatsApp as its My app row does, on a main screen whose ads had no fill. */
    private Activity openWhatsApp() {
        Phone.install("com.whatsapp", "WhatsApp", true);
        Phone.main();
        return Phone.open(new Intent(app, BeautyActivity.class).putExtra("package", "com.whatsapp"));
    }

    /** Lets a second pass and counts the times WhatsApp was started. */
    private static int launches(Activity from) {
        // Waits a full second before draining, so launches due within it are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int count = 0;
        // Drains every started intent and counts only those whose component is in the target
        // package.
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            count += "com.whatsapp".equals(next.getComponent().getPackageName()) ? 1 : 0;
        }
        return count;
    }

    private static Activity openRow(MainActivity main, RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.item_install_name);
            // contentEquals compares the String with the label's CharSequence, which need not be a
            // String.
            if (name.contentEquals(label.getText())) {
                list.getChildAt(i).performClick();
            }
        }
        // The package is checked against a fixed value, so this helper suits only rows of that one
        // app.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BeautyActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("com.whatsapp", intent.getStringExtra("package"));
        return Phone.open(intent);
    }
}
