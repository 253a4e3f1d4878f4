/*
 * Shows GeneralModel items as rows, each with three text fields copied from the item and a
 * progress line. convert first binds the ButterKnife fields on the adapter to the current row's
 * views, so those fields always point at the row being filled. It then narrows the row and sets
 * the texts.
 */
package com.belvalia.ptrider.adapter;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.model.GeneralModel;
import com.belvalia.ptrider.networking.Methods;

import java.util.ArrayList;

public class ActivityAdapter extends BaseQuickAdapter<GeneralModel, BaseViewHolder> {

    @BindView(R.id.t_textView)
    TextView t_textView;
    @BindView(R.id.time_textView)
    TextView time_textView;

    @BindView(R.id.content_textView)
    TextView content_textView;
    @BindView(R.id.p_textView)
    TextView p_textView;

    public ActivityAdapter() {
        super(R.layout.adapter_activity, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, GeneralModel item) {
        ButterKnife.bind(this, helper.itemView);
        // Row width is the screen width from Methods less Methods.dip2px(100.0F); the layout
        // params object is changed in place.
        helper.itemView.getLayoutParams().width = Methods.getInstance().getScreenWidth() - Methods.dip2px(100.0F);

        t_textView.setText(item.getName());
        time_textView.setText(item.getZhouqi());
        content_textView.setText(item.getNeirong());

        // Builds the progress text with two spaces of padding on each side; for example,
        // getWancheng "3" and getZong "5" give "  完成进度：3/5  ".
        p_textView.setText("  完成进度：" + item.getWancheng() + "/" + item.getZong() + "  ");
    }

}
