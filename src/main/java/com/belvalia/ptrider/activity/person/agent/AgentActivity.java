/*
 * Collects a name, a level (jibie "1" to "4") and an area matching that level, and stores each
 * choice in the shared DataSource userModel before routing to "/person/AgentCerActivity". When
 * getDstate() is "4", onCreate pre-fills the fields from userModel. Picking a level rewrites jibie
 * and clears every area field, so the area chosen afterwards always matches the current level. The
 * area picker refuses to open until a level is shown. The next button checks that all three fields
 * are non-empty before saving the name.
 */
package com.belvalia.ptrider.activity.person.agent;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.base.BaseActivity;
import com.belvalia.ptrider.model.UserInfoModel;
import com.belvalia.ptrider.networking.DataSource;
import com.belvalia.ptrider.networking.Methods;
import com.belvalia.ptrider.untils.MBProgressHUD;
import com.belvalia.ptrider.untils.box.CityBox;
import com.belvalia.ptrider.untils.box.CountyBox;
import com.belvalia.ptrider.untils.box.ProvinceBox;
import com.belvalia.ptrider.untils.box.TownBox;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/person/AgentActivity")
public class AgentActivity extends BaseActivity {

    @BindView(R.id.name_editText)
    TextView name_editText;
    @BindView(R.id.area_textView)
    TextView area_textView;
    @BindView(R.id.leave_textView)
    TextView leave_textView;
    @BindView(R.id.time_textView)
    TextView time_textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        UserInfoModel userInfoModel= DataSource.getInstance().userModel;
        if(userInfoModel.getDstate().equals("4")){
            List<String> listString = new ArrayList<>();
            // The blank entry at index 0 makes the list 1-based, matching jibie "1" to "4".
            listString.add("");
            listString.add("省级代理");
            listString.add("市级代理");
            listString.add("县级代理");
            listString.add("镇级代理");
            name_editText.setText(userInfoModel.getName());
            // Integer.valueOf turns jibie into the index. For example, "3" selects
            // listString.get(3), the third label after the blank entry. A non-numeric jibie would
            // throw NumberFormatException here.
            leave_textView.setText(listString.get(Integer.valueOf(userInfoModel.getJibie())));
            area_textView.setText(userInfoModel.getDailidizhi());
        }
    }

    @OnClick({R.id.area_layout, R.id.leave_layout, R.id.next_textView})
    public void onViewClicked(View view) {
        Methods.getInstance().hideKeyBoard(view);
        switch (view.getId()) {
            case R.id.area_layout:
                // The area picker depends on the level, so it is blocked while the level text is
                // empty.
                if (leave_textView.getText().toString().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this,"请先选择代理级别");
                    return;
                }
                // jibie sets how deep the area picker goes: 1 province, 2 city, 3 county, 4 town.
                // Each deeper listener also stores every higher part plus the combined area
                // string. A value outside 1 to 4 opens nothing.
                int jibie = Integer.valueOf(DataSource.getInstance().userModel.getJibie());
                if (jibie == 1) {
                    ProvinceBox provinceBox = new ProvinceBox();
                    provinceBox.areaShow(this);
                    provinceBox.setListener(new ProvinceBox.onListener() {
                        @Override
                        public void onListener(String provinceStr, String area) {
                            area_textView.setText(area);
                            DataSource.getInstance().userModel.setDailidizhi(area);
                            DataSource.getInstance().userModel.setDailisheng(provinceStr);
                        }
                    });
                } else if (jibie == 2) {
                    CityBox cityBox = new CityBox();
                    cityBox.areaShow(this);
                    cityBox.setListener(new CityBox.onListener() {
                        @Override
                        public void onListener(String provinceStr, String city, String area) {
                            area_textView.setText(area);
                            DataSource.getInstance().userModel.setDailidizhi(area);
                            DataSource.getInstance().userModel.setDailisheng(provinceStr);
                            DataSource.getInstance().userModel.setDailishi(city);
                        }
                    });
                } else if (jibie == 3) {
                    CountyBox countyBox = new CountyBox();
                    countyBox.areaShow(this);
                    countyBox.setListener(new CountyBox.onListener() {
                        @Override
                        public void onListener(String provinceStr, String city, String county, String area) {
                            area_textView.setText(area);
                            DataSource.getInstance().userModel.setDailidizhi(area);
                            DataSource.getInstance().userModel.setDailisheng(provinceStr);
                            DataSource.getInstance().userModel.setDailishi(city);
                            DataSource.getInstance().userModel.setDailiqu(county);
                        }
                    });
                } else if (jibie == 4) {
                    TownBox townBox = new TownBox();
                    townBox.areaShow(this,false);
                    townBox.setListener(new TownBox.onListener() {
                        @Override
                        public void onListener(String provinceStr, String city, String county, String town, String area) {
                            area_textView.setText(area);
                            DataSource.getInstance().userModel.setDailidizhi(area);
                            DataSource.getInstance().userModel.setDailisheng(provinceStr);
                            DataSource.getInstance().userModel.setDailishi(city);
                            DataSource.getInstance().userModel.setDailiqu(county);
                            DataSource.getInstance().userModel.setDailizhen(town);

                        }
                    });
                }
                break;
            case R.id.leave_layout:
                // These labels have no blank entry, so the picker index is 0-based.
                List<String> listString = new ArrayList<>();
                listString.add("省级代理");
                listString.add("市级代理");
                listString.add("县级代理");
                listString.add("镇级代理");
                // The stored jibie is the index plus one, so the third option (index 2) stores
                // "3". Changing the level empties the area text and all area fields, so an area
                // picked under another level cannot be submitted.
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        leave_textView.setText(listString.get(options1));
                        DataSource.getInstance().userModel.setJibie("" + (options1 + 1));
                        area_textView.setText("");
                        DataSource.getInstance().userModel.setDailidizhi("");
                        DataSource.getInstance().userModel.setDailisheng("");
                        DataSource.getInstance().userModel.setDailishi("");
                        DataSource.getInstance().userModel.setDailiqu("");
                        DataSource.getInstance().userModel.setDailizhen("");

                    }
                }).build();
                pvOptions.setPicker(listString);
                pvOptions.show();
                break;
            case R.id.next_textView:
                // Checks name, then level, then area. The first empty field shows its message and
                // stops the flow.
                if (name_editText.getText().toString().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this,"请输入姓名");
                    return;
                }
                if (leave_textView.getText().toString().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this,"请选择代理级别");
                    return;
                }
                if (area_textView.getText().toString().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this,"请选择代理地区");
                    return;
                }
                // Level and area were already written to userModel when they were picked. Storing
                // the name here leaves userModel holding all three values before navigating.
                DataSource.getInstance().userModel.setName(name_editText.getText().toString());
                ARouter.getInstance().build("/person/AgentCerActivity").navigation();
                break;
        }
    }


}
