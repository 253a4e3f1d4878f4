/*
 * Shows a popup from the pop_d_arrow layout whose two rows report a choice to the listener and
 * then close the popup.
 */
package com.belvalia.ptrider.untils;

import android.content.Context;
import android.view.View;

import com.belvalia.ptrider.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * The search-type drop-down of the pick-up list: 0 = 手机号 (phone), 1 = 取件码 (pickup code).
 */
public class PopDArrow extends BasePopupWindow {

    public interface onListener {
        void onListener(int position);
    }

    private onListener listener;

    public PopDArrow(Context context) {
        super(context);
        setContentView(R.layout.pop_d_arrow);
        setViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Any clicked view other than tel_textView maps to 1; only the two rows passed
                    // below receive this listener.
                    listener.onListener(v.getId() == R.id.tel_textView ? 0 : 1);
                }
                // The popup closes even when no listener is set.
                dismiss();
            }
        }, findViewById(R.id.tel_textView), findViewById(R.id.code_textView));
    }

    public void setListener(onListener listener) {
        this.listener = listener;
    }
}
