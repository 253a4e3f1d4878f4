/*
 * Lays out each delivery order row from an OrderModel. It picks the action buttons and shown
 * sections from the order's state string, then fills in the order number, status text, Kdgongsi,
 * address, customer name with Telsub, order date, Kdname with Kdtel, and the pickup code. Taps on
 * the two action buttons, the phone icon and the show-code view are registered as child clicks.
 * The hosting screen handles them through the adapter's child click listener and tells them apart
 * by view id.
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
import com.belvalia.ptrider.model.OrderModel;

import java.util.ArrayList;

public class ReceivingAdapter extends BaseQuickAdapter<OrderModel, BaseViewHolder> {

    @BindView(R.id.one_textView)
    TextView one_textView;
    @BindView(R.id.two_textView)
    TextView two_textView;
    @BindView(R.id.des_textView1)
    TextView des_textView1;
    @BindView(R.id.qs_layout)
    RelativeLayout qs_layout;
    @BindView(R.id.enmpty_T)
    TextView enmpty_T;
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
    @BindView(R.id.time_textView)
    TextView time_textView;
    @BindView(R.id.name_textView)
    TextView name_textView;
    @BindView(R.id.code_textView)
    TextView code_textView;
    @BindView(R.id.showCode_textView)
    TextView showCode_textView;
    @BindView(R.id.tel_imageView)
    ImageView tel_imageView;

    public ReceivingAdapter() {
        super(R.layout.adapter_receiving, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderModel item) {
        ButterKnife.bind(this, helper.itemView);
        helper.addOnClickListener(R.id.one_textView, R.id.two_textView, R.id.tel_imageView, R.id.showCode_textView);
        // Every view that a branch below may change is first reset to a default, because row views
        // are recycled and each branch sets only some of them.
        one_textView.setVisibility(View.GONE);
        two_textView.setVisibility(View.GONE);
        des_textView1.setVisibility(View.VISIBLE);
        qs_layout.setVisibility(View.VISIBLE);
        enmpty_T.setVisibility(View.GONE);
        zd_textView.setVisibility(View.GONE);
        // States "5", "6" and "7" hide the phone icon; every other state shows it.
        if (item.getState().equals("5") || item.getState().equals("6") || item.getState().equals("7")) {
            tel_imageView.setVisibility(View.GONE);
        } else {
            tel_imageView.setVisibility(View.VISIBLE);
        }
        // State "1" shows one action button and hides des_textView1 and qs_layout. zd_textView
        // appears only when Iszhiding is "1".
        if (item.getState().equals("1")) {
            one_textView.setVisibility(View.VISIBLE);
            one_textView.setText("立即接单");
            des_textView1.setVisibility(View.GONE);
            qs_layout.setVisibility(View.GONE);
            zd_textView.setVisibility(item.getIszhiding().equals("1") ? View.VISIBLE : View.GONE);

        } else if (item.getState().equals("2")) {
            one_textView.setVisibility(View.VISIBLE);
            one_textView.setText("取件");
            two_textView.setVisibility(View.VISIBLE);
            two_textView.setText("驳回");
        } else if (item.getState().equals("3")) {
            one_textView.setVisibility(View.VISIBLE);
            one_textView.setText("送达");
            des_textView1.setVisibility(View.GONE);
            qs_layout.setVisibility(View.GONE);
        } else {
            enmpty_T.setVisibility(View.VISIBLE);
            des_textView1.setVisibility(View.GONE);
            qs_layout.setVisibility(View.GONE);
        }

        orderNumber_textView.setText("订单号：" + item.getOrdernum());
        state_textView.setText(item.getStatetext());
        kd_textView.setText(item.getKdgongsi());
        address_textView.setText(item.getDizhi());
        info_textView.setText(item.getName() + "  " + item.getTelsub());
        time_textView.setText("下单时间：" + item.getDate());
        name_textView.setText(item.getKdname() + "  " + item.getKdtel());
        // An empty or null Qucode shows " - ".
        code_textView.setText(TextUtils.isEmpty(item.getQucode()) ? " - " : item.getQucode());
        // The show-code view is hidden while getShow is true and visible otherwise.
        showCode_textView.setVisibility(item.getShow() ? View.GONE : View.VISIBLE);
    }
}
