/*
 * Shows one tab's paged list of rider orders, chosen by selItem, and lets the rider act on each
 * order through dialogs and server calls. initView binds the views and wires the list adapter, the
 * pull-to-refresh and load-more listeners and a login broadcast receiver. loadData and onResume
 * build filter tabs from the cunList or kdList held in DataSource, fetching both lists first when
 * either is empty. Each refresh, tab click, search or successful order action ends in network(),
 * which sends the current page and filters and fills dataArray. isLoad blocks tab switches while a
 * list request is pending.
 */
package com.belvalia.ptrider.fragment.tabbar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.adapter.ReceivingAdapter;
import com.belvalia.ptrider.base.BaseFragment;
import com.belvalia.ptrider.fragment.NoScrFragment;
import com.belvalia.ptrider.model.BaseModel;
import com.belvalia.ptrider.model.GeneralModel;
import com.belvalia.ptrider.model.OrderModel;
import com.belvalia.ptrider.networking.ApiConstants;
import com.belvalia.ptrider.networking.DataSource;
import com.belvalia.ptrider.networking.HttpUtil;
import com.belvalia.ptrider.networking.KeyConstants;
import com.belvalia.ptrider.networking.Methods;
import com.belvalia.ptrider.untils.MBProgressHUD;
import com.belvalia.ptrider.untils.PopDArrow;
import com.belvalia.ptrider.untils.WrapScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import razerdp.basepopup.BasePopupWindow;

public class ReceivingChildFragment extends BaseFragment {

    @BindView(R.id.b_layout)
    RelativeLayout b_layout;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.head_layout)
    RelativeLayout head_layout;

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.tj_textView)
    TextView tj_textView;
    @BindView(R.id.jd_textView)
    TextView jd_textView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * One NoScrFragment per tab, rebuilt with nameList in initBar; the pager pages carry no list
     * of their own, since the orders live in the single recyclerView below.
     */
    private List<NoScrFragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles, index-aligned with fragmentList and with the DataSource list they were built
     * from, so a tab index also indexes that list.
     */
    private List<String> nameList = new ArrayList<>();

    /**
     * Orders shown by adapter; replaced on page 0 and appended to on later pages, and read by
     * position in the click handlers.
     */
    List<OrderModel> dataArray = new ArrayList<>();

    /**
     * Registered in initView and unregistered in onDestroy, so it only lives while the fragment
     * does.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            // After a login broadcast the tabs are rebuilt on the next onResume (isLogin), and the
            // filters fall back to the "0" values of the leading "全部" tab.
            if (action.equals(KeyConstants.admin_login)) {

                isLogin = true;

                // selIndex, cunid and kdgongsi are reset together so the remembered tab matches
                // the filters sent by network().
                selIndex = 0;
                isLoad = true;

                cunid = "0";
                kdgongsi = "0";

                // Jumps to the first tab without animation so the pager agrees with selIndex = 0.
                viewPager.setCurrentItem(0,false);
            }
        }
    };

    ReceivingAdapter adapter;

    /**
     * Created lazily on the first tj_layout click and reused afterwards, so its listener is only
     * attached once.
     */
    PopDArrow mPopupArrow;
    /**
     * Zero-based page sent to the server: refresh resets it to 0, load-more adds 1, and a failed
     * request steps it back, never below 0.
     */
    private int pageindex = 0;

    /**
     * Index of the tab whose filter is in effect; a click on the same index is ignored.
     */
    private int selIndex = 0;
    /**
     * False from the moment network() starts until its callback runs, whatever the response code;
     * tab clicks are dropped meanwhile.
     */
    private Boolean isLoad = true;

    /**
     * Read in initView, initBar and network(), so it must be set before the view is built: 0 shows
     * b_layout and the one-tap count, 2 shows the search header, and the request sends type
     * selItem + 1.
     */
    public int selItem = 0;
    private String cunid  = "0";
    private String kdgongsi = "0";

    /**
     * Search mode sent with each list request: "1" by default for selItem 2, switched between "1"
     * and "2" by the popup; empty for other tabs.
     */
    private String seartype  = "";

    /**
     * Set by the login broadcast and cleared by loginData, so the tabs are rebuilt only once per
     * login.
     */
    private Boolean isLogin = false;

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Matches the registerReceiver call at the end of initView.
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public View getMyView(LayoutInflater inflater,
                          ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_receiving_child,
                container, false);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

        // Binds every @BindView field and @OnClick method to the fragment's view; any view access
        // below would fail before this runs.
        ButterKnife.bind(this, view);

        // b_layout holds jd_textView, whose one-tap text network() updates only for selItem 0.
        if (selItem == 0){
            b_layout.setVisibility(View.VISIBLE);
        }

        // Only tab 2 searches, so only it starts with a search mode and sends editText's text in
        // network().
        if (selItem == 2){
            seartype = "1";
            head_layout.setVisibility(View.VISIBLE);
        }else {
            head_layout.setVisibility(View.GONE);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ReceivingAdapter();
        recyclerView.setAdapter(adapter);

        // Shown by the adapter whenever setNewData receives an empty list.
        adapter.setEmptyView(R.layout.empty_layout,recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Opens the detail screen with the tapped order's number; the position indexes
                // dataArray, which is the list last handed to the adapter.
                ARouter.getInstance()
                        .build("/person/ReceivingDetailActivity")
                        .withString("ordernum", dataArray.get(position).getOrdernum())
                        .navigation();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Same object as dataArray.get(position), so the toggle further down also changes
                // model.
                final OrderModel model = dataArray.get(position);

                // The first button's action depends on the order's state: "1" sends leixing "1",
                // "2" sends "3" and "3" sends "4", each only after the rider confirms; other
                // states do nothing.
                if (view.getId() == R.id.one_textView){//第一个按钮

                    if (model.getState().equals("1")){// 接单

                        new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE)
                                .setTitleText("温馨提示")
                                .setContentText("是否要接该订单?")
                                .setCancelText("取消")
                                .setConfirmText("立即接单")
                                .showCancelButton(true)
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                    }
                                })
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                        // Runs after the dialog closes; orderOperation reloads the
                                        // list on success, so the order's new state and buttons
                                        // come from the server.
                                        orderOperation("1",model.getOrdernum());
                                    }
                                })
                                .show();
                    }else if (model.getState().equals("2")){// 取件

                        new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE)
                                .setTitleText("温馨提示")
                                .setContentText("是否确认取件?")
                                .setCancelText("取消")
                                .setConfirmText("取件")
                                .showCancelButton(true)
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                    }
                                })
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                        // Same flow as the accept dialog, with leixing "3".
                                        orderOperation("3",model.getOrdernum());
                                    }
                                })
                                .show();
                    }else if (model.getState().equals("3")){// 送达

                        new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE)
                                .setTitleText("温馨提示")
                                .setContentText("是否确认送达?")
                                .setCancelText("取消")
                                .setConfirmText("送达")
                                .showCancelButton(true)
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                    }
                                })
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                        // Same flow again, with leixing "4".
                                        orderOperation("4",model.getOrdernum());
                                    }
                                })
                                .show();
                    }
                }else if (view.getId() == R.id.two_textView){//第二个按钮

                    // The second button only acts on state "2", opening RejectedActivity for that
                    // order.
                    if (model.getState().equals("2")){// 驳回

                        ARouter.getInstance()
                                .build("/person/RejectedActivity")
                                .withString("ordernum", model.getOrdernum())
                                .navigation();
                    }

                } else if (view.getId() == R.id.tel_imageView){// 拨打电话

                    // Stops on an empty or null number so no blank tel: URI is dialed.
                    if (TextUtils.isEmpty(model.getTel())){
                        MBProgressHUD.getInstance().MBHUDShow(getActivity(), "手机号为空");
                        return;
                    }

                    // ACTION_DIAL opens the dialer with the number filled in; the call itself is
                    // left to the rider.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:"+model.getTel()));
                    startActivity(intent);
                } else if (view.getId() == R.id.showCode_textView){// 显示取件码

                    // Flips the code's visibility flag and redraws every row so the adapter shows
                    // or hides it.
                    dataArray.get(position).setShow(! dataArray.get(position).getShow());
                    adapter.notifyDataSetChanged();

                    // The server is told only when the code becomes visible, via orderCode with
                    // leixing "2"; hiding it sends nothing.
                    if (dataArray.get(position).getShow()){
                        orderCode(model.getOrdernum());
                    }
                }
            }
        });

        // Pull-to-refresh and autoRefresh() both land here, so every reload restarts at page 0 and
        // network() replaces dataArray.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                pageindex = 0;

                network();
            }
        });

        // Asks for the next page; if the request fails network() steps pageindex back so the same
        // page is tried again.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageindex += 1;

                network();
            }
        });

        /// 广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(KeyConstants.admin_login);//登录

        // Registered on the activity, so the receiver hears the broadcast even when this tab is
        // off screen.
        getActivity().registerReceiver(mBroadcastReceiver, intentFilter);
    }

    /**
     * Posts the same doqujian endpoint as orderOperation with leixing "2", without a loading
     * indicator; the response is ignored.
     */
    private  void orderCode(String ordernum){

        Map<String, String> map = new HashMap<>();
        map.put("ordernum", ordernum);
        map.put("leixing", "2");

        String url = ApiConstants.doqujian;
        HttpUtil.getInstance().networking(url, map, getActivity(), new HttpUtil.ValueCallBack() {

            @Override
            public void responseObject(String response, int code) {
            }
        });
    }

    /**
     * 操作
     */
    private  void orderOperation(String type,String ordernum){

        // leixing carries the action chosen in the state dialogs ("1", "3" or "4"), ordernum the
        // order to act on.
        Map<String, String> map = new HashMap<>();
        map.put("ordernum", ordernum);
        map.put("leixing", type);

        // Blocks the screen until the callback runs, which dismisses it first whatever the
        // response code.
        MBProgressHUD.getInstance().showLoading(getActivity());

        String url = ApiConstants.doqujian;
        HttpUtil.getInstance().networking(url, map, getActivity(), new HttpUtil.ValueCallBack() {

            @Override
            public void responseObject(String response, int code) {
                MBProgressHUD.getInstance().dismissLoading();

                // A non-200 code only dismisses the loading indicator, without a message or
                // reload.
                if (code == 200) {

                    BaseModel model = JSON.toJavaObject(JSON.parseObject(response), BaseModel.class);

                    if (model.resultstutas) {

                        // On success the list is reloaded from page 0 through the refresh
                        // listener.
                        refreshLayout.autoRefresh();
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(getActivity(), model.resultmessage);
                    }
                }
            }
        });
    }

    @Override
    public void loadData() {

        // DataSource is shared, so lists fetched by another instance are reused; if either one is
        // empty both are fetched again, and getInfo calls initBar itself.
        if (DataSource.getInstance().cunList.size() == 0 || DataSource.getInstance().kdList.size() == 0 ){

            getInfo();
        }else{

            initBar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // isLogin comes from the login broadcast; the tabs are rebuilt before the reload so they
        // come from the current DataSource lists.
        if (isLogin){
            loginData();
        }

         // Every resume reloads page 0 with the current filters, which also covers the first load
         // after initView.
         refreshLayout.autoRefresh();
    }

    private void loginData(){

        if (DataSource.getInstance().cunList.size() == 0 || DataSource.getInstance().kdList.size() == 0 ){

            getInfo();
        }else{

            initBar();
        }

        // Cleared right away, even when getInfo is still pending, since getInfo builds the tabs
        // itself when its lists arrive.
        isLogin = false;
    }

    private  void initBar(){

        // New lists replace the old ones; both adapters below read the fields at call time, so
        // they see these lists.
        nameList = new ArrayList<>();
        fragmentList = new ArrayList<>();

        // Tabs 0 and 1 filter by kdList and send kdgongsi; any other selItem filters by cunList
        // and sends cunid.
        if (selItem == 0 || selItem == 1){
            for (int i = 0;i < DataSource.getInstance().kdList.size();i++){
                nameList.add(DataSource.getInstance().kdList.get(i).getName());
                fragmentList.add(new NoScrFragment());
            }
        }else {
            for (int i = 0;i < DataSource.getInstance().cunList.size();i++){
                nameList.add(DataSource.getInstance().cunList.get(i).getName());
                fragmentList.add(new NoScrFragment());
            }
        }

        // The navigator draws the tab titles and indicator, and its click listener is the only
        // place the list filter changes.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return nameList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Title views are made per index from nameList, in 12 sp text, gray when idle and
                // red when selected.
                SimplePagerTitleView pagerTitleView = new WrapScaleTransitionPagerTitleView(context);
                pagerTitleView.setText(nameList.get(index));
                pagerTitleView.setTextSize(12);
                pagerTitleView.setNormalColor(getContext().getColor(R.color.gary));
                pagerTitleView.setSelectedColor(getContext().getColor(R.color.colorRed));

                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The outer fragment view is named explicitly because inside the listener
                        // view would be the clicked title.
                        Methods.getInstance().hideKeyBoard(ReceivingChildFragment.this.view);

                        // 点击标题设置viewPage

                        if (selIndex != index){
                            // A click while a list request is pending is dropped and selIndex
                            // keeps the old tab, so the rider must tap again.
                            if (isLoad){

                                // Recorded before the request so a repeat tap on the same tab is
                                // ignored.
                                selIndex = index;

                                if (selItem == 0 || selItem == 1){
                                    // The leading "全部" entry sends "0", as at start.
                                    kdgongsi = index == 0 ? "0" : DataSource.getInstance().kdList.get(index).getName();
                                }else {
                                    // Index 0 is the "全部" entry getInfo inserts, whose cunid is
                                    // "0", the same as the default.
                                    cunid = DataSource.getInstance().cunList.get(index).getCunid();
                                }

                                // Reloads page 0 with the new filter; autoRefresh reaches
                                // network() through the refresh listener.
                                refreshLayout.autoRefresh();

                                // Moves the pager, and through ViewPagerHelper the indicator, to
                                // the tapped tab.
                                viewPager.setCurrentItem(index);
                            }
                        }
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                // White rounded fill behind the selected title, padded 3 dp vertically and 10 dp
                // horizontally.
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setVerticalPadding(UIUtil.dip2px(context, 3));
                indicator.setHorizontalPadding(UIUtil.dip2px(context, 10));
                indicator.setFillColor(getContext().getColor(R.color.white));
                return indicator;
            }
        });

        // The navigator asks its adapter for titles once it is set here, so nameList must already
        // be filled.
        magicIndicator.setNavigator(commonNavigator);

        FragmentManager fragmentManager =getChildFragmentManager();

        // Uses the child fragment manager so the tab fragments belong to this fragment, not to the
        // activity.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(fragmentManager) {

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return nameList.get(position);
            }
        };
        // Setting a new adapter replaces the pages from any earlier initBar call.
        viewPager.setAdapter(pagerAdapter);

        // Keeps the indicator's highlight in step with the pager's scroll and page changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * 请求数据
     */
    private void network() {

        // Cleared here and set back only when the callback runs, which makes the tab click handler
        // skip clicks meanwhile.
        isLoad = false;

        Map<String, String> map = new HashMap<>();
        map.put("pageindex", String.valueOf(pageindex));
        // selItem is zero-based but the server's type is sent one higher: tab 0 sends "1", tab 2
        // sends "3".
        map.put("type", String.valueOf(selItem + 1));
        map.put("cunid", cunid);
        map.put("kdgongsi", kdgongsi);
        map.put("seartype", seartype);
        // Only tab 2 sends the typed search text; other tabs send an empty string.
        map.put("seartext",selItem == 2 ? editText.getText().toString() : "");


        String url = ApiConstants.qishouqujianlist;
        HttpUtil.getInstance().networking(url, map, getActivity(), new HttpUtil.ValueCallBack() {

            @Override
            public void responseObject(String response, int code) {

                // Both spinners are stopped whatever the outcome; only the one that was running is
                // active.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                if (code == 200) {

                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel model = JSON.toJavaObject(jsonObject, BaseModel.class);

                    if (model.resultstutas) {

                        // The orders are read from result.list, parsed from the raw JSON rather
                        // than the BaseModel.
                        JSONArray jsonArray = JSON.parseObject(jsonObject.getString("result")).getJSONArray("list");

                        // Page 0 starts a fresh list and lifts an earlier no-more-data state so
                        // load-more works again.
                        if (pageindex == 0) {
                            dataArray = new ArrayList<>();
                            refreshLayout.resetNoMoreData();
                        }

                        // Each order is appended, so later pages extend what earlier pages loaded.
                        List<OrderModel> orders = JSON.parseArray(jsonArray.toJSONString(), OrderModel.class);

                        for (OrderModel order : orders) {
                            dataArray.add(order);
                        }

                        // The server's page fields may be numbers or strings, so both go through
                        // String.valueOf and then Float. Example: pageindex 2 and pageall 2 give 2
                        // >= 2, so load-more is disabled; 1 and 3 keep it on.
                        String page = String.valueOf(model.result.get("pageindex"));
                        String pageall = String.valueOf(model.result.get("pageall"));

                        if (Float.valueOf(page) >= Float.valueOf(pageall)) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }

                        // Hands the whole list to the adapter each time, which also shows the
                        // empty view when it has no orders.
                        adapter.setNewData(dataArray);

                        // For tab 0 the one-tap button shows the server's allcount, e.g. 7 gives
                        // "一键接单 (7单)"; with no orders loaded the count is left out.
                        if (selItem == 0){

                            if (dataArray.size() == 0){
                                jd_textView.setText("      一键接单      ");
                            }else {
                                jd_textView.setText("      一键接单 (" + model.result.get("allcount") + "单)      ");
                            }
                        }

                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(getActivity(), model.resultmessage);
                        // The page did not load, so the next load-more asks for it again.
                        pageindex = Math.max(0, pageindex - 1);
                    }
                } else {
                    pageindex = Math.max(0, pageindex - 1);
                }

                // Set last, after the list and counters are updated, so a tab switch can't start
                // while this response is still being applied.
                isLoad = true;
            }
        });
    }

    /**
     * Handles the search-mode selector, the search button and the one-tap button bound in layout.
     */
    @OnClick({R.id.tj_layout, R.id.searchButton, R.id.jd_textView})
    public void onViewClicked(View view) {

        Methods.getInstance().hideKeyBoard(view);

        switch (view.getId()) {

            case R.id.tj_layout:
                // The popup and its listener are made once and reused on later taps.
                if (mPopupArrow == null) {
                    mPopupArrow = new PopDArrow(getContext());
                    mPopupArrow.setBlurBackgroundEnable(false);
                    mPopupArrow.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                    mPopupArrow.setListener(new PopDArrow.onListener() {

                        @Override
                        public void onListener(int position) {

                            // Position 0 searches by 手机号 with seartype "1", position 1 by 取件码 with
                            // seartype "2"; the label and the value change together, and the new
                            // mode applies on the next search.
                            if (position == 0) {
                                tj_textView.setText("手机号");
                                seartype = "1";
                            } else if (position == 1) {
                                tj_textView.setText("取件码");
                                seartype = "2";
                            }
                        }
                    });
                }
                mPopupArrow.showPopupWindow(view);
                break;

            case R.id.searchButton:

                // Searches by reloading page 0, which makes network() read editText and seartype.
                refreshLayout.autoRefresh();
                break;

            case R.id.jd_textView:

                // Checks only the loaded list; with nothing loaded no request is sent and a toast
                // is shown instead.
                if (dataArray.size() == 0){

                    MBProgressHUD.getInstance().MBHUDShow(getActivity(), "暂时无订单!");
                }else {

                    new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText("温馨提示")
                            .setContentText("是否要一键接单?")
                            .setCancelText("取消")
                            .setConfirmText("一键接单")
                            .showCancelButton(true)
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {

                                    sDialog.dismiss();
                                }
                            })
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {

                                    sDialog.dismiss();
                                    orderAllOperation();
                                }
                            })
                            .show();
                }
                break;
        }
    }

    /**
     * 一键接单
     */
    private  void orderAllOperation(){

        // Sends the current cunid and kdgongsi, so it acts on the same filter as the list on
        // screen rather than on the loaded orders one by one.
        Map<String, String> map = new HashMap<>();
        map.put("cunid", cunid);
        map.put("kdgongsi", kdgongsi);

        // Blocks input until the callback runs; a non-200 response only dismisses it.
        MBProgressHUD.getInstance().showLoading(getActivity());

        String url = ApiConstants.doqujianall;
        HttpUtil.getInstance().networking(url, map, getActivity(), new HttpUtil.ValueCallBack() {

            @Override
            public void responseObject(String response, int code) {
                MBProgressHUD.getInstance().dismissLoading();

                if (code == 200) {

                    BaseModel model = JSON.toJavaObject(JSON.parseObject(response), BaseModel.class);

                    if (model.resultstutas) {

                        // On success the list reloads from page 0 to show the new states.
                        refreshLayout.autoRefresh();
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(getActivity(), model.resultmessage);
                    }
                }
            }
        });
    }


    /**
     * 村列表与快递公司列表
     */
    private void getInfo() {

        // The same map serves both requests; zhenid is added to it only for the second one.
        Map<String, String> map = new HashMap<>();

        String url = ApiConstants.cunlist;
        HttpUtil.getInstance().networking(url, map, getActivity(), new HttpUtil.ValueCallBack() {

            @Override
            public void responseObject(String response, int code) {

                if (code == 200) {

                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel model = JSON.toJavaObject(jsonObject, BaseModel.class);

                    if (model.resultstutas) {

                        // The list is read from result.list, then replaces the cached cunList in
                        // DataSource, shared by every instance.
                        JSONArray jsonArray = JSON.parseObject(jsonObject.getString("result")).getJSONArray("list");
                        DataSource.getInstance().cunList = new ArrayList<>();
                        DataSource.getInstance().cunList = JSON.parseArray(jsonArray.toJSONString(), GeneralModel.class);

                        // A "全部" entry with cunid "0" goes at index 0, so the first tab matches
                        // the default cunid and tab indexes match cunList.
                        GeneralModel generalModel = new GeneralModel();
                        generalModel.setName("全部");
                        generalModel.setCunid("0");

                        DataSource.getInstance().cunList.add(0,generalModel);

                        // Builds the tabs as soon as this list arrives; the kdList callback does
                        // the same, so the two requests may finish in either order and the tabs
                        // end up from both.
                        initBar();

                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(getActivity(), model.resultmessage);
                    }
                }
            }
        });

        /// 快递公司
        map.put("zhenid", DataSource.getInstance().userModel.getZhenid());

        // Fetches the kdList for the user's zhenid in parallel with the first request.
        HttpUtil.getInstance().networking(ApiConstants.getkuaidi, map, getActivity(), new HttpUtil.ValueCallBack() {

            @Override
            public void responseObject(String response, int code) {

                if (code == 200) {

                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel model = JSON.toJavaObject(jsonObject, BaseModel.class);

                    if (model.resultstutas) {

                        JSONArray jsonArray = JSON.parseObject(jsonObject.getString("result")).getJSONArray("list");
                        DataSource.getInstance().kdList = new ArrayList<>();
                        DataSource.getInstance().kdList = JSON.parseArray(jsonArray.toJSONString(), GeneralModel.class);

                        // Same leading "全部" entry for the courier list. The tab click sends "0"
                        // for it, and each company's name, not its kid, as kdgongsi.
                        GeneralModel generalModel = new GeneralModel();
                        generalModel.setName("全部");
                        generalModel.setKid("0");

                        DataSource.getInstance().kdList.add(0,generalModel);

                        // Second tab rebuild, after which both lists are current whichever reply
                        // came first.
                        initBar();

                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(getActivity(), model.resultmessage);
                    }
                }
            }
        });
    }
}
