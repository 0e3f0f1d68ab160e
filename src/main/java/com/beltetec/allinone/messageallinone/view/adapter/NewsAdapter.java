/*
 * Shows news entries in a RecyclerView, drawing each one as a news widget or a medium native ad
 * widget. getItemViewType returns one of two fixed types based on the entry's class, and
 * onCreateViewHolder builds the widget from that argument. onBindViewHolder branches on the
 * widget's class, so holders are shared and recycled among all rows of the same kind.
 */
package com.beltetec.allinone.messageallinone.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetec.allinone.messageallinone.adsusercase.admob.view.AdUnifiedNativeMediumItemWidget;
import com.beltetec.allinone.messageallinone.data.entity.AdsGameEntity;
import com.beltetec.allinone.messageallinone.data.entity.GameEntity;
import com.beltetec.allinone.messageallinone.ultil.Constance;
import com.beltetec.allinone.messageallinone.view.widget.NewsWidget;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {


    private ArrayList<GameEntity> gameEntities;
    /**
     * With only two view types, RecyclerView can reuse a news widget for any news row and an ad
     * widget for any ad row.
     */
    private final int TYPE_AD = 1;
    private final int TYPE_NORMAL = 0;

    public NewsAdapter(ArrayList<GameEntity> gameEntities) {
        this.gameEntities = gameEntities;
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (i == TYPE_AD) {
            return new NewsViewHolder(new AdUnifiedNativeMediumItemWidget(viewGroup.getContext()));
        } else {
            return new NewsViewHolder(new NewsWidget(viewGroup.getContext()));
        }
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        NewsViewHolder(@NonNull View itemView){
            super(itemView);
            this.itemView = itemView;
        }
        public View getView(){
            return itemView;
        }
    }

    /**
     * The widget class always matches the entry kind, because the view type came from the entry at
     * this position. Ad rows all get the news ad type and never read their entry.
     */
    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder newsViewHolder, int i) {
        if(newsViewHolder.getView() instanceof NewsWidget){
            ((NewsWidget)newsViewHolder.getView()).applyData(gameEntities.get(i));
        } else  {
            ((AdUnifiedNativeMediumItemWidget)newsViewHolder.getView()).applyData(Constance.ADS_TYPE.NATIVE_CONTENT_NEWS);

        }
    }

    @Override
    public int getItemCount() {
        return gameEntities.size();
    }

    @Override
    public int getItemViewType(int i) {
        // An AdsGameEntity counts as an ad row. Any other entry, null included, is a news row, and
        // a null entry then goes to NewsWidget.applyData as is.
        GameEntity gameEntity = gameEntities.get(i);
        if(gameEntity instanceof  AdsGameEntity){
            return TYPE_AD;
        }else {
            return TYPE_NORMAL;
        }
    }
}
