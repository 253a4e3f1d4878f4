/*
 * Shows feedback entries with date, title, content, a status icon and, when one exists, a reply.
 * convert binds the ButterKnife fields to the current row, bolds three labels and hides the reply
 * views, then fills in the text. State "2" shows the deal drawable and reveals the reply only when
 * getHuifu is non-empty. Every other state shows the undeal drawable.
 */
package com.belvalia.ptrider.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.model.GeneralModel;

import java.util.ArrayList;

public class FeedbackListAdapter extends BaseQuickAdapter<GeneralModel, BaseViewHolder> {

  @BindView(R.id.des_textView)
  TextView des_textView;
  @BindView(R.id.r_textView)
  TextView r_textView;
  @BindView(R.id.state_imageView)
  ImageView state_imageView;

  @BindView(R.id.time_textView)
  TextView time_textView;
  @BindView(R.id.title_textView)
  TextView title_textView;
  @BindView(R.id.content_textView)
  TextView content_textView;
  @BindView(R.id.reply_textView)
  TextView reply_textView;
  @BindView(R.id.reply_layout)
  RelativeLayout reply_layout;

  public FeedbackListAdapter() {
    super(R.layout.adapter_feedback_list, new ArrayList<>());
  }

  @Override
  protected void convert(BaseViewHolder helper, GeneralModel item) {
    ButterKnife.bind(this, helper.itemView);

    // Sets the fake-bold flag on each label's paint at every bind; setting it again on a recycled
    // row has no further effect.
    des_textView.getPaint().setFakeBoldText(true);
    r_textView.getPaint().setFakeBoldText(true);
    title_textView.getPaint().setFakeBoldText(true);

    // Rows are recycled, so the reply views are hidden first; otherwise a row last used for a
    // replied entry would still show that reply.
    r_textView.setVisibility(View.GONE);
    reply_layout.setVisibility(View.GONE);

    time_textView.setText(item.getDate());
    title_textView.setText(item.getBiaoti());
    content_textView.setText(item.getNeirong());

    // getState must not be null, since equals is called on it.
    if (item.getState().equals("2")) {
      // mContext comes from BaseQuickAdapter; Context.getDrawable(int) needs API level 21 or
      // later.
      state_imageView.setImageDrawable(mContext.getDrawable(R.drawable.deal));
      // A state "2" entry with a null or empty reply shows the deal icon but keeps the reply views
      // hidden.
      if (!TextUtils.isEmpty(item.getHuifu())) {
        r_textView.setVisibility(View.VISIBLE);
        reply_layout.setVisibility(View.VISIBLE);
        reply_textView.setText(item.getHuifu());
      }
    } else {
      state_imageView.setImageDrawable(mContext.getDrawable(R.drawable.undeal));
    }
  }

}
