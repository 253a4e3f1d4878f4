package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * Stand-in for MagicIndicator's IPagerIndicator: the mark drawn under the selected title. It is
 * given each title's text bounds (in its own coordinates) and the selected index.
 */
public interface IPagerIndicator {

    void onPageSelected(int position);

    void onPositionDataProvide(List<Rect> titleTextBounds);
}
