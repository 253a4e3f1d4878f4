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

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for MagicIndicator's LinePagerIndicator: a rounded line at the bottom, centred under
 * the selected title; as wide as its text, or lineWidth in MODE_EXACTLY.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLine = new RectF();
    private List<Rect> mPositions;
    private List<Integer> mColors = Arrays.asList(Color.RED);
    private int mSelected;
    private int mMode;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPositions == null || mSelected >= mPositions.size()) {
            return;
        }
        Rect title = mPositions.get(mSelected);
        // Every mode other than MODE_EXACTLY takes the text width here, including mode 0, which in
        // the library is MODE_MATCH_EDGE and spans the whole title.
        float width = mMode == MODE_EXACTLY ? mLineWidth : title.width();
        mLine.set(title.centerX() - width / 2, getHeight() - mLineHeight, title.centerX() + width / 2, getHeight());
        mPaint.setColor(mColors.get(mSelected % mColors.size()));
        canvas.drawRoundRect(mLine, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageSelected(int position) {
        // The line jumps to the new title, where the library slides it as the pager scrolls.
        mSelected = position;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleTextBounds) {
        mPositions = titleTextBounds;
        invalidate();
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }
}
