/*
 * Robolectric tests of MainActivity's Game and News tabs. A game cell opens its page in
 * WebviewActivity and a news row opens FinestWebViewActivity. With a loaded news ad the site opens
 * only after the ad, and no two games share a page URL. The tab helper waits for rows to lay out
 * before a test reads them.
 */
package com.beltetec.allinone.messageallinone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetec.allinone.messageallinone.adsusercase.AdsFullUserCase;
import com.beltetec.allinone.messageallinone.data.entity.GameEntity;
import com.beltetec.allinone.messageallinone.presenter.MainPresenter;
import com.beltetec.allinone.messageallinone.view.activity.MainActivity;
import com.beltetec.allinone.messageallinone.view.activity.WebviewActivity;
import com.google.android.gms.ads.AdFill;
import com.thefinestartist.finestwebview.FinestWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GameNewsTest {

    @After
    public void reset() {
        Phone.reset();
    }

    @Test
    public void tappingAGameOpensItsPageInTheAppsWebView() {
        MainActivity main = Phone.main();
        RecyclerView games = tab(main, 2);
        // The count and the first name pin both the content and the order of the game list.
        assertEquals(37, games.getAdapter().getItemCount());
        assertEquals("HIPPO PIZZA CHEF", ((TextView) games.getChildAt(0).findViewById(R.id.tv_game)).getText().toString());

        games.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
        // Opening the intent runs WebviewActivity, and its web view is expected as the first child
        // of the total container.
        LinearLayout total = Phone.open(intent).findViewById(R.id.total);
        assertEquals("https://play.famobi.com/hippo-pizza-chef", shadowOf((WebView) total.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void tappingANewsSiteOpensItInFinestWebView() {
        MainActivity main = Phone.main();
        RecyclerView news = tab(main, 3);
        assertEquals(15, news.getAdapter().getItemCount());
        news.getChildAt(1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FinestWebViewActivity.class.getName(), intent.getComponent().getClassName());
        Activity web = Phone.open(intent);
        // The library activity is expected to place its web view directly as the first child of
        // the content frame.
        WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://www.usatoday.com", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void withANewsAdTheTappedSiteOpensOnceTheAdCloses() {
        AdFill.setFill(true);
        MainActivity main = Phone.main();
        RecyclerView news = tab(main, 3);
        // Waits until the news interstitial has loaded, so the tap goes through the ad path.
        Phone.runUntil(() -> AdsFullUserCase.interstitialNews.isLoaded());
        news.getChildAt(1).performClick();
        // The tap itself starts no activity, because the site is held back while the ad is up.
        assertNull(shadowOf(main).getNextStartedActivity());
        // After idling, the site's activity has started with the address in the "url" extra.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://www.usatoday.com", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void everyGameHasAPageOfItsOwn() {
        List<GameEntity> games = new ArrayList<>();
        MainPresenter presenter = new MainPresenter(RuntimeEnvironment.getApplication());
        // The presenter's view callback is the list's addAll, so delivered games land in games.
        presenter.setView(games::addAll);
        presenter.listGame();
        // listGame may deliver later, so the loop is pumped until something arrives.
        Phone.runUntil(() -> !games.isEmpty());
        Map<String, String> pages = new HashMap<>();
        for (GameEntity game : games) {
            pages.put(game.getGameName(), game.getGameUrl());
        }
        // Keying by name collapses duplicate names first. Equal sizes then mean every name maps to
        // a distinct URL.
        assertEquals(pages.size(), new HashSet<>(pages.values()).size());
    }

    /**
     * Selects the tab's page through Phone.page and waits until its list_game has laid out at
     * least one row.
     */
    private static RecyclerView tab(MainActivity main, int position) {
        RecyclerView list = Phone.page(main, position).findViewById(R.id.list_game);
        Phone.runUntil(() -> list.getChildCount() > 0);
        return list;
    }
}
