/*
 * Builds a seven-tab pager whose tab strip and pages are created from one list of titles. initBar
 * makes one ReceivingChildFragment per title and tells each its index. It fills fragmentList and
 * nameList side by side, then hands them to a CommonNavigator for the MagicIndicator and to a
 * FragmentPagerAdapter for the ViewPager. ViewPagerHelper links the two so taps and swipes stay in
 * step. initView must run once the view exists, because ButterKnife.bind sets the two views that
 * initBar uses. initView also registers a receiver on the host activity, which onDestroy removes.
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

public class ReceivingFragment extends BaseFragment {


    /**
     * Set by ReceivingFragment_ViewBinding when ButterKnife.bind runs in initView, and null before
     * that, so initBar must come after the bind.
     */
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Index-aligned with nameList: entry i of each belongs to tab i, and both adapters read their
     * counts and items from these lists.
     */
    private final List<ReceivingChildFragment> fragmentList = new ArrayList<>();
    private final List<String> nameList = new ArrayList<>();

    @Override
    public View getMyView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated layout itself is returned and the fragment
        // container attaches it; passing true would return group instead.
        View inflate = inflater.inflate(R.layout.fragment_receiving, group, false);
        return inflate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        ButterKnife.bind(this, view);
        this.initBar();

        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(KeyConstants.admin_login);
        getActivity().registerReceiver(mBroadcastReceiver, mFilter);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must unregister from the same activity used in initView, otherwise that activity keeps
        // holding this fragment's receiver after the fragment is gone.
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }


    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals(KeyConstants.admin_login)) {
                // New empty lists replace the old ones rather than clearing them, so any object
                // still holding a previous list keeps its old contents.
                DataSource.getInstance().cunList = new ArrayList<>();
                DataSource.getInstance().kdList = new ArrayList<>();
                // The false argument jumps straight to the first tab with no scroll animation.
                viewPager.setCurrentItem(0,false);
            }
        }
    };

    private void initBar() {

        // Array order sets both tab order and each child's selItem; for example, the third title
        // gets index 2. The offscreen limit of 7 further down matches this length.
        String[] mainTitle = new String[]{"待接单", "待取件", "配送中", "待收货", "已完成", "已驳回", "已取消"};

        ReceivingChildFragment fragment;

        // Each child is told its own tab index through selItem.
        for (int i = 0; i < mainTitle.length; i++) {
            fragment = new ReceivingChildFragment();
            fragment.selItem = i;
            nameList.add(mainTitle[i]);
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
                ScaleDyTitleView colorTv = new ScaleDyTitleView(context);
                colorTv.setText(nameList.get(index));
                colorTv.setTextSize(15);
                colorTv.setNormalColor(getContext().getColor(R.color.lgColor));
                colorTv.setSelectedColor(getContext().getColor(R.color.colorRed));
                colorTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Methods tools = Methods.getInstance();
                        tools.hideKeyBoard(ReceivingFragment.this.view);
                        // index is captured per title when the view is built, so each tap selects
                        // the page at that title's own position.
                        viewPager.setCurrentItem(index);
                    }
                });

                return colorTv;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed setLineWidth value under every title,
                // instead of stretching it to the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(Methods.dip2px(2));
                indicator.setLineHeight(Methods.dip2px(2));
                indicator.setLineWidth(Methods.dip2px(25));
                indicator.setColors(getContext().getColor(R.color.colorRed));

                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);


        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown child reaches RESUMED and the
        // others stay STARTED, so work a child does in onResume runs when its tab is shown.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance; FragmentPagerAdapter asks for an item only when
                // the child fragment manager does not already hold that page.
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

        viewPager.setAdapter(adapter);

        // Forwards ViewPager scroll and selection events to the indicator, so the highlight and
        // the line follow swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // ViewPager keeps this many pages alive on each side of the current one. With seven pages
        // the farthest is six away, so all seven stay created whichever tab is shown.
        viewPager.setOffscreenPageLimit(7);


    }


    @Override
    public void loadData() {

    }

}
