package com.belvalia.ptrider.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.model.GeneralModel;

import java.util.ArrayList;

/**
 * A money record of the wallet (zijinlist): what it was, the signed amount and its date.
 */
public class WalletAdapter extends BaseQuickAdapter<GeneralModel, BaseViewHolder> {

    public WalletAdapter() {
        super(R.layout.adapter_wallet, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, GeneralModel item) {
        TextView title = helper.itemView.findViewById(R.id.title_textView);
        TextView jine = helper.itemView.findViewById(R.id.jine_textView);
        TextView date = helper.itemView.findViewById(R.id.date_textView);
        title.setText(item.getBiaoti());
        String amount = item.getJine() == null ? "" : item.getJine();
        // Income carries no sign from the server; spending starts with "-".
        boolean out = amount.startsWith("-");
        jine.setText(out || amount.startsWith("+") || amount.isEmpty() ? amount : "+" + amount);
        jine.setTextColor(ContextCompat.getColor(mContext, out ? R.color.lgColor : R.color.colorRed));
        date.setText(item.getDate());
    }
}
