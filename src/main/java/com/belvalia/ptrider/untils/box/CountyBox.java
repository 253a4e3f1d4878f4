/*
 * Shows a bottom-anchored dialog in which the user drills down through three levels of a region
 * list (province, then city, then district/county) and reports the choice through onListener.
 * areaShow builds the dialog and must run first. It fills the list from the province list cached
 * in DataSource, and fetches that list through loadAddressInfo when the cache is null or empty.
 * The level a tapped row belongs to is kept in the shared DataSource.selType (0, 1 or 2).
 * dataForRow and the three header tabs coordinate through that value and through dataArray, which
 * holds the list the adapter is showing.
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
import com.belvalia.ptrider.networking.ApiConstants;
import com.belvalia.ptrider.networking.DataSource;
import com.belvalia.ptrider.networking.HttpUtil;
import com.belvalia.ptrider.untils.MBProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CountyBox {
    Activity cActivity;
    public Dialog dialog;
    private View popUpView;
    private onListener listener;

    private TextView province_textView, city_textView, area_textView, town_textView, village_textView;
    private RelativeLayout empty_layout;
    
    /**
     * The three current picks are each null until chosen at their level. Picking at a higher level
     * clears the ones below it, and the confirm checks rely on that.
     */
    private ProvinceModel provinceModel;
    private CityModel cityModel;
    private AreaModel areaModel;

    private AreaAdapter adapter;
    /**
     * This is a raw list because it holds ProvinceModel, CityModel or AreaModel items depending on
     * selType, and dataForRow casts each item according to that level.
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
                // Confirm needs all three levels. A missing level shows its prompt through
                // MBProgressHUD and returns before dismiss, so the dialog stays open.
                if (provinceModel == null) {
                    MBProgressHUD.getInstance().MBHUDShow(act, "请选择省");
                    return;
                }
                if (cityModel == null) {
                    MBProgressHUD.getInstance().MBHUDShow(act, "请选择市");
                    return;
                }
                if (areaModel == null) {
                    MBProgressHUD.getInstance().MBHUDShow(act, "请选择区/县");
                    return;
                }
                if (listener != null)
                {
                    // Names are joined with no separator, so picks named A, B and C give the
                    // address ABC.
                    String address = provinceModel.getName() + cityModel.getName() + areaModel.getName();
                    listener.onListener(provinceModel.getId(), cityModel.getId(), areaModel.getId(), address);
                }

                // The dialog closes after a valid confirm even when no listener is set.
                dialog.dismiss();
            }
        });

        province_textView = dialog.findViewById(R.id.province_textView);
        province_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tab only responds once its level has a pick, so the user cannot jump to a
                // level that was never reached.
                if (provinceModel == null) {
                    return;
                }

                // Going back to level 0 shows the cached province list and highlights this tab.
                // Lower picks stay set until a new province is chosen in dataForRow.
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
        city_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cityModel == null) {
                    return;
                }

                DataSource.getInstance().selType = 1;
                // The city list comes from the picked province. A city can only be picked after a
                // province, so provinceModel is set whenever cityModel is.
                dataArray = provinceModel.getShilist();
                city_textView.setTextColor(act.getColor(R.color.colorf));
                province_textView.setTextColor(act.getColor(R.color.lgColor));
                area_textView.setTextColor(act.getColor(R.color.lgColor));
                town_textView.setTextColor(act.getColor(R.color.lgColor));
                adapter.setDataArray(dataArray);

                empty_layout.setVisibility((dataArray.size() == 0) ? View.VISIBLE : View.GONE);
            }
        });

        area_textView = dialog.findViewById(R.id.area_textView);
        area_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (areaModel == null) {
                    return;
                }

                DataSource.getInstance().selType = 2;
                // The district list comes from the picked city, which is set whenever areaModel
                // is, because a district can only be picked at level 2.
                dataArray = cityModel.getQulist();
                area_textView.setTextColor(act.getColor(R.color.colorf));
                province_textView.setTextColor(act.getColor(R.color.lgColor));
                city_textView.setTextColor(act.getColor(R.color.lgColor));
                town_textView.setTextColor(act.getColor(R.color.lgColor));
                adapter.setDataArray(dataArray);

                empty_layout.setVisibility((dataArray.size() == 0) ? View.VISIBLE : View.GONE);
            }
        });

        town_textView = dialog.findViewById(R.id.town_textView);
        // Only three levels are used, so the town and village tabs are hidden. town_textView still
        // gets colour changes, so it must be found before initData runs.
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
                // Row positions map straight into dataArray because the adapter is always given
                // dataArray itself.
                dataForRow(index);
            }
        });
        recyclerView.setAdapter(adapter);

        // The level is reset to provinces because selType lives in the DataSource singleton and
        // may hold a value left by an earlier dialog.
        DataSource.getInstance().selType = 0;
        if (DataSource.getInstance().addressList == null || DataSource.getInstance().addressList.size() == 0) {
            // With an empty cache, the list stays as the initial empty dataArray until
            // loadAddressInfo's callback stores and shows the fetched provinces.
            loadAddressInfo();
        } else {
            dataArray = DataSource.getInstance().addressList;
            adapter.setDataArray(dataArray);
        }

        initData();
    }

    @SuppressLint("SetTextI18n")
    private void dataForRow(int index) {

        if (DataSource.getInstance().selType == 0)
        {
            ProvinceModel pm = (ProvinceModel)dataArray.get(index);
            provinceModel = pm;
            province_textView.setText(pm.getName());
            province_textView.setTextColor(cActivity.getColor(R.color.lgColor));

            city_textView.setText("请选择市");
            city_textView.setTextColor(cActivity.getColor(R.color.colorf));
            area_textView.setText("");
            dataArray = provinceModel.getShilist();

            DataSource.getInstance().selType = 1;
            // Clearing the lower picks stops confirm from sending a city or district that belongs
            // to a previously chosen province.
            cityModel = null;
            areaModel = null;
        }
        else if (DataSource.getInstance().selType == 1) {
            CityModel cm = (CityModel)dataArray.get(index);
            cityModel = cm;
            city_textView.setText(cm.getName());
            city_textView.setTextColor(cActivity.getColor(R.color.lgColor));

            area_textView.setText("请选择区/县");
            area_textView.setTextColor(cActivity.getColor(R.color.colorf));
            dataArray = cityModel.getQulist();

            DataSource.getInstance().selType = 2;
            areaModel = null;
        }
        else if (DataSource.getInstance().selType == 2) {
            AreaModel am = (AreaModel)dataArray.get(index);
            areaModel = am;
            area_textView.setText(am.getName());
        }
        adapter.setDataArray(dataArray);

        // The placeholder appears when the new level is empty, e.g. a province whose city list has
        // no entries.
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
        // Requests the region list with an empty parameter map. On code 200 with resultstutas
        // true, the result string is parsed again and its list array becomes the ProvinceModel
        // list cached in DataSource.addressList, so later dialogs skip the request. A false status
        // shows resultmessage; other codes show nothing.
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
     * Reads the current display width in pixels from the context's resources.
     */
    private int getScreenPixelsWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    /**
     * The callback is read at confirm time, so it may be set before or after areaShow.
     */
    public void setListener(onListener listener) {
        this.listener = listener;
    }
    /**
     * Called on a valid confirm with the three ids and the joined address.
     */
    public interface onListener {
        void onListener(String provinceId, String cityId, String areaId, String address);
    }
}
