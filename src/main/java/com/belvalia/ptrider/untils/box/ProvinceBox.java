/*
 * Shows a bottom-anchored dialog with a single list of provinces and reports the chosen province's
 * id and name through onListener. It reuses the three-level region layout but hides every tab
 * except the province tab. selType therefore stays at 0, and dataForRow only records the picked
 * province. areaShow must run first: it reads the province list cached in DataSource, or fetches
 * it through loadAddressInfo when that cache is null or empty, filling the same shared cache.
 */
package com.belvalia.ptrider.untils.box;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.adapter.AreaAdapter;
import com.belvalia.ptrider.model.BaseModel;
import com.belvalia.ptrider.model.ainfo.ProvinceModel;
import com.belvalia.ptrider.networking.ApiConstants;
import com.belvalia.ptrider.networking.DataSource;
import com.belvalia.ptrider.networking.HttpUtil;
import com.belvalia.ptrider.untils.MBProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProvinceBox {
    Activity cActivity;
    public Dialog dialog;
    private View popUpView;
    private onListener listener;

    private TextView province_textView, city_textView, area_textView, town_textView, village_textView;
    private RelativeLayout empty_layout;
    
    /**
     * Null until a row is tapped; confirm refuses to finish while it is null.
     */
    private ProvinceModel provinceModel;

    private AreaAdapter adapter;
    /**
     * A raw list holding ProvinceModel items, either the cached list or the one just fetched.
     */
    private List dataArray = new ArrayList<>();


    @SuppressLint("SetTextI18n")
    public void areaShow(Activity act) {
        cActivity = act;

        popUpView = LayoutInflater.from(cActivity).inflate(R.layout.box_area, null);
        dialog = new Dialog(cActivity, R.style.Dialog);
        dialog.setContentView(popUpView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = getScreenPixelsWidth(act);
            window.setWindowAnimations(R.style.pop_anim_style);
        }
        dialog.show();

        ImageView close_imageView = dialog.findViewById(R.id.cancle_imageView);
        close_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView sure_textView = dialog.findViewById(R.id.sure_textView);
        sure_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a pick, a prompt is shown and the dialog stays open. Otherwise the
                // listener, if set, gets the id and name, and the dialog closes.
                if (provinceModel == null) {
                    MBProgressHUD.getInstance().MBHUDShow(act, "请选择省");
                    return;
                }
                if (listener != null)
                {
                    listener.onListener(provinceModel.getId(), provinceModel.getName());
                }

                dialog.dismiss();
            }
        });

        province_textView = dialog.findViewById(R.id.province_textView);
        province_textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The tab reloads the cached list and highlights itself, but only after a province
                // has been picked.
                if (provinceModel == null) {
                    return;
                }

                DataSource.getInstance().selType = 0;
                dataArray = DataSource.getInstance().addressList;
                province_textView.setTextColor(act.getColor(R.color.colorf));
                city_textView.setTextColor(act.getColor(R.color.lgColor));
                area_textView.setTextColor(act.getColor(R.color.lgColor));
                town_textView.setTextColor(act.getColor(R.color.lgColor));
                adapter.setDataArray(dataArray);

                empty_layout.setVisibility((dataArray.size() == 0) ? View.VISIBLE : View.GONE);
            }
        });

        city_textView = dialog.findViewById(R.id.city_textView);
        // These tabs are hidden because only the province level is used. They are still looked up
        // because initData sets their colours, so the lookups must stay before initData.
        city_textView.setVisibility(View.GONE);

        area_textView = dialog.findViewById(R.id.area_textView);
        area_textView.setVisibility(View.GONE);

        town_textView = dialog.findViewById(R.id.town_textView);
        town_textView.setVisibility(View.GONE);

        village_textView = dialog.findViewById(R.id.village_textView);
        village_textView.setVisibility(View.GONE);

        empty_layout = dialog.findViewById(R.id.empty_layout);

        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(act));
        adapter = new AreaAdapter(act);
        adapter.setListener(new AreaAdapter.onListener() {
            @Override
            public void selItem(int index) {
                dataForRow(index);
            }
        });
        recyclerView.setAdapter(adapter);

        // Forces the shared level to provinces, since dataForRow acts only when selType is 0 and
        // the value lives in the DataSource singleton.
        DataSource.getInstance().selType = 0;
        if (DataSource.getInstance().addressList == null || DataSource.getInstance().addressList.size() == 0) {
            loadAddressInfo();
        } else {
            dataArray = DataSource.getInstance().addressList;
            adapter.setDataArray(dataArray);
        }

        initData();
    }

    @SuppressLint("SetTextI18n")
    private void dataForRow(int index) {
        if (DataSource.getInstance().selType == 0) {
            ProvinceModel pm = (ProvinceModel) dataArray.get(index);
            provinceModel = pm;
            province_textView.setText(pm.getName());
        }
        adapter.setDataArray(dataArray);
        empty_layout.setVisibility((dataArray.size() == 0) ? View.VISIBLE : View.GONE);
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        province_textView.setText("请选择省");
        province_textView.setTextColor(cActivity.getColor(R.color.colorf));

        city_textView.setTextColor(cActivity.getColor(R.color.lgColor));
        area_textView.setTextColor(cActivity.getColor(R.color.lgColor));
        town_textView.setTextColor(cActivity.getColor(R.color.lgColor));
    }

    private void loadAddressInfo() {
        // Uses the same request and parsing as CountyBox. On code 200 with resultstutas true,
        // result.list becomes the cached DataSource.addressList and the shown list. A false status
        // shows resultmessage; other codes are ignored.
        HashMap<String, Object> req = new HashMap<>();
        HttpUtil.getInstance().networking(ApiConstants.diqulist, req, cActivity, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                if (code == 200)
                {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        JSONObject resultObject = JSON.parseObject(jsonObject.getString("result"));

                        JSONArray jsonArray = resultObject.getJSONArray("list");
                        DataSource.getInstance().addressList = JSON.parseArray(jsonArray.toJSONString(), ProvinceModel.class);
                        dataArray = DataSource.getInstance().addressList;
                        adapter.setDataArray(dataArray);

                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(cActivity, baseModel.resultmessage);
                    }
                }
            }
        });
    }

    /**
     * Display width in pixels, used for the dialog's width setting.
     */
    private int getScreenPixelsWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    /**
     * The callback is read at confirm time, so it can be set before or after areaShow.
     */
    public void setListener(onListener listener) {
        this.listener = listener;
    }
    public interface onListener {
        /**
         * provinceId and provinceName carry the chosen province's id and name.
         */
        void onListener(String provinceId, String provinceName);
    }
}
