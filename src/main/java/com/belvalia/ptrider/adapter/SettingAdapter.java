/*
 * Shows settings rows by name. Only the row whose name equals the fixed label checked in convert
 * gets a status text, chosen from the shared user model in DataSource. All other rows hide the
 * status view, which matters because row views are recycled.
 */
package com.belvalia.ptrider.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.model.ItemModel;
import com.belvalia.ptrider.networking.DataSource;

import java.util.ArrayList;

public class SettingAdapter extends BaseQuickAdapter<ItemModel, BaseViewHolder> {
    @BindView(R.id.name_textView)
    TextView name_textView;
    @BindView(R.id.state_textView)
    TextView state_textView;

    public SettingAdapter() {
        super(R.layout.adapter_setting, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemModel item) {
        ButterKnife.bind(this, helper.itemView);
        name_textView.setText(item.getName());
        if (item.getName().equals("微信绑定")) {
            state_textView.setVisibility(View.VISIBLE);
            // An empty or null Isbangding picks the first label, and any non-empty value picks the
            // second.
            if (TextUtils.isEmpty(DataSource.getInstance().userModel.getIsbangding())) {
                state_textView.setText("未绑定");
            } else  {
                state_textView.setText("已绑定");
            }
        } else {
            state_textView.setVisibility(View.GONE);
        }
    }
}
