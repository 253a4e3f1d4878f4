package com.previewlibrary;

import com.previewlibrary.loader.IZoomMediaLoader;

/** Stand-in for ZoomPreviewPicture's ZoomMediaLoader: holds the picture loader previews use. */
public class ZoomMediaLoader {

    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();
    private IZoomMediaLoader mLoader;

    public static ZoomMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IZoomMediaLoader loader) {
        mLoader = loader;
    }
}
