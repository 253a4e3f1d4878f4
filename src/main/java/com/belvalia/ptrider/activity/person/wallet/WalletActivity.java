/*
 * Shows the user's two balances from the shared DataSource user model and a paged, date-filtered
 * list of records fetched from ApiConstants.zijinlist into a pull-to-refresh RecyclerView.
 * Pull-to-refresh and load-more both go through networking(), which reads pageindex and the two
 * date strings that the start and end pickers fill through onDateSet. The th_textView button has
 * two paths. If the user is not yet bound, it starts a WeChat authorization whose authListener
 * posts the ids to bangdingwx and marks the user bound. Once bound, it asks for confirmation and
 * calls yanjintixian. The end picker only opens after a start date is set, because
 * endMinmillseconds stays -1 until then.
 */
package com.belvalia.ptrider.activity.person.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.adapter.WalletAdapter;
import com.belvalia.ptrider.base.BaseActivity;
import com.belvalia.ptrider.model.BaseModel;
import com.belvalia.ptrider.model.GeneralModel;
import com.belvalia.ptrider.networking.ApiConstants;
import com.belvalia.ptrider.networking.DataSource;
import com.belvalia.ptrider.networking.HttpUtil;
import com.belvalia.ptrider.untils.MBProgressHUD;
import com.belvalia.ptrider.untils.NoScrLinearLayoutManager;
import com.belvalia.ptrider.untils.XQLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Both date pickers report to this activity through OnDateSetListener, so onDateSet relies on
 * selType to tell which picker answered.
 */
public class WalletActivity extends BaseActivity implements OnDateSetListener {

    @BindView(R.id.money_textView)
    TextView money_textView;
    @BindView(R.id.b_money_textView)
    TextView b_money_textView;
    @BindView(R.id.start_textView)
    TextView start_textView;
    @BindView(R.id.end_textView)
    TextView end_textView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set just before a picker is shown and read in onDateSet; only the most recently opened
     * picker decides which field is updated.
     */
    private int selType = 0; // 0开始时间，1结束时间

    WalletAdapter adapter;
    /**
     * Holds the records of every page loaded so far; page 0 replaces it with a fresh list, and
     * later pages are appended to that same list.
     */
    List<GeneralModel> dataArray = new ArrayList<>();
    /**
     * Page to request next: a refresh sets it to 0 and load-more adds 1. A failed response steps
     * it back by one, and it never goes below 0.
     */
    private int pageindex = 0;
    /**
     * Filled by onDateSet in yyyy-MM-dd form and sent as-is under "kaishi"; it stays empty until a
     * start date is picked.
     */
    private String startTimeString = "";
    /**
     * Sent under "jieshu"; it is cleared whenever a new start date is picked, so an end date from
     * an earlier range is never kept.
     */
    private String endTimeString = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, because binding looks the required views up in the
        // window's decor view and throws if any is missing.
        setContentView(R.layout.activity_wallet);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        setStatusBarColor(true);

        //适配器
        NoScrLinearLayoutManager layoutManager = new NoScrLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new WalletAdapter();
        recyclerView.setAdapter(adapter);
        // The empty layout shows whenever the adapter holds no items, for example when the first
        // page comes back with an empty list.
        adapter.setEmptyView(R.layout.empty_layout, recyclerView);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 0 makes the response handler replace the list instead of
                // appending to it.
                pageindex = 0;
                networking();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter is advanced before the request; if the request fails, the callback
                // steps it back so the same page is asked for again.
                pageindex = pageindex + 1;
                networking();
            }
        });
        // Called after both listeners are attached, so the first load runs through onRefresh with
        // page 0.
        refreshLayout.autoRefresh();
    }

    //获取流水列表
    private void networking() {
        // Both date strings are sent on every request, even when empty, so each page uses the
        // filter that was current when it was requested.
        Map<String, String> map = new HashMap<String, String>();
        map.put("pageindex", String.valueOf(pageindex));
        map.put("kaishi", startTimeString);
        map.put("jieshu",endTimeString);
        HttpUtil.getInstance().networking(ApiConstants.zijinlist, map, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                // One callback serves both pull and load-more, so both indicators are stopped on
                // every outcome, including non-200 codes.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        JSONObject resultObject = JSON.parseObject(jsonObject.getString("result"));
                        JSONArray array = resultObject.getJSONArray("list");
                        // On the first page, a new list drops the earlier pages, and
                        // resetNoMoreData re-enables load-more that an earlier last page had
                        // switched off.
                        if (pageindex == 0) {
                            dataArray = new ArrayList<GeneralModel>();
                            refreshLayout.resetNoMoreData();
                        }
                        for (GeneralModel model : JSON.parseArray(array.toJSONString(), GeneralModel.class)) {
                            dataArray.add(model);
                        }
                        // The stop test uses the pageindex and pageall values the server returns,
                        // not the local counter. Both are compared as floats, so "3" against "3"
                        // ends loading, and load-more stays disabled until a refresh resets it.
                        String page = String.valueOf(baseModel.result.get("pageindex"));
                        String pageall = String.valueOf(baseModel.result.get("pageall"));
                        if (Float.valueOf(page) >= Float.valueOf(pageall)) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        // The whole accumulated list is handed over after every page, so the
                        // adapter always shows all pages loaded so far.
                        adapter.setNewData(dataArray);
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(WalletActivity.this, baseModel.resultmessage);
                        // The page did not load, so the next load-more asks for it again.
                        pageindex = Math.max(0, pageindex - 1);
                    }
                } else {
                    // A non-200 response shows no message; it only rolls the page back so the next
                    // load-more retries the same page.
                    pageindex = Math.max(0, pageindex - 1);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Done in onStart rather than onCreate, so both amounts are re-read from the shared user
        // model each time the screen comes back to the front, for example after the withdrawal
        // screen closes.
        money_textView.setText("¥ " + DataSource.getInstance().userModel.getYue());
        b_money_textView.setText("¥ "+DataSource.getInstance().userModel.getBaozhengjin());
    }

    @OnClick({R.id.title_back, R.id.withdrawal_textView, R.id.th_textView, R.id.start_layout, R.id.end_layout, R.id.search_textView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.withdrawal_textView:  //提现
                // The balance string is parsed as a float; zero or a negative value shows a
                // message and blocks navigation.
                if (Float.valueOf(DataSource.getInstance().userModel.getYue()) <= 0) {
                    MBProgressHUD.getInstance().MBHUDShow(WalletActivity.this, "您的余额为0，不能进行提现!");
                } else {
                    ARouter.getInstance().build("/person/WithdrawalActivity").navigation();
                }
                break;
            case R.id.th_textView:  //押金退回
                // The same zero check applies to the second amount. After that, an empty binding
                // flag sends the user to WeChat binding instead of the refund. A successful bind
                // does not go on to the refund, so the user taps again and then reaches the
                // confirmation dialog.
                if (Float.valueOf(DataSource.getInstance().userModel.getBaozhengjin()) <= 0) {
                    MBProgressHUD.getInstance().MBHUDShow(WalletActivity.this, "您的保证金为0!");
                } else {
                    if (TextUtils.isEmpty(DataSource.getInstance().userModel.getIsbangding())) {
                        bindWX();
                    } else {
                        final SweetAlertDialog pDialog = new SweetAlertDialog(WalletActivity.this, SweetAlertDialog.WARNING_TYPE);
                        pDialog.setTitleText("温馨提示")
                                .setContentText("是否要退还保证金?")
                                .setCancelText("取消")
                                .setConfirmText("退还")
                                .showCancelButton(true)
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                    }
                                })
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                        // The dialog is dismissed before the request so the
                                        // loading HUD shown by network() is not hidden behind it.
                                        network();
                                    }
                                })
                                .show();
                    }
                }
                break;
            case R.id.start_layout:  //开始时间
                selType = 0;
                // The start picker allows any day up to now. Picking a date here also clears the
                // end date in onDateSet.
                timePickerDialog = new TimePickerDialog.Builder()
                        .setCallBack(this)
                        .setCancelStringId("取消")
                        .setSureStringId("确定")
                        .setTitleStringId("开始时间")
                        .setYearText("年")
                        .setMonthText("月")
                        .setDayText("日")
                        .setCyclic(false)

                        .setMaxMillseconds(System.currentTimeMillis()) //不显示今天之后的时间
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                        .setWheelItemTextSize(12)
                        .build();
                timePickerDialog.show(getSupportFragmentManager(), "all");
                break;

            case R.id.end_layout:  //结束时间
                // -1 means no start date has been picked yet; onDateSet stores the start millis
                // here.
                if (endMinmillseconds == -1) {
                    MBProgressHUD.getInstance().MBHUDShow(WalletActivity.this, "请先选择开始时间");
                } else {
                    selType = 1;
                    // The end picker runs from the chosen start to 10 × 365 days later.
                    // (long)1000*60*60*24*365*10 is 315,360,000,000 ms. The cast on the first
                    // factor keeps the product in long, since a single year (31,536,000,000 ms)
                    // already overflows int.
                    timePickerDialog = new TimePickerDialog.Builder()
                            .setCallBack(this)
                            .setCancelStringId("取消")
                            .setSureStringId("确定")
                            .setTitleStringId("结束时间")
                            .setYearText("年")
                            .setMonthText("月")
                            .setDayText("日")
                            .setCyclic(false)

                            .setMinMillseconds(endMinmillseconds) //不显示设置的开始时间之前的
                            .setMaxMillseconds(endMinmillseconds + (long) 1000 * 60 * 60 * 24 * 365 * 10 * 1) // 不显示设置的开始时间之后10年后的时间
                            .setCurrentMillseconds(System.currentTimeMillis())
                            .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                            .setType(Type.YEAR_MONTH_DAY)
                            .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                            .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                            .setWheelItemTextSize(12)
                            .build();
                    timePickerDialog.show(getSupportFragmentManager(), "all");
                }
                break;

            case R.id.search_textView:
                // autoRefresh goes through onRefresh, so a search resets to page 0 and reloads
                // with the current date strings.
                refreshLayout.autoRefresh();
                break;
        }
    }

    //退还保证金
    private void network() {
        // The request carries no parameters. The loading HUD shown here is dismissed in the
        // callback whatever the response code.
        Map<String, String> map = new HashMap<String, String>();
        MBProgressHUD.getInstance().showLoading(this);
        HttpUtil.getInstance().networking(ApiConstants.yanjintixian, map, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                MBProgressHUD.getInstance().dismissLoading();
                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        MBProgressHUD.getInstance().MBHUDShow(WalletActivity.this, "退还成功!");
                        // On success the activity closes, so the balances are re-read the next
                        // time it opens. A non-200 code only dismisses the HUD, with no message.
                        finish();
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(WalletActivity.this, baseModel.resultmessage);
                    }
                }
            }
        });
    }


    /*******************************************************
     * 时间
     *******************************************************/
    // 时间
    TimePickerDialog timePickerDialog;
    /**
     * Formats picked millis in the device's default time zone; the same text is both shown and
     * sent to the server.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Stays -1 until the first start date is picked, and is updated on every later start pick.
     */
    long endMinmillseconds = -1;

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String text = getDateToString(millseconds);
        // A start pick also clears the end date and moves the end picker's minimum, so a kept end
        // date can never fall before the new start.
        if (selType == 0) {
            start_textView.setText(text);
            startTimeString = text;
            end_textView.setText("");
            endTimeString = "";
            endMinmillseconds = millseconds;
        } else {
            end_textView.setText(text);
            endTimeString = text;
        }
    }

    /**
     * Used only by onDateSet to turn the picker's millis into the yyyy-MM-dd text.
     */
    public String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        String dateString = sf.format(date);
        return dateString;
    }

    /*******************************************************
     * 绑定微信
     *******************************************************/
    private void bindWX() {
        // 先判断微信是否绑定
        if (TextUtils.isEmpty(DataSource.getInstance().userModel.getIsbangding())) {
            // 没有绑定，先绑定微信
            final SweetAlertDialog pDialog = new SweetAlertDialog(WalletActivity.this, SweetAlertDialog.WARNING_TYPE);
            // Runs only while the binding flag is empty. Confirming shows a loading HUD and starts
            // authorization, whose outcome arrives on authListener.
            pDialog.setTitleText("温馨提示")
                    .setContentText("退还保证金需要绑定微信，是否前去绑定?")
                    .setCancelText("取消")
                    .setConfirmText("绑定")
                    .showCancelButton(true)
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            MBProgressHUD.getInstance().showLoading(WalletActivity.this);
                            // Each result callback on authListener (complete, error or cancel)
                            // dismisses the loading HUD shown just above.
                            UMShareAPI.get(WalletActivity.this).getPlatformInfo(WalletActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                        }
                    })
                    .show();
        }
    }

    //微信回调
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            XQLogger.d("XQ_log", "授权中...");
        }


        // Only a WeChat result is handled. Its unionid and openid go to bindingNetwork with type
        // "1", and the log prints only the returned keys, not their values.
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            MBProgressHUD.getInstance().dismissLoading();
            XQLogger.d("XQ_log", "data -- " + (data == null ? null : data.keySet()));
            if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                // 1微信
                bindingNetwork(data.get("unionid"), "1", data.get("openid"));
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            MBProgressHUD.getInstance().dismissLoading();
            MBProgressHUD.getInstance().MBHUDShow(WalletActivity.this, "授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            MBProgressHUD.getInstance().dismissLoading();
            MBProgressHUD.getInstance().MBHUDShow(WalletActivity.this, "已取消绑定");
        }
    };

    //绑定微信
    private void bindingNetwork(String unionid, String leixing, String openid) {
        // On success this sets the shared user model's binding flag to "1", so the next
        // deposit-return tap skips binding and shows the refund confirmation. Any failure shows
        // the server's message instead.
        Map<String, String> map = new HashMap<String, String>();
        map.put("leixing", leixing);
        map.put("unionid", unionid);
        map.put("openid", openid);
        MBProgressHUD.getInstance().showLoading(this);
        HttpUtil.getInstance().networking(ApiConstants.bangdingwx, map, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                MBProgressHUD.getInstance().dismissLoading();
                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        DataSource.getInstance().userModel.setIsbangding("1");
                        MBProgressHUD.getInstance().MBHUDShow(WalletActivity.this, "绑定成功!");
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(WalletActivity.this, baseModel.resultmessage);
                    }
                }
            }
        });
    }

}
