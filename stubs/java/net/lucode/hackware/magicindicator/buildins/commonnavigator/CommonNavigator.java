package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MagicIndicator's CommonNavigator: a horizontally scrolling row of the adapter's
 * title views over its indicator. The selected title is told onSelected/onEnter, the others
 * onDeselected/onLeave, and the row scrolls to keep it in view.
 */
public class CommonNavigator extends FrameLayout {

    private final HorizontalScrollView mScrollView;
    private final FrameLayout mContent;
    private final LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private int mSelected;

    public CommonNavigator(Context context) {
        super(context);
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setFillViewport(true);
        mContent = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mScrollView.addView(mContent, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mContent.removeAllViews();
        mTitleContainer.removeAllViews();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            mTitleContainer.addView(title, new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        mIndicator = adapter.getIndicator(getContext());
        if (mIndicator != null) {
            // Behind the titles, so a filled indicator does not cover their text.
            mContent.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mContent.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        onPageSelected(0);
    }

    public void onPageSelected(int index) {
        int count = mTitleContainer.getChildCount();
        if (index < 0 || index >= count) {
            return;
        }
        mSelected = index;
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitleContainer.getChildAt(i);
            if (i == index) {
                // This stub always passes 1 and leftToRight false to onEnter and onLeave; the
                // library calls them during a swipe with the fraction scrolled and its direction.
                title.onEnter(i, count, 1f, false);
                title.onSelected(i, count);
            } else {
                title.onLeave(i, count, 1f, false);
                title.onDeselected(i, count);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(index);
        }
        scrollToSelected();
    }

    private void scrollToSelected() {
        View title = mTitleContainer.getChildAt(mSelected);
        if (title != null && mScrollView.getWidth() > 0) {
            mScrollView.smoothScrollTo(title.getLeft() - (mScrollView.getWidth() - title.getWidth()) / 2, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mIndicator != null) {
            List<Rect> bounds = new ArrayList<>();
            for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
                bounds.add(textBounds(mTitleContainer.getChildAt(i)));
            }
            mIndicator.onPositionDataProvide(bounds);
        }
        if (changed) {
            scrollToSelected();
        }
    }

    /** The centred text box of a TextView title, or the whole view for any other title. */
    private static Rect textBounds(View title) {
        // The library takes a content box only from titles that implement
        // IMeasurablePagerTitleView, but this stub measures the text of any TextView, centred in
        // the view.
        Rect r = new Rect(title.getLeft(), title.getTop(), title.getRight(), title.getBottom());
        if (title instanceof TextView) {
            TextView text = (TextView) title;
            Paint.FontMetrics fm = text.getPaint().getFontMetrics();
            int w = (int) text.getPaint().measureText(text.getText().toString());
            int h = (int) (fm.descent - fm.ascent);
            r.set(r.centerX() - w / 2, r.centerY() - h / 2, r.centerX() + w / 2, r.centerY() + h / 2);
        }
        return r;
    }
}
