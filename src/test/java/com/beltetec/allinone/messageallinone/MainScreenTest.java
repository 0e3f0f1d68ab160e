/*
 * Robolectric tests of MainActivity's chrome: the toolbar title, four tabs kept in step with the
 * pager, sharing the store link and the Back rating prompt. They also cover the About screen's
 * rate, like and email hand-offs, including the fallbacks when no app can take an intent. Menu
 * items are invoked through the toolbar's own menu.
 */
package com.beltetec.allinone.messageallinone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.beltetec.allinone.messageallinone.data.db.SharedPreferencesUltils;
import com.beltetec.allinone.messageallinone.view.activity.AboutActivity;
import com.beltetec.allinone.messageallinone.view.activity.MainActivity;
import com.thefinestartist.finestwebview.FinestWebViewActivity;

import devlight.io.library.ntb.NavigationTabBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The expected share text is the web store page for this app's package.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.beltetec.allinone.messageallinone";
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        Phone.reset();
    }

    @Test
    public void toolbarAndFourTabs_tappingATabShowsItsPage_swipingMovesTheTab() {
        MainActivity main = Phone.main();
        assertEquals(app.getString(R.string.app_name), ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        NavigationTabBar tabs = main.findViewById(R.id.ntb);
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Order matters, because the i-th title belongs to the i-th tab and the i-th pager page.
        String[] titles = {"Quick Visit", "My app", "Game", "News"};
        assertEquals(titles.length, tabs.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        }

        // Tapping a tab drives the pager, and setting the pager drives tab selection; both
        // directions are checked.
        tabs.getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(3).isSelected());
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() {
        MainActivity main = Phone.main();
        menu(main, R.id.action_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, so the type and text are read
        // from the inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backAsksForARatingUntilAnswered_thenExits() {
        MainActivity main = Phone.main();
        AlertDialog dialog = backShowsRateDialog(main);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idles the main looper so work queued by the button runs before the stored answer is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SharedPreferencesUltils.getShowdialog(app));

        // With the answer stored, a second Back finishes instead of asking again.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateOpensThisAppsStorePage_andBackStopsAsking() {
        MainActivity main = Phone.main();
        backShowsRateDialog(main).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Rating leaves through a market view intent for this app's own package, not through the
        // web page.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertTrue(SharedPreferencesUltils.getShowdialog(app));
    }

    /**
     * Both rating tests start from here: one Back, a showing dialog and an activity that is still
     * alive.
     */
    private static AlertDialog backShowsRateDialog(MainActivity main) {
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(main.isFinishing());
        return dialog;
    }

    @Test
    public void aboutFromTheMenu_rateLikeAndEmailHandOff() {
        MainActivity main = Phone.main();
        menu(main, R.id.action_about);
        // About is the activity that MainActivity starts next from the menu.
        Activity about = Phone.follow(main);
        assertTrue(about instanceof AboutActivity);

        about.findViewById(R.id.about_rate_us).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(about).getNextStartedActivity().getDataString());

        // Until the page's app package is installed below, like falls back to
        // FinestWebViewActivity with the page URL in the "url" extra.
        about.findViewById(R.id.about_like_us).performClick();
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(FinestWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(AboutActivity.FACEBOOK_URL, web.getStringExtra("url"));

        // Once that package is present, the same tap sends a page URI for that app instead.
        Phone.install("com.facebook.katana", "Facebook", true);
        about.findViewById(R.id.about_like_us).performClick();
        assertEquals("fb://page/" + AboutActivity.FACEBOOK_PAGE_ID, shadowOf(about).getNextStartedActivity().getDataString());

        about.findViewById(R.id.about_email_us).performClick();
        Intent mail = shadowOf(about).getNextStartedActivity();
        // Email uses SENDTO with a mailto URI, so only apps that handle mailto can take it.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("support@mail.example", mail.getData().getSchemeSpecificPart());
    }

    @Test
    public void withoutAStoreOrMailApp_rateOpensTheStoreWebPage_andEmailOpensNothing() {
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // With activity checks on, starting an intent that no installed activity can take fails,
        // as on a phone with no store or mail app.
        shadowOf(app).checkActivities(true);
        about.findViewById(R.id.about_rate_us).performClick();
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(FinestWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), web.getStringExtra("url"));

        about.findViewById(R.id.about_email_us).performClick();
        // Null means the email tap started nothing, not even a chooser.
        assertNull(shadowOf(about).getNextStartedActivity());
    }

    /** Taps a menu item as the user does, through the toolbar's menu. */
    private static void menu(MainActivity main, int id) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Asserting that the item exists catches a missing menu entry, since
        // performIdentifierAction would only return false.
        assertNotNull(toolbar.getMenu().findItem(id));
        toolbar.getMenu().performIdentifierAction(id, 0);
    }
}
