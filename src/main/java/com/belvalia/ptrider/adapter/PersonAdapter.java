/*
 * Builds the profile menu rows from ItemModel entries: each row gets an icon and a name, and the
 * first two rows by position may also show a status read from the shared user model in DataSource.
 * The state view is hidden at the start of every bind, so a recycled row never keeps another row's
 * status.
 */
package com.belvalia.ptrider.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.model.ItemModel;
import com.belvalia.ptrider.networking.DataSource;

import java.util.ArrayList;

public class PersonAdapter extends BaseQuickAdapter<ItemModel, BaseViewHolder> {
    @BindView(R.id.icon_imageView)
    ImageView icon_imageView;
    @BindView(R.id.name_textView)
    TextView name_textView;
    @BindView(R.id.state_textView)
    TextView state_textView;

    public PersonAdapter() {
        super(R.layout.adapter_person, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemModel item) {
        ButterKnife.bind(this, helper.itemView);
        // getPic is used as a drawable resource id.
        icon_imageView.setImageDrawable(mContext.getDrawable(item.getPic()));
        name_textView.setText(item.getName());
        state_textView.setVisibility(View.GONE);
        if (helper.getAdapterPosition() == 0) {
            state_textView.setVisibility(View.VISIBLE);
            state_textView.setText(DataSource.getInstance().userModel.getStateqstext());
        } else if (helper.getAdapterPosition() == 1) {
            // Row 1 shows Dailistate only when Dstate parses to a number above zero, so "0" hides
            // it and "2" shows it. A non-numeric Dstate makes Integer.valueOf throw
            // NumberFormatException.
            if (Integer.valueOf(DataSource.getInstance().userModel.getDstate()) > 0) {
                state_textView.setVisibility(View.VISIBLE);
                state_textView.setText(DataSource.getInstance().userModel.getDailistate());
            } else {
                state_textView.setVisibility(View.GONE);
            }
        }
    }
}
