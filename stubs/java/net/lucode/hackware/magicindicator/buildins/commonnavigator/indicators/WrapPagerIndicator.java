/*
 * Draws a filled pill around the selected title's text bounds, with corner radius half its height,
 * grown by 10 dp sideways and 6 dp up and down unless set otherwise.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

/**
 * Stand-in for MagicIndicator's WrapPagerIndicator: a filled pill around the selected title's
 * text, the given paddings outside it.
 */
public class WrapPagerIndicator extends View implements IPagerIndicator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mPill = new RectF();
    private List<Rect> mPositions;
    private int mSelected;
    private int mVerticalPadding;
    private int mHorizontalPadding;

    public WrapPagerIndicator(Context context) {
        super(context);
        mVerticalPadding = UIUtil.dip2px(context, 6);
        mHorizontalPadding = UIUtil.dip2px(context, 10);
        mPaint.setColor(Color.LTGRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPositions == null || mSelected >= mPositions.size()) {
            return;
        }
        Rect text = mPositions.get(mSelected);
        mPill.set(text.left - mHorizontalPadding, text.top - mVerticalPadding,
                text.right + mHorizontalPadding, text.bottom + mVerticalPadding);
        float radius = mPill.height() / 2;
        canvas.drawRoundRect(mPill, radius, radius, mPaint);
    }

    @Override
    public void onPageSelected(int position) {
        mSelected = position;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleTextBounds) {
        mPositions = titleTextBounds;
        invalidate();
    }

    public void setVerticalPadding(int verticalPadding) {
        mVerticalPadding = verticalPadding;
    }

    public void setHorizontalPadding(int horizontalPadding) {
        mHorizontalPadding = horizontalPadding;
    }

    public void setFillColor(int fillColor) {
        mPaint.setColor(fillColor);
    }
}
