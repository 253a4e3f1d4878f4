/*
 * Lists the rider's fund records page by page in a pull-to-refresh list, optionally filtered by a
 * start and an end date. A refresh resets pageindex to 0 and a load-more adds 1. Both then call
 * network, which posts pageindex, kaishi and jieshu to ApiConstants.zijinlist, replaces or extends
 * dataArray and hands it to WalletAdapter. The two date pickers share one dialog field and this
 * class's onDateSet, and selType tells them apart; picking a start clears the end and sets the end
 * picker's lower bound. The search button only starts a refresh, which picks up the current date
 * strings.
 */
package com.belvalia.ptrider.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.adapter.WalletAdapter;
import com.belvalia.ptrider.base.BaseActivity;
import com.belvalia.ptrider.model.BaseModel;
import com.belvalia.ptrider.model.GeneralModel;
import com.belvalia.ptrider.networking.ApiConstants;
import com.belvalia.ptrider.networking.HttpUtil;
import com.belvalia.ptrider.untils.MBProgressHUD;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资金明细: the rider's fund records, paged, filtered by a start and end date.
 */
@Route(path = "/home/MoneySListActivity")
public class MoneySListActivity extends BaseActivity implements OnDateSetListener {
    @BindView(R.id.start_textView)
    TextView start_textView;
    @BindView(R.id.end_textView)
    TextView end_textView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Rebuilt on each date tap, so the same field holds either the start picker or the end picker.
     */
    TimePickerDialog timePickerDialog;
    private int selType = 0; //0：选择开始时间 1：选择结束时间

    List<GeneralModel> dataArray = new ArrayList<>();
    /**
     * 0 is the first page. A refresh sets it to 0, a load-more adds 1, and a failed request takes
     * that 1 back.
     */
    private int pageindex=0;
    /**
     * Empty until a date is picked, and sent empty as well in that case.
     */
    private String startTimeString = "";
    private String endTimeString = "";
    /**
     * Formats picked dates as year-month-day, the form that is sent as kaishi and jieshu.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * -1 means no start has been picked yet, which blocks the end picker; after a pick it holds
     * the start time in milliseconds.
     */
    long endMinmillseconds = -1;// 结束最小时间

    WalletAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_s_list);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new WalletAdapter();
        recyclerView.setAdapter(adapter);
        // Shows empty_layout while the adapter has no rows.
        adapter.setEmptyView(R.layout.empty_layout, recyclerView);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageindex = 0;
                network();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageindex += 1;
                network();
            }
        });
        // Triggers onRefresh, so the first page loads as soon as the screen opens.
        refreshLayout.autoRefresh();
    }

    /**
     * 获取流水列表
     */
    private void network() {
        Map<String, String> map = new HashMap<>();
        // pageindex is read when the request is built, so a refresh or load-more must set it
        // before calling network.
        map.put("pageindex",String.valueOf(this.pageindex));
        map.put("kaishi", startTimeString);
        map.put("jieshu", endTimeString);
        HttpUtil.getInstance().networking(ApiConstants.zijinlist, map, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                // Both are ended on any reply, because the same callback serves a refresh and a
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        String resultString = jsonObject.getString("result");
                        JSONObject resultJsonObject = JSON.parseObject(resultString);
                        JSONArray dataJsonArray = resultJsonObject.getJSONArray("list");
                        List<GeneralModel> dataSources = JSON.parseArray(dataJsonArray.toJSONString(), GeneralModel.class);
                        // A page-0 reply starts a new list and turns load-more back on after an
                        // earlier no-more-data; later pages are appended.
                        if (pageindex == 0) {
                            dataArray = new ArrayList<>();
                            refreshLayout.resetNoMoreData();
                        }
                        for(GeneralModel generalModel : dataSources){
                            dataArray.add(generalModel);
                        }
                        // Both values go through String.valueOf and Float.valueOf before
                        // comparing. For example, a server pageindex of 3 with pageall 3 marks no
                        // more data, while 2 with 3 leaves load-more on.
                        String pageIndex = String.valueOf(baseModel.result.get("pageindex"));
                        String pageAll =  String.valueOf(baseModel.result.get("pageall"));
                        if(Float.valueOf(pageIndex) >= Float.valueOf(pageAll) ){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        // The whole accumulated list is handed over again each time, the first
                        // page included.
                        adapter.setNewData(dataArray);

                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(MoneySListActivity.this,baseModel.resultmessage);
                        // The page did not load, so the next load-more asks for it again.
                        pageindex = Math.max(0, pageindex - 1);
                    }
                } else {
                    // A non-200 reply rolls the page back the same way. For example, a failed
                    // load-more from 2 returns pageindex to 1, while a failure at 0 stays at 0.
                    pageindex = Math.max(0, pageindex - 1);
                }
            }
        });
    }

    @OnClick({R.id.start_layout, R.id.end_layout, R.id.search_textView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_layout:
                // The start picker allows dates up to the present moment.
                selType = 0;
                timePickerDialog = new TimePickerDialog.Builder()
                        .setCallBack(this)
                        .setCancelStringId("取消")
                        .setSureStringId("确定")
                        .setTitleStringId("开始时间")
                        .setYearText("年")
                        .setMonthText("月")
                        .setDayText("日")
                        .setCyclic(false)
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                        .setWheelItemTextSize(12)
                        .build();
                timePickerDialog.show(getSupportFragmentManager(), "all");
                break;
            case R.id.end_layout:
                // With no start picked, the end picker has no lower bound, so the tap is refused.
                if(endMinmillseconds == -1){
                    MBProgressHUD.getInstance().MBHUDShow(MoneySListActivity.this, "请先选择开始时间");
                    return;
                }
                selType = 1;
                // The end range runs from the picked start to 315,360,000,000 ms later, which is
                // 3,650 days (10 × 365 × 86,400,000 ms) with leap days not counted.
                timePickerDialog = new TimePickerDialog.Builder()
                        .setCallBack(this)
                        .setCancelStringId("取消")
                        .setSureStringId("确定")
                        .setTitleStringId("结束时间")
                        .setYearText("年")
                        .setMonthText("月")
                        .setDayText("日")
                        .setCyclic(false)
                        .setMinMillseconds(endMinmillseconds)
                        .setMaxMillseconds(endMinmillseconds + 315360000000L)// 十年
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                        .setWheelItemTextSize(12)
                        .build();
                timePickerDialog.show(getSupportFragmentManager(), "all");
                break;
            case R.id.search_textView:
                // Starts a refresh, which sends page 0 with the current date strings.
                refreshLayout.autoRefresh();
                break;

        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Both pickers report here, and selType, set just before the dialog opened, says which
        // field to fill.
        String text = getDateToString(millseconds);
        if (selType == 0) {
            start_textView.setText(text);
            startTimeString = text;
            // A new start clears the end and becomes the end picker's lower bound, so the end must
            // be picked again and cannot fall before the start.
            end_textView.setText("");
            endTimeString="";
            endMinmillseconds = millseconds;
        } else {
            end_textView.setText(text);
            endTimeString = text;
        }
    }

    /**
     * Formats with sf in the device's default time zone, in the same way for both fields.
     */
    public String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        return sf.format(date);
    }
}
