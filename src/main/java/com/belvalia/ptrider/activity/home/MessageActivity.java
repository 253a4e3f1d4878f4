package com.belvalia.ptrider.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.base.BaseActivity;
import com.belvalia.ptrider.model.BaseModel;
import com.belvalia.ptrider.networking.ApiConstants;
import com.belvalia.ptrider.networking.HttpUtil;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/home/MessageActivity")
public class MessageActivity extends BaseActivity {
    @BindView(R.id.red_st_textView)
    TextView red_st_textView;
    @BindView(R.id.red_gg_textView)
    TextView red_gg_textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        red_st_textView.setVisibility(View.GONE);
        red_gg_textView.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        networking();
    }

    private void networking(){
        Map<String, String> map = new HashMap<>();
        HttpUtil.getInstance().networking(ApiConstants.getmesscount, map, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        String messcount = (String) baseModel.result.get("messcount");
                        String messcountgg = (String) baseModel.result.get("messcountgg");
                        red_st_textView.setVisibility(Integer.valueOf(messcount)>0?View.VISIBLE:View.GONE);
                        red_gg_textView.setVisibility(Integer.valueOf(messcountgg)>0?View.VISIBLE:View.GONE);
                    }
                }
            }
        });
    }

    @OnClick({R.id.st_layout, R.id.gg_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.st_layout:
                ARouter.getInstance().build("/home/MessageListActivity")
                        .withString("type","0")
                        .navigation();
                break;
            case R.id.gg_layout:
                ARouter.getInstance().build("/home/MessageListActivity")
                        .withString("type","1")
                        .navigation();
                break;
        }
    }
}
