/*
 * Shows a bottom-anchored dialog where the user picks a five-level address one level at a time,
 * then reports the picked ids and joined names through onListener. areaShow builds the dialog and
 * wires the header labels, the confirm button and an AreaAdapter list. Each row tap goes to
 * dataForRow, which stores the picked model, swaps dataArray to that model's child list and
 * advances the shared DataSource selType. The top-level list comes from DataSource.addressList,
 * which loadAddressInfo fetches over HTTP only when it is empty. Because selType lives in the
 * DataSource singleton, areaShow resets it to 0 before the list is used.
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
import com.belvalia.ptrider.model.ainfo.AreaModel;
import com.belvalia.ptrider.model.ainfo.CityModel;
import com.belvalia.ptrider.model.ainfo.ProvinceModel;
import com.belvalia.ptrider.model.ainfo.TownModel;
import com.belvalia.ptrider.model.ainfo.VillageModel;
import com.belvalia.ptrider.networking.ApiConstants;
import com.belvalia.ptrider.networking.DataSource;
import com.belvalia.ptrider.networking.HttpUtil;
import com.belvalia.ptrider.untils.MBProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AreaBox {

    public Dialog dialog;
    private View popUpView;
    Activity cActivity;
    private AreaAdapter adapter;
    private RelativeLayout empty_layout;
    /**
     * The list currently bound to the adapter. It is a raw List because it holds ProvinceModel,
     * CityModel, AreaModel, TownModel or VillageModel items depending on selType, and dataForRow
     * casts a tapped item by that level.
     */
    private List dataArray = new ArrayList<ProvinceModel>();

    /**
     * Picked model per level; null means that level is not chosen yet. Picking a higher level in
     * dataForRow clears every lower one.
     */
    private ProvinceModel provinceModel;
    private CityModel cityModel;
    private AreaModel areaModel;
    private TownModel townModel;
    private VillageModel villageModel;

    /**
     * Header labels, one per level. The label drawn in colorf marks the level whose list is shown,
     * and the others use lgColor.
     */
    private TextView province_textView,city_textView,area_textView,town_textView,village_textView;

    /**
     * The label handlers below use adapter and empty_layout, which are assigned further down in
     * this method, but those handlers only run on a later tap.
     */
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
                // Checks the levels from the top and stops at the first missing one, so only one
                // prompt shows. For example, with a province and a city picked but no area, the
                // area prompt appears and the dialog stays open.
                if(provinceModel == null){
                    MBProgressHUD.getInstance().MBHUDShow(activity,"请选择省");
                }
                else if(cityModel == null){
                    MBProgressHUD.getInstance().MBHUDShow(activity,"请选择市");
                }
                else if(areaModel == null){
                    MBProgressHUD.getInstance().MBHUDShow(activity,"请选择区/县");
                }
                else if(townModel == null){
                    MBProgressHUD.getInstance().MBHUDShow(activity,"请选择镇");
                }
                else if(villageModel == null){
                    MBProgressHUD.getInstance().MBHUDShow(activity,"请选择村");
                }
                else {
                    // The dialog closes after a complete pick even when no listener is set. The
                    // details string joins the five names with no separator, so names A, B, C, D
                    // and E give ABCDE.
                    if(listener != null){
                        String full = provinceModel.getName() + cityModel.getName() + areaModel.getName() + townModel.getName() + villageModel.getName();
                        listener.onListener(provinceModel.getId(), cityModel.getId(), areaModel.getId(), townModel.getId(), villageModel.getId(), full);
                    }
                    dialog.dismiss();
                }
            }
        });

        // A label tap reopens that level's list only if that level has already been picked. It
        // keeps the lower picks, and a new row chosen there goes through dataForRow, which clears
        // them.
        province_textView = dialog.findViewById(R.id.province_textView);
        province_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(provinceModel != null){
                    // selType must match the list shown, because dataForRow uses it to decide
                    // which model type a tapped row is cast to.
                    DataSource.getInstance().selType = 0;
                    dataArray = DataSource.getInstance().addressList;
                    province_textView.setTextColor(activity.getColor(R.color.colorf));
                    city_textView.setTextColor(activity.getColor(R.color.lgColor));
                    area_textView.setTextColor(activity.getColor(R.color.lgColor));
                    town_textView.setTextColor(activity.getColor(R.color.lgColor));
                    village_textView.setTextColor(activity.getColor(R.color.lgColor));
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
                    // was picked.
                    dataArray = provinceModel.getShilist();
                    city_textView.setTextColor(activity.getColor(R.color.colorf));
                    province_textView.setTextColor(activity.getColor(R.color.lgColor));
                    area_textView.setTextColor(activity.getColor(R.color.lgColor));
                    town_textView.setTextColor(activity.getColor(R.color.lgColor));
                    village_textView.setTextColor(activity.getColor(R.color.lgColor));
                    adapter.setDataArray(dataArray);
                    empty_layout.setVisibility(dataArray.size() == 0 ? View.VISIBLE: View.GONE);
                }
            }
        });

        area_textView = dialog.findViewById(R.id.area_textView);
        area_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(areaModel != null){
                    DataSource.getInstance().selType = 2;
                    dataArray = cityModel.getQulist();
                    area_textView.setTextColor(activity.getColor(R.color.colorf));
                    province_textView.setTextColor(activity.getColor(R.color.lgColor));
                    city_textView.setTextColor(activity.getColor(R.color.lgColor));
                    town_textView.setTextColor(activity.getColor(R.color.lgColor));
                    village_textView.setTextColor(activity.getColor(R.color.lgColor));
                    adapter.setDataArray(dataArray);
                    empty_layout.setVisibility(dataArray.size() == 0 ? View.VISIBLE: View.GONE);
                }
            }
        });

        town_textView = dialog.findViewById(R.id.town_textView);
        town_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(townModel != null){
                    DataSource.getInstance().selType = 3;
                    dataArray = areaModel.getZhenlist();
                    town_textView.setTextColor(activity.getColor(R.color.colorf));
                    province_textView.setTextColor(activity.getColor(R.color.lgColor));
                    city_textView.setTextColor(activity.getColor(R.color.lgColor));
                    area_textView.setTextColor(activity.getColor(R.color.lgColor));
                    village_textView.setTextColor(activity.getColor(R.color.lgColor));
                    adapter.setDataArray(dataArray);
                    empty_layout.setVisibility(dataArray.size() == 0 ? View.VISIBLE: View.GONE);
                }
            }
        });

        village_textView = dialog.findViewById(R.id.village_textView);
        village_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This label responds once a town is picked, which is when the list from
                // getCunlist first becomes reachable.
                if(townModel != null){
                    DataSource.getInstance().selType = 4;
                    dataArray = townModel.getCunlist();
                    village_textView.setTextColor(activity.getColor(R.color.colorf));
                    province_textView.setTextColor(activity.getColor(R.color.lgColor));
                    city_textView.setTextColor(activity.getColor(R.color.lgColor));
                    area_textView.setTextColor(activity.getColor(R.color.lgColor));
                    town_textView.setTextColor(activity.getColor(R.color.lgColor));
                    adapter.setDataArray(dataArray);
                    empty_layout.setVisibility(dataArray.size() == 0 ? View.VISIBLE: View.GONE);
                }
            }
        });

        empty_layout = dialog.findViewById(R.id.empty_layout);

        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AreaAdapter(activity);
        recyclerView.setAdapter(adapter);

        // AreaAdapter reports a tap as a position into dataArray.
        adapter.setListener(new AreaAdapter.onListener() {
            @Override
            public void selItem(int row) {
                dataForRow(row);
            }
        });

        // Starts at the top level, since an earlier box may have left the shared selType at a
        // deeper level.
        DataSource.getInstance().selType = 0;

        // Uses the cached addressList when it has items. Otherwise it fetches the list, and the
        // adapter stays empty until the response arrives.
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
     * Applies a tap at position row in the current list: it stores the picked model, dims its
     * label to lgColor, puts a prompt on the next label in colorf, switches dataArray to the child
     * list and raises selType by one. Picks below it are cleared so the confirm check cannot pass
     * with stale ones. For example, at selType 1, tapping row 2 stores the third item of
     * getShilist as cityModel, shows its getQulist and sets selType to 2.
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
            areaModel = null;
            townModel = null;
            villageModel = null;
            area_textView.setText("");
            town_textView.setText("");
            village_textView.setText("");
        }
        else if(DataSource.getInstance().selType == 1){
            //市
            cityModel = (CityModel) dataArray.get(row);
            city_textView.setText(cityModel.getName());
            city_textView.setTextColor(cActivity.getColor(R.color.lgColor));

            area_textView.setText("请选择区/县");
            area_textView.setTextColor(cActivity.getColor(R.color.colorf));
            dataArray = cityModel.getQulist();

            DataSource.getInstance().selType = 2;
            areaModel = null;
            townModel = null;
            villageModel = null;
            town_textView.setText("");
            village_textView.setText("");
        }
        else if(DataSource.getInstance().selType == 2){
            //区/县
            areaModel = (AreaModel) dataArray.get(row);
            area_textView.setText(areaModel.getName());
            area_textView.setTextColor(cActivity.getColor(R.color.lgColor));

            town_textView.setText("请选择镇");
            town_textView.setTextColor(cActivity.getColor(R.color.colorf));
            dataArray = areaModel.getZhenlist();

            DataSource.getInstance().selType = 3;
            townModel = null;
            villageModel = null;
            village_textView.setText("");
        }
        else if(DataSource.getInstance().selType == 3){
            //镇
            townModel = (TownModel) dataArray.get(row);
            town_textView.setText(townModel.getName());
            town_textView.setTextColor(cActivity.getColor(R.color.lgColor));

            village_textView.setText("请选择村");
            village_textView.setTextColor(cActivity.getColor(R.color.colorf));
            dataArray = townModel.getCunlist();

            DataSource.getInstance().selType = 4;
            villageModel = null;
        }
        else if(DataSource.getInstance().selType == 4){
            //村/社区
            villageModel = (VillageModel) dataArray.get(row);
            village_textView.setText(villageModel.getName());
        }

        // Rebinds the list and shows empty_layout when the new list has no items, for example a
        // town whose getCunlist is empty.
        adapter.setDataArray(dataArray);
        empty_layout.setVisibility(dataArray.size() == 0 ? View.VISIBLE: View.GONE);

    }

    /**
     * Puts the province prompt in the active colour and dims the other labels. The lower labels
     * keep their layout text until a pick fills them.
     */
    private void initData() {

        province_textView.setText("请选择省");
        province_textView.setTextColor(cActivity.getColor(R.color.colorf));
        city_textView.setTextColor(cActivity.getColor(R.color.lgColor));
        area_textView.setTextColor(cActivity.getColor(R.color.lgColor));
        town_textView.setTextColor(cActivity.getColor(R.color.lgColor));
        village_textView.setTextColor(cActivity.getColor(R.color.lgColor));

    }

    //下载省市区镇数据
    private void loadAddressInfo(){

        // Sends no parameters, and the nested lists read later from each model all come from this
        // one response.
        Map<String,String> params = new HashMap<>();
        HttpUtil.getInstance().networking(ApiConstants.diqulist, params, cActivity, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                // Codes other than 200 are ignored here, which leaves the list empty.
                if(code == 200){
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    // The envelope is mapped to BaseModel only to read resultstutas and
                    // resultmessage. On success, result is read as text and parsed again, and its
                    // list field becomes ProvinceModel items cached in DataSource for later boxes.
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
     * Optional listener. When it is unset, confirm still closes the dialog but reports nothing.
     */
    private onListener listener;
    public void setListener(onListener listener){
        this.listener = listener;
    }

    public interface onListener{
        /**
         * Receives the five ids from the top level down, followed by the joined names.
         */
        void onListener(String province_id, String city_id, String area_id,String town_id,String village_id, String details);
    }


}
