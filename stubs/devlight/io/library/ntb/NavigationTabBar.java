/*
 * Replacement for the NavigationTabBar library, which no registry here serves: a bar usable from
 * layout XML that shows one tab per Model (icon, title, colour), selects the pager's page when a
 * tab is tapped and follows the pager. The selected tab is drawn in its full colour, the others
 * faded.
 */
package devlight.io.library.ntb;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class NavigationTabBar extends LinearLayout {
    private ArrayList<Model> models = new ArrayList<>();

    public NavigationTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setModels(ArrayList<Model> models) {
        this.models = models;
        removeAllViews();
        for (Model model : models) {
            TextView tab = new TextView(getContext());
            tab.setText(model.title);
            tab.setTextColor(Color.WHITE);
            tab.setGravity(Gravity.CENTER);
            tab.setCompoundDrawablesWithIntrinsicBounds(null, model.icon, null, null);
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setViewPager(ViewPager viewPager, int index) {
        for (int i = 0; i < getChildCount(); i++) {
            int position = i;
            getChildAt(i).setOnClickListener(view -> viewPager.setCurrentItem(position));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        viewPager.setCurrentItem(index);
        select(index);
    }

    private void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            int color = models.get(i).color;
            getChildAt(i).setSelected(i == index);
            getChildAt(i).setBackgroundColor(i == index ? color : Color.argb(96, Color.red(color), Color.green(color), Color.blue(color)));
        }
    }

    public static class Model {
        private final Drawable icon;
        private final int color;
        private String title;

        private Model(Drawable icon, int color) {
            this.icon = icon;
            this.color = color;
        }

        public static class Builder {
            private final Model model;

            public Builder(Drawable icon, int color) {
                model = new Model(icon, color);
            }

            public Builder title(String title) {
                model.title = title;
                return this;
            }

            /**
             * The badge title is dropped here, so no tab ever shows a badge, whereas the library's
             * Model keeps the badge title and draws it on its tab.
             */
            public Builder badgeTitle(String badgeTitle) {
                return this;
            }

            public Model build() {
                return model;
            }
        }
    }
}
