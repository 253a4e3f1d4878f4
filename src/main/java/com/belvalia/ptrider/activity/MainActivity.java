package com.belvalia.ptrider.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.base.BaseActivity;
import com.belvalia.ptrider.fragment.tabbar.DeliveryFragment;
import com.belvalia.ptrider.fragment.tabbar.HomeFragment;
import com.belvalia.ptrider.fragment.tabbar.PersonFragment;
import com.belvalia.ptrider.fragment.tabbar.ReceivingFragment;
import com.belvalia.ptrider.model.UserInfoModel;
import com.belvalia.ptrider.networking.DataSource;
import com.belvalia.ptrider.networking.KeyConstants;
import com.belvalia.ptrider.networking.MWTimer;
import com.belvalia.ptrider.untils.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: restores the saved session, hosts the four main pages (首页, 寄件, 取件, 我的) in a
 * pager switched by the bottom bar, and opens the login screen over itself when nobody is signed in.
 */
@Route(path = "/activity/MainActivity")
public class MainActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.home_textView)
    TextView home_textView;
    @BindView(R.id.delivery_textView)
    TextView delivery_textView;
    @BindView(R.id.receiving_textView)
    TextView receiving_textView;
    @BindView(R.id.person_textView)
    TextView person_textView;

    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pages read userModel as soon as their views exist, so the session is restored first.
        SharedPreferences preferences = getSharedPreferences(KeyConstants.MySharedPreference, MODE_PRIVATE);
        String userId = preferences.getString(KeyConstants.userId, "");
        String userInfo = preferences.getString(KeyConstants.userInfo, "");
        DataSource.getInstance().userId = userId;
        if (!TextUtils.isEmpty(userInfo)) {
            DataSource.getInstance().userModel = JSON.toJavaObject(JSON.parseObject(userInfo), UserInfoModel.class);
        }
        setContentView(R.layout.activity_main);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        HomeFragment homeFragment = new HomeFragment();
        // HomeFragment's admin_login receiver turns this pager back to the first page.
        homeFragment.mainViewPager = viewPager;
        // MWTimer's tick refreshes this page's unread count.
        MWTimer.getInstance().homeFragment = homeFragment;
        fragmentList.add(homeFragment);
        fragmentList.add(new DeliveryFragment());
        fragmentList.add(new ReceivingFragment());
        fragmentList.add(new PersonFragment());
        // Only the shown page is resumed, so each page reloads when it is switched to.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        // All four pages stay alive, so their admin_login receivers outlive a page switch.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // The bar follows the pager, also when HomeFragment turns it back to page 0 after a login.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        showTab(0);

        if (TextUtils.isEmpty(userId)) {
            ARouter.getInstance().build("/login/LoginActivity").navigation();
        }
    }

    @OnClick({R.id.home_textView, R.id.delivery_textView, R.id.receiving_textView, R.id.person_textView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_textView:
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.delivery_textView:
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.receiving_textView:
                viewPager.setCurrentItem(2, false);
                break;
            case R.id.person_textView:
                viewPager.setCurrentItem(3, false);
                break;
        }
    }

    /**
     * Marks bar item i in colorRed, the others in lgColor.
     */
    private void showTab(int i) {
        TextView[] tabs = {home_textView, delivery_textView, receiving_textView, person_textView};
        for (int j = 0; j < tabs.length; j++) {
            tabs[j].setTextColor(getColor(j == i ? R.color.colorRed : R.color.lgColor));
        }
    }
}
