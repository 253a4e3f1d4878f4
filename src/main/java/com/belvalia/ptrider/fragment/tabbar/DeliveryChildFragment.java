/*
 * Shows the rider's delivery orders and lets the rider act on each one, with a tab bar that
 * filters the list by village or by courier company. initBar builds the tabs from the village and
 * courier lists cached in DataSource. A tab tap stores the chosen filter in cunid or kdgongsi and
 * starts a pull refresh. The refresh listener resets pageindex and calls network, which fills
 * dataArray for the adapter. Order actions post to the server and call autoRefresh on success, so
 * the list reloads from page 0. A login broadcast resets the filters and sets a flag that onResume
 * uses to rebuild the tabs.
 */
package com.belvalia.ptrider.fragment.tabbar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
import com.belvalia.ptrider.adapter.DeliveryAdapter;
import com.belvalia.ptrider.base.BaseFragment;
import com.belvalia.ptrider.fragment.NoScrFragment;
import com.belvalia.ptrider.model.BaseModel;
import com.belvalia.ptrider.model.GeneralModel;
import com.belvalia.ptrider.model.OrderModel;
import com.belvalia.ptrider.networking.ApiConstants;
import com.belvalia.ptrider.networking.DataSource;
import com.belvalia.ptrider.networking.HttpUtil;
import com.belvalia.ptrider.networking.KeyConstants;
import com.belvalia.ptrider.untils.MBProgressHUD;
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

public class DeliveryChildFragment extends BaseFragment {

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shows dataArray. The click handlers index dataArray by adapter position, so they rely on the
     * adapter listing dataArray in the same order.
     */
    DeliveryAdapter adapter;
    @BindView(R.id.b_layout)
    RelativeLayout b_layout;

    @BindView(R.id.jd_textView)
    TextView jd_textView;

    /**
     * Chooses the mode of this fragment. It is sent as type selItem + 1, values 2 and 3 select
     * courier tabs, any other value selects village tabs, and only 0 shows the one-tap accept bar.
     * initView reads it, so it must be set before then.
     */
    public int selItem = 0;
    /**
     * initBar rebuilds this list and nameList together, one page per name. The navigator and the
     * pager adapter read both lists by the same index.
     */
    private List<NoScrFragment> fragmentList = new ArrayList<>();
    private List<String> nameList = new ArrayList<String>();
    /**
     * Holds the loaded orders of all fetched pages. Loading page 0 replaces it, and loading any
     * later page appends to it.
     */
    List<OrderModel> dataArray = new ArrayList<OrderModel>();
    /**
     * Holds the page of the list request. Refresh sets it to 0 and load-more raises it before the
     * request. network lowers it again, but not below 0, when a page fails to load.
     */
    private int pageindex = 0;
    /**
     * The "0" here and in kdgongsi matches the id of the "全部" entry that getInfo puts at index 0,
     * so the list starts unfiltered. Both filters are sent on every list request.
     */
    private String cunid = "0";
    private String kdgongsi = "0";
    /**
     * Set by the login broadcast and cleared in loginData. It lets the next onResume rebuild the
     * tabs.
     */
    private Boolean isLogin = false;


    @Override
    public View getMyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_general, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Views must be bound before any of the code below touches them.
        ButterKnife.bind(this, view);
        // The bottom bar is shown only in mode 0, the only mode in which network updates the
        // one-tap accept label.
        if (selItem == 0) {

            b_layout.setVisibility(View.VISIBLE);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DeliveryAdapter();
        recyclerView.setAdapter(adapter);
        // Shown by the adapter whenever it has no rows.
        adapter.setEmptyView(R.layout.empty_layout, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // A tap on the row opens the detail screen, keyed by the order number at the same
                // position in dataArray.
                ARouter.getInstance().build("/person/DeliveryDetailActivity").withString("ordernum", dataArray.get(position).getOrdernum()).navigation();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The action of each child view depends on the order state string "1", "2" or "3".
                // A state that no branch covers does nothing.
                final OrderModel model = dataArray.get(position);

                // For state 1 this button asks to accept the order, for state 2 it asks to confirm
                // pickup, and for state 3 it opens the sending screen with the prepaid amount.
                if (view.getId() == R.id.one_textView) {
                    if (model.getState().equals("1")) {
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
                                        // The dialog closes first. The list reloads only after the
                                        // server confirms, inside orderOperation.
                                        sDialog.dismiss();
                                        orderOperation("1", model.getOrdernum());
                                    }
                                })
                                .show();

                    } else if (model.getState().equals("2")) {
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
                                        orderOperation("2",model.getOrdernum() );
                                    }
                                })
                                .show();
                    } else if (model.getState().equals("3")) {
                        // A state 3 order goes to the sending screen with its order number and
                        // prepaid amount. No request is made here.
                        ARouter.getInstance().build("/person/SenderActivity").withString("ordernum", model.getOrdernum()).withString("yufujine", model.getYufujine()).navigation();
                    }
                } else if (view.getId() == R.id.two_textView) {
                    // In state 2 this button opens the reject screen with type "1". In state 3 it
                    // handles the price difference.
                    if (model.getState().equals("2")) {
                        ARouter.getInstance().build("/person/RejectedActivity").withString("ordernum", dataArray.get(position).getOrdernum()).withString("type", "1").navigation();
                    } else if (model.getState().equals("3")) {
                        // A chajia above zero means the difference is already paid. For example,
                        // "5.5" shows the message, while null or "0" opens PriceDifActivity.
                        if (model.getChajia() != null && Float.valueOf(model.getChajia()) > 0) {
                            MBProgressHUD.getInstance().MBHUDShow(getActivity(), "该订单已经补过差价了");
                        } else {
                            ARouter.getInstance().build("/person/PriceDifActivity").withString("ordernum", model.getOrdernum()).withString("yufujine", model.getYufujine()).navigation();
                        }

                    }
                } else if (view.getId() == R.id.three_textView) {
                    if (model.getState().equals("3")) {
                        ARouter.getInstance().build("/person/RejectedActivity").withString("ordernum", model.getOrdernum()).withString("type", "1").navigation();
                    }
                } else if (view.getId() == R.id.tel_imageView) {

                    // With no phone number the handler shows a message and returns before any dial
                    // intent is built.
                    if (TextUtils.isEmpty(model.getTel())) {
                        MBProgressHUD.getInstance().MBHUDShow(getActivity(), "手机号为空");
                        return;
                    }

                    // ACTION_DIAL only opens the dialer with the number filled in, so the user
                    // still places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + model.getTel());
                    intent.setData(data);
                    startActivity(intent);
                }
            }
        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Every autoRefresh call in this fragment ends here, so a refresh always starts
                // again from page 0 with the current filters.
                pageindex = 0;
                network();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request. network steps it back when the page fails, so the
                // next load-more asks for that page again.
                pageindex++;
                network();
            }
        });

        // Builds tabs from whatever lists are already cached. If the lists are still empty, no
        // tabs appear until getInfo or loginData calls initBar again.
        initBar();
        IntentFilter filter = new IntentFilter();
        filter.addAction(KeyConstants.admin_login);
        // Registered on the host activity rather than the view, so onDestroy has to remove it.
        getActivity().registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    //ordernum当前订单号  leixing 1接单   2取件
    private void orderOperation(String leixing,String ordernum) {

        // Only the order number and the action type are sent. The filters are not sent.
        Map<String, String> params = new HashMap<String, String>();

        params.put("ordernum",ordernum);
        params.put("leixing",leixing);

        // The loading overlay closes in the callback whatever code comes back.
        MBProgressHUD.getInstance().showLoading(getActivity());
        HttpUtil.getInstance().networking(ApiConstants.dojijian, params, getActivity(), new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                MBProgressHUD.getInstance().dismissLoading();
                // Any code other than 200 only hides the overlay, with no message.
                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        // Reloads page 0 so the order shows its new state, or drops out of this
                        // list.
                        refreshLayout.autoRefresh();
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(getActivity(), baseModel.resultmessage);
                    }
                }
            }
        });

    }

    @Override
    public void loadData() {
        // If either cached list is empty, both are fetched again, and each response rebuilds the
        // tabs. Otherwise the tabs are built from the cache.
        if (DataSource.getInstance().cunList.size() == 0 || DataSource.getInstance().kdList.size() == 0) {
            getInfo();
        } else {
            initBar();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // A login seen while the fragment was in the background is handled here, on the next
        // resume.
        if (isLogin) {
            loginData();
        }

        // The list refreshes on every resume, so changes made in the detail, reject, sender or
        // price screens appear when the user returns.
        refreshLayout.autoRefresh();
    }



    private void loginData() {
        if (DataSource.getInstance().cunList.size() == 0 || DataSource.getInstance().kdList.size() == 0) {
            getInfo();
        } else {
            initBar();
        }
        // Cleared so that later resumes do not fetch or rebuild again.
        isLogin = false;
    }



    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(KeyConstants.admin_login)) {//登录的通知 重新加载数据

                // Login resets both filters to "0" and selects tab 0 without animation. selIndex
                // is set to 0 to match, so a tap on tab 0 is treated as the current page.
                isLogin = true;
                selIndex = 0;
                isLoad = true;
                cunid = "0";
                kdgongsi = "0";
                viewPager.setCurrentItem(0, false);

            }
        }
    };

    /**
     * selIndex is the index of the last tapped title. Tapping the same title again does not
     * reload.
     */
    private int selIndex = 0; //判断是否点击当前页
    /**
     * False from the start of network until its callback runs. Tab taps are ignored while it is
     * false.
     */
    private Boolean isLoad = true;

    private void initBar() {

        // New lists are built on each call, from initView, loadData, loginData and each getInfo
        // response, so repeated calls replace the tabs instead of adding to them.
        nameList = new ArrayList<String>();
        fragmentList = new ArrayList<NoScrFragment>();

        // Modes 2 and 3 filter by courier company, and any other mode filters by village.
        if (selItem == 2 || selItem == 3) {
            for (int i = 0; i < DataSource.getInstance().kdList.size(); i++) {
                nameList.add(DataSource.getInstance().kdList.get(i).getName());
                fragmentList.add(new NoScrFragment());
            }
        } else {
            for (int i = 0; i < DataSource.getInstance().cunList.size(); i++) {
                nameList.add(DataSource.getInstance().cunList.get(i).getName());
                fragmentList.add(new NoScrFragment());
            }
        }

        // The navigator draws one scaling title per name, with a filled white indicator behind the
        // selected one.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return nameList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                WrapScaleTransitionPagerTitleView simplePagerTitleView = new WrapScaleTransitionPagerTitleView(context);
                // The title text comes from nameList at the same index as the pager page.
                simplePagerTitleView.setText(nameList.get(index));
                simplePagerTitleView.setTextSize(12);
                simplePagerTitleView.setNormalColor(getContext().getColor(R.color.gary));
                simplePagerTitleView.setSelectedColor(getContext().getColor(R.color.colorRed));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When a tap is accepted, selIndex is updated before the request starts.
                        // The following network() call then clears isLoad.
                        if (selIndex == index || !isLoad) {   //如过是当前页  或者是没有加载完成 不会加载数据
                            return;
                        } else {
                            selIndex = index;
                        }
                        if (selItem == 2 || selItem == 3) {
                            // The courier filter sends the entry's name, not its kid, and "0" for
                            // the leading "全部" entry, as at start. The village filter sends the cunid.
                            kdgongsi = index == 0 ? "0" : DataSource.getInstance().kdList.get(index).getName();
                        } else {
                            // Index 0 is the "全部" entry from getInfo, so its cunid "0" removes the
                            // village filter.
                            cunid = DataSource.getInstance().cunList.get(index).getCunid();
                        }
                        // The refresh resets to page 0 and calls network with the new filter.
                        // network clears isLoad, so a second tap before the response is ignored.
                        refreshLayout.autoRefresh();
                        // Moving the pager also moves the indicator, through the helper binding
                        // set up below.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                // The padding is converted from dp, so the indicator scales with screen density.
                indicator.setVerticalPadding(UIUtil.dip2px(context, 3));
                indicator.setHorizontalPadding(UIUtil.dip2px(context, 10));
                indicator.setFillColor(getContext().getColor(R.color.white));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // The pager pages come from the child fragment manager. The orders themselves live in the
        // RecyclerView outside the pager, and the pager serves only the tab switching.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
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

        viewPager.setAdapter(fragmentPagerAdapter);
        // Keeps the indicator in step when the pager changes page, including changes made by the
        // login broadcast.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void network() {
        // Blocks tab taps until this request's callback sets it back to true.
        isLoad = false;
        Map<String, String> map = new HashMap<String, String>();
        map.put("pageindex", String.valueOf(pageindex));
        // The server type is one more than selItem. For example, mode 0 sends "1" and mode 3 sends
        // "4".
        map.put("type", String.valueOf(selItem + 1));
        map.put("cunid", cunid);
        map.put("kdgongsi", kdgongsi);

        HttpUtil.getInstance().networking(ApiConstants.qishoujijianlist, map, getActivity(), new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                // Both are finished because either a refresh or a load-more may have started this
                // request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {

                        JSONObject resultObject = JSON.parseObject(jsonObject.getString("result"));
                        JSONArray array = resultObject.getJSONArray("list");
                        // A first page replaces the list and re-enables load-more, which an
                        // earlier last page may have turned off.
                        if (pageindex == 0) {
                            dataArray = new ArrayList<OrderModel>();
                            refreshLayout.resetNoMoreData();
                        }

                        for (OrderModel item : JSON.parseArray(array.toJSONString(), OrderModel.class)) {
                            dataArray.add(item);
                        }

                        // The page numbers are compared as floats, so "3" and "3.0" parse alike.
                        // For example, page 3 of pageall 3 gives 3 >= 3, and load-more stops.
                        String page = String.valueOf(baseModel.result.get("pageindex"));
                        String pageall = String.valueOf(baseModel.result.get("pageall"));
                        if (Float.valueOf(page) >= Float.valueOf(pageall)) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }

                        // The adapter receives the whole accumulated list each time, not only the
                        // new page.
                        adapter.setNewData(dataArray);

                        if (selItem == 0) {
                            if (dataArray.size() == 0) {
                                jd_textView.setText("      一键接单      ");
                            } else {
                                // allcount comes from the server result, so the label can show
                                // more orders than the pages loaded so far.
                                jd_textView.setText("      一键接单 (" + baseModel.result.get("allcount") + "单)      ");
                            }

                        }


                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(getActivity(), baseModel.resultmessage);
                        // The page did not load, so the next load-more asks for it again.
                        pageindex = Math.max(0, pageindex - 1);
                    }
                } else {
                    // Any code other than 200 also steps the page back, again not below 0.
                    pageindex = Math.max(0, pageindex - 1);
                }
                // Reached after every response that gets this far, so tab taps are accepted again.
                isLoad = true;
            }
        });
    }

    @OnClick({R.id.jd_textView})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.jd_textView) {
            // With no loaded orders the bar shows a message and sends no request.
            if (dataArray.size() == 0) {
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
                                // Runs only after the user confirms, and shows the result through
                                // orderAllOperation's callback.
                                orderAllOperation();
                            }
                        })
                        .show();

            }

        }
    }


    private void orderAllOperation() {

        Map<String, String> params = new HashMap<String, String>();
        // Only the village filter is sent, so this acts on the selected village or, with "0", on
        // the "全部" entry.
        params.put("cunid",cunid);

        MBProgressHUD.getInstance().showLoading(getActivity());
        HttpUtil.getInstance().networking(ApiConstants.dojijianall, params, getActivity(), new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                MBProgressHUD.getInstance().dismissLoading();
                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        // On success the list reloads from page 0 and the count label is
                        // recomputed.
                        refreshLayout.autoRefresh();
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(getActivity(), baseModel.resultmessage);
                    }
                }
            }
        });

    }

    /**
     * Sends two independent requests, one for villages and one for couriers. Each success caches
     * its list and rebuilds the tabs, so the bar may be built twice, in whichever order the
     * responses arrive.
     */
    private void getInfo() {

        Map<String, String> map = new HashMap<String, String>();

        HttpUtil.getInstance().networking(ApiConstants.cunlist, map, getActivity(), new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        JSONObject resultObject = JSON.parseObject(jsonObject.getString("result"));
                        JSONArray array = resultObject.getJSONArray("list");
                        DataSource.getInstance().cunList = new ArrayList<GeneralModel>();
                        DataSource.getInstance().cunList = JSON.parseArray(array.toJSONString(), GeneralModel.class);
                        // A "全部" entry with cunid "0" goes at index 0, so the first tab means no
                        // village filter, matching the starting value of cunid.
                        GeneralModel general = new GeneralModel();
                        general.setName("全部");
                        general.setCunid("0");
                        DataSource.getInstance().cunList.add(0, general);
                        // Rebuilds the tabs as soon as this list arrives, without waiting for the
                        // courier list.
                        initBar();
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(getActivity(), baseModel.resultmessage);
                    }
                }
            }
        });

        // The courier request uses the same map with the user's zhenid added, while the village
        // request adds nothing.
        map.put("zhenid", DataSource.getInstance().userModel.getZhenid());
        HttpUtil.getInstance().networking(ApiConstants.getkuaidi, map, getActivity(), new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        JSONObject resultObject = JSON.parseObject(jsonObject.getString("result"));
                        JSONArray array = resultObject.getJSONArray("list");
                        DataSource.getInstance().kdList = new ArrayList<GeneralModel>();
                        DataSource.getInstance().kdList = JSON.parseArray(array.toJSONString(), GeneralModel.class);
                        GeneralModel general = new GeneralModel();
                        general.setName("全部");
                        // The leading courier entry gets kid "0". A tab tap at index 0 sends "0"
                        // as kdgongsi, while other indexes send the entry's name.
                        general.setKid("0");
                        DataSource.getInstance().kdList.add(0, general);
                        // This rebuild uses the courier list only in modes 2 and 3. Other modes
                        // rebuild from the village list again.
                        initBar();
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(getActivity(), baseModel.resultmessage);
                    }
                }
            }
        });
    }
}
