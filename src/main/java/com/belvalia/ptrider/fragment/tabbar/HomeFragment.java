/*
 * Drives the courier home screen. Pull-to-refresh loads the summary figures and a horizontal list,
 * onStart refreshes an unread-message badge, and a call at startup fills the shared DataSource
 * lists cunList and kdList. initView binds the views, starts the first refresh, loads those lists,
 * starts MWTimer and registers a receiver for admin_login that refreshes again, returns the main
 * pager to its first page and redisplays the user's zhen name. Each reply arrives in a
 * HttpUtil.ValueCallBack and is used only when the code is 200 and resultstutas is true; otherwise
 * a HUD may show the server message. The screen also warns when neither location provider is
 * enabled.
 */
package com.belvalia.ptrider.fragment.tabbar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.adapter.ActivityAdapter;
import com.belvalia.ptrider.base.BaseFragment;
import com.belvalia.ptrider.model.BaseModel;
import com.belvalia.ptrider.model.GeneralModel;
import com.belvalia.ptrider.networking.ApiConstants;
import com.belvalia.ptrider.networking.DataSource;
import com.belvalia.ptrider.networking.HttpUtil;
import com.belvalia.ptrider.networking.KeyConstants;
import com.belvalia.ptrider.networking.MWTimer;
import com.belvalia.ptrider.untils.MBProgressHUD;
import com.belvalia.ptrider.untils.NoScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 快递员首页
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.message_imageView)
    ImageView message_imageView;
    @BindView(R.id.number_textView)
    TextView number_textView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.area_textView)
    TextView area_textView;
    @BindView(R.id.money_textView)
    TextView money_textView;
    @BindView(R.id.mer_textView)
    TextView mer_textView;
    @BindView(R.id.jf_textView)
    TextView jf_textView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.content_layout)
    RelativeLayout content_layout;

    ActivityAdapter adapter;
    /**
     * These hold the last values shown in the three summary text views, as strings that start at
     * "0" until the first successful reply.
     */
    private String jifen = "0";
    private String uservip = "0";
    private String liushui = "0";
    /**
     * Not assigned in this class, yet the admin_login receiver uses it to jump to the first page,
     * so it must be set before that broadcast arrives.
     */
    public NoScrollViewPager mainViewPager;

    /**
     * Replaced rather than appended to on each successful refresh, so the adapter shows only the
     * latest list.
     */
    List<GeneralModel> dataArray = new ArrayList<>();
    /**
     * On admin_login the screen reloads for the new user: autoRefresh fires the refresh listener
     * and so networking, and the area label is read again from the current user model.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(KeyConstants.admin_login)) {
                refreshLayout.autoRefresh();
                mainViewPager.setCurrentItem(0,false);
                MWTimer.getInstance().startTimer();
                area_textView.setText(DataSource.getInstance().userModel.getZhenname());
            }
        }
    };

    @Override
    public View getMyView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, view);
        // The badge here and the content layout below stay hidden until messageNetworking and
        // networking report data, so nothing shows before a successful reply.
        number_textView.setVisibility(View.GONE);
        // One span with horizontal orientation lays the items out in a single row that scrolls
        // sideways.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ActivityAdapter();
        recyclerView.setAdapter(adapter);

        content_layout.setVisibility(View.GONE);

        area_textView.setText(DataSource.getInstance().userModel.getZhenname());

        // The listener is set before autoRefresh so that the automatic refresh below reaches
        // networking.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                networking();
            }
        });
        // autoRefresh shows the refresh header and triggers the listener, which calls networking.
        // getInfo runs alongside it and is not tied to pull-to-refresh.
        refreshLayout.autoRefresh();
        getInfo();
        MWTimer.getInstance().startTimer();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(KeyConstants.admin_login);
        getActivity().registerReceiver(mBroadcastReceiver, intentFilter);

        // When both providers are off, a dialog offers to open the location settings screen;
        // cancelling only dismisses it.
        if (!isLocationServiceEnable(getContext())){
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE);
            sweetAlertDialog.setTitleText("温馨提示").setContentText("请打开位置服务，获取您的位置信息!")
                    .setCancelText("取消").setConfirmText("去开启").showCancelButton(true)
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    sDialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            }).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * 判断设备的位置服务是否开启
     */
    public static boolean isLocationServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER); //gps定位
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER); //网络定位
        return (gps || network);
    }

    @Override
    public void onStart() {
        // Runs on every start of the fragment, so the badge is fetched again each time the screen
        // comes back, for example after leaving the message screen.
        super.onStart();
        messageNetworking();
    }

    public void messageNetworking(){
        Map<String,Object> map = new HashMap<>();
        HttpUtil.getInstance().networking(ApiConstants.getmesscount, map, getActivity(), new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                if (code == 200) {
                    BaseModel baseModel = JSON.toJavaObject(JSON.parseObject(response), BaseModel.class);
                    if (baseModel.resultstutas) {
                        String count = (String) baseModel.result.get("messzong");
                        // messzong arrives as a string and is parsed: "3" shows the badge with the
                        // text 3, and "0" hides it.
                        if (Integer.valueOf(count)>0){
                            number_textView.setVisibility(View.VISIBLE);
                            number_textView.setText(count);
                        }else {
                            number_textView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends two requests one after the other without waiting for either, so the replies can arrive
     * in any order. Each reply replaces one DataSource list.
     */
    private void getInfo() {
        Map<String,Object> map = new HashMap<>();
        HttpUtil.getInstance().networking(ApiConstants.cunlist, map, getActivity(), new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {

                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        JSONObject resultObject = JSON.parseObject(jsonObject.getString("result"));
                        JSONArray jsonArray = resultObject.getJSONArray("list");
                        DataSource.getInstance().cunList = new ArrayList<>();
                        DataSource.getInstance().cunList = JSON.parseArray(jsonArray.toJSONString(),GeneralModel.class);
                        // A synthetic first entry named 全部 with cunid "0" is inserted at index 0.
                        // For example, a server list of two items becomes three, with this entry
                        // first.
                        GeneralModel generalModel = new GeneralModel();
                        generalModel .setName("全部");
                        generalModel.setCunid("0");
                        DataSource.getInstance().cunList.add(0,generalModel);
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(getActivity(), baseModel.resultmessage);
                    }
                }
            }
        });
        // map is the same map object that was already passed to the cunlist request, now with
        // zhenid added.
        map.put("zhenid",DataSource.getInstance().userModel.getZhenid());
        HttpUtil.getInstance().networking(ApiConstants.getkuaidi, map, getActivity(), new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {

                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        JSONObject resultObject = JSON.parseObject(jsonObject.getString("result"));
                        JSONArray jsonArray = resultObject.getJSONArray("list");
                        DataSource.getInstance().kdList = new ArrayList<>();
                        DataSource.getInstance().kdList = JSON.parseArray(jsonArray.toJSONString(),GeneralModel.class);
                        // kdList gets the same extra first entry, with kid set to "0".
                        GeneralModel generalModel = new GeneralModel();
                        generalModel .setName("全部");
                        generalModel.setKid("0");
                        DataSource.getInstance().kdList.add(0,generalModel);
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(getActivity(), baseModel.resultmessage);
                    }
                }
            }
        });

    }

    /**
     * Called from the refresh listener. A successful reply sets the three summary values, shows
     * the content layout and replaces the adapter's data.
     */
    private void networking() {

        Map<String,Object> map = new HashMap<>();
        HttpUtil.getInstance().networking(ApiConstants.indexqishou, map, getActivity(), new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                // Both refresh calls run before the code is checked, so the refresh indicator also
                // stops on a failed reply. No paging parameter is sent, so load-more is marked as
                // finished.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        content_layout.setVisibility(View.VISIBLE);
                        jifen = String.valueOf(baseModel.result.get("jifen"));
                        uservip = String.valueOf(baseModel.result.get("uservip"));
                        liushui = String.valueOf(baseModel.result.get("liushui"));
                        mer_textView.setText(uservip);
                        money_textView.setText(liushui);
                        jf_textView.setText(jifen);
                        JSONObject resultObject = JSON.parseObject(jsonObject.getString("result"));
                        JSONArray jsonArray = resultObject.getJSONArray("list");
                        dataArray = JSON.parseArray(jsonArray.toJSONString(),GeneralModel.class);
                        adapter.setNewData(dataArray);
                        // An empty list hides the horizontal list entirely instead of leaving an
                        // empty row.
                        recyclerView.setVisibility(dataArray.size()==0?View.GONE:View.VISIBLE);
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(getActivity(), baseModel.resultmessage);
                    }
                }
            }
        });
    }

    /**
     * message_imageView and message_layout both open the message screen, every other listed id
     * opens its own ARouter route, and any other id does nothing.
     */
    @OnClick({R.id.message_imageView, R.id.jf_rank_layout, R.id.mem_rank_layuot, R.id.jf_layout,
            R.id.mem_layout, R.id.money_layout,R.id.message_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.message_imageView:
            case R.id.message_layout:
                ARouter.getInstance().build("/home/MessageActivity").navigation();
                break;
            case R.id.jf_rank_layout:// 积分排名
                ARouter.getInstance().build("/home/IntegralRankActivity").navigation();
                break;
            case R.id.mem_rank_layuot:// 成员排名
                ARouter.getInstance().build("/home/MemRankActivity").navigation();
                break;
            case R.id.jf_layout:// 积分
                ARouter.getInstance().build("/person/IntegralActivity").navigation();
                break;
            case R.id.mem_layout:
                ARouter.getInstance().build("/home/StatisticalActivity").navigation();
                break;
            case R.id.money_layout:// 钱包
                ARouter.getInstance().build("/person/WalletActivity").navigation();
                break;
            default:
                break;
        }
    }
}
