/*
 * Shows the user's feedback entries as a paged list with pull-to-refresh and load-more. Both
 * gestures go through network, which sends pageindex and appends the returned page; page 0 starts
 * a fresh list. The list also refreshes when it receives the refresh_data broadcast that
 * FeedbackActivity sends after a successful submit. Tapping a row opens the detail screen with
 * that row's fanid, and the right title action opens the feedback form.
 */
package com.belvalia.ptrider.activity.person.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.adapter.FeedbackListAdapter;
import com.belvalia.ptrider.base.BaseActivity;
import com.belvalia.ptrider.model.BaseModel;
import com.belvalia.ptrider.model.GeneralModel;
import com.belvalia.ptrider.networking.ApiConstants;
import com.belvalia.ptrider.networking.HttpUtil;
import com.belvalia.ptrider.networking.KeyConstants;
import com.belvalia.ptrider.untils.MBProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 意见反馈
 */
public class FeedbackListActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    FeedbackListAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Rows in server order. The adapter is handed this list, and row clicks index into it by
     * position.
     */
    List<GeneralModel>  dataArray =new ArrayList<>();
    /**
     * Zero-based page to request next. Refresh sets it to 0, load-more adds one, and a failed load
     * steps it back.
     */
    private int pageindex = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_list);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new FeedbackListAdapter();


        recyclerView.setAdapter(adapter);
        // Shown by the adapter while it has no rows.
        adapter.setEmptyView(R.layout.empty_layout,recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Routes by path string to the detail screen, whose autowired injector reads the
                // fanid extra.
                ARouter.getInstance()
                        .build("/person/FeedbackDetailActivity")
                        .withString("fanid",dataArray.get(position).getFanid())
                        .navigation();
            }
        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageindex = 0;
                network();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageindex++;
                network();
            }
        });
        // Triggers onRefresh, so the first page loads through the same path as a pull.
        refreshLayout.autoRefresh();

         // 注册广播接收者
        IntentFilter filter = new IntentFilter();
        filter.addAction(KeyConstants.refresh_data);
        // Registered in onCreate and unregistered in onDestroy, so the receiver lasts as long as
        // the activity.
        registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销广播
        unregisterReceiver(mBroadcastReceiver);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            // Only the refresh action is handled; it reloads from page 0 through autoRefresh.
            if(action.equals(KeyConstants.refresh_data)) {
              refreshLayout.autoRefresh();
            }
        }
    };

    private void network(){
        Map parameters = new HashMap();
        parameters.put("pageindex",String.valueOf(pageindex));
        HttpUtil.getInstance().networking(ApiConstants.getfankuilist, parameters, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {

                // Both spinners are stopped on every response, since either gesture may have
                // started this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                if (code == 200) {
                    com.alibaba.fastjson.JSONObject backJSON = com.alibaba.fastjson.JSON.parseObject(response);
                    BaseModel baseModel = com.alibaba.fastjson.JSON.toJavaObject(backJSON, BaseModel.class);

                    if (baseModel.resultstutas) {
                        String result = backJSON.getString("result");
                        JSONArray jsonarray = com.alibaba.fastjson.JSON.parseObject(result).getJSONArray("list");

                        // Page 0 replaces the list with a new one and clears any no-more-data flag
                        // set by an earlier last page.
                        if (pageindex == 0) {
                            dataArray = new ArrayList<>();
                            refreshLayout.resetNoMoreData();
                        }

                        List<GeneralModel> list = com.alibaba.fastjson.JSON.parseArray(jsonarray.toJSONString(), GeneralModel.class);
                        for (GeneralModel model : list) {
                            dataArray.add(model);
                        }
                        // Both values are turned into strings and compared as numbers; when the
                        // returned page reaches pageall, load-more is turned off. For example,
                        // page 3 with pageall 3 ends paging, while 2 with 3 does not.
                        String page = String.valueOf(baseModel.result.get("pageindex"));
                        String pageall = String.valueOf(baseModel.result.get("pageall"));
                        if (Float.valueOf(page) >= Float.valueOf(pageall)) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        // The whole list is handed over each time, so appended pages show together
                        // with earlier ones.
                        adapter.setNewData(dataArray);
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(FeedbackListActivity.this, baseModel.resultmessage);
                        // The page did not load, so the next load-more asks for it again.
                        pageindex = Math.max(0, pageindex - 1);
                    }
                } else {
                    // A non-200 response steps the page back in the same way, never below 0.
                    pageindex = Math.max(0, pageindex - 1);
                }
            }
        });
    }

    @OnClick(R.id.right_textView)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_textView:
                //意见反馈
                ARouter.getInstance()
                        .build("/person/FeedbackActivity")
                        .navigation();
            break;
        }
    }
}
