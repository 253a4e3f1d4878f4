package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for ZoomPreviewPicture's IZoomMediaLoader: loads a picture into a view. */
public interface IZoomMediaLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
