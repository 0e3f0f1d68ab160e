package com.beltetec.allinone.messageallinone.ultil;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds space pixels above every item, the first one included. Left, right and bottom keep the
 * superclass offsets.
 */
public class MarginItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    /**
     * The Integer is unboxed here, so passing null throws NullPointerException.
     */
    public MarginItemDecoration(Integer space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = space;
    }
}
