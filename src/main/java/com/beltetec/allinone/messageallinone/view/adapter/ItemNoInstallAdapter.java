/*
 * Lists sites in a RecyclerView, drawing each one as a site widget or a large native ad widget,
 * and turns a tap on a site into a ClickItem.clickSite call carrying that site's string resource.
 * getItemViewType records the entry kind in typeAds and returns the position as the view type.
 * onCreateViewHolder builds the widget from typeAds and also saves the parent's Context into a
 * field shared by all rows. onBindViewHolder fills ad widgets with a settings ad type and gives
 * each named site a click listener that matches its name against localized string resources
 * through that Context. openStore is a separate static helper that opens an app's store page.
 */
package com.beltetec.allinone.messageallinone.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetec.allinone.messageallinone.R;
import com.beltetec.allinone.messageallinone.adsusercase.admob.view.AdmobUnifiedLargeItemWidget;
import com.beltetec.allinone.messageallinone.data.entity.AdsItemNoInstall;
import com.beltetec.allinone.messageallinone.data.entity.EntityItemNoInstall;
import com.beltetec.allinone.messageallinone.ultil.Constance;
import com.beltetec.allinone.messageallinone.view.widget.ItemNoInstallWidget;
import com.thefinestartist.finestwebview.FinestWebView;

import java.util.List;

public class ItemNoInstallAdapter extends RecyclerView.Adapter<ItemNoInstallAdapter.MyViewHolder> {
    /**
     * TYPE_DEF marks a site row and TYPE_ASD marks an ad row. Both stay inside the adapter and are
     * never returned to RecyclerView as view types.
     */
    private static final int TYPE_DEF = 1;
    private static final int TYPE_ASD = 2;

    /**
     * Kept as the caller's own list, not a copy, so the caller must notify the adapter after
     * changing it.
     */
    private List<EntityItemNoInstall> sites;
    /**
     * Written by getItemViewType and read by onCreateViewHolder. It defaults to a site row if a
     * holder is created before any type lookup.
     */
    private int typeAds = TYPE_DEF;

    /**
     * Null until the first onCreateViewHolder. Click listeners read it only when tapped, and they
     * are set in onBindViewHolder, which runs after a holder has been created, so they always see
     * a value.
     */
    private Context context;

    /**
     * clickItem is stored as given. A null listener would only fail with a NullPointerException on
     * the first tap that matches a site.
     */
    public ItemNoInstallAdapter(List<EntityItemNoInstall> sites, ClickItem clickItem) {
        this.sites = sites;
        this.clickItem = clickItem;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewGroup view;
        // The i argument, which equals the position, is ignored. The widget kind comes from
        // typeAds as left by the preceding getItemViewType call.
        if (typeAds == TYPE_DEF) {
            view = new ItemNoInstallWidget(viewGroup.getContext());
        } else {
            view = new AdmobUnifiedLargeItemWidget(viewGroup.getContext());
        }
        // Overwritten on every creation. All rows share this one field, so every listener uses the
        // Context of the most recently created holder.
        context = viewGroup.getContext();
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {

        // The branch follows the widget class fixed at creation, not the current list entry. Ad
        // rows all get the settings ad type, and sites.get(i) is never read for them.
        if (myViewHolder.getItemView() instanceof AdmobUnifiedLargeItemWidget) {
            ((AdmobUnifiedLargeItemWidget) myViewHolder.getItemView()).applyData(Constance.ADS_TYPE.NATIVE_CONTENT_SETTING);
        } else {
            // Captured as final so the listener built below acts on this entry object, whatever
            // the position holds at tap time.
            final EntityItemNoInstall site = sites.get(i);
            final ItemNoInstallWidget widget = (ItemNoInstallWidget) myViewHolder
                    .getItemView();

            // A site with a null name gets neither data nor a click listener, so its row keeps the
            // widget's default content and ignores taps.
            if (site.getName() != null) {
                widget.applyData(site);
                // The name is compared at tap time, so string lookups use the Context and locale
                // current then. Each branch compares the name, case-sensitively, with one
                // localized app-name string, and the first match sends its paired site string with
                // an img of 0. For example, a site named exactly like R.string.app_name_twitter
                // sends the text of R.string.site_twitter. A name equal to none of them does
                // nothing.
                widget.setOnClickListener(view -> {
                    // Conditions are tested top to bottom with one getString call each. A name
                    // near the end of the chain therefore costs one lookup for every earlier
                    // branch before its match.
                    if (site.getName().equals(context.getString(R.string.app_name_facebook))) {
                        clickItem.clickSite(context.getString(R.string.site_facebook), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_twitter))) {
                        clickItem.clickSite(context.getString(R.string.site_twitter), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_instagram))) {
                        clickItem.clickSite(context.getString(R.string.site_instagram), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_snapchat))) {
                        clickItem.clickSite(context.getString(R.string.site_snapchat), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_dailymotion))) {
                        clickItem.clickSite(context.getString(R.string.site_dailymotion), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_vk))) {
                        clickItem.clickSite(context.getString(R.string.site_vk), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_pinterest))) {
                        clickItem.clickSite(context.getString(R.string.site_pinterest), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_outlook))) {
                        clickItem.clickSite(context.getString(R.string.site_outlook), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_gmail))) {
                        // The pairing is fixed by each branch, not derived from the resource keys:
                        // app_name_gmail sends site_google_mail, so the two keys need not share
                        // wording.
                        clickItem.clickSite(context.getString(R.string.site_google_mail), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_quora))) {
                        clickItem.clickSite(context.getString(R.string.site_quora), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_yahoo_messenger))) {
                        clickItem.clickSite(context.getString(R.string.site_yahoo_messenger), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_aol))) {

                        clickItem.clickSite(context.getString(R.string.site_aol), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_yandex_mail))) {
                        clickItem.clickSite(context.getString(R.string.site_yandex), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_vine))) {
                        clickItem.clickSite(context.getString(R.string.site_vine), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_badoo))) {
                        clickItem.clickSite(context.getString(R.string.site_badoo), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_flickr))) {
                        clickItem.clickSite(context.getString(R.string.site_flickr), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_9gag))) {
                        clickItem.clickSite(context.getString(R.string.site_9gag), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_google_plus))) {
                        clickItem.clickSite(context.getString(R.string.site_google_plus), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_zoosk))) {
                        clickItem.clickSite(context.getString(R.string.site_zoosk), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_vimeo))) {
                        clickItem.clickSite(context.getString(R.string.site_vimeo), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_linkedin))) {
                        clickItem.clickSite(context.getString(R.string.site_linkedin), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_flipboard))) {
                        clickItem.clickSite(context.getString(R.string.site_flipboard), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_topface))) {
                        clickItem.clickSite(context.getString(R.string.site_topface), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_my_space))) {
                        clickItem.clickSite(context.getString(R.string.site_myspace), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_mocospace))) {
                        clickItem.clickSite(context.getString(R.string.site_mocospace), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_mail_ru))) {
                        clickItem.clickSite(context.getString(R.string.site_mail_ru), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_plenty_of_fish))) {
                        // app_name_plenty_of_fish is paired with site_pof here, another case where
                        // the keys differ.
                        clickItem.clickSite(context.getString(R.string.site_pof), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_buzzfeed))) {
                        clickItem.clickSite(context.getString(R.string.site_buzzfeed), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_weheartit))) {
                        clickItem.clickSite(context.getString(R.string.site_weheartit), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_yelp))) {
                        clickItem.clickSite(context.getString(R.string.site_yelp), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_sound_cloud))) {
                        clickItem.clickSite(context.getString(R.string.site_soundcloud), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_fandango))) {

                        clickItem.clickSite(context.getString(R.string.site_fandango), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_cyworld))) {
                        clickItem.clickSite(context.getString(R.string.site_cyworld), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_digg))) {
                        clickItem.clickSite(context.getString(R.string.site_digg), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_classmates))) {
                        clickItem.clickSite(context.getString(R.string.site_classmates), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_matchandtalk))) {
                        clickItem.clickSite(context.getString(R.string.site_matchandtalk), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_meetme))) {
                        clickItem.clickSite(context.getString(R.string.site_meetme), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_last_fm))) {
                        // app_name_last_fm sends site_last.
                        clickItem.clickSite(context.getString(R.string.site_last), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_twoo))) {

                        clickItem.clickSite(context.getString(R.string.site_twoo), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_box))) {
                        clickItem.clickSite(context.getString(R.string.site_box), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_ok))) {
                        // app_name_ok is paired with site_ok_ru.
                        clickItem.clickSite(context.getString(R.string.site_ok_ru), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_wayn))) {

                        clickItem.clickSite(context.getString(R.string.site_wayn), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_slack))) {
                        clickItem.clickSite(context.getString(R.string.site_slack), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_netflix))) {
                        clickItem.clickSite(context.getString(R.string.site_netflix), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_medium))) {
                        clickItem.clickSite(context.getString(R.string.site_medium), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_meetup))) {
                        clickItem.clickSite(context.getString(R.string.site_meetup), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_whatsapp))) {
                        clickItem.clickSite(context.getString(R.string.site_whatsapp), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_weibo))) {
                        clickItem.clickSite(context.getString(R.string.site_weibo), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_kakao))) {
                        clickItem.clickSite(context.getString(R.string.site_kakao), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_Line))) {
                        clickItem.clickSite(context.getString(R.string.site_line), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_facebook_messenger))) {
                        // The messenger name has its own branch and resource, separate from the
                        // plain app_name_facebook match near the top.
                        clickItem.clickSite(context.getString(R.string.site_fb_mess), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_tinder))) {
                        clickItem.clickSite(context.getString(R.string.site_tinder), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_qq))) {
                        // app_name_qq sends site_imqq.
                        clickItem.clickSite(context.getString(R.string.site_imqq), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_paltalk))) {
                        clickItem.clickSite(context.getString(R.string.site_paltak), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_beetalk))) {
                        clickItem.clickSite(context.getString(R.string.site_beetalk), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_zalo))) {
                        clickItem.clickSite(context.getString(R.string.site_zalo), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_google_duo))) {
                        // app_name_google_duo is paired with site_dougoogle.
                        clickItem.clickSite(context.getString(R.string.site_dougoogle), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_mocha))) {
                        clickItem.clickSite(context.getString(R.string.site_mocha), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_jaumo))) {
                        clickItem.clickSite(context.getString(R.string.site_jaumo), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_skout))) {
                        clickItem.clickSite(context.getString(R.string.site_skout), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_shaadi))) {
                        clickItem.clickSite(context.getString(R.string.site_shaadi), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_hike))) {
                        clickItem.clickSite(context.getString(R.string.site_hike), 0);
                    } else if (site.getName().equals(context.getString(R.string.app_name_lovoo))) {
                        // This is the last name checked. A name that matched nothing above leaves
                        // the chain without calling clickItem.
                        clickItem.clickSite(context.getString(R.string.site_lovoo), 0);
                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        // Counts ad and site rows together, since both are entries of the same list.
        return sites.size();

    }

    /**
     * Receives every matched tap. It is declared here but assigned only in the constructor and
     * never replaced.
     */
    private ClickItem clickItem;

    /**
     * Static and not used by the binding code. It tries the market: scheme first so an installed
     * store app can open the page. Only ActivityNotFoundException triggers the web fallback; any
     * other exception propagates to the caller.
     */
    public static void openStore(Context context, String appPackageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            // No store app available, open the store page in a web view
            new FinestWebView.Builder(context).show("https://play.google.com/store/apps/details?id=" + appPackageName);
        }
    }


    /**
     * siteName receives the resolved site string, not the display name, and every call from this
     * adapter passes 0 as img.
     */
    public interface ClickItem {
        void clickSite(String siteName, int img);
    }

    /**
     * Keeps its own private reference to the root view, the same object as the inherited itemView
     * field.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private View itemView;

        MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        public View getItemView() {
            return itemView;
        }
    }


    /**
     * Reads sites.get(pos) directly, so pos must be within 0 to size-1. An AdsItemNoInstall entry
     * is an ad row; any other entry, including null, is a site row.
     */
    public int getItemTypeByPos(int pos) {
        if (sites.get(pos) instanceof AdsItemNoInstall) {
            return TYPE_ASD;
        } else {
            return TYPE_DEF;

        }
    }


    // Each position gets its own view type; the item kind is remembered for onCreateViewHolder
    @Override
    public int getItemViewType(int i) {
        // Returning the position means no two positions share a view type, so RecyclerView's pool
        // can only give a holder back to the position that created it. The widget built from
        // typeAds therefore stays matched to that entry's kind.
        typeAds = getItemTypeByPos(i);
        return i;
    }
}
