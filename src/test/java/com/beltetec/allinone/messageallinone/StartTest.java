/*
 * Tests the app's start: the splash screen, the consent screen and its policy page, and how ad ids
 * reach memory and the database, from resources and from Remote Config. The lower-level rules of
 * DBHelper and GetAdmobID are tested too. For the Remote Config tests, JSON is written to a temp
 * file that the FirebaseRemoteConfig replacement reads through a system property. Rx io work is
 * routed to the trampoline scheduler so the start runs on the test thread. Robolectric gives each
 * test a fresh application with empty preferences and databases. Phone.reset clears the property,
 * the scheduler hooks, the ad fill and the AdmobKey singleton, which would otherwise outlive a
 * test.
 */
package com.beltetec.allinone.messageallinone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

import com.beltetec.allinone.messageallinone.data.db.DBHelper;
import com.beltetec.allinone.messageallinone.data.db.SharedPreferencesUltils;
import com.beltetec.allinone.messageallinone.data.entity.AdmobKey;
import com.beltetec.allinone.messageallinone.data.entity.EntityInstallInfo;
import com.beltetec.allinone.messageallinone.ultil.GetAdmobID;
import com.beltetec.allinone.messageallinone.view.activity.MainActivity;
import com.beltetec.allinone.messageallinone.view.activity.PolicyActivity;
import com.beltetec.allinone.messageallinone.view.activity.PolicyActivityContent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        Phone.reset();
    }

    @Test
    public void firstStartStoresDefaultIdsAndAsksConsent_agreeingOpensMain_laterStartsGoStraightToMain() {
        Activity splash = Phone.launch();
        // On a first launch no consent is stored, so the splash must hand over to PolicyActivity
        // and finish itself.
        Activity policy = Phone.follow(splash);
        assertTrue(policy instanceof PolicyActivity);
        assertTrue(splash.isFinishing());
        // Before any remote value arrives, the defaults from the string resources are already in
        // the database and in the AdmobKey singleton.
        assertEquals(app.getString(R.string.full_go_home), new DBHelper(app).getAdsID().getFull_go_home());
        assertEquals(app.getString(R.string.full_exit_app), AdmobKey.getInstace().getFull_exit_app());

        // Agreeing must both store consent in SharedPreferences and start the main screen.
        policy.findViewById(R.id.btn_agree).performClick();
        assertTrue(Phone.follow(policy) instanceof MainActivity);
        assertTrue(policy.isFinishing());
        assertTrue(SharedPreferencesUltils.getAgreePolicy(app));

        // A second launch in the same test sees the stored consent and skips the policy screen.
        assertTrue(Phone.follow(Phone.launch()) instanceof MainActivity);
    }

    @Test
    public void readMoreShowsThePolicyPage_andItsBackIconClosesIt() throws IOException {
        Activity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        policy.findViewById(R.id.read_more).performClick();
        Activity content = Phone.follow(policy);
        assertTrue(content instanceof PolicyActivityContent);
        WebView webView = content.findViewById(R.id.content);
        assertEquals("file:///android_asset/policy.html", shadowOf(webView).getLastLoadedUrl());
        // A first byte above zero shows that the asset exists and is not empty.
        assertTrue(content.getAssets().open("policy.html").read() > 0);

        content.findViewById(R.id.iconBack).performClick();
        assertTrue(content.isFinishing());
    }

    @Test
    public void remoteKeyJsonUpdatesTheIdsInMemoryAndDb_andOverJsonIsStored() throws IOException {
        List<String> keys = new ArrayList<>();
        for (String name : new String[]{"full_exit_app", "full_content_tab_my_app", "full_content_tab_news",
                "full_content_quick_web", "native_content_news", "native_content_game", "native_my_app", "banner_id",
                "native_content_setting", "full_go_home", "full_content_game", "full_content_tab_game"}) {
            // Builds one entry per key, each with the value "remote/" plus its name, for example
            // "banner_id": "remote/banner_id".
            keys.add("\"" + name + "\": \"remote/" + name + "\"");
        }
        // The key_inapp parameter is a nested JSON object, while full_over is a string holding
        // escaped JSON. The replacement hands both on as text, so the app reads them the same way.
        startWithConfig("{\"com_dualspace_cloneapp_key_inapp\": {" + String.join(", ", keys) + "},"
                + " \"com_dualspace_cloneapp_full_over\": \"{\\\"over_id\\\": \\\"over-7\\\", \\\"max_time\\\": 4}\"}");

        AdmobKey stored = new DBHelper(app).getAdsID();
        assertEquals("remote/full_exit_app", stored.getFull_exit_app());
        // The JSON key full_content_tab_game ends up in the field read by getFull_tab_game, so the
        // names differ between the JSON and the entity.
        assertEquals("remote/full_content_tab_game", stored.getFull_tab_game());
        assertEquals("remote/banner_id", stored.getBanner_id());
        assertEquals("remote/full_go_home", GetAdmobID.getGoHomeId(app));
        assertEquals("remote/full_content_tab_game", GetAdmobID.getFullTabGame(app));
        // over_id is stored in SharedPreferences, and max_time is stored under the preference key
        // max_times.
        assertEquals("over-7", SharedPreferencesUltils.getFullOverID(app));
        assertEquals(4, maxTimes());
    }

    @Test
    public void partialRemoteJson_keepsTheSettersThatRanInMemoryOnly_andTheOverIdWithoutMaxTime() throws IOException {
        // Only two key_inapp fields are given, and full_over is an object without max_time.
        startWithConfig("{\"com_dualspace_cloneapp_key_inapp\": {\"full_exit_app\": \"remote/exit\", \"full_content_tab_my_app\": \"remote/my\"},"
                + " \"com_dualspace_cloneapp_full_over\": {\"over_id\": \"over-8\"}}");

        // The two ids that were given reach memory, while the getter for an id that was not given
        // still falls back to its resource.
        assertEquals("remote/exit", GetAdmobID.getFullConentExitId(app));
        assertEquals("remote/my", GetAdmobID.getFullConentMyAppId(app));
        assertEquals(app.getString(R.string.full_content_tab_news), GetAdmobID.getFullConentTabNewsId(app));
        // The database still holds the resource default, so this partial update is not written to
        // it.
        assertEquals(app.getString(R.string.full_exit_app), new DBHelper(app).getAdsID().getFull_exit_app());
        assertEquals("over-8", SharedPreferencesUltils.getFullOverID(app));
        // -1 is the default that maxTimes uses, so max_times was never written.
        assertEquals(-1, maxTimes());
    }

    @Test
    public void absentRemoteParametersChangeNothing() throws IOException {
        // Neither app parameter is present, so getString returns "" for both. The stored ids keep
        // their defaults, and the over id stays empty.
        startWithConfig("{\"some_other_parameter\": \"x\"}");
        assertEquals(app.getString(R.string.full_go_home), new DBHelper(app).getAdsID().getFull_go_home());
        assertEquals("", SharedPreferencesUltils.getFullOverID(app));
    }

    /** Runs the start with the Rx io work on the calling thread, so remote config answers after the ids are loaded. */
    private void startWithConfig(String json) throws IOException {
        File file = File.createTempFile("remote", ".json");
        // The temp file is removed only when the JVM exits, so each test leaves its own file until
        // then.
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file.getPath());
        // Trampoline runs io work on the calling thread, so the start's loading of ids finishes
        // inside the launch, before Remote Config's answer is applied.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Phone.follow(Phone.launch());
        // Idling the main looper runs whatever the start posted back to it before the assertions
        // read the results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int maxTimes() {
        // Reads the "messageallinone" preferences file directly, with -1 standing for an absent
        // max_times.
        return app.getSharedPreferences("messageallinone", Context.MODE_PRIVATE).getInt("max_times", -1);
    }

    @Test
    public void adIdRecordRoundTripsAndUpdatesInPlace() {
        DBHelper dbHelper = new DBHelper(app);
        // A fresh database returns an AdmobKey whose fields are null, not null itself, so this
        // call does not throw.
        assertNull(dbHelper.getAdsID().getFull_go_home());
        AdmobKey key = new AdmobKey();
        key.setFull_go_home("home");
        key.setNative_content_setting("setting");
        key.setFull_tab_game("game");
        dbHelper.addAdsID(key);
        assertEquals("setting", dbHelper.getAdsID().getNative_content_setting());
        assertEquals("game", dbHelper.getAdsID().getFull_tab_game());

        key.setFull_go_home("home-2");
        // After updateAdsId the read returns the new value, so the stored record is overwritten.
        dbHelper.updateAdsId(key);
        assertEquals("home-2", dbHelper.getAdsID().getFull_go_home());
    }

    @Test
    public void packagesAreStoredAndFoundByName() {
        DBHelper dbHelper = new DBHelper(app);
        assertFalse(dbHelper.CheckPackage("com.whatsapp"));
        // CheckPackage and getPackageName show that the third argument is the package name; the
        // second comes back from getCount.
        dbHelper.AddPackage(new EntityInstallInfo("", "0", "com.whatsapp"));
        dbHelper.AddPackage(new EntityInstallInfo("", "0", "com.viber.voip"));
        assertTrue(dbHelper.CheckPackage("com.whatsapp"));
        // Lookup matches the whole name, so a shorter prefix is not found.
        assertFalse(dbHelper.CheckPackage("com.whatsap"));
        // The assertions expect getAllPackage to return rows in insertion order, with Viber
        // second.
        assertEquals("com.viber.voip", dbHelper.getAllPackage().get(1).getPackageName());
        assertEquals("0", dbHelper.getAllPackage().get(0).getCount());
    }

    @Test
    public void fullScreenIdsPreferAdmobKeyAndFallBackToTheResourceWhenNullOrEmpty() {
        // Each id getter is paired with the setter of the field it reads and with its resource
        // default.
        check(GetAdmobID::getBannerId, AdmobKey::setBanner_id, R.string.banner_id);
        check(GetAdmobID::getGoHomeId, AdmobKey::setFull_go_home, R.string.full_go_home);
        check(GetAdmobID::getFullConentQuicWebId, AdmobKey::setFull_content_quick_web, R.string.full_content_quick_web);
        check(GetAdmobID::getFullConentGameId, AdmobKey::setFull_content_game, R.string.full_content_game);
        check(GetAdmobID::getFullConentTabNewsId, AdmobKey::setFull_content_tab_news, R.string.full_content_tab_news);
        check(GetAdmobID::getFullConentMyAppId, AdmobKey::setFull_content_tab_my_app, R.string.full_content_tab_my_app);
        check(GetAdmobID::getFullConentExitId, AdmobKey::setFull_exit_app, R.string.full_exit_app);
        check(GetAdmobID::getFullTabGame, AdmobKey::setFull_tab_game, R.string.full_tab_game);
    }

    /**
     * For one id: with a fresh AdmobKey (field null) and again with "", the getter must give the
     * resource string; with "set" it gives the stored value. For example, getBannerId gives
     * R.string.banner_id, then R.string.banner_id, then "set".
     */
    private void check(Function<Context, String> getter, BiConsumer<AdmobKey, String> setter, int resource) {
        AdmobKey.setInstance(new AdmobKey());
        assertEquals(app.getString(resource), getter.apply(app));
        setter.accept(AdmobKey.getInstace(), "");
        assertEquals(app.getString(resource), getter.apply(app));
        setter.accept(AdmobKey.getInstace(), "set");
        assertEquals("set", getter.apply(app));
    }
}
