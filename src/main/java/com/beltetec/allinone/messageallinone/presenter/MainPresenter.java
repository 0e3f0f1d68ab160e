/*
 * Supplies the main screen with two fixed lists of web destinations, games and news sites. Each
 * list is built on the IO scheduler and delivered to MainPresenter.View.getResult on the main
 * thread. The class also runs the not-installed-app query from GetDataUserCase. listGame and
 * listNews share one callback, so the view can tell the lists apart only by which call it made or
 * by their content. When both run together, the order of delivery is not fixed, because each list
 * is built on its own IO worker. Every subscription is registered with the base presenter.
 */
package com.beltetec.allinone.messageallinone.presenter;

import android.content.Context;

import com.beltetec.allinone.messageallinone.R;
import com.beltetec.allinone.messageallinone.data.entity.GameEntity;
import com.beltetec.allinone.messageallinone.data.entity.PInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Presenter get list app (NoInstall), list games and list news sites.
 */
public class MainPresenter extends BasePresenter<MainPresenter.View> {


    public MainPresenter(Context context) {
        super(context);
    }

    /**
     * Loads the apps that are not installed; the result is not passed to the view.
     *
     * @param mainActivity mainActivity
     * @param cachedApps   List App Install
     */
    public void getListAppNoInstall(Context mainActivity, ArrayList<PInfo> cachedApps) {
        // The query runs on the IO scheduler, but the empty consumer ignores its result. Any
        // effect therefore comes from inside singleGetAppNoInstance, and nothing reaches the view.
        Disposable disposable = GetDataUserCase.singleGetAppNoInstance(mainActivity, cachedApps)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(packageNames -> {

                });
        addDisposableObserver(disposable);
    }

    public void listGame() {
        // fromCallable emits the single list and then completes. A new ArrayList is built on every
        // call, so the view gets its own copy that it may keep or change.
        Disposable disposable = Observable.fromCallable(() -> getListGame())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(gameEntities -> {
                    if (gameEntities != null) {
                        getView().getResult(gameEntities);
                    }
                });
        addDisposableObserver(disposable);
    }

    public void listNews() {
        // Delivers the news list through the same getResult callback as listGame, with identical
        // threading.
        Disposable disposable = Observable.fromCallable(() -> getListNews())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(gameEntities -> {
                    if (gameEntities != null) {
                        getView().getResult(gameEntities);
                    }
                });
        addDisposableObserver(disposable);
    }

    /**
     * Builds the games list in a fixed order that callers receive unchanged. Each GameEntity gets
     * a drawable resource ID for its image, an upper-case title and the web page to open. The list
     * holds 37 entries and is not deduplicated.
     */
    private ArrayList<GameEntity> getListGame() {
        ArrayList<GameEntity> results = new ArrayList<>();
        results.add(new GameEntity(R.mipmap.hippopizzachefteaser, "HIPPO PIZZA CHEF", "https://play.famobi.com/hippo-pizza-chef"));
        results.add(new GameEntity(R.mipmap.cannonballsteaser, "CANNON BALLS 3D", "https://play.famobi.com/cannon-balls-3d"));
        results.add(new GameEntity(R.mipmap.dominofrenzyteaser, "DOMINO FRENZY", "https://play.famobi.com/domino-frenzy"));
        results.add(new GameEntity(R.mipmap.petsrushteaser, "PETS RUSH", "https://play.famobi.com/pets-rush"));
        results.add(new GameEntity(R.mipmap.zoofeederteaser, "ZOO FEEDER", "https://play.famobi.com/zoo-feeder"));
        results.add(new GameEntity(R.mipmap.crossoverteaser, "CROSSOVER 21", "https://play.famobi.com/crossover-21"));
        results.add(new GameEntity(R.mipmap.elementballsteaser, "ELEMENT BALLS", "https://play.famobi.com/element-balls"));
        results.add(new GameEntity(R.mipmap.towercrashteaser, "TOWER CRASH 3D", "https://play.famobi.com/tower-crash-3d"));
        results.add(new GameEntity(R.mipmap.sushirollteaser, "SUSHI ROLL", "https://play.famobi.com/sushi-roll"));
        results.add(new GameEntity(R.mipmap.onetworldtaser, "ONET WORLD", "https://play.famobi.com/onet-world"));
        results.add(new GameEntity(R.mipmap.ballonlineteaser, "8 BALL ONLINE", "https://play.famobi.com/8ball-online"));
        results.add(new GameEntity(R.mipmap.zooboomteaser, "ZOO BOOM", "https://play.famobi.com/zoo-boom"));
        results.add(new GameEntity(R.mipmap.kniferainteaser, "KNIFE RAIN", "https://play.famobi.com/knife-rain"));
        results.add(new GameEntity(R.mipmap.chessteaser, "3D CHESS", "https://play.famobi.com/3d-chess"));
        results.add(new GameEntity(R.mipmap.emergencysurgeryteaser, "EMERGENCY SURGERY", "https://play.famobi.com/emergency-surgery"));
        results.add(new GameEntity(R.mipmap.findinmind_teaser, "FIND IN MIND", "https://play.famobi.com/find-in-mind"));
        results.add(new GameEntity(R.mipmap.highhillsteaser, "HIGH HILLS", "https://play.famobi.com/high-hills"));
        results.add(new GameEntity(R.mipmap.azrcheryworldtourteaser, "ARCHERY WORLD TOUR", "https://play.famobi.com/archery-world-tour"));
        results.add(new GameEntity(R.mipmap.ballbilliardsclassicteaser, "8 BALL BILLIARDS CLASSIC", "https://play.famobi.com/8-ball-billiards-classic"));
        results.add(new GameEntity(R.mipmap.bandybubble_teaser, "CANDY BUBBLE", "https://play.famobi.com/candy-bubble"));
        results.add(new GameEntity(R.mipmap.bubblewoodsteaser, "BUBBLE WOODS", "https://play.famobi.com/bubble-woods"));
        results.add(new GameEntity(R.mipmap.colortixelartclassicteaser, "COLOR PIXEL ART CLASSIC", "https://play.famobi.com/color-pixel-art-classic"));
        results.add(new GameEntity(R.mipmap.elementblocksteaser, "ELEMENT BLOCKS", "https://play.famobi.com/element-blocks"));
        results.add(new GameEntity(R.mipmap.endlesstruckteaser, "ENDLESS TRUCK", "https://play.famobi.com/endless-truck"));
        results.add(new GameEntity(R.mipmap.freekickteaser, "3D FREE KICK", "https://play.famobi.com/3d-free-kick"));
        results.add(new GameEntity(R.mipmap.gintummyplusteaser, "GIN RUMMY PLUS", "https://play.famobi.com/gin-rummy-plus"));
        results.add(new GameEntity(R.mipmap.goldmineteaser, "GOLD MINE", "https://play.famobi.com/gold-mine"));
        results.add(new GameEntity(R.mipmap.jewelishblitzteaser, "JEWELISH BLITZ", "https://play.famobi.com/jewelish-blitz"));
        results.add(new GameEntity(R.mipmap.motoxempoolpartyteaser, "MOTO X3M POOL PARTY", "https://play.famobi.com/moto-x3m-pool-party"));
        results.add(new GameEntity(R.mipmap.onetconnectclassicteaser, "ONET CONNECT CLASSIC", "https://play.famobi.com/onet-connect-classic"));
        results.add(new GameEntity(R.mipmap.perfectpiano_teaser, "PERFECT PIANO", "https://play.famobi.com/perfect-piano"));
        results.add(new GameEntity(R.mipmap.piratecardsteaser, "PIRATE CARDS", "https://play.famobi.com/pirate-cards"));
        results.add(new GameEntity(R.mipmap.solitaireklondiketeaser, "SOLITAIRE KLONDIKE", "https://play.famobi.com/solitaire-klondike"));
        results.add(new GameEntity(R.mipmap.tabletennis_worldtour_teaser, "TABLE TENNIS WORLD TOUR", "https://play.famobi.com/table-tennis-world-tour"));
        results.add(new GameEntity(R.mipmap.totemiacursedmarblesteaser, "TOTEMIA: CURSED MARBLES", "https://play.famobi.com/totemia-cursed-marbles"));
        results.add(new GameEntity(R.mipmap.trucktrialsteaser, "TRUCK TRIALS", "https://play.famobi.com/truck-trials"));
        // This repeats the entry added twelfth, so that title appears twice among the 37 entries
        // and the view shows both.
        results.add(new GameEntity(R.mipmap.zooboomteaser, "ZOO BOOM", "https://play.famobi.com/zoo-boom"));

        return results;
    }

    /**
     * Builds the news list of 15 entries, each shaped like a game entry: icon resource, upper-case
     * title, site link. Some links include the www host prefix and others omit it.
     */
    private ArrayList<GameEntity> getListNews() {
        ArrayList<GameEntity> results = new ArrayList<>();

        results.add(new GameEntity(R.mipmap.ic_the_sun, "THE SUN", "https://www.thesun.co.uk"));
        results.add(new GameEntity(R.mipmap.ic_usa_today, "USA TODAY", "https://www.usatoday.com"));
        results.add(new GameEntity(R.mipmap.ic_daily_mail, "DAILY MAIL", "https://www.dailymail.co.uk"));
        results.add(new GameEntity(R.mipmap.ic_mirror, "THE MIRROR", "https://www.mirror.co.uk"));
        results.add(new GameEntity(R.mipmap.ic_the_epoch_times, "THE EPOCH TIMES", "https://www.theepochtimes.com"));
        results.add(new GameEntity(R.mipmap.ic_ny_time, "NEW YORK TIMES", "https://www.nytimes.com"));
        results.add(new GameEntity(R.mipmap.ic_the_telegraph, "TELEGRAPH", "https://telegraph.co.uk"));
        results.add(new GameEntity(R.mipmap.ic_daily_express, "DAILY EXPRESS", "https://express.co.uk"));
        results.add(new GameEntity(R.mipmap.ic_huffpost, "HUFFPOST", "https://huffingtonpost.com"));
        results.add(new GameEntity(R.mipmap.ic_wsj, "THE WALL STREET JOURNAL", "https://wsj.com"));
        results.add(new GameEntity(R.mipmap.ic_wp, "WASHINGTON POST", "https://washingtonpost.com"));
        // This entry and the next share the ic_time drawable, so they show the same icon.
        results.add(new GameEntity(R.mipmap.ic_time, "LOS ANGELES TIMES", "https://latimes.com"));
        results.add(new GameEntity(R.mipmap.ic_time, "TIME", "https://time.com"));
        results.add(new GameEntity(R.mipmap.ic_reuters, "REUTERS", "https://reuters.com"));
        results.add(new GameEntity(R.mipmap.ic_vice, "VICE", "https://www.vice.com"));

        return results;
    }

    /**
     * One callback serves both the games list and the news list, and it is only invoked with a
     * non-null list.
     */
    public interface View extends BasePresenter.View {
        void getResult(ArrayList<GameEntity> gameEntities);
    }
}
