package com.previewlibrary.enitity;

/** Stand-in for ZoomPreviewPicture's IThumbViewInfo: one picture to preview. */
public interface IThumbViewInfo {

    String getUrl();
}
