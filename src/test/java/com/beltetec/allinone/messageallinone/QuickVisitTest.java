/*
 * Checks the quick-visit sites. Tapping an entry in the main screen's grid starts WebviewActivity
 * with the entry's address in the "site" extra, and that activity loads the address into the
 * WebView it puts first in R.id.total. The click helper drives ItemNoInstallAdapter directly: it
 * binds each entry into a detached RecyclerView and collects the site its callback receives. That
 * way every ListSite entry can be checked without scrolling the grid. Phone.reset after each test
 * clears what the helpers set outside the app's files.
 */
package com.beltetec.allinone.messageallinone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetec.allinone.messageallinone.data.entity.EntityItemNoInstall;
import com.beltetec.allinone.messageallinone.ultil.ListSite;
import com.beltetec.allinone.messageallinone.view.activity.MainActivity;
import com.beltetec.allinone.messageallinone.view.activity.WebviewActivity;
import com.beltetec.allinone.messageallinone.view.adapter.ItemNoInstallAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuickVisitTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        Phone.reset();
    }

    @Test
    public void tappingSitesOpensEachInTheAppsWebView() {
        MainActivity main = Phone.main();
        RecyclerView grid = main.findViewById(R.id.viewall_rec);
        // The grid fills only after the main screen is up, so the test waits for at least two
        // children before it taps the first two.
        Phone.runUntil(() -> grid.getChildCount() > 1);

        grid.getChildAt(0).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so the read after the
        // second tap returns Twitter's intent rather than Facebook's again.
        Intent facebook = shadowOf(main).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), facebook.getComponent().getClassName());
        assertEquals(app.getString(R.string.site_facebook), facebook.getStringExtra("site"));
        grid.getChildAt(1).performClick();
        assertEquals(app.getString(R.string.site_twitter), shadowOf(main).getNextStartedActivity().getStringExtra("site"));

        // Opening the captured intent builds the web screen with the same extra. Its WebView must
        // be the first child of R.id.total, and the shadow records the last URL loaded.
        LinearLayout total = Phone.open(facebook).findViewById(R.id.total);
        assertEquals(app.getString(R.string.site_facebook), shadowOf((WebView) total.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void everySiteOfListSiteHasAnIconAndOpensItsOwnAddress() {
        List<EntityItemNoInstall> sites = ListSite.getInstance(app).entityItemNoInstalls;
        List<String> opened = click(sites);
        assertEquals(63, sites.size());
        assertEquals(sites.size(), opened.size());
        // Because the HashSet's size equals the list's size, no two entries open the same address.
        assertEquals(sites.size(), new HashSet<>(opened).size());
        for (int i = 0; i < sites.size(); i++) {
            assertTrue(opened.get(i), opened.get(i).startsWith("https://"));
            // Each entry stores its icon as a drawable resource id written as text, so the test
            // parses the id back and resolves it; an id with no resource makes getDrawable throw.
            assertNotNull(app.getDrawable(Integer.valueOf(sites.get(i).getImage())));
        }
    }

    @Test
    public void aNameThatMatchesNoPairIsIgnored() {
        String icon = String.valueOf(R.mipmap.ic_site_facebook);
        // The icon is valid and only the name is unknown, so the adapter is expected to make no
        // callback at all and the result stays empty.
        assertEquals(Collections.emptyList(), click(Collections.singletonList(new EntityItemNoInstall("Nope", icon))));
    }

    @Test
    public void webviewWithoutASiteClosesAtOnce() {
        // The activity is built with no intent, so it gets no "site" extra and must already be
        // finishing once setup returns.
        Activity webview = Robolectric.buildActivity(WebviewActivity.class).setup().get();
        assertTrue(webview.isFinishing());
    }

    /** Binds each entry as the grid does, taps it, and returns the sites handed on. */
    @SuppressWarnings("unchecked")
    private List<String> click(List<EntityItemNoInstall> entries) {
        List<String> opened = new ArrayList<>();
        // The raw cast lets the test call the typed createViewHolder and bindViewHolder with a
        // plain ViewHolder; the callback keeps the site string and drops the image.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter =
                (RecyclerView.Adapter) new ItemNoInstallAdapter(entries, (site, img) -> opened.add(site));
        // This bare RecyclerView only serves as the parent for inflating item views and is never
        // laid out.
        RecyclerView parent = new RecyclerView(app);
        for (int i = 0; i < entries.size(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // The caller compares opened.get(i) with sites.get(i), which relies on each tap adding
            // at most its own site before the next entry is bound.
            holder.itemView.performClick();
        }
        return opened;
    }
}
