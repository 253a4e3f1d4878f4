/*
 * Shows message rows, each with a body text and its Addtime value taken from a GeneralModel, and
 * rebinds the shared view fields on every convert call.
 */
package com.belvalia.ptrider.adapter;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.model.GeneralModel;

import java.util.ArrayList;

public class MessageAdapter extends BaseQuickAdapter<GeneralModel, BaseViewHolder> {

    @BindView(R.id.content_textView)
    TextView content_textView;
    @BindView(R.id.time_textView)
    TextView time_textView;

    /**
     * Picks the body text: "0" shows Neirong, and any other value, including this empty default,
     * shows Title. Set it before rows are bound.
     */
    public String type = "";

    public MessageAdapter() {
        super(R.layout.adapter_message, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, GeneralModel item) {
        ButterKnife.bind(this, helper.itemView);
        content_textView.setText(type.equals("0") ? item.getNeirong() : item.getTitle());
        time_textView.setText(item.getAddtime());
    }
}
