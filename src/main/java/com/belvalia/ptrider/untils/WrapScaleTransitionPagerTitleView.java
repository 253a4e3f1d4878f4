/*
 * Tab title view scaled to 1.1 while selected and back to 1 when deselected, with the base class
 * handling the rest.
 */
package com.belvalia.ptrider.untils;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * A filter tab title whose text grows a little while its tab is selected.
 */
public class WrapScaleTransitionPagerTitleView extends SimplePagerTitleView {
    private static final float SELECTED_SCALE = 1.1f;

    public WrapScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // The typeface is left unchanged here; only the size grows.
        setScaleX(SELECTED_SCALE);
        setScaleY(SELECTED_SCALE);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setScaleX(1f);
        setScaleY(1f);
    }
}
