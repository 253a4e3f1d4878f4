/*
 * Shows the rider's avatar and nickname over a six-row menu, and refreshes both whenever the page
 * resumes. initView, called once from BaseFragment.onCreateView, binds the views, builds the rows
 * and installs a click handler that routes by position. onResume draws from the cached DataSource
 * model straight away, then asks the server for the profile. On success it replaces the cached
 * model, stores the raw JSON in shared preferences and draws again. The click handler and showUser
 * both read DataSource's model at the moment they run.
 */
package com.belvalia.ptrider.fragment.tabbar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.adapter.PersonAdapter;
import com.belvalia.ptrider.base.BaseFragment;
import com.belvalia.ptrider.model.ItemModel;
import com.belvalia.ptrider.model.UserInfoModel;
import com.belvalia.ptrider.networking.ApiConstants;
import com.belvalia.ptrider.networking.DataSource;
import com.belvalia.ptrider.networking.HttpUtil;
import com.belvalia.ptrider.networking.KeyConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的: the rider's avatar and nickname (opens the profile) over the list of personal screens.
 */
public class PersonFragment extends BaseFragment {

    @BindView(R.id.head_imageView)
    ImageView head_imageView;
    @BindView(R.id.nickname_textView)
    TextView nickname_textView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initView. In the fragment lifecycle onCreateView, and so initView, runs before
     * onResume, so the adapter exists when showUser uses it.
     */
    PersonAdapter adapter;
    /**
     * PersonAdapter shows the certification state on row 0 and the agent state on row 1, so those
     * two rows keep their places.
     */
    private List<ItemModel> itemList = new ArrayList<>();

    @Override
    public View getMyView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_person, container, false);
    }

    /**
     * Nothing loads when the view is created. The profile request is sent from onResume instead,
     * so it repeats each time the page comes back.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        // Binds against the root view that BaseFragment stored in view before it called initView.
        ButterKnife.bind(this, view);
        // The click switch below keys on these positions: 0 certification, 1 agent, 2 wallet, 3
        // fund details, 4 feedback, 5 settings.
        itemList.add(new ItemModel("骑手认证", R.drawable.person_rider));
        itemList.add(new ItemModel("代理申请", R.drawable.person_agent));
        itemList.add(new ItemModel("我的钱包", R.drawable.person_wallet));
        itemList.add(new ItemModel("资金明细", R.drawable.person_money));
        itemList.add(new ItemModel("意见反馈", R.drawable.person_feedback));
        itemList.add(new ItemModel("设置", R.drawable.person_setting));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PersonAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The model is read at tap time, so a profile refresh that finished after the rows
                // were drawn is already taken into account.
                UserInfoModel userModel = DataSource.getInstance().userModel;
                switch (position) {
                    case 0:// 骑手认证: stateqs "3" = 认证失败, "4" = 保证金未缴
                        if ("3".equals(userModel.getStateqs())) {
                            ARouter.getInstance().build("/person/RiderFailActivity").navigation();
                        } else if ("4".equals(userModel.getStateqs())) {
                            ARouter.getInstance().build("/login/RiderMoneyActivity").navigation();
                        } else {
                            // Any other stateqs value, null included, opens the certification form
                            // with isPerson set to true.
                            ARouter.getInstance().build("/login/RiderCerActivity").withBoolean("isPerson", true).navigation();
                        }
                        break;
                    case 1:// 代理申请: dstate 0 none, 1 pending, 2 approved (fee unpaid), 3 agent, 4 rejected
                        String dstate = userModel.getDstate();
                        // For example, dstate "4" reopens the application form and "2" goes to
                        // payment. Any other value, including "1", "3" and null, matches no
                        // branch, so the tap does nothing.
                        if ("0".equals(dstate) || "4".equals(dstate)) {
                            ARouter.getInstance().build("/person/AgentActivity").navigation();
                        } else if ("2".equals(dstate)) {
                            ARouter.getInstance().build("/person/AgentPayActivity").navigation();
                        }
                        break;
                    case 2:
                        ARouter.getInstance().build("/person/WalletActivity").navigation();
                        break;
                    case 3:
                        ARouter.getInstance().build("/home/MoneySListActivity").navigation();
                        break;
                    case 4:
                        ARouter.getInstance().build("/person/FeedbackListActivity").navigation();
                        break;
                    case 5:
                        ARouter.getInstance().build("/person/SettingActivity").navigation();
                        break;
                }
            }
        });
    }

    /**
     * The rows are (re)filled only here, when the page is shown: another screen may have changed
     * userModel, and the rows read it as they are bound. The profile is then reloaded, since the
     * certification and agent states change on the server.
     */
    @Override
    public void onResume() {
        super.onResume();
        showUser();
        // The request sends an empty parameter map. Because it goes out on every resume, returning
        // to this tab refetches the profile.
        HttpUtil.getInstance().networking(ApiConstants.getuserinfo, new HashMap<>(), getContext(), new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                // Not while another screen is over the page: it may be editing userModel.
                if (code != 200 || !isResumed()) {
                    return;
                }
                // code is the transport status. The server's own success flag is resultstutas,
                // which fastjson reads as false when it is absent, and in that case the cached
                // model and the page stay as they were.
                JSONObject jsonObject = JSON.parseObject(response);
                if (jsonObject.getBooleanValue("resultstutas")) {
                    // The raw result text is both parsed into the model and saved unchanged under
                    // userInfo, so the stored copy matches what the server sent.
                    String result = jsonObject.getString("result");
                    DataSource.getInstance().userModel = JSON.toJavaObject(JSON.parseObject(result), UserInfoModel.class);
                    // apply writes to disk asynchronously. Readers in this process get the new
                    // profile from DataSource at once.
                    getActivity().getSharedPreferences(KeyConstants.MySharedPreference, Context.MODE_PRIVATE).edit()
                            .putString(KeyConstants.userInfo, result).apply();
                    showUser();
                }
            }
        });
    }

    /**
     * Glide shows the logo drawable until the avatar has loaded. The same itemList is handed to
     * the adapter again each time, so the rows rebind against the current model.
     */
    private void showUser() {
        UserInfoModel userModel = DataSource.getInstance().userModel;
        Glide.with(this).load(userModel.getUserpic()).placeholder(R.drawable.logo).into(head_imageView);
        nickname_textView.setText(userModel.getNicheng());
        adapter.setNewData(itemList);
    }

    @OnClick(R.id.head_layout)
    public void onViewClicked(View view) {
        ARouter.getInstance().build("/person/PersonInfoActivity").navigation();
    }
}
