/*
 * Rejects an order with a typed reason. Submit posts ordernum and the reason as yuanyin to
 * ApiConstants.bohuijijian when the type extra is "1", and to ApiConstants.bohuiqujian otherwise.
 * A success shows a fixed confirmation and closes the screen, while a refusal shows the server's
 * message and keeps the form open.
 */
package com.belvalia.ptrider.activity.delivery;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.base.BaseActivity;
import com.belvalia.ptrider.model.BaseModel;
import com.belvalia.ptrider.networking.ApiConstants;
import com.belvalia.ptrider.networking.HttpUtil;
import com.belvalia.ptrider.untils.MBProgressHUD;

import java.util.HashMap;
import java.util.Map;

/**
 * 驳回: rejects an order with a reason. type "1" is a send order; the pick-up list passes no type.
 */
@Route(path = "/person/RejectedActivity")
public class RejectedActivity extends BaseActivity {

    @BindView(R.id.editText)
    EditText editText;

    @Autowired(name = "ordernum")
    String ordernum;
    /**
     * Compared only with "1"; null or any other value selects the pick-up endpoint.
     */
    @Autowired(name = "type")
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rejected);
        // Injection comes before any use of ordernum or type, and both are read only on submit.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.title_back, R.id.submit_textView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.submit_textView:
                // An empty reason returns before any request is made, but a reason made only of
                // spaces passes.
                if (editText.getText().toString().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入驳回原因");
                    return;
                }
                Map<String, Object> paramsMap = new HashMap<String, Object>();
                paramsMap.put("ordernum", ordernum);
                paramsMap.put("yuanyin", editText.getText().toString());
                MBProgressHUD.getInstance().showLoading(this);
                // "1".equals(type) is false for a null type, so a missing extra selects
                // bohuiqujian without a NullPointerException.
                HttpUtil.getInstance().networking("1".equals(type) ? ApiConstants.bohuijijian : ApiConstants.bohuiqujian, paramsMap, this, new HttpUtil.ValueCallBack() {
                    @Override
                    public void responseObject(String response, int code) {
                        // For a code other than 200 only the indicator goes away; no message is
                        // shown and the form stays for another try.
                        MBProgressHUD.getInstance().dismissLoading();
                        if (code == 200) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                            if (baseModel.resultstutas) {
                                MBProgressHUD.getInstance().MBHUDShow(RejectedActivity.this, "提交成功!");
                                finish();
                            } else {
                                MBProgressHUD.getInstance().MBHUDShow(RejectedActivity.this, baseModel.resultmessage);
                            }
                        }
                    }
                });
                break;
        }
    }
}
