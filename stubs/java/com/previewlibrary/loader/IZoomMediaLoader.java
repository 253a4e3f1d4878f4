package com.previewlibrary.loader;

/** Stand-in for ZoomPreviewPicture's IZoomMediaLoader: the picture loader previews are given. */
public interface IZoomMediaLoader {
}
