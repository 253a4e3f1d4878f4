/*
 * Builds a five-row settings list whose row labels also choose the action taken on click: password
 * change, WeChat binding, two agreement pages and the sign-out prompt. WeChat binding is a chain.
 * The row starts platform authorization through UMShareAPI, authListener receives the result, and
 * bindingNetwork sends the unionid and openid to the server, marking the cached profile bound on
 * success. A loading indicator is shown at each step and dismissed in every callback that ends it.
 */
package com.belvalia.ptrider.activity.person.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.adapter.SettingAdapter;
import com.belvalia.ptrider.base.BaseActivity;
import com.belvalia.ptrider.model.BaseModel;
import com.belvalia.ptrider.model.ItemModel;
import com.belvalia.ptrider.networking.ApiConstants;
import com.belvalia.ptrider.networking.DataSource;
import com.belvalia.ptrider.networking.HttpUtil;
import com.belvalia.ptrider.untils.MBProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设置: password, WeChat binding, the two agreements and sign-out.
 */
@Route(path = "/person/SettingActivity")
public class SettingActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in onCreate; bindingNetwork refreshes it after a successful binding.
     */
    SettingAdapter adapter;
    /**
     * The same list is handed to the adapter, so the position from a click indexes it directly.
     */
    private List<ItemModel> itemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        // These strings are matched again in the switch below; renaming one here without its case
        // leaves that row doing nothing on click.
        String[] names = {"修改密码", "微信绑定", "用户协议", "隐私政策", "退出登录"};
        for (String name : names) {
            itemList.add(new ItemModel(name, 0));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SettingAdapter();
        recyclerView.setAdapter(adapter);
        // setNewData receives itemList itself, keeping the adapter and the list in step.
        adapter.setNewData(itemList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Labels drive the choice, not positions, so reordering names does not change
                // which action a row runs.
                switch (itemList.get(position).getName()) {
                    case "修改密码":
                        ARouter.getInstance().build("/login/ForgetActivity").withBoolean("isPerson", true).navigation();
                        break;
                    case "微信绑定":
                        // Binding only: a bound account has nothing to do here.
                        if (TextUtils.isEmpty(DataSource.getInstance().userModel.getIsbangding())) {
                            // Shown here and dismissed by whichever authListener callback fires.
                            MBProgressHUD.getInstance().showLoading(SettingActivity.this);
                            // The result arrives later in authListener, not as a return value.
                            UMShareAPI.get(SettingActivity.this).getPlatformInfo(SettingActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                        }
                        break;
                    case "用户协议":
                        ARouter.getInstance().build("/base/WebActivity").withString("title", "用户协议").withString("url", ApiConstants.registeredUrl).navigation();
                        break;
                    case "隐私政策":
                        ARouter.getInstance().build("/base/WebActivity").withString("title", "隐私政策").withString("url", ApiConstants.policyUrl).navigation();
                        break;
                    case "退出登录":
                        ARouter.getInstance().build("/person/LogoutActivity").navigation();
                        break;
                }
            }
        });
    }

    @OnClick(R.id.title_back)
    public void onViewClicked(View view) {
        finish();
    }

    //微信回调
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            MBProgressHUD.getInstance().dismissLoading();
            // Only a WeChat result goes on to binding; any other platform just clears the
            // indicator.
            if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                // If data lacks either key, the request map gets a null for it.
                bindingNetwork(data.get("unionid"), "1", data.get("openid"));
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            MBProgressHUD.getInstance().dismissLoading();
            // Failure and cancel both clear the indicator before showing their message.
            MBProgressHUD.getInstance().MBHUDShow(SettingActivity.this, "授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            MBProgressHUD.getInstance().dismissLoading();
            MBProgressHUD.getInstance().MBHUDShow(SettingActivity.this, "已取消绑定");
        }
    };

    //绑定微信
    private void bindingNetwork(String unionid, String leixing, String openid) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("leixing", leixing);
        map.put("unionid", unionid);
        map.put("openid", openid);
        // A second indicator covers the server request, since onComplete already dismissed the
        // first.
        MBProgressHUD.getInstance().showLoading(this);
        HttpUtil.getInstance().networking(ApiConstants.bangdingwx, map, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                // Dismissed before the status check so it never stays up, whatever the code.
                MBProgressHUD.getInstance().dismissLoading();
                // On any status other than 200, nothing further is shown.
                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        // Setting isbangding to a non-empty value makes the 微信绑定 row skip
                        // authorization on later taps, as the isEmpty check above requires.
                        DataSource.getInstance().userModel.setIsbangding("1");
                        // The row shows 未绑定/已绑定 from userModel as it is bound.
                        adapter.notifyDataSetChanged();
                        MBProgressHUD.getInstance().MBHUDShow(SettingActivity.this, "绑定成功!");
                    } else {
                        // On rejection the server's resultmessage is shown and the profile is left
                        // unbound.
                        MBProgressHUD.getInstance().MBHUDShow(SettingActivity.this, baseModel.resultmessage);
                    }
                }
            }
        });
    }
}
