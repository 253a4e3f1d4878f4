/*
 * Tab title view that turns bold and scales to 1.15 while selected, and returns to the default
 * typeface and scale 1 when deselected.
 */
package com.belvalia.ptrider.untils;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * A page tab title that is larger and bold while its page is selected.
 */
public class ScaleDyTitleView extends SimplePagerTitleView {
    private static final float SELECTED_SCALE = 1.15f;

    public ScaleDyTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // super runs first, so the base class's own selection handling is applied before the style
        // changes.
        super.onSelected(index, totalCount);
        setTypeface(Typeface.DEFAULT_BOLD);
        // Scaling changes only how the view is drawn, not its measured size.
        setScaleX(SELECTED_SCALE);
        setScaleY(SELECTED_SCALE);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
        setScaleX(1f);
        setScaleY(1f);
    }
}
