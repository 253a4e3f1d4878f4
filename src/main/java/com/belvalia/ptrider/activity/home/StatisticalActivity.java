/*
 * Shows member counts for today, this month and in total, fetched once when the screen opens, and
 * opens the member list for a chosen period. onCreate injects route arguments, binds the views and
 * then starts the request. The callback writes the three counts into their text views or shows the
 * server's message. Tapping the day, month or year row opens the same list route with type 1, 2 or
 * 3.
 */
package com.belvalia.ptrider.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.base.BaseActivity;
import com.belvalia.ptrider.model.BaseModel;
import com.belvalia.ptrider.networking.ApiConstants;
import com.belvalia.ptrider.networking.HttpUtil;
import com.belvalia.ptrider.untils.MBProgressHUD;

import java.util.HashMap;
import java.util.Map;

public class StatisticalActivity extends BaseActivity {
    @BindView(R.id.des_textView)
    TextView des_textView;
    @BindView(R.id.dr_textView)
    TextView dr_textView;
    @BindView(R.id.dy_textView)
    TextView dy_textView;
    @BindView(R.id.lj_textView)
    TextView lj_textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistical);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because the callback writes to the bound text views.
        networking();
    }

    private void networking() {
        // The list endpoint is called with no search or date values, and only the count fields of
        // its result are used here.
        Map<String,String> params = new HashMap<>();
        params.put("pageindex","0");
        params.put("sear","");
        params.put("kaishi","");
        params.put("jieshu","");
        MBProgressHUD.getInstance().showLoading(this);
        HttpUtil.getInstance().networking(ApiConstants.getviplist,params,this,new HttpUtil.ValueCallBack(){
            @Override
            public void responseObject(String response, int code) {
                MBProgressHUD.getInstance().dismissLoading();
                // For any HTTP code other than 200 the spinner is closed and nothing else is
                // shown.
                if(code == 200){
                    BaseModel baseModel = JSON.toJavaObject(JSON.parseObject(response),BaseModel.class);
                    if(baseModel.resultstutas){
                        String dayCount = String.valueOf(baseModel.result.get("jinricount"));
                        String monthCount = String.valueOf(baseModel.result.get("dangyuecount"));
                        String totalCount = String.valueOf(baseModel.result.get("allcount"));
                        dr_textView.setText(dayCount);
                        dy_textView.setText(monthCount);
                        lj_textView.setText(totalCount);

                    }else{
                        // The server's message is shown when it reports failure, and the counts
                        // keep their layout text.
                        MBProgressHUD.getInstance().MBHUDShow(StatisticalActivity.this,baseModel.resultmessage);
                    }
                }
            }
        });
    }
    /**
     * All three rows share one route and only the type extra differs: day gives "1", month "2" and
     * year "3".
     */
    @OnClick({R.id.day_layout, R.id.month_layout, R.id.year_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.day_layout:
                ARouter.getInstance().build("/home/MemSListActivity").withString("type","1").navigation();
                break;
            case R.id.month_layout:
                ARouter.getInstance().build("/home/MemSListActivity").withString("type","2").navigation();
                break;
            case R.id.year_layout:
                ARouter.getInstance().build("/home/MemSListActivity").withString("type","3").navigation();
                break;
        }
    }
}
