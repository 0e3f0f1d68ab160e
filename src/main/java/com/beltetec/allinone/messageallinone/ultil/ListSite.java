/*
 * Builds the Quick Visit list once from a fixed table of string and mipmap resource pairs and
 * keeps it in a lazily created singleton. Each entry pairs a display name, resolved when the list
 * is built, with the icon's resource id written as decimal text. Entries are positional: the table
 * order becomes the list order, so adding, removing or moving a row shifts the index of every row
 * after it.
 */
package com.beltetec.allinone.messageallinone.ultil;

import android.content.Context;

import com.beltetec.allinone.messageallinone.R;
import com.beltetec.allinone.messageallinone.data.entity.EntityItemNoInstall;

import java.util.ArrayList;

/**
 * The Quick Visit sites: one entry per name of ItemNoInstallAdapter's click chain, in its order,
 * each with its icon's drawable id as text.
 */
public class ListSite {
    private static ListSite instance;
    /**
     * Each row is {string resource id, mipmap resource id}. Index 0 is resolved to text through
     * the context and index 1 is kept as a number, so both columns must hold resource ids of those
     * kinds. The table holds sixty-three rows, and the list gets one entry for each.
     */
    private static final int[][] SITES = {
            {R.string.app_name_facebook, R.mipmap.ic_site_facebook},
            {R.string.app_name_twitter, R.mipmap.ic_site_twitter},
            {R.string.app_name_instagram, R.mipmap.ic_site_instagram},
            {R.string.app_name_snapchat, R.mipmap.ic_site_snapchat},
            {R.string.app_name_dailymotion, R.mipmap.ic_site_dailymotion},
            {R.string.app_name_vk, R.mipmap.ic_site_vk},
            {R.string.app_name_pinterest, R.mipmap.ic_site_pinterest},
            {R.string.app_name_outlook, R.mipmap.ic_site_outlook},
            {R.string.app_name_gmail, R.mipmap.ic_site_gmail},
            {R.string.app_name_quora, R.mipmap.ic_site_quora},
            {R.string.app_name_yahoo_messenger, R.mipmap.ic_site_yahoo_messenger},
            {R.string.app_name_aol, R.mipmap.ic_site_aol},
            {R.string.app_name_yandex_mail, R.mipmap.ic_site_yandex_mail},
            {R.string.app_name_vine, R.mipmap.ic_site_vine},
            {R.string.app_name_badoo, R.mipmap.ic_site_badoo},
            {R.string.app_name_flickr, R.mipmap.ic_site_flickr},
            {R.string.app_name_9gag, R.mipmap.ic_site_9gag},
            {R.string.app_name_google_plus, R.mipmap.ic_site_google_plus},
            {R.string.app_name_zoosk, R.mipmap.ic_site_zoosk},
            {R.string.app_name_vimeo, R.mipmap.ic_site_vimeo},
            {R.string.app_name_linkedin, R.mipmap.ic_site_linkedin},
            {R.string.app_name_flipboard, R.mipmap.ic_site_flipboard},
            {R.string.app_name_topface, R.mipmap.ic_site_topface},
            {R.string.app_name_my_space, R.mipmap.ic_site_my_space},
            {R.string.app_name_mocospace, R.mipmap.ic_site_mocospace},
            {R.string.app_name_mail_ru, R.mipmap.ic_site_mail_ru},
            {R.string.app_name_plenty_of_fish, R.mipmap.ic_site_plenty_of_fish},
            {R.string.app_name_buzzfeed, R.mipmap.ic_site_buzzfeed},
            {R.string.app_name_weheartit, R.mipmap.ic_site_weheartit},
            {R.string.app_name_yelp, R.mipmap.ic_site_yelp},
            {R.string.app_name_sound_cloud, R.mipmap.ic_site_sound_cloud},
            {R.string.app_name_fandango, R.mipmap.ic_site_fandango},
            {R.string.app_name_cyworld, R.mipmap.ic_site_cyworld},
            {R.string.app_name_digg, R.mipmap.ic_site_digg},
            {R.string.app_name_classmates, R.mipmap.ic_site_classmates},
            {R.string.app_name_matchandtalk, R.mipmap.ic_site_matchandtalk},
            {R.string.app_name_meetme, R.mipmap.ic_site_meetme},
            {R.string.app_name_last_fm, R.mipmap.ic_site_last_fm},
            {R.string.app_name_twoo, R.mipmap.ic_site_twoo},
            {R.string.app_name_box, R.mipmap.ic_site_box},
            {R.string.app_name_ok, R.mipmap.ic_site_ok},
            {R.string.app_name_wayn, R.mipmap.ic_site_wayn},
            {R.string.app_name_slack, R.mipmap.ic_site_slack},
            {R.string.app_name_netflix, R.mipmap.ic_site_netflix},
            {R.string.app_name_medium, R.mipmap.ic_site_medium},
            {R.string.app_name_meetup, R.mipmap.ic_site_meetup},
            {R.string.app_name_whatsapp, R.mipmap.ic_site_whatsapp},
            {R.string.app_name_weibo, R.mipmap.ic_site_weibo},
            {R.string.app_name_kakao, R.mipmap.ic_site_kakao},
            {R.string.app_name_Line, R.mipmap.ic_site_line},
            {R.string.app_name_facebook_messenger, R.mipmap.ic_site_facebook_messenger},
            {R.string.app_name_tinder, R.mipmap.ic_site_tinder},
            {R.string.app_name_qq, R.mipmap.ic_site_qq},
            {R.string.app_name_paltalk, R.mipmap.ic_site_paltalk},
            {R.string.app_name_beetalk, R.mipmap.ic_site_beetalk},
            {R.string.app_name_zalo, R.mipmap.ic_site_zalo},
            {R.string.app_name_google_duo, R.mipmap.ic_site_google_duo},
            {R.string.app_name_mocha, R.mipmap.ic_site_mocha},
            {R.string.app_name_jaumo, R.mipmap.ic_site_jaumo},
            {R.string.app_name_skout, R.mipmap.ic_site_skout},
            {R.string.app_name_shaadi, R.mipmap.ic_site_shaadi},
            {R.string.app_name_hike, R.mipmap.ic_site_hike},
            {R.string.app_name_lovoo, R.mipmap.ic_site_lovoo},
    };
    /**
     * Public and mutable, and getInstance always returns the same list object, so any caller that
     * adds to or reorders it changes what every later caller sees.
     */
    public ArrayList<EntityItemNoInstall> entityItemNoInstalls = new ArrayList<>();

    /**
     * Private, so the list is built only through getInstance. Names are resolved with the given
     * context's resources once, in that context's locale at that moment, and are not refreshed if
     * the configuration changes later.
     */
    private ListSite(Context context) {
        for (int[] site : SITES) {
            // String.valueOf keeps the int id as its decimal text, so an id of 12345 would be
            // stored as "12345".
            entityItemNoInstalls.add(new EntityItemNoInstall(context.getString(site[0]), String.valueOf(site[1])));
        }
    }

    /**
     * Only the first caller's context is used; later contexts are ignored because the cached
     * instance is returned. The constructor keeps only strings and does not store the context.
     */
    public static ListSite getInstance(Context context) {
        if (instance == null) {
            instance = new ListSite(context);
        }
        return instance;
    }
}
