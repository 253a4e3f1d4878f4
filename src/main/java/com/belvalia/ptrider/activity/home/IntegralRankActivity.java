/*
 * Shows a ranked list from the ApiConstants.paihanglist endpoint, with "leixing" fixed to "2" and
 * filtered by a "sear" value picked through three tabs. Every fetch runs through the refresh
 * layout: autoRefresh fires the OnRefreshListener, that listener calls network(), and the response
 * callback stops the refresh and replaces the adapter's data. The sear field is shared between the
 * tab handler and network(), so a click has to set it before it triggers the refresh.
 */
package com.belvalia.ptrider.activity.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.adapter.RankAdapter;
import com.belvalia.ptrider.base.BaseActivity;
import com.belvalia.ptrider.model.BaseModel;
import com.belvalia.ptrider.model.GeneralModel;
import com.belvalia.ptrider.networking.ApiConstants;
import com.belvalia.ptrider.networking.HttpUtil;
import com.belvalia.ptrider.untils.MBProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralRankActivity extends BaseActivity {

    @BindView(R.id.city_textView)
    TextView city_textView;
    @BindView(R.id.qu_textView)
    TextView qu_textView;
    @BindView(R.id.town_textView)
    TextView town_textView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    RankAdapter adapter;
    List<GeneralModel> dataArray = new ArrayList<>();
    /**
     * Sent as "sear" on every request. It starts as "1", the same value the town_textView tab
     * sets, and only onViewClicked rewrites it.
     */
    private String sear="1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_rank);
        ARouter.getInstance().inject(this);
        // Binding has to follow setContentView, because the generated binding looks views up in
        // the window's decor view. It also has to come before any use of recyclerView or
        // refreshLayout, which stay null until it runs.
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RankAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_layout, recyclerView);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                network();
            }
        });
        // Starts the first load: the listener above runs network() with sear still "1".
        refreshLayout.autoRefresh();
    }
    private void network(){
        Map<String, String> map = new HashMap<>();
        // MemRankActivity sends "1" here to the same endpoint; the rest of the request logic is
        // the same in both.
        map.put("leixing","2");
        map.put("sear",sear);

        HttpUtil.getInstance().networking(ApiConstants.paihanglist,map, this,new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                // Both finish calls run before the code check, so the refresh indicator stops even
                // when the request fails. Load-more is closed as well, since this screen never
                // requests further pages.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
                // Any code other than 200 does nothing more, and the list already shown stays in
                // place.
                if (code == 200){
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject,BaseModel.class);
                    // When resultstutas is false, resultmessage from the same response is shown
                    // and the list is left unchanged.
                    if (baseModel.resultstutas) {
                        JSONObject resultObject = JSON.parseObject(jsonObject.getString("result"));
                        JSONArray array = resultObject.getJSONArray("list");
                        // Each success replaces the whole list rather than appending to it.
                        dataArray = JSON.parseArray(array.toJSONString(),GeneralModel.class);
                        adapter.setNewData(dataArray);
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(IntegralRankActivity.this, baseModel.resultmessage);
                    }
                }
            }
        });
    }
    /**
     * Each tab highlights itself, resets the other two to the neutral colors, stores its sear
     * value and refreshes. For example, tapping qu_textView sets sear to "2", and the next request
     * carries sear=2.
     */
    @OnClick({R.id.city_textView, R.id.qu_textView, R.id.town_textView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.city_textView:
                city_textView.setTextColor(Color.parseColor("#C50F0F"));
                city_textView.setBackgroundColor(Color.parseColor("#FFF1F1"));

                qu_textView.setTextColor(Color.parseColor("#424242"));
                qu_textView.setBackgroundColor(Color.parseColor("#F5F5F5"));
                town_textView.setTextColor(Color.parseColor("#424242"));
                town_textView.setBackgroundColor(Color.parseColor("#F5F5F5"));
                sear="3";
                // This has to come after sear is set, because network() reads sear when it builds
                // the request map.
                refreshLayout.autoRefresh();
                break;
            case R.id.qu_textView:
                qu_textView.setTextColor(Color.parseColor("#C50F0F"));
                qu_textView.setBackgroundColor(Color.parseColor("#FFF1F1"));

                town_textView.setTextColor(Color.parseColor("#424242"));
                town_textView.setBackgroundColor(Color.parseColor("#F5F5F5"));
                city_textView.setTextColor(Color.parseColor("#424242"));
                city_textView.setBackgroundColor(Color.parseColor("#F5F5F5"));
                sear="2";
                refreshLayout.autoRefresh();
                break;
            case R.id.town_textView:
                town_textView.setTextColor(Color.parseColor("#C50F0F"));
                town_textView.setBackgroundColor(Color.parseColor("#FFF1F1"));

                qu_textView.setTextColor(Color.parseColor("#424242"));
                qu_textView.setBackgroundColor(Color.parseColor("#F5F5F5"));
                city_textView.setTextColor(Color.parseColor("#424242"));
                city_textView.setBackgroundColor(Color.parseColor("#F5F5F5"));
                sear="1";
                refreshLayout.autoRefresh();
                break;
        }
    }
}
