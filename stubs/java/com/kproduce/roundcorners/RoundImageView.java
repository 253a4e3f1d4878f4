package com.kproduce.roundcorners;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for RoundCorners' RoundImageView, drawn as a plain ImageView (square corners). */
public class RoundImageView extends ImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
