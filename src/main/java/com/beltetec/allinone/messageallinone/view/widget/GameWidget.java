/*
 * Inflates widget_game into itself and looks up its icon and label once. applyData then fills them
 * from a GameEntity and sets a click that logs an open_game event and starts WebviewActivity with
 * the game's URL in the "site" extra.
 */
package com.beltetec.allinone.messageallinone.view.widget;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.beltetec.allinone.messageallinone.R;
import com.beltetec.allinone.messageallinone.data.analytics.CustomAnalytics;
import com.beltetec.allinone.messageallinone.data.entity.GameEntity;
import com.beltetec.allinone.messageallinone.view.activity.WebviewActivity;

/**
 * Grid cell of one game. A click opens the game's page in WebviewActivity.
 */
public class GameWidget extends FrameLayout {
    private ImageView ivIcon;
    private TextView tvName;

    public GameWidget(@NonNull Context context) {
        super(context);
        inflate(getContext(), R.layout.widget_game, this);
        ivIcon = findViewById(R.id.ic_game);
        tvName = findViewById(R.id.tv_game);
    }

    /**
     * Can be called again for a new entity. Each call replaces the click listener, so a reused
     * cell opens the game bound last.
     */
    public void applyData(GameEntity gameEntity) {
        ivIcon.setImageResource(gameEntity.getGameIcon());
        tvName.setText(gameEntity.getGameName());
        setOnClickListener(view -> {
            CustomAnalytics.logClickItem(getContext(), "open_game");
            getContext().startActivity(new Intent(getContext(), WebviewActivity.class)
                    .putExtra("site", gameEntity.getGameUrl()));
        });
    }
}
