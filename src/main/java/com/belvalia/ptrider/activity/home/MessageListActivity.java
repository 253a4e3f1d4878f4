package com.belvalia.ptrider.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.adapter.MessageAdapter;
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

@Route(path = "/home/MessageListActivity")
public class MessageListActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    List<GeneralModel> dataArray = new ArrayList<>();
    private int pageindex=0;

    //接收来自ARouter的参数
    @Autowired
    String type;

    MessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        TextView titleNav = findViewById(R.id.title_nav);
        titleNav.setText(type.equals("0")?"系统消息":"公告消息");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new MessageAdapter();
        adapter.type = type;
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_layout, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if(type!=null && type.equals("1")){
                    ARouter.getInstance().build("/base/WebActivity")
                            .withString("title", "消息详情")
                            .withString("url",dataArray.get(position).getUrl())
                            .navigation();
                }
            }
        });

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
        refreshLayout.autoRefresh();
    }

    private void network() {
        Map<String, String> map = new HashMap<>();
        map.put("pageindex",String.valueOf(this.pageindex));
        HttpUtil.getInstance().networking(type.equals("0")? ApiConstants.messxitong:ApiConstants.messgonggao, map, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        String resultString = jsonObject.getString("result");
                        JSONObject resultJsonObject = JSON.parseObject(resultString) ;
                        JSONArray dataJsonArray = resultJsonObject.getJSONArray("list");
                        List<GeneralModel> dataSources = JSON.parseArray(dataJsonArray.toJSONString(), GeneralModel.class);
                        if (pageindex == 0) {
                            dataArray = new ArrayList<>();
                            refreshLayout.resetNoMoreData();
                        }
                        for(GeneralModel generalModel : dataSources){
                            dataArray.add(generalModel);
                        }
                        String pageIndex = String.valueOf(baseModel.result.get("pageindex"));
                        String pageAll =  String.valueOf(baseModel.result.get("pageall"));
                        if(Float.valueOf(pageIndex) >= Float.valueOf(pageAll) ){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        adapter.setNewData(dataArray);

                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(MessageListActivity.this,baseModel.resultmessage);
                        // The page did not load, so the next load-more asks for it again.
                        pageindex = Math.max(0, pageindex - 1);
                    }
                } else {
                    pageindex = Math.max(0, pageindex - 1);
                }
            }
        });
    }
}
