package com.belvalia.ptrider.untils;

import com.previewlibrary.loader.IZoomMediaLoader;

/**
 * The full-screen preview's picture loader. The preview is the app's PhotoActivity, which loads its own.
 */
public class TestImageLoader implements IZoomMediaLoader {
}
