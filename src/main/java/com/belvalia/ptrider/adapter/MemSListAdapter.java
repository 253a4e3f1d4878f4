/*
 * Fills each member row of the list from a GeneralModel: the Nicheng text, the phone number, the
 * Kaitongdate value and an avatar picture loaded with Glide. The four view fields are shared by
 * every row, and ButterKnife.bind at the start of each convert call repoints them at the current
 * row's views, so they can only be written after that bind.
 */
package com.belvalia.ptrider.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.model.GeneralModel;

import java.util.ArrayList;

public class MemSListAdapter extends BaseQuickAdapter<GeneralModel, BaseViewHolder> {
    @BindView(R.id.head_imageView)
    ImageView head_imageView;
    @BindView(R.id.name_textView)
    TextView name_textView;
    @BindView(R.id.tel_textView)
    TextView tel_textView;
    @BindView(R.id.time_textView)
    TextView time_textView;


    public MemSListAdapter() {
        super(R.layout.adapter_mem_list, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, GeneralModel item) {
        ButterKnife.bind(this, helper.itemView);
        name_textView.setText(item.getNicheng());
        tel_textView.setText(item.getTel());
        time_textView.setText(item.getKaitongdate());
        // The logo drawable shows until the Userpic image has loaded.
        Glide.with(mContext).load(item.getUserpic()).placeholder(R.drawable.logo).into(head_imageView);
    }
}
