/*
 * Drives start-up screen by screen and prints each screen's visible texts, then taps Agree. It
 * waits until MainActivity's four lists have rows, then clicks each tab in turn and prints that
 * page's items. Views are found by a recursive walk of the decor view, and texts keeps only
 * visible, non-empty TextViews.
 */
package com.beltetec.allinone.messageallinone;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.beltetec.allinone.messageallinone.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import devlight.io.library.ntb.NavigationTabBar;

/**
 * Starts the app in its host, Robolectric, as a phone would, and prints what the user sees. Not
 * part of the test run: the README's start command runs it. The screen is tall, so that each
 * list shows whole without scrolling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class Launch {

    @Test
    public void start() {
        // the phone has two supported messengers and one other app installed
        Phone.install("com.whatsapp", "WhatsApp", true);
        Phone.install("org.telegram.messenger", "Telegram", true);
        Phone.install("com.example.calculator", "Calculator", true);

        // Phone.launch gives the first screen and Phone.follow the activity it starts next; both
        // are printed before the user's tap.
        Activity screen = Phone.launch();
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + texts(screen.getWindow().getDecorView()));
        screen = Phone.follow(screen);
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + texts(screen.getWindow().getDecorView()));
        System.out.println("   (the user taps Agree)");
        // Here the tap on Agree is what moves the flow on to MainActivity, unlike AdsTest, which
        // stores the agreement first.
        screen.findViewById(R.id.btn_agree).performClick();
        MainActivity main = (MainActivity) Phone.follow(screen);

        ViewPager pager = main.findViewById(R.id.viewpager);
        // Waits until four RecyclerViews have rows with their names bound, so the prints below
        // never catch a half-filled list.
        Phone.runUntil(() -> shownLists(main) == 4);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        System.out.println("== " + main.getClass().getSimpleName() + ": toolbar \"" + toolbar.getTitle() + "\"");
        NavigationTabBar tabs = main.findViewById(R.id.ntb);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            Phone.runUntil(() -> true);
            // The page printed is the pager's current one, so the tab click must already have
            // moved the pager.
            List<String> items = texts(Phone.page(main, pager.getCurrentItem()));
            System.out.println("-- tab \"" + ((TextView) tabs.getChildAt(i)).getText() + "\" (" + items.size() + " items): "
                    + String.join(", ", items));
        }
    }

    /** The lists that have laid out rows, every row with its name bound. */
    private static int shownLists(Activity activity) {
        int shown = 0;
        for (View view : all(activity.getWindow().getDecorView())) {
            // Compares the total of visible texts with the row count. With one name per row,
            // equality means every laid-out row has its name bound.
            if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0
                    && texts(view).size() == ((RecyclerView) view).getChildCount()) {
                shown++;
            }
        }
        return shown;
    }

    /**
     * Walks depth-first, parent before children, and includes the root itself; texts keeps this
     * tree order.
     */
    private static List<View> all(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views.addAll(all(((ViewGroup) root).getChildAt(i)));
            }
        }
        return views;
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (View view : all(root)) {
            // Hidden views and empty texts are skipped, so blank placeholders and invisible
            // banners do not count as items.
            if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }
}
