/*
 * Hosts the delivery order tabs: seven titled pages, each a DeliveryChildFragment, shown in a
 * ViewPager under a MagicIndicator tab strip. initView binds the views, then initBar builds the
 * pages and their titles into two parallel lists. The navigator adapter and the pager adapter both
 * read those lists by index, and ViewPagerHelper keeps the strip and the pager in step. A receiver
 * is registered in initView and unregistered in onDestroy. When the admin_login action arrives, it
 * resets the shared DataSource lists and returns to the first tab.
 */
package com.belvalia.ptrider.fragment.tabbar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvalia.ptrider.R;
import com.belvalia.ptrider.base.BaseFragment;
import com.belvalia.ptrider.networking.DataSource;
import com.belvalia.ptrider.networking.KeyConstants;
import com.belvalia.ptrider.networking.Methods;
import com.belvalia.ptrider.untils.ScaleDyTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class DeliveryFragment extends BaseFragment {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Entry i is the page whose title is entry i of nameList, so both adapters need the two lists
     * to stay the same length and order.
     */
    private List<DeliveryChildFragment> fragmentList = new ArrayList<>();
    private List<String> nameList = new ArrayList<>();

    /**
     * On admin_login the shared cunList and kdList are emptied, and the pager jumps to the first
     * tab without animation. The child pages' getInfo refills the two lists.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(KeyConstants.admin_login)) {
                DataSource.getInstance().cunList = new ArrayList<>();
                DataSource.getInstance().kdList = new ArrayList<>();
                viewPager.setCurrentItem(0,false);
            }
        }
    };

    @Override
    public View getMyView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_delivery, container, false);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binding has to come first because initBar uses magicIndicator and viewPager.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this, view);
        initBar();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(KeyConstants.admin_login);
        // The receiver is registered on the activity, so it stays active until onDestroy
        // unregisters it from that same activity.
        getActivity().registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Fills nameList and fragmentList in step before either adapter is created, because both
     * adapters take their counts from those lists.
     */
    private void initBar(){
        String[] nameArr = {"待接单","待取件","配送中","已驳回","补差价","已完成","已取消"};
        for (int i = 0; i < nameArr.length; i++) {
            DeliveryChildFragment fragment = new DeliveryChildFragment();
            // Positions 0 to 3 pass their own index as selItem, while positions 4, 5 and 6 pass 6,
            // 4 and 5. For example, the fifth title (index 4) gets selItem 6 and the sixth (index
            // 5) gets selItem 4.
            if (i == 4){
                fragment.selItem = 6;
            }else if (i == 5){
                fragment.selItem = 4;
            }else if (i == 6){
                fragment.selItem = 5;
            }else {
                fragment.selItem = i;
            }
            nameList.add(nameArr[i]);
            fragmentList.add(fragment);
        }
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return nameList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleDyTitleView titleView = new ScaleDyTitleView(context);
                titleView.setText(nameList.get(index));
                titleView.setTextSize(15);
                titleView.setNormalColor(getContext().getColor(R.color.lgColor));
                titleView.setSelectedColor(getContext().getColor(R.color.colorRed));
                // Tapping a title only moves the pager to that page, and ViewPagerHelper then
                // moves the highlight to match.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 25dp width set below instead of
                // the title's width. Each dip value is converted to pixels for the current screen.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(Methods.dip2px(2));
                indicator.setLineHeight(Methods.dip2px(2));
                indicator.setLineWidth(Methods.dip2px(25));
                indicator.setColors(getContext().getColor(R.color.colorRed));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // With this behaviour only the visible page is resumed and the others stay at most
        // started, so work tied to onResume runs only for the current tab.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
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
        viewPager.setAdapter(pagerAdapter);
        // Links page scroll and selection events to the indicator, so swiping moves the tab
        // highlight.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // A limit of the page count keeps every page's view once it has been created, so
        // switching tabs never rebuilds a page.
        viewPager.setOffscreenPageLimit(fragmentList.size());
    }

}
