/*
 * Supplies the four pages of a pager in fixed order: the see-all, instance, game and news
 * fragments, each taken from its own getInstance factory.
 */
package com.beltetec.allinone.messageallinone.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.beltetec.allinone.messageallinone.view.fragment.GameFragment;
import com.beltetec.allinone.messageallinone.view.fragment.InstanceFragment;
import com.beltetec.allinone.messageallinone.view.fragment.NewsFragment;
import com.beltetec.allinone.messageallinone.view.fragment.SeeAllFragment;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        // FragmentPagerAdapter calls getItem only when no fragment for that position is already
        // held by the manager, so each factory runs again only after that fragment is gone.
        switch (i) {
            case 0:
                return SeeAllFragment.getInstance();
            case 1:
                return InstanceFragment.getInstance();
            case 2:
                return GameFragment.getInstance();
            case 3:
                return NewsFragment.getInstance();
        }
        // Reached only for positions outside 0 to 3, which getCount keeps the pager from asking
        // for.
        return null;
    }

    @Override
    public int getCount() {
        // Must equal the number of cases above. A larger count without a matching case makes
        // getItem return null.
        return 4;
    }
}
