/*
 * Shows the same bottom dialog layout as the five-level picker, but lets the user pick only a
 * province and a city and hides the three lower labels. areaShow builds the dialog and an
 * AreaAdapter list, and each row tap goes to dataForRow. dataForRow stores the province, switches
 * dataArray to its getShilist list and moves the shared DataSource selType from 0 to 1. The
 * province list is shared through DataSource.addressList and fetched by loadAddressInfo only when
 * empty. Confirm passes both ids and the joined names to onListener.
 */
package com.belvalia.ptrider.untils.box;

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
import com.belvalia.ptrider.model.ainfo.CityModel;
import com.belvalia.ptrider.model.ainfo.ProvinceModel;
import com.belvalia.ptrider.networking.ApiConstants;
import com.belvalia.ptrider.networking.DataSource;
import com.belvalia.ptrider.networking.HttpUtil;
import com.belvalia.ptrider.untils.MBProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityBox {

    public Dialog dialog;
    private View popUpView;
    Activity cActivity;
    private AreaAdapter adapter;
    private RelativeLayout empty_layout;
    /**
     * The list shown in the adapter. It holds ProvinceModel items at selType 0 and the items of
     * getShilist at selType 1, and dataForRow casts them by that level.
     */
    private List dataArray = new ArrayList<ProvinceModel>();

    /**
     * Null until the matching level is picked. Picking a province clears cityModel.
     */
    private ProvinceModel provinceModel;
    private CityModel cityModel;

    /**
     * All five labels come from the shared layout, and only the province and city labels stay
     * visible.
     */
    private TextView province_textView,city_textView,area_textView,town_textView,village_textView;

    public void areaShow(Activity activity){

        this.cActivity = activity;

        popUpView = LayoutInflater.from(activity).inflate(R.layout.box_area, null);
        dialog = new Dialog(activity, R.style.Dialog);
        dialog.setContentView(popUpView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        if (window != null) {
            //设置布局的位置为底部
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            //宽度设置全屏
            params.width = getScreenPixelsWidth(activity);
            //设置弹出动画
            window.setWindowAnimations(R.style.pop_anim_style);
        }

        dialog.show();

        ImageView cancle_imageView = dialog.findViewById(R.id.cancle_imageView);
        cancle_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        TextView sure_textView = dialog.findViewById(R.id.sure_textView);
        sure_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the province before the city, so only the first missing level is prompted
                // and the dialog stays open.
                if(provinceModel == null){
                    MBProgressHUD.getInstance().MBHUDShow(activity,"请选择省");
                }
                else if(cityModel == null){
                    MBProgressHUD.getInstance().MBHUDShow(activity,"请选择市");
                }
                else {
                    if(listener != null){
                        // Joins the two names with no separator, so provinces P and city C give
                        // PC. The dialog closes whether or not a listener is set.
                        String full = provinceModel.getName() + cityModel.getName();
                        listener.onListener(provinceModel.getId(), cityModel.getId(), full);
                    }
                    dialog.dismiss();
                }
            }
        });

        province_textView = dialog.findViewById(R.id.province_textView);
        province_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reopens the province list only after a province was picked, and resets selType
                // so the next tap is read as a province.
                if(provinceModel != null){
                    DataSource.getInstance().selType = 0;
                    dataArray = DataSource.getInstance().addressList;
                    province_textView.setTextColor(activity.getColor(R.color.colorf));
                    city_textView.setTextColor(activity.getColor(R.color.lgColor));
                    area_textView.setTextColor(activity.getColor(R.color.lgColor));
                    town_textView.setTextColor(activity.getColor(R.color.lgColor));
                    adapter.setDataArray(dataArray);
                    empty_layout.setVisibility(dataArray.size() == 0 ? View.VISIBLE: View.GONE);
                }
            }
        });

        city_textView = dialog.findViewById(R.id.city_textView);
        city_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cityModel != null){
                    DataSource.getInstance().selType = 1;
                    // provinceModel is non-null here, since cityModel is only set after a province
                    // pick.
                    dataArray = provinceModel.getShilist();
                    city_textView.setTextColor(activity.getColor(R.color.colorf));
                    province_textView.setTextColor(activity.getColor(R.color.lgColor));
                    area_textView.setTextColor(activity.getColor(R.color.lgColor));
                    town_textView.setTextColor(activity.getColor(R.color.lgColor));
                    adapter.setDataArray(dataArray);
                    empty_layout.setVisibility(dataArray.size() == 0 ? View.VISIBLE: View.GONE);
                }
            }
        });

        area_textView = dialog.findViewById(R.id.area_textView);
        // The three lower labels are hidden because this box stops at the city level, and
        // dataForRow never goes past selType 1.
        area_textView.setVisibility(View.GONE);

        town_textView = dialog.findViewById(R.id.town_textView);
        town_textView.setVisibility(View.GONE);

        village_textView = dialog.findViewById(R.id.village_textView);
        village_textView.setVisibility(View.GONE);

        empty_layout = dialog.findViewById(R.id.empty_layout);

        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AreaAdapter(activity);
        recyclerView.setAdapter(adapter);

        adapter.setListener(new AreaAdapter.onListener() {
            @Override
            public void selItem(int row) {
                dataForRow(row);
            }
        });

        // Resets the shared level, since another box may have left selType deeper than this box
        // handles.
        DataSource.getInstance().selType = 0;

        // Reuses the cached list when it has items. Otherwise it fetches the list, and the adapter
        // stays empty until the response arrives.
        if(DataSource.getInstance().addressList == null || DataSource.getInstance().addressList.size() == 0){
            loadAddressInfo();
        }
        else {
            dataArray = DataSource.getInstance().addressList;
            adapter.setDataArray(dataArray);
        }

        initData();
    }

    /**
     * Applies a tap at position row. At selType 0 it stores the province, dims its label, puts a
     * prompt on the city label in colorf, switches dataArray to getShilist and sets selType to 1.
     * For example, tapping row 0 picks the first province and lists its getShilist items.
     */
    private void dataForRow(int row){

        if(DataSource.getInstance().selType == 0){
            //省
            provinceModel = (ProvinceModel) dataArray.get(row);
            province_textView.setText(provinceModel.getName());
            province_textView.setTextColor(cActivity.getColor(R.color.lgColor));

            city_textView.setText("请选择市");
            city_textView.setTextColor(cActivity.getColor(R.color.colorf));
            dataArray = provinceModel.getShilist();

            DataSource.getInstance().selType = 1;
            cityModel = null;
        }
        else if(DataSource.getInstance().selType == 1){
            //市
            cityModel = (CityModel) dataArray.get(row);
            city_textView.setText(cityModel.getName());
        }

        // Rebinds the list and shows empty_layout when a province has no items in getShilist.
        adapter.setDataArray(dataArray);
        empty_layout.setVisibility(dataArray.size() == 0 ? View.VISIBLE: View.GONE);

    }

    /**
     * Puts the province prompt in the active colour and dims the other labels, including the
     * hidden ones.
     */
    private void initData() {

        province_textView.setText("请选择省");
        province_textView.setTextColor(cActivity.getColor(R.color.colorf));
        city_textView.setTextColor(cActivity.getColor(R.color.lgColor));
        area_textView.setTextColor(cActivity.getColor(R.color.lgColor));
        town_textView.setTextColor(cActivity.getColor(R.color.lgColor));

    }

    //下载省市区镇数据
    private void loadAddressInfo(){

        // Uses the same empty-parameter request as the five-level picker and fills the same shared
        // cache.
        Map<String,String> params = new HashMap<>();
        HttpUtil.getInstance().networking(ApiConstants.diqulist, params, cActivity, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                // Responses with codes other than 200 are ignored, which leaves the list empty.
                if(code == 200){
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    // On success, result is read as text and parsed again, and its list field
                    // becomes ProvinceModel items. Otherwise the server's resultmessage is shown
                    // through MBProgressHUD.
                    if(baseModel.resultstutas){
                        JSONObject backObject = JSON.parseObject(jsonObject.getString("result"));
                        JSONArray listArray = backObject.getJSONArray("list");
                        DataSource.getInstance().addressList = JSON.parseArray(listArray.toJSONString(), ProvinceModel.class);
                        dataArray = DataSource.getInstance().addressList;
                        adapter.setDataArray(dataArray);
                    }
                    else {
                        MBProgressHUD.getInstance().MBHUDShow(cActivity,baseModel.resultmessage);
                    }
                }
            }
        });
    }

    /***
     * 获取屏幕分辨率的宽度
     */
    private int getScreenPixelsWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    /**
     * Optional listener. When it is unset, confirm still closes the dialog.
     */
    private onListener listener;
    public void setListener(onListener listener){
        this.listener = listener;
    }

    public interface onListener{
        /**
         * Receives the province id, the city id and the joined names.
         */
        void onListener(String province_id, String city_id, String details);
    }

}
