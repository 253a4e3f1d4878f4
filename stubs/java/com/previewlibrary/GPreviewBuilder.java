package com.previewlibrary;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ZoomPreviewPicture's GPreviewBuilder: start() opens the app's own picture screen
 * (/base/PhotoActivity) on the picture at the current index. That screen shows one picture, so
 * the page indicator type has nothing to mark.
 */
public class GPreviewBuilder {

    private final Activity mActivity;
    private List<? extends IThumbViewInfo> mData = new ArrayList<>();
    private int mCurrentIndex;

    private GPreviewBuilder(Activity activity) {
        mActivity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> data) {
        mData = data;
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        mCurrentIndex = currentIndex;
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        return this;
    }

    public void start() {
        if (mCurrentIndex < 0 || mCurrentIndex >= mData.size()) {
            return;
        }
        ARouter.getInstance().build("/base/PhotoActivity")
                .withString("url", mData.get(mCurrentIndex).getUrl())
                .navigation(mActivity);
    }

    public enum IndicatorType {
        Dot, Number
    }
}
