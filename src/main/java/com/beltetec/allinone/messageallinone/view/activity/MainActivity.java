/*
 * Main screen: a toolbar, a four-page ViewPager driven by a NavigationTabBar, and an options menu
 * for sharing and the about page. onCreate builds the tabs, activates Facebook app-event logging
 * and initialises the full-screen ads that tab switching and the back button use. Selecting a tab
 * logs an analytics event, and the game tab also shows the tab-game interstitial when one is
 * loaded. Back first offers the rate dialog until SharedPreferencesUltils reports it shown. After
 * that, back shows the exit interstitial if loaded, or otherwise finishes.
 */
package com.beltetec.allinone.messageallinone.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.facebook.appevents.AppEventsLogger;
import com.beltetec.allinone.messageallinone.R;
import com.beltetec.allinone.messageallinone.adsusercase.AdsFullUserCase;
import com.beltetec.allinone.messageallinone.data.analytics.CustomAnalytics;
import com.beltetec.allinone.messageallinone.data.db.SharedPreferencesUltils;
import com.beltetec.allinone.messageallinone.view.adapter.ViewPagerAdapter;
import com.beltetec.allinone.messageallinone.view.fragment.RateDialogFragment;

import devlight.io.library.ntb.NavigationTabBar;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        intiAppBar();
        // Facebook's AppEventsLogger records an app activation for this application.
        AppEventsLogger.activateApp(getApplication());
        setSupportActionBar(toolbar);
        // Sets up AdsFullUserCase, which supplies the static interstitialTabGame and exit ad read
        // below; onPageSelected dereferences interstitialTabGame without a null check.
        AdsFullUserCase.initAds(this);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Shares this app's Play Store link as plain text through a system chooser.
        if (id == R.id.action_share) {
            CustomAnalytics.logClickItem(this, "tab_sharing");
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String sAux = "https://play.google.com/store/apps/details?id=" + getPackageName();
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Messenger AIO");
            sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
            startActivity(Intent.createChooser(sendIntent, "Shearing Option"));
        } else if (id == R.id.action_about) {
            startActivity(new Intent(this, AboutActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // While getShowdialog is false, back opens the rate dialog instead of leaving. Afterwards
        // a loaded exit ad is shown and the activity stays open under it; with no loaded ad, back
        // finishes.
        if (!SharedPreferencesUltils.getShowdialog(this)) {
            showRateFragment();
        } else {
            if (AdsFullUserCase.getExitAds() != null && AdsFullUserCase.getExitAds().isLoaded()) {
                CustomAnalytics.logFullExitAdsEvent(this, "impression_success");
                AdsFullUserCase.getExitAds().show();
            } else {
                finish();
            }
        }
    }


    private void intiAppBar() {
        final ViewPager viewPager = findViewById(R.id.viewpager);
        final ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        TypedValue tv = new TypedValue();
        // Pushes the pager down by two action bar heights. For example, a 56dp bar at density 3
        // gives 168px, so the top margin is 336px. If the attribute does not resolve, the pager
        // keeps its layout parameters from the XML.
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
            CoordinatorLayout.LayoutParams layoutParams =
                    new CoordinatorLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, 2 * actionBarHeight, 0, 0);
            viewPager.setLayoutParams(layoutParams);
        }

        viewPager.setAdapter(adapter);
        // The array needs at least five entries because index 4 is read; tabs take colours 0, 1, 4
        // and 3 in order, and Color.parseColor throws IllegalArgumentException on an unparsable
        // entry.
        final String[] colors = getResources().getStringArray(R.array.default_preview);
        final NavigationTabBar navigationTabBar = findViewById(R.id.ntb);
        final ArrayList<NavigationTabBar.Model> models = new ArrayList<>();
        // Tab order must match ViewPagerAdapter's pages, because onPageSelected names positions 0
        // to 3 as quick visit, my app, game and news.
        models.add(
                new NavigationTabBar.Model.Builder(
                        getResources().getDrawable(R.mipmap.ic_quick),
                        Color.parseColor(colors[0])
                ).title("Quick Visit")
                        .badgeTitle("NTB")
                        .build()
        );
        models.add(
                new NavigationTabBar.Model.Builder(
                        getResources().getDrawable(R.mipmap.ic_install),
                        Color.parseColor(colors[1])
                ).title("My app")
                        .badgeTitle("with")
                        .build()
        );
        models.add(
                new NavigationTabBar.Model.Builder(
                        getResources().getDrawable(R.mipmap.ic_game),
                        Color.parseColor(colors[4])
                ).title("Game")
                        .badgeTitle("with")
                        .build()
        );
        models.add(
                new NavigationTabBar.Model.Builder(
                        getResources().getDrawable(R.mipmap.ic_news),
                        Color.parseColor(colors[3])
                ).title("News")
                        .badgeTitle("with")
                        .build()
        );
        // The page listener is attached after setViewPager selects index 0, so it never reports
        // that first tab; it is logged here instead.
        CustomAnalytics.logClickItem(this, "tab_quick_visit");
        navigationTabBar.setModels(models);
        navigationTabBar.setViewPager(viewPager, 0);
        // With a limit of 4 on a four-page pager, every page stays alive, so switching tabs does
        // not recreate fragments.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.e("PAGE", "PAGE " + position);
                if (position == 0) {
                    CustomAnalytics.logClickItem(MainActivity.this, "tab_quick_visit");
                } else if (position == 1) {
                    CustomAnalytics.logClickItem(MainActivity.this, "tab_my_app");
                } else if (position == 2) {
                    // Shows the tab-game ad on every game-tab selection while it is loaded; the
                    // click event is logged either way.
                    if (AdsFullUserCase.interstitialTabGame.isLoaded()) {
                        AdsFullUserCase.interstitialTabGame.show();
                        CustomAnalytics.logFullTabGame(MainActivity.this, "impression_success");
                    }
                    CustomAnalytics.logClickItem(MainActivity.this, "tab_game");
                } else if (position == 3) {
                    CustomAnalytics.logClickItem(MainActivity.this, "tab_news");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void showRateFragment() {
        CustomAnalytics.logRateEvent(this, "show_popup_rate");
        // The dialog can be dismissed with back or a tap outside, and whether the next back press
        // shows it again depends only on SharedPreferencesUltils.getShowdialog.
        DialogFragment fragment = new RateDialogFragment().getInstance();
        fragment.setCancelable(true);
        fragment.show(getSupportFragmentManager(), "");
    }

}
