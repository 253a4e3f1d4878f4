package com.belvalia.ptrider.untils;

import android.graphics.Rect;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One picture of the full-screen preview: its URL.
 */
public class UserViewInfo implements IThumbViewInfo {
    private String url;

    public UserViewInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** The preview opens without a zoom from the thumbnail, so its bounds are not kept. */
    public void setBounds(Rect bounds) {
    }
}
