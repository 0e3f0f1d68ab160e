/*
 * Shows game entries in a RecyclerView and draws each entry as either a game widget or a large
 * native ad widget. getItemViewType checks whether the entry at a position is an AdsGameEntity,
 * stores the result in typeAds and returns the position itself as the view type.
 * onCreateViewHolder then reads typeAds to pick the widget, so it relies on being called right
 * after getItemViewType for the same position. onBindViewHolder picks its branch from the widget's
 * class, not from the list.
 */
package com.beltetec.allinone.messageallinone.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetec.allinone.messageallinone.adsusercase.admob.view.AdmobUnifiedLargeItemWidget;
import com.beltetec.allinone.messageallinone.data.entity.AdsGameEntity;
import com.beltetec.allinone.messageallinone.data.entity.GameEntity;
import com.beltetec.allinone.messageallinone.ultil.Constance;
import com.beltetec.allinone.messageallinone.view.widget.GameWidget;

import java.util.ArrayList;

public class GameAdapter extends RecyclerView.Adapter<GameAdapter.GameViewHolder> {

    /**
     * These two kinds are stored only in typeAds. They never reach RecyclerView as view types and
     * only carry the entry kind from getItemViewType to onCreateViewHolder.
     */
    private static final int TYPE_DEF = 1;
    private static final int TYPE_ASD = 2;

    private ArrayList<GameEntity> listGame;
    private int typeAds = TYPE_DEF;

    public GameAdapter(ArrayList<GameEntity> iListGame) {
        listGame = iListGame;
    }

    @NonNull
    @Override
    public GameViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view-type argument i is not read. The widget kind comes from the latest
        // getItemViewType call.
        if (typeAds == TYPE_DEF) {
            return new GameViewHolder(new GameWidget(viewGroup.getContext()));
        } else {

            return new GameViewHolder(new AdmobUnifiedLargeItemWidget(viewGroup.getContext()));

        }
    }

    public class GameViewHolder extends RecyclerView.ViewHolder {
        private View mView;

        GameViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
        }

        public View getView() {
            return mView;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull GameViewHolder gameViewHolder, final int i) {
        if (gameViewHolder.getView() instanceof GameWidget) {

            GameWidget gameWidget = (GameWidget) gameViewHolder.getView();
            // A null entry leaves the widget unfilled and shows whatever the widget holds by
            // default.
            if (listGame.get(i) != null) {
                gameWidget.applyData(listGame.get(i));
            }
        } else {
            AdmobUnifiedLargeItemWidget adWidget = (AdmobUnifiedLargeItemWidget) gameViewHolder.getView();
            // Every ad row is filled with the same game ad type, whichever AdsGameEntity sits at
            // that position.
            adWidget.applyData(Constance.ADS_TYPE.NATIVE_CONTENT_GAME);
        }
    }

    @Override
    public int getItemCount() {
        return listGame.size();
    }



    public int getItemTypeByPos(int pos) {
        if (listGame.get(pos) instanceof AdsGameEntity) {
            return TYPE_ASD;
        } else {
            return TYPE_DEF;

        }
    }


    // Each position gets its own view type; the item kind is remembered for onCreateViewHolder
    @Override
    public int getItemViewType(int i) {
        // Because the type equals the position, RecyclerView only reuses a holder for the position
        // that created it, so a game widget is never rebound to an ad row or the other way round.
        typeAds = getItemTypeByPos(i);
        return i;
    }
}
