/*
 * Shows delivery orders as rows whose action buttons depend on the order's state code. convert
 * binds the ButterKnife fields to the current row. It registers the three action texts and the
 * phone icon as child-click targets. It hides every optional view, then shows the buttons for
 * states "1" to "3", or the empty label for any other state. The order details are filled last.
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
import com.belvalia.ptrider.model.OrderModel;

import java.util.ArrayList;

public class DeliveryAdapter extends BaseQuickAdapter<OrderModel, BaseViewHolder> {
    @BindView(R.id.orderNumber_textView)
    TextView orderNumber_textView;
    @BindView(R.id.state_textView)
    TextView state_textView;
    @BindView(R.id.kd_textView)
    TextView kd_textView;
    @BindView(R.id.zd_textView)
    TextView zd_textView;
    @BindView(R.id.address_textView)
    TextView address_textView;
    @BindView(R.id.info_textView)
    TextView info_textView;
    @BindView(R.id.tel_imageView)
    ImageView tel_imageView;
    @BindView(R.id.time_textView)
    TextView time_textView;
    @BindView(R.id.one_textView)
    TextView one_textView;
    @BindView(R.id.two_textView)
    TextView two_textView;
    @BindView(R.id.three_textView)
    TextView three_textView;
    @BindView(R.id.enmpty_T)
    TextView enmpty_T;

    public DeliveryAdapter() {
        super(R.layout.adapter_delivery, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderModel item) {
        ButterKnife.bind(this, helper.itemView);

        // Registers these ids with BaseQuickAdapter so a tap on them reaches the adapter's
        // item-child click listener along with the view and position.
        helper.addOnClickListener(R.id.one_textView)
                .addOnClickListener(R.id.two_textView)
                .addOnClickListener(R.id.three_textView)
                .addOnClickListener(R.id.tel_imageView);

        // Rows are recycled, so everything optional is hidden first; without this, a holder last
        // used for a state "3" order would still show three buttons for a state "2" order.
        one_textView.setVisibility(View.GONE);
        two_textView.setVisibility(View.GONE);
        three_textView.setVisibility(View.GONE);
        enmpty_T.setVisibility(View.GONE);
        zd_textView.setVisibility(View.GONE);

        // The phone icon is hidden for states "4", "5" and "6" and shown for all others; getState
        // must not be null, because equals is called on it.
        if ((item.getState().equals("4") || item.getState().equals("5")) || item.getState().equals("6")) {
            tel_imageView.setVisibility(View.GONE);
        } else {
            tel_imageView.setVisibility(View.VISIBLE);
        }

        // State "1" shows one button, and zd_textView appears only when getIszhiding is "1";
        // getIszhiding must not be null here.
        if (item.getState().equals("1")) {
            one_textView.setVisibility(View.VISIBLE);
            one_textView.setText("立即接单");

            zd_textView.setVisibility(item.getIszhiding().equals("1") ? View.VISIBLE : View.GONE);
        } else if (item.getState().equals("2")) {
            one_textView.setVisibility(View.VISIBLE);
            one_textView.setText("取件");
            two_textView.setVisibility(View.VISIBLE);
            two_textView.setText("驳回");
        } else if (item.getState().equals("3")) {
            one_textView.setVisibility(View.VISIBLE);
            one_textView.setText("发件");
            two_textView.setVisibility(View.VISIBLE);
            two_textView.setText("补差价");
            three_textView.setVisibility(View.VISIBLE);
            three_textView.setText("驳回");
        } else {
            enmpty_T.setVisibility(View.VISIBLE);
        }

        orderNumber_textView.setText("订单号：" + item.getOrdernum());
        state_textView.setText(item.getStatetext());
        // TextUtils.isEmpty is true for both null and "", and either case shows " - " instead of a
        // blank.
        kd_textView.setText(TextUtils.isEmpty(item.getKdgongsi()) ? " - " : item.getKdgongsi());

        address_textView.setText(item.getDizhi());
        // Joins the name and getTelsub with two spaces; a null part appears as the text "null".
        info_textView.setText(item.getName() + "  " + item.getTelsub());
        time_textView.setText("下单时间：" + item.getDate());
    }

}
