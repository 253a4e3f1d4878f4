/*
 * Shows a bottom-anchored dialog in which the user picks a province, a city, a district/county and
 * a town in turn, then passes the chosen ids and the joined names to a listener set by the caller.
 * areaShow builds the dialog and wires its tabs and list. The top-level list comes from the
 * DataSource cache, or from a network request in loadAddressInfo when the cache is empty. Every
 * row tap goes through dataForRow, which reads the shared DataSource.selType value to decide which
 * level the tapped row belongs to and which list to show next. The four selected models and
 * dataArray are the state these methods share.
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
import com.belvalia.ptrider.model.ainfo.AreaModel;
import com.belvalia.ptrider.model.ainfo.CityModel;
import com.belvalia.ptrider.model.ainfo.ProvinceModel;
import com.belvalia.ptrider.model.ainfo.TownModel;
import com.belvalia.ptrider.networking.ApiConstants;
import com.belvalia.ptrider.networking.DataSource;
import com.belvalia.ptrider.networking.HttpUtil;
import com.belvalia.ptrider.untils.MBProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps the selection in instance fields, so calling areaShow again replaces the dialog, views and
 * adapter but keeps the models chosen in an earlier call until a new row is picked.
 */
public class TownBox {

    /**
     * Current choice at each level; null means that level is not chosen yet, and dataForRow clears
     * every level below the one just picked.
     */
    private AreaModel areaModel;
    private CityModel cityModel;
    private ProvinceModel provinceModel;
    private TownModel townModel;

    public Dialog dialog;

    /**
     * Only gets a result if set before confirm is tapped; with no listener set, confirm just
     * closes the dialog.
     */
    private onListener listener;

    Activity cActivity;
    private View popUpView;
    private AreaAdapter adapter;
    /**
     * Raw list whose element type follows selType: ProvinceModel at 0, CityModel at 1, AreaModel
     * at 2, TownModel at 3; dataForRow casts rows by this rule.
     */
    private List dataArray = new ArrayList<>();

    private RelativeLayout empty_layout;

    private TextView province_textView,city_textView,area_textView,village_textView,town_textView;


    @SuppressLint("UseCompatLoadingForDrawables")
    public void areaShow(Activity activity, Boolean isTown){
        cActivity = activity;
        LayoutInflater inflater = LayoutInflater.from(activity);
        popUpView = inflater.inflate(R.layout.box_area, null);

        dialog = new Dialog(activity, R.style.Dialog);
        dialog.setContentView(popUpView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            // Stretches the bottom-anchored window to the full screen width in pixels.
            lp.width = getScreenPixelsWidth(activity);
            dialogWindow.setWindowAnimations(R.style.pop_anim_style);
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
            public void onClick(View view) {

                // Checks from province down, so only the highest missing level is reported to the
                // user.
                if (provinceModel == null) {
                    MBProgressHUD.getInstance().MBHUDShow(activity, "请选择省");
                }else if (cityModel == null) {
                    MBProgressHUD.getInstance().MBHUDShow(activity, "请选择市");
                }else if (areaModel == null) {
                    MBProgressHUD.getInstance().MBHUDShow(activity, "请选择区/县");
                }else if (townModel == null) {
                    MBProgressHUD.getInstance().MBHUDShow(activity, "请选择镇");
                }else {
                    if (listener != null) {
                        // In town mode the chosen town name and id are also stored on the shared
                        // user model, before the listener runs.
                        if (isTown) {
                            DataSource.getInstance().userModel.setZhenname(townModel.getName());
                            DataSource.getInstance().userModel.setZhenid(townModel.getId());
                        }
                        // Names are joined with no separator, so names A, B, C and D give the
                        // address ABCD.
                        String address = provinceModel.getName() + cityModel.getName() + areaModel.getName() + townModel.getName();
                        listener.onListener(provinceModel.getId(), cityModel.getId(), areaModel.getId(), townModel.getId(), address);
                    }
                    dialog.dismiss();
                }

            }
        });


        province_textView = dialog.findViewById(R.id.province_textView);
        province_textView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onClick(View view) {
                // A tab acts only once its level has a choice; it shows that level's list again
                // but keeps the lower choices until a new row is picked in dataForRow.
                if (provinceModel != null) {
                    DataSource.getInstance().selType = 0;
                    dataArray = DataSource.getInstance().addressList;

                    province_textView.setTextColor(activity.getColor(R.color.colorf));

                    city_textView.setTextColor(activity.getColor(R.color.lgColor));
                    area_textView.setTextColor(activity.getColor(R.color.lgColor));
                    town_textView.setTextColor(activity.getColor(R.color.lgColor));

                    adapter.setDataArray(dataArray);
                    empty_layout.setVisibility(dataArray.size() == 0 ? View.VISIBLE:View.GONE);
                }
            }
        });


        city_textView = dialog.findViewById(R.id.city_textView);
        city_textView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onClick(View view) {
                if (cityModel != null) {
                    DataSource.getInstance().selType = 1;
                    // The city list comes from the chosen province, so it always matches the
                    // province shown on the first tab.
                    dataArray = provinceModel.getShilist();

                    city_textView.setTextColor(activity.getColor(R.color.colorf));

                    province_textView.setTextColor(activity.getColor(R.color.lgColor));
                    area_textView.setTextColor(activity.getColor(R.color.lgColor));
                    town_textView.setTextColor(activity.getColor(R.color.lgColor));

                    adapter.setDataArray(dataArray);
                    empty_layout.setVisibility(dataArray.size() == 0 ? View.VISIBLE:View.GONE);
                }
            }
        });


        area_textView = dialog.findViewById(R.id.area_textView);
        area_textView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onClick(View view) {
                if (areaModel != null) {
                    DataSource.getInstance().selType = 2;
                    dataArray = cityModel.getQulist();

                    area_textView.setTextColor(activity.getColor(R.color.colorf));

                    province_textView.setTextColor(activity.getColor(R.color.lgColor));
                    city_textView.setTextColor(activity.getColor(R.color.lgColor));
                    town_textView.setTextColor(activity.getColor(R.color.lgColor));

                    adapter.setDataArray(dataArray);
                    empty_layout.setVisibility(dataArray.size() == 0 ? View.VISIBLE:View.GONE);
                }
            }
        });

        town_textView = dialog.findViewById(R.id.town_textView);
        town_textView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onClick(View view) {
                // The town tab responds only after a town has been picked, and it shows the towns
                // of the chosen district.
                if (townModel != null) {
                    DataSource.getInstance().selType = 3;
                    dataArray = areaModel.getZhenlist();

                    town_textView.setTextColor(activity.getColor(R.color.colorf));

                    province_textView.setTextColor(activity.getColor(R.color.lgColor));
                    city_textView.setTextColor(activity.getColor(R.color.lgColor));
                    area_textView.setTextColor(activity.getColor(R.color.lgColor));

                    adapter.setDataArray(dataArray);
                    empty_layout.setVisibility(dataArray.size() == 0 ? View.VISIBLE:View.GONE);
                }
            }
        });


        village_textView = dialog.findViewById(R.id.village_textView);
        // The village level is hidden, so this box stops at four levels.
        village_textView.setVisibility(View.GONE);


        /// 表格部分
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

        // selType lives on the shared DataSource singleton; it is reset here so the first row tap
        // is read as a province.
        DataSource.getInstance().selType = 0;
        // The province list is fetched only when the cache is null or empty; otherwise the cached
        // list is reused across dialogs.
        if (DataSource.getInstance().addressList == null || DataSource.getInstance().addressList.size() == 0) {
            loadAddressInfo();

        }else {
            dataArray = DataSource.getInstance().addressList;
            adapter.setDataArray(dataArray);
        }


        // Runs last because it colors the tab views assigned above.
        initData();
    }

    private void loadAddressInfo() {

        HashMap<String, String> mapvalue = new HashMap<>();

        // Sends no parameters; the response arrives through the callback, and the adapter is
        // filled only from there.
        HttpUtil.getInstance().networking(ApiConstants.diqulist, mapvalue, cActivity, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                // Any other status code leaves the list and the cache as they were.
                if (code == 200){

                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);

                    // When the server flag is false, its message is shown and nothing is cached.
                    if (baseModel.resultstutas){

                        // The result field is read as a string and parsed again; its list becomes
                        // ProvinceModel objects stored in the cache for later dialogs.
                        JSONObject result_dict = JSON.parseObject(jsonObject.getString("result"));
                        JSONArray list_array = result_dict.getJSONArray("list");

                        DataSource.getInstance().addressList = JSON.parseArray(list_array.toJSONString(), ProvinceModel.class);

                        dataArray = DataSource.getInstance().addressList;
                        adapter.setDataArray(dataArray);

                    }else {
                        MBProgressHUD.getInstance().MBHUDShow(cActivity, baseModel.resultmessage);
                    }
                }
            }
        });
    }

    /**
     * Applies a tapped row to the current level and moves one level down. For example, with
     * selType 0, tapping row 2 sets provinceModel to the third province, clears city, district and
     * town, shows its cities and sets selType to 1.
     */
    private void dataForRow(int row) {
        if (DataSource.getInstance().selType == 0) {
            provinceModel =  (ProvinceModel) dataArray.get(row);
            province_textView.setText(provinceModel.getName());
            province_textView.setTextColor(cActivity.getColor(R.color.lgColor));
            city_textView.setText("请选择市");
            city_textView.setTextColor(cActivity.getColor(R.color.colorf));
            dataArray = provinceModel.getShilist();

            // Moving to the next level means the next tap is cast as a CityModel.
            DataSource.getInstance().selType = 1;
            cityModel = null;
            areaModel = null;
            townModel = null;

            area_textView.setText("");
            town_textView.setText("");
        }else if (DataSource.getInstance().selType == 1) {

            cityModel =  (CityModel) dataArray.get(row);
            city_textView.setText(cityModel.getName());
            city_textView.setTextColor(cActivity.getColor(R.color.lgColor));
            area_textView.setText("请选择区/县");
            area_textView.setTextColor(cActivity.getColor(R.color.colorf));
            dataArray = cityModel.getQulist();

            // Moving to the next level means the next tap is cast as an AreaModel, while the
            // chosen city stays in place.
            DataSource.getInstance().selType = 2;

            areaModel = null;
            townModel = null;

            town_textView.setText("");
        }else if (DataSource.getInstance().selType == 2) {
            areaModel =  (AreaModel) dataArray.get(row);
            area_textView.setText(areaModel.getName());
            area_textView.setTextColor(cActivity.getColor(R.color.lgColor));
            town_textView.setText("请选择镇");
            town_textView.setTextColor(cActivity.getColor(R.color.colorf));
            dataArray = areaModel.getZhenlist();

            // At the last level, taps keep being read as towns.
            DataSource.getInstance().selType = 3;
            townModel = null;
        }else if (DataSource.getInstance().selType == 3) {
            // Town is the last level: selType and the list stay the same, so tapping another town
            // replaces the choice.
            townModel =  (TownModel) dataArray.get(row);
            town_textView.setText(townModel.getName());

        }

        // The empty view shows when the next list has no entries, for example a province with no
        // cities.
        adapter.setDataArray(dataArray);
        empty_layout.setVisibility(dataArray.size() == 0 ? View.VISIBLE:View.GONE);


    }

    /**
     * Resets the province tab to its prompt and highlights it as the active tab, and dims the
     * other three; other tab texts are left as they are.
     */
    private void initData() {
        province_textView.setText("请选择省");
        province_textView.setTextColor(cActivity.getColor(R.color.colorf));
        city_textView.setTextColor(cActivity.getColor(R.color.lgColor));
        area_textView.setTextColor(cActivity.getColor(R.color.lgColor));
        town_textView.setTextColor(cActivity.getColor(R.color.lgColor));
    }


    /**
     * Reads the width in pixels from the display metrics of the given context's resources.
     */
    private int getScreenPixelsWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        return displayMetrics.widthPixels;
    }

    public void setListener(onListener listener) {
        this.listener = listener;
    }

    /**
     * Ids arrive as strings in the order province, city, district, town, followed by the joined
     * names.
     */
    public interface onListener{
         void onListener(String proid, String cityid, String areaid, String townid, String address);
    }

    
}
