/*
 * Shows a ranked list from ApiConstants.paihanglist with "leixing" fixed to "1", filtered by a
 * "sear" value chosen through three tabs. Loading always goes through the refresh layout:
 * autoRefresh calls the OnRefreshListener, the listener calls network(), and the callback ends the
 * refresh and swaps the adapter's data. Clicks and network() share the sear field, so a click must
 * store its value before it asks for a refresh.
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

public class MemRankActivity extends BaseActivity {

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
     * Starts as "1", the value the town_textView tab also sets. Only onViewClicked changes it, and
     * network() reads it on each request.
     */
    private String sear="1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mem_rank);

        ARouter.getInstance().inject(this);
        // Must run after setContentView, since the binding searches the window's decor view. Must
        // also run before recyclerView or refreshLayout is touched, because they are null until
        // then.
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
        // Triggers the first request through the listener above, with sear still "1".
        refreshLayout.autoRefresh();
    }

    private void network(){
        Map<String, String> map = new HashMap<>();
        // IntegralRankActivity sends "2" here against the same endpoint; apart from this value the
        // requests match.
        map.put("leixing","1");
        map.put("sear",sear);

        HttpUtil.getInstance().networking(ApiConstants.paihanglist,map, this,new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                // The refresh is finished before the status is checked, so a failed request also
                // stops the spinner. Load-more is marked finished because nothing here pages.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
                // A non-200 code leaves the current list untouched and shows nothing.
                if (code == 200){
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject,BaseModel.class);
                    // If resultstutas is false, the response's resultmessage is shown and the list
                    // stays as it was.
                    if (baseModel.resultstutas) {
                        JSONObject resultObject = JSON.parseObject(jsonObject.getString("result"));
                        JSONArray array = resultObject.getJSONArray("list");
                        // The parsed list replaces dataArray and the adapter contents outright;
                        // nothing is merged.
                        dataArray = JSON.parseArray(array.toJSONString(),GeneralModel.class);
                        adapter.setNewData(dataArray);
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(MemRankActivity.this, baseModel.resultmessage);
                    }
                }
            }
        });
    }


    /**
     * The tapped tab gets the highlight colors and the other two get the neutral ones. The handler
     * then sets sear and refreshes; tapping city_textView, for example, sends sear=3 on the next
     * request.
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
                // Comes after the sear assignment so that network(), run by the refresh listener,
                // builds its map with the new value.
                refreshLayout.autoRefresh();
                break;
        }
    }
}
