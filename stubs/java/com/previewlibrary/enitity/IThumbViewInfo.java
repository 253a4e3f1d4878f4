package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

/** Stand-in for ZoomPreviewPicture's IThumbViewInfo: one picture to preview and its thumbnail's place. */
public interface IThumbViewInfo extends Parcelable {

    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
