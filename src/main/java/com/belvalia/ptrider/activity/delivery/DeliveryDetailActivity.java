/*
 * Shows one delivery order's details, fetched from the server by order number. onCreate hides the
 * content, comment and bottom areas, then networking posts the ordernum injected by ARouter to the
 * jijianinfo endpoint. On a 200 reply whose resultstutas is true, it parses the "result" object
 * into model and calls reloadInfo, which fills the labels and picks which sections show from the
 * state string. The model field is shared between reloadInfo and onViewClicked, which opens the
 * full picture for whichever image was tapped. Evaluation pictures open in a zoomable gallery
 * through the preview library.
 */
package com.belvalia.ptrider.activity.delivery;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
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

public class DeliveryDetailActivity extends BaseActivity {
    @BindView(R.id.content_layout)
    RelativeLayout content_layout;
    @BindView(R.id.comment_layout)
    RelativeLayout comment_layout;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottom_layout;
    @BindView(R.id.layout1)
    RelativeLayout layout1;
    @BindView(R.id.layout2)
    RelativeLayout layout2;
    @BindView(R.id.state_textView)
    TextView state_textView;
    @BindView(R.id.reason_textView)
    TextView reason_textView;
    @BindView(R.id.bh_time_textView)
    TextView bh_time_textView;
    @BindView(R.id.layout23)
    RelativeLayout layout23;
    @BindView(R.id.layout24)
    RelativeLayout layout24;
    @BindView(R.id.tk_textView)
    TextView tk_textView;
    @BindView(R.id.qxTime_textView)
    TextView qxTime_textView;
    @BindView(R.id.shou_address_textView)
    TextView shou_address_textView;
    @BindView(R.id.shou_info_textView)
    TextView shou_info_textView;
    @BindView(R.id.qu_address_textView)
    TextView qu_address_textView;
    @BindView(R.id.qu_info_textView)
    TextView qu_info_textView;
    @BindView(R.id.orderNumber_textView)
    TextView orderNumber_textView;
    @BindView(R.id.type_textView)
    TextView type_textView;
    @BindView(R.id.kd_textView)
    TextView kd_textView;
    @BindView(R.id.xd_time_textView)
    TextView xd_time_textView;
    @BindView(R.id.jd_time_textView)
    TextView jd_time_textView;
    @BindView(R.id.qj_time_textView)
    TextView qj_time_textView;
    @BindView(R.id.sd_time_textView)
    TextView sd_time_textView;
    @BindView(R.id.sh_time_textView)
    TextView sh_time_textView;
    @BindView(R.id.orderMoney_textView)
    TextView orderMoney_textView;
    @BindView(R.id.yf_textView)
    TextView yf_textView;
    @BindView(R.id.gxMoney_textView)
    TextView gxMoney_textView;
    @BindView(R.id.sfMoney_textView)
    TextView sfMoney_textView;
    @BindView(R.id.kdMoney_textView)
    TextView kdMoney_textView;
    @BindView(R.id.payType_textView)
    TextView payType_textView;
    @BindView(R.id.note_textView)
    TextView note_textView;
    @BindView(R.id.cj_layout)
    RelativeLayout cj_layout;
    @BindView(R.id.cj_pic_layout)
    RelativeLayout cj_pic_layout;
    @BindView(R.id.cjMoney_textView)
    TextView cjMoney_textView;
    @BindView(R.id.cjPic_imageView)
    ImageView cjPic_imageView;
    @BindView(R.id.kdd_layout)
    RelativeLayout kdd_layout;
    @BindView(R.id.zfpz_layout)
    RelativeLayout zfpz_layout;
    @BindView(R.id.kdd_imageView)
    ImageView kdd_imageView;
    @BindView(R.id.zfpz_imageView)
    ImageView zfpz_imageView;
    @BindView(R.id.pay_textView)
    TextView pay_textView;
    @BindView(R.id.cancle_textView)
    TextView cancle_textView;
    @BindView(R.id.cj_textView)
    TextView cj_textView;
    @BindView(R.id.cjDes_textView)
    TextView cjDes_textView;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.comment_time_textView)
    TextView comment_time_textView;
    @BindView(R.id.comment_textView)
    TextView comment_textView;
    /**
     * Filled from the "ordernum" intent extra by ARouter.inject and sent as the only request
     * parameter.
     */
    @Autowired(name = "ordernum")
    String ordernum;
    @BindView(R.id.multiImageView)
    MultiImageView multiImageView;

    /**
     * Null until the first successful response parses; reloadInfo runs only after it has been set.
     */
    OrderDetailModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife.bind, which looks the views up inside it.
        setContentView(R.layout.activity_delivery_detail);
        // Fills ordernum from the intent, so it must come before networking(), which sends it.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        // All three sections stay hidden until data arrives; reloadInfo reveals content_layout
        // and, when there is an evaluation, comment_layout.
        bottom_layout.setVisibility(View.GONE);
        content_layout.setVisibility(View.GONE);
        comment_layout.setVisibility(View.GONE);

        // The preview library needs its image loader set before GPreviewBuilder.start runs from an
        // evaluation picture tap.
        ZoomMediaLoader.getInstance().init(new TestImageLoader());

        networking();
    }

    /**
     * Posts the order number with a loading indicator shown, and on reply fills model and
     * refreshes the screen.
     */
    private void networking() {
        Map<String, String> map = new HashMap<>();
        map.put("ordernum", ordernum);
        MBProgressHUD.getInstance().showLoading(this);
        HttpUtil.getInstance().networking(ApiConstants.jijianinfo, map, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                // Dismissed at the start of the callback, before the code check, so a non-200
                // reply also clears the indicator.
                MBProgressHUD.getInstance().dismissLoading();
                // Any other code is dropped and the content stays hidden.
                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    // The reply is read twice: once as BaseModel for the status flag and message,
                    // and again for its "result" string, which holds the order itself as nested
                    // JSON.
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        model = JSON.toJavaObject(JSON.parseObject(jsonObject.getString("result")), OrderDetailModel.class);
                        reloadInfo();
                    } else {
                        // On a false status the server's message is shown and model keeps its
                        // previous value.
                        MBProgressHUD.getInstance().MBHUDShow(DeliveryDetailActivity.this, baseModel.resultmessage);
                    }
                }
            }
        });
    }

    /**
     * Maps model onto the views; order matters because later blocks overwrite earlier ones, such
     * as the info lines for states "4" to "6".
     */
    private void reloadInfo() {
        content_layout.setVisibility(View.VISIBLE);
        bottom_layout.setVisibility(View.GONE);

        // Reset to hidden on each call, so only state "6" can show the refund and cancel-time
        // rows.
        layout23.setVisibility(View.GONE);
        layout24.setVisibility(View.GONE);

        state_textView.setText(model.getStatetext());
        // States "1" and "6" hide both layout1 and layout2; "6" also shows the refund amount (or
        // "-" when tuikuan is empty) and the cancel time.
        if (model.getState().equals("1") || model.getState().equals("6")) {
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.GONE);

            if (model.getState().equals("6")) {
                layout23.setVisibility(View.VISIBLE);
                layout24.setVisibility(View.VISIBLE);

                // For tuikuan "12.5" the text is the refund label, then 12.5, then the yuan sign;
                // an empty value skips the label and shows only "-".
                tk_textView.setText(TextUtils.isEmpty(model.getTuikuan()) ? "-" : "退款金额：" + model.getTuikuan() + "元");
                qxTime_textView.setText("取消订单时间：" + isStrEmpty(model.getQuxiaodate()));
            }
        } else {
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.VISIBLE);

            // Any other state shows layout1, but only "4" keeps layout2 and the reason text
            // visible, with the rejection reason and time. For state "3", layout1 shows while
            // layout2 and reason_textView end up hidden.
            if (model.getState().equals("4")) {
                layout2.setVisibility(View.VISIBLE);
                reason_textView.setVisibility(View.VISIBLE);
                reason_textView.setText("驳回原因：" + model.getYuanyin());
                bh_time_textView.setText("驳回时间：" + model.getBohuidate());
            } else {
                layout2.setVisibility(View.GONE);
                reason_textView.setVisibility(View.GONE);
            }
        }

        // Both image rows show only for state "5" and only when the kuaididanpic URL is non-empty;
        // pingzhengpic is not checked, so its image follows the same condition.
        if (model.getState().equals("5") && !TextUtils.isEmpty(model.getKuaididanpic())) {
            kdd_layout.setVisibility(View.VISIBLE);
            zfpz_layout.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(model.getKuaididanpic())
                    .placeholder(R.drawable.logo)
                    .into(kdd_imageView);
            Glide.with(this)
                    .load(model.getPingzhengpic())
                    .placeholder(R.drawable.logo)
                    .into(zfpz_imageView);

        } else {
            kdd_layout.setVisibility(View.GONE);
            zfpz_layout.setVisibility(View.GONE);
        }

        // State "7" shows the chajia amount and its picture; every other state hides both rows.
        if (model.getState().equals("7")) {
            cj_layout.setVisibility(View.VISIBLE);
            cj_pic_layout.setVisibility(View.VISIBLE);
            cjMoney_textView.setText(model.getChajia() + "元");
            Glide.with(this)
                    .load(model.getChajiapic())
                    .placeholder(R.drawable.logo)
                    .into(cjPic_imageView);
        } else {
            cj_layout.setVisibility(View.GONE);
            cj_pic_layout.setVisibility(View.GONE);
        }

        shou_address_textView.setText(model.getShoudizhi());
        shou_info_textView.setText(model.getShouname() + "   " + model.getShoutel());
        qu_address_textView.setText(model.getDizhi());
        qu_info_textView.setText(model.getName() + "   " + model.getTel());

        // For states "4", "5" and "6" the two info lines are rewritten with getStelsub and
        // getUtelsub in place of the phone numbers set just above.
        if (model.getState().equals("4") || model.getState().equals("5") || model.getState().equals("6")) {
            shou_info_textView.setText(model.getShouname() + "   " + model.getStelsub());
            qu_info_textView.setText(model.getName() + "   " + model.getUtelsub());
        }

        orderNumber_textView.setText(model.getOrdernum());
        type_textView.setText(model.getLeixing());
        // Optional fields go through isStrEmpty, while the order number, type and placement date
        // are shown as received.
        kd_textView.setText(isStrEmpty(model.getKdgongsi()));
        xd_time_textView.setText(model.getDate());
        jd_time_textView.setText(isStrEmpty(model.getJiedandate()));
        qj_time_textView.setText(isStrEmpty(model.getQujiandate()));
        sd_time_textView.setText(isStrEmpty(model.getSongdadate()));
        sh_time_textView.setText(isStrEmpty(model.getShouhuodate()));

        // Each amount has the yuan suffix appended as a string, so "8" shows as "8元".
        yf_textView.setText(model.getYufujin() + "元");
        kdMoney_textView.setText(model.getKuaidifei() + "元");
        orderMoney_textView.setText(model.getOrderjin() + "元");
        gxMoney_textView.setText(model.getGanxie() + "元");
        sfMoney_textView.setText(model.getShifu() + "元");
        payType_textView.setText(model.getPaytype());
        note_textView.setText(isStrEmpty(model.getBeizhu()));

        //评价
        if (!TextUtils.isEmpty(model.getPingjiadate())) {
            // Reached only when pingjiadate is non-empty; otherwise comment_layout stays hidden
            // from onCreate.
            comment_layout.setVisibility(View.VISIBLE);
            // xingji is a numeric string parsed into the star rating, so "4" gives four stars; a
            // non-numeric value makes Float.valueOf throw NumberFormatException.
            ratingBar.setRating(Float.valueOf(model.getXingji()));
            comment_time_textView.setText(model.getPingjiadate());
            comment_textView.setText(model.getPingjiadesc());

            String pingjiaPics = model.getPingjiapics();
            // "a.jpg,b.jpg" gives two entries. An absent or empty field gives none.
            String[] strings = TextUtils.isEmpty(pingjiaPics) ? new String[0] : pingjiaPics.split(",");
            // Final so that the click listener below reads the same list the thumbnails were built
            // from.
            final List<String> userPicList = new ArrayList<String>();
            for (String urlString : strings) {
                userPicList.add(urlString);
            }
            multiImageView.setList(userPicList);
            // On a tap, builds one UserViewInfo per picture, carrying its URL and the matching
            // thumbnail's on-screen rectangle, and hands them all to the preview.
            multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    List<UserViewInfo> infos = new ArrayList<>();
                    for (int i = 0; i < userPicList.size(); i++) {
                        // Thumbnails are matched to userPicList by index; a null view leaves
                        // bounds as an empty Rect.
                        View v = multiImageView.imageViewList.get(i);
                        Rect bounds = new Rect();
                        if (v != null) {
                            v.getGlobalVisibleRect(bounds);
                        }
                        UserViewInfo info = new UserViewInfo(userPicList.get(i));
                        info.setBounds(bounds);
                        info.setUrl(userPicList.get(i));
                        infos.add(info);
                    }
                    // Opens the gallery at the tapped position with a numeric page indicator, so
                    // tapping the second of three pictures starts at index 1.
                    GPreviewBuilder.from(DeliveryDetailActivity.this)
                            .setData(infos)
                            .setCurrentIndex(position)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .start();
                }
            });

        }
    }

    /**
     * Each of the three images opens the /base/PhotoActivity route with its own URL from model as
     * the "url" extra; the click listeners are attached by the view binding.
     */
    @OnClick({R.id.cjPic_imageView, R.id.kdd_imageView, R.id.zfpz_imageView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cjPic_imageView:
                ARouter.getInstance().build("/base/PhotoActivity")
                        .withString("url", model.getChajiapic())
                        .navigation();
                break;
            case R.id.kdd_imageView:
                ARouter.getInstance().build("/base/PhotoActivity")
                        .withString("url", model.getKuaididanpic())
                        .navigation();
                break;
            case R.id.zfpz_imageView:
                ARouter.getInstance().build("/base/PhotoActivity")
                        .withString("url", model.getPingzhengpic())
                        .navigation();
                break;
        }
    }
}
