/*
 * Shows one order, found by the ordernum intent extra. onCreate injects the extra, binds the
 * views, sets up the image-preview loader and hides the content, then networking requests
 * qujianinfo. On success the "result" object is parsed into model, and reloadInfo fills the views
 * and reveals the content. The order's state string decides which rows and which phone fields
 * appear. The rating section appears only once the order has a pingjiadate, and its picture grid
 * opens a full-screen preview that starts at the tapped image.
 */
package com.belvalia.ptrider.activity.receiving;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.base.BaseActivity;
import com.belvalia.ptrider.model.BaseModel;
import com.belvalia.ptrider.model.OrderDetailModel;
import com.belvalia.ptrider.networking.ApiConstants;
import com.belvalia.ptrider.networking.HttpUtil;
import com.belvalia.ptrider.untils.MBProgressHUD;
import com.belvalia.ptrider.untils.MultiImageView;
import com.belvalia.ptrider.untils.TestImageLoader;
import com.belvalia.ptrider.untils.UserViewInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceivingDetailActivity extends BaseActivity {

    /**
     * Filled from the "ordernum" intent extra by the ARouter injection.
     */
    @Autowired
    String ordernum;

    @BindView(R.id.comment_layout)
    RelativeLayout comment_layout;
    @BindView(R.id.comment_textView)
    TextView comment_textView;
    @BindView(R.id.comment_time_textView)
    TextView comment_time_textView;
    @BindView(R.id.gxMoney_textView)
    TextView gxMoney_textView;
    @BindView(R.id.type_textView)
    TextView type_textView;
    @BindView(R.id.kd_textView)
    TextView kd_textView;
    @BindView(R.id.layout21)
    RelativeLayout layout21;
    @BindView(R.id.layout22)
    RelativeLayout layout22;
    @BindView(R.id.layout23)
    RelativeLayout layout23;
    @BindView(R.id.layout24)
    RelativeLayout layout24;
    @BindView(R.id.layout48)
    RelativeLayout layout48;
    @BindView(R.id.multiImageView)
    MultiImageView multiImageView;
    @BindView(R.id.note_textView)
    TextView note_textView;
    @BindView(R.id.orderMoney_textView)
    TextView orderMoney_textView;
    @BindView(R.id.orderNumber_textView)
    TextView orderNumber_textView;
    @BindView(R.id.payType_textView)
    TextView payType_textView;
    @BindView(R.id.qCode_textView)
    TextView qCode_textView;
    @BindView(R.id.qj_time_textView)
    TextView qj_time_textView;
    @BindView(R.id.qu_address_textView)
    TextView qu_address_textView;
    @BindView(R.id.qxTime_textView)
    TextView qxTime_textView;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.reason_textView)
    TextView reason_textView;
    @BindView(R.id.reason_time_textView)
    TextView reason_time_textView;
    @BindView(R.id.sd_time_textView)
    TextView sd_time_textView;
    @BindView(R.id.sfMoney_textView)
    TextView sfMoney_textView;
    @BindView(R.id.sh_time_textView)
    TextView sh_time_textView;
    @BindView(R.id.shou_address_textView)
    TextView shou_address_textView;
    @BindView(R.id.state_textView)
    TextView state_textView;
    @BindView(R.id.tk_textView)
    TextView tk_textView;
    @BindView(R.id.xd_textView)
    TextView xd_textView;
    @BindView(R.id.xd_time_textView)
    TextView xd_time_textView;
    @BindView(R.id.content_layout)
    RelativeLayout content_layout;
    /**
     * Null until networking succeeds; reloadInfo reads it without checks, so it must only run
     * after this is set.
     */
    OrderDetailModel model;
    @BindView(R.id.jd_time_textView)
    TextView jd_time_textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiving_detail);
        // Must come before networking(), because ordernum is the request parameter and stays null
        // until injection.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        // The preview library's image loader has to be set before any preview starts.
        ZoomMediaLoader.getInstance().init(new TestImageLoader());
        // Both sections stay hidden until data arrives; content is revealed in reloadInfo, and
        // comment only when a rating date exists.
        content_layout.setVisibility(View.GONE);
        comment_layout.setVisibility(View.GONE);
        networking();
    }

    /**
     * Any failure leaves content_layout hidden. A false result shows the server message, while a
     * non-200 reply only removes the HUD.
     */
    private void networking() {
        Map<String, String> param = new HashMap<>();
        param.put("ordernum", ordernum);
        MBProgressHUD.getInstance().showLoading(this);
        HttpUtil.getInstance().networking(ApiConstants.qujianinfo, param, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                MBProgressHUD.getInstance().dismissLoading();
                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        String result = jsonObject.getString("result");
                        model = JSON.toJavaObject(JSON.parseObject(result), OrderDetailModel.class);
                        reloadInfo();
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(ReceivingDetailActivity.this, baseModel.resultmessage);
                    }
                }
            }
        });
    }

    private void reloadInfo() {
        content_layout.setVisibility(View.VISIBLE);
        // Reset first, so only state "7" shows these rows. State "6" shows layout21 and layout22
        // with the rejection reason and time.
        layout23.setVisibility(View.GONE);
        layout24.setVisibility(View.GONE);
        state_textView.setText(model.getStatetext());
        if (model.getState().equals("6")) {
            layout21.setVisibility(View.VISIBLE);
            layout22.setVisibility(View.VISIBLE);
            reason_textView.setText("驳回原因：" + model.getYuanyin());
            reason_time_textView.setText("驳回时间：" + isStrEmpty(model.getBohuidate()));
        } else if (model.getState().equals("7")) {
            layout23.setVisibility(View.VISIBLE);
            layout24.setVisibility(View.VISIBLE);
            // With a tuikuan of "12" this reads "退款金额：12元"; with an empty or null value it shows
            // "-".
            tk_textView.setText(TextUtils.isEmpty(model.getTuikuan()) ? "-" : "退款金额：" + model.getTuikuan() + "元");
            qxTime_textView.setText("取消订单时间：" + isStrEmpty(model.getQuxiaodate()));
        }
        shou_address_textView.setText(model.getDizhi());
        // States "5", "6" and "7" use getTelsub and getKdtelsub for the two contact lines; every
        // other state uses getTel and getKdtel.
        if (model.getState().equals("5") || model.getState().equals("6") || model.getState().equals("7")) {
            xd_textView.setText("下单：" + model.getName() + "   " + model.getTelsub());
            kd_textView.setText("快递：" + model.getKdname() + "   " + model.getKdtelsub());
        } else {
            xd_textView.setText("下单：" + model.getName() + "   " + model.getTel());
            kd_textView.setText("快递：" + model.getKdname() + "   " + model.getKdtel());
        }
        qu_address_textView.setText(model.getKdgongsi());
        // layout48 is hidden for states "1" and "2" and shown for any other state.
        if (model.getState().equals("1") || model.getState().equals("2")) {
            layout48.setVisibility(View.GONE);
        } else {
            layout48.setVisibility(View.VISIBLE);
        }

        qCode_textView.setText(isStrEmpty(model.getQucode()));
        orderNumber_textView.setText(model.getOrdernum());
        type_textView.setText(model.getLeixing());

        xd_time_textView.setText(model.getDate());
        jd_time_textView.setText(isStrEmpty(model.getJiedandate()));
        qj_time_textView.setText(isStrEmpty(model.getQujiandate()));
        sd_time_textView.setText(isStrEmpty(model.getSongdadate()));
        sh_time_textView.setText(isStrEmpty(model.getShouhuodate()));

        // Amounts are shown as the server sends them, with "元" appended: "5.00" becomes "5.00元".
        orderMoney_textView.setText(model.getOrderjin() + "元");
        gxMoney_textView.setText(model.getGanxie() + "元");
        sfMoney_textView.setText(model.getShifu() + "元");
        payType_textView.setText(model.getPaytype());
        note_textView.setText(isStrEmpty(model.getBeizhu()));

        // An empty or null pingjiadate keeps the rating section hidden, as set in onCreate.
        if (!TextUtils.isEmpty(model.getPingjiadate())) {
            comment_layout.setVisibility(View.VISIBLE);
            // xingji arrives as a string and is parsed to a float, so "4" gives four stars.
            ratingBar.setRating(Float.valueOf(model.getXingji()));
            comment_time_textView.setText(model.getPingjiadate());
            comment_textView.setText(model.getPingjiadesc());
            // An absent or empty pingjiapics yields no entry. Trailing commas are dropped, so
            // "a.jpg,b.jpg," gives two entries.
            String[] picList = TextUtils.isEmpty(model.getPingjiapics()) ? new String[0] : model.getPingjiapics().split(",");
            // Copied into a final list so the click listener below can read the same paths.
            final List<String> userPicList = new ArrayList<>();
            for (String pic : picList) {
                userPicList.add(pic);
            }
            multiImageView.setList(userPicList);
            multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Builds an entry for every picture, not only the tapped one, so the preview
                    // can page through all of them.
                    List<UserViewInfo> datas = new ArrayList<UserViewInfo>();
                    for (int i = 0; i < userPicList.size(); i++) {
                        View itemView = multiImageView.imageViewList.get(i);
                        Rect bounds = new Rect();
                        // If a thumbnail view is null, its bounds stay an empty Rect of all zeros.
                        if (null != itemView) {
                            itemView.getGlobalVisibleRect(bounds);
                        }
                        UserViewInfo info = new UserViewInfo(userPicList.get(i));
                        info.setBounds(bounds);
                        info.setUrl(userPicList.get(i));
                        datas.add(info);
                    }
                    // setCurrentIndex(position) opens the preview on the tapped picture, with a
                    // numeric page indicator.
                    GPreviewBuilder.from(ReceivingDetailActivity.this)
                            .setData(datas)
                            .setCurrentIndex(position)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .start();
                }
            });
        }
    }
}
