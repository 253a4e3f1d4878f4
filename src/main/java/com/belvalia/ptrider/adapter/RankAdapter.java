/*
 * Renders ranking rows from GeneralModel items. The first three positions get a medal image and
 * later positions get a one-based number, followed by the title, the Shuliang value and the Jine
 * amount with a yuan sign. Visibility is reset at the start of every bind, so recycled rows switch
 * cleanly between medal and number.
 */
package com.belvalia.ptrider.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.model.GeneralModel;

import java.util.ArrayList;

public class RankAdapter extends BaseQuickAdapter<GeneralModel, BaseViewHolder> {
    @BindView(R.id.rank_imageView)
    ImageView rank_imageView;
    @BindView(R.id.number_textView)
    TextView number_textView;
    @BindView(R.id.name_textView)
    TextView name_textView;
    @BindView(R.id.des_textView)
    TextView des_textView;
    @BindView(R.id.money_textView)
    TextView money_textView;

    public RankAdapter() {
        super(R.layout.adapter_rank, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, GeneralModel item) {
        ButterKnife.bind(this, helper.itemView);
        // Starts from the medal layout; only the final else switches to the number.
        rank_imageView.setVisibility(View.VISIBLE);
        number_textView.setVisibility(View.GONE);
        if (helper.getAdapterPosition() == 0) {
            rank_imageView.setImageDrawable(mContext.getDrawable(R.drawable.rank0));
        } else if (helper.getAdapterPosition() == 1) {
            rank_imageView.setImageDrawable(mContext.getDrawable(R.drawable.rank1));
        } else if (helper.getAdapterPosition() == 2) {
            rank_imageView.setImageDrawable(mContext.getDrawable(R.drawable.rank2));
        } else {
            // Positions from 3 onward show the position plus one, so position 3 reads 4.
            rank_imageView.setVisibility(View.GONE);
            number_textView.setVisibility(View.VISIBLE);
            number_textView.setText(String.valueOf(helper.getAdapterPosition() + 1));
        }
        // An empty or null title shows " - " instead.
        name_textView.setText(TextUtils.isEmpty(item.getTitle()) ? " - " : item.getTitle());
        des_textView.setText(item.getShuliang());
        money_textView.setText("¥" + item.getJine());
    }
}
