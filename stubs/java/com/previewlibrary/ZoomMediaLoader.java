package com.previewlibrary;

import com.previewlibrary.loader.IZoomMediaLoader;

/**
 * Stand-in for ZoomPreviewPicture's ZoomMediaLoader. Previews open the app's own PhotoActivity,
 * which loads its picture itself, so the loader given to init is not kept.
 */
public class ZoomMediaLoader {

    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();

    public static ZoomMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IZoomMediaLoader loader) {
    }
}
