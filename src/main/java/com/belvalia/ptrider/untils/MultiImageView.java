/*
 * Lays out picture URLs as a vertical stack of horizontal rows of three equal-width, 90dp-high
 * cells, each loaded by Glide. setList rebuilds all the views on every call. A click reports the
 * picture's index in the list to the listener from setOnItemClickListener.
 */
package com.belvalia.ptrider.untils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.belvalia.ptrider.networking.Methods;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures by URL in rows of three. imageViewList holds one ImageView per URL, in order.
 */
public class MultiImageView extends LinearLayout {
    private static final int COLUMNS = 3;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public List<ImageView> imageViewList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setList(List<String> list) {
        removeAllViews();
        // Replaced rather than cleared, so a reference to the old list still holds the old views.
        imageViewList = new ArrayList<>();
        // A null list leaves the view empty and imageViewList empty.
        if (list == null) return;
        int size = Methods.dip2px(90);
        int margin = Methods.dip2px(3);
        LinearLayout row = null;
        for (int i = 0; i < list.size(); i++) {
            // Example: with 5 URLs, rows start at i=0 and i=3, giving a row of 3 and a row of 2.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Width 0 with weight 1 makes the cells share the row width equally.
            LayoutParams lp = new LayoutParams(0, size, 1);
            lp.setMargins(margin, margin, margin, margin);
            row.addView(imageView, lp);
            // The index is the same in list and in imageViewList.
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so a listener set after setList still
                    // receives clicks.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
            Glide.with(getContext()).load(list.get(i)).into(imageView);
            imageViewList.add(imageView);
        }
        // The last row keeps the column width by filling its empty cells.
        for (int i = list.size(); i % COLUMNS != 0; i++) {
            row.addView(new View(getContext()), new LayoutParams(0, size, 1));
        }
    }
}
