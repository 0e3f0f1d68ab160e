package com.beltetec.allinone.messageallinone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import com.beltetec.allinone.messageallinone.data.db.SharedPreferencesUltils;
import com.beltetec.allinone.messageallinone.data.entity.AdmobKey;
import com.beltetec.allinone.messageallinone.view.activity.MainActivity;
import com.beltetec.allinone.messageallinone.view.activity.SplashActivity;
import com.google.android.gms.ads.AdFill;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.reactivex.plugins.RxJavaPlugins;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** The host's part in tests and the launcher: the phone's looper, its installed apps, and opening the screens an app starts. */
public final class Phone {
    private Phone() {
    }

    /** Lets the main looper and the app's background threads run until the condition holds; fails after ten seconds. */
    public static void runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in ten seconds");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next activity that {@code from} starts and opens it as the phone would. */
    public static Activity follow(Activity from) {
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return open(next[0]);
    }

    /** Starts the app from the launcher. */
    public static Activity launch() {
        return open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName()));
    }

    /** Starts the app on a phone where the policy was agreed before, and returns the main screen. */
    public static MainActivity main() {
        SharedPreferencesUltils.setAgreePolicy(RuntimeEnvironment.getApplication());
        return (MainActivity) follow(launch());
    }

    /** The view of the main screen's page at a position: FragmentPagerAdapter tags each page with the pager's id and position. */
    public static View page(MainActivity main, int position) {
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
    }

    /** Undoes what a test set outside the app's files: ad fill, remote config file, schedulers, the ad ids in memory. */
    public static void reset() {
        AdFill.setFill(false);
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY);
        RxJavaPlugins.reset();
        AdmobKey.setInstance(null);
    }

    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Installs an app on the phone; with {@code launchable} it has a launcher activity. */
    public static void install(String packageName, String label, boolean launchable) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        packageInfo.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo);
        if (launchable) {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = packageName;
            info.activityInfo.name = packageName + ".Main";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launcher, info);
        }
    }
}
