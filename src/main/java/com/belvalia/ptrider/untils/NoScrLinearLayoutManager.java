package com.belvalia.ptrider.untils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical list that does not scroll itself, for a RecyclerView inside a scrolling parent.
 */
public class NoScrLinearLayoutManager extends LinearLayoutManager {
    public NoScrLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
