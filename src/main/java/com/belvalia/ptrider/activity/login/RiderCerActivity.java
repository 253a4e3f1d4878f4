/*
 * Collects three photos from a rider (head side, emblem side and a handheld full-body shot) and
 * posts them with registration or profile data. ARouter extras fill the fields in onCreate. When
 * isPerson is true, getInfo loads the stored profile into model and shows its images, and submit
 * posts to upqishouinfo using model's fields. Otherwise submit posts a new registration to
 * qishoureg using the extras. Each picker slot has its own request code, and selType remembers the
 * slot so a permission grant can reopen the chooser. onActivityResult stores the picked Uri list
 * for that slot, and submit turns each image into a string with Methods.bitmapToString.
 */
package com.belvalia.ptrider.activity.login;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.base.BaseActivity;
import com.belvalia.ptrider.model.BaseModel;
import com.belvalia.ptrider.model.GeneralModel;
import com.belvalia.ptrider.networking.ApiConstants;
import com.belvalia.ptrider.networking.DataSource;
import com.belvalia.ptrider.networking.HttpUtil;
import com.belvalia.ptrider.networking.KeyConstants;
import com.belvalia.ptrider.networking.Methods;
import com.belvalia.ptrider.untils.GlideLoader;
import com.belvalia.ptrider.untils.MBProgressHUD;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/login/RiderCerActivity")
public class RiderCerActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Each code names one photo slot. It is passed to Matisse as the request code and matched
     * again in onActivityResult to choose which list and ImageView receive the picked image.
     */
    private static final int REQUEST_CODE_tx = 100;
    private static final int REQUEST_CODE_gh = 101;
    private static final int REQUEST_CODE_sc = 102;
    @BindView(R.id.tx_imageView)
    ImageView tx_imageView;
    @BindView(R.id.gh_imageView)
    ImageView gh_imageView;
    @BindView(R.id.sc_imageView)
    ImageView sc_imageView;
    @Autowired
    String tel = "";
    @Autowired
    String pass = "";
    @Autowired
    String code = "";
    @Autowired
    String sheng = "";
    @Autowired
    String shi = "";
    @Autowired
    String qu = "";
    @Autowired
    String zhen = "";
    @Autowired
    String name = "";
    @Autowired
    String dizhi = "";
    @Autowired
    Boolean isPerson = false;
    @Autowired
    String unionid ="";

    /**
     * Holds the slot of the last picker request. onPermissionsGranted reads it after the system
     * dialog, because that callback has no other way to know which slot the click was for.
     */
    private int selType = 0;

    /**
     * Starts empty, so before getInfo answers every stored URL reads as empty and the isPerson
     * checks demand newly picked images. A successful getInfo replaces it with the server's data.
     */
    private GeneralModel model = new GeneralModel();

    /**
     * Only element 0 of each list is read, because maxSelectable is 1. An empty list means nothing
     * was picked for that slot in this session.
     */
    List<Uri> mSelected = new ArrayList<>();  //头像面
    List<Uri> mSelected1 = new ArrayList<>();  //正面
    List<Uri> mSelected2 = new ArrayList<>();  //全身

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rider_cer);
        // inject must run before the isPerson check below, or the field would still hold its
        // initializer. ButterKnife.bind follows setContentView because the bound views must
        // already exist.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        if (isPerson){
            getInfo();
        }

    }

    /**
     * Posts an empty map to getqishouinfo. On HTTP 200 with resultstutas true, it parses the
     * "result" string into model; a false status shows resultmessage. Any other HTTP code only
     * dismisses the loader.
     */
    private void getInfo(){
        Map map = new HashMap();
        MBProgressHUD.getInstance().showLoading(this);
        HttpUtil.getInstance().networking(ApiConstants.getqishouinfo, map, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                MBProgressHUD.getInstance().dismissLoading();
                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas){
                        String result = jsonObject.getString("result");
                        model = JSON.toJavaObject(JSON.parseObject(result), GeneralModel.class);

                        // Only the head-side URL is tested, and then all three images load. An
                        // empty zhengmian or quanshen just leaves that view on its placeholder.
                        if (!TextUtils.isEmpty(model.getBeimian())){
                            Glide.with(RiderCerActivity.this)
                                    .load(model.getBeimian())
                                    .placeholder(R.drawable.p_touxiang)
                                    .into(tx_imageView);

                            Glide.with(RiderCerActivity.this)
                                    .load(model.getZhengmian())
                                    .placeholder(R.drawable.p_guihui)
                                    .into(gh_imageView);

                            Glide.with(RiderCerActivity.this)
                                    .load(model.getQuanshen())
                                    .placeholder(R.drawable.icon_sc)
                                    .into(sc_imageView);
                        }

                    }else {
                        MBProgressHUD.getInstance().MBHUDShow(RiderCerActivity.this,baseModel.resultmessage);
                    }
                }
            }
        });

    }

    @OnClick({R.id.next_textView, R.id.tx_layout, R.id.gh_layout, R.id.sc_imageView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_textView:

                if (isPerson){

                    // A slot passes if an image was picked now or the server already has one. The
                    // checks run in order and return early, so only the first missing slot is
                    // reported.
                    if ((mSelected.size() == 0) && TextUtils.isEmpty(model.getBeimian())){
                        MBProgressHUD.getInstance().MBHUDShow(this,"请上传头像面!");
                        return;
                    }

                    if ((mSelected1.size() == 0) && TextUtils.isEmpty(model.getZhengmian())){
                        MBProgressHUD.getInstance().MBHUDShow(this,"请上传国徽面!");
                        return;
                    }

                    if ((mSelected2.size() == 0) && TextUtils.isEmpty(model.getQuanshen())){
                        MBProgressHUD.getInstance().MBHUDShow(this,"请上传手持全身照!");
                        return;
                    }

                    // Each value starts as the stored server value, and a newly picked image
                    // replaces it with its encoded string. For example, if only the emblem side
                    // was re-picked, file1 and file3 keep the stored values and file2 becomes the
                    // encoded new image.
                    String file1 = model.getBeimian();
                    String file2 = model.getZhengmian();
                    String file3 = model.getQuanshen();

                    if (mSelected.size() > 0){
                        file1 = Methods.bitmapToString(Methods.getFilePathForN(mSelected.get(0)));
                    }


                    if (mSelected1.size() > 0){
                        file2 = Methods.bitmapToString(Methods.getFilePathForN(mSelected1.get(0)));
                    }

                    if (mSelected2.size() > 0){
                        file3 = Methods.bitmapToString(Methods.getFilePathForN(mSelected2.get(0)));
                    }

                    // Name and address fields come from model rather than the extras, because this
                    // path edits an existing rider's profile.
                    Map map = new HashMap();
                    map.put("sheng",model.getSheng());
                    map.put("shi",model.getShi());
                    map.put("qu",model.getQu());
                    map.put("zhen",model.getZhen());
                    map.put("name",model.getName());
                    map.put("dizhi",model.getDizhi());
                    map.put("zhengmian",file2);
                    map.put("beimian",file1);
                    map.put("quanshen",file3);

                    MBProgressHUD.getInstance().showLoading(this);
                    HttpUtil.getInstance().networking(ApiConstants.upqishouinfo, map, this, new HttpUtil.ValueCallBack() {
                        @Override
                        public void responseObject(String response, int code) {
                            MBProgressHUD.getInstance().dismissLoading();
                            if (code == 200) {

                                JSONObject jsonObject = JSON.parseObject(response);
                                BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                                if (baseModel.resultstutas){
                                    MBProgressHUD.getInstance().MBHUDShow(RiderCerActivity.this,"提交成功，请耐心等待审核!");
                                    ARouter.getInstance().build("/activity/MainActivity").navigation();
                                }else {
                                    MBProgressHUD.getInstance().MBHUDShow(RiderCerActivity.this,baseModel.resultmessage);
                                }
                            }
                        }
                    });

                }else {
                    // A new registration has no stored images, so all three slots need a picked
                    // image.
                    if (mSelected.size() == 0){
                        MBProgressHUD.getInstance().MBHUDShow(this,"请上传头像面!");
                        return;
                    }

                    if (mSelected1.size() == 0){
                        MBProgressHUD.getInstance().MBHUDShow(this,"请上传国徽面!");
                        return;
                    }

                    if (mSelected2.size() == 0){
                        MBProgressHUD.getInstance().MBHUDShow(this,"请上传手持全身照!");
                        return;
                    }

                    // The checks above have already returned on any empty list, so each guard here
                    // passes and the "" defaults are replaced.
                    String file1Path = "";
                    if (mSelected.size() > 0){
                        file1Path = Methods.getFilePathForN(mSelected.get(0));
                    }

                    String file2Path = "";
                    if (mSelected1.size() > 0){
                        file2Path = Methods.getFilePathForN(mSelected1.get(0));
                    }

                    String file3Path = "";
                    if (mSelected2.size() > 0){
                        file3Path = Methods.getFilePathForN(mSelected2.get(0));
                    }

                    // Credentials, address fields and unionid come from the route extras that
                    // inject filled.
                    Map map = new HashMap();
                    map.put("tel",tel);
                    map.put("pass",pass);
                    map.put("code",code);
                    map.put("sheng",sheng);
                    map.put("shi",shi);
                    map.put("qu",qu);
                    map.put("zhen",zhen);
                    map.put("name",name);
                    map.put("dizhi",dizhi);
                    map.put("unionid",unionid);

                    map.put("zhengmian",Methods.bitmapToString(file2Path));
                    map.put("beimian",Methods.bitmapToString(file1Path));
                    map.put("quanshen",Methods.bitmapToString(file3Path));

                    MBProgressHUD.getInstance().showLoading(this);
                    HttpUtil.getInstance().networking(ApiConstants.qishoureg, map, this, new HttpUtil.ValueCallBack() {
                        @Override
                        public void responseObject(String response, int code) {
                            MBProgressHUD.getInstance().dismissLoading();
                            if (code == 200) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                                if (baseModel.resultstutas){
                                    // An empty or null unionid means a phone registration: the
                                    // credentials are saved in DataSource and refresh_reg is
                                    // broadcast. Otherwise the account is being bound and
                                    // refresh_binding is broadcast. Both branches then go to
                                    // LoginActivity.
                                    if (TextUtils.isEmpty(unionid)){
                                        DataSource.getInstance().account = tel;
                                        DataSource.getInstance().password = pass;
                                        Intent intent = new Intent(KeyConstants.refresh_reg);
                                        sendBroadcast(intent);
                                        MBProgressHUD.getInstance().MBHUDShow(RiderCerActivity.this,"提交成功，请耐心等待审核!");
                                        ARouter.getInstance().build("/login/LoginActivity").navigation();
                                    }else {
                                        Intent intent = new Intent(KeyConstants.refresh_binding);
                                        sendBroadcast(intent);
                                        MBProgressHUD.getInstance().MBHUDShow(RiderCerActivity.this,"绑定成功，请耐心等待审核!");
                                        ARouter.getInstance().build("/login/LoginActivity").navigation();
                                    }
                                }else {
                                    MBProgressHUD.getInstance().MBHUDShow(RiderCerActivity.this,baseModel.resultmessage);
                                }
                            }
                        }
                    });
                }
                break;
            case R.id.tx_layout:
                // selType is set before the permission check, so if the dialog appears,
                // onPermissionsGranted reopens this slot's picker.
                selType = REQUEST_CODE_tx;
                if (getPermission()) {
                    chooseImage(REQUEST_CODE_tx);
                }
                break;
            case R.id.gh_layout:
                selType = REQUEST_CODE_gh;
                if (getPermission()) {
                    chooseImage(REQUEST_CODE_gh);
                }
                break;
            case R.id.sc_imageView:
                selType = REQUEST_CODE_sc;
                if (getPermission()) {
                    chooseImage(REQUEST_CODE_sc);
                }
                break;
        }
    }

    /**
     * Opens Matisse for a single image, with camera capture through the provider tag and Glide
     * thumbnails. The slot code becomes the request code that onActivityResult later receives.
     */
    private void chooseImage(int type) {
        this.selType = type;
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, KeyConstants.providerTag))
                .imageEngine(new GlideLoader())
                .forResult(this.selType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the slot's previous list and preview unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_tx) {
                // The list is replaced, not appended to, so re-picking a slot overwrites the
                // earlier image.
                mSelected = Matisse.obtainResult(data);
                //选中的 uri
                Glide.with(this).load(mSelected.get(0)).into(tx_imageView);
            } else if (requestCode == REQUEST_CODE_gh) {
                mSelected1 = Matisse.obtainResult(data);
                //选中的 uri
                Glide.with(this).load(mSelected1.get(0)).into(gh_imageView);
            } else if (requestCode == REQUEST_CODE_sc) {
                mSelected2 = Matisse.obtainResult(data);
                //选中的 uri
                Glide.with(this).load(mSelected2.get(0)).into(sc_imageView);
            }
        }
    }

    /**
     * Returns true only when both camera and storage write are granted. Otherwise it asks for them
     * with request code 1 and returns false, and the flow resumes in the EasyPermissions
     * callbacks.
     */
    private boolean getPermission() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            return true;
        } else {
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", 1, perms);
            return false;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // EasyPermissions calls this after the system dialog. It reopens the chooser for the slot
        // remembered in selType.
        // Only a grant of both, not of one of them, opens the picker.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            chooseImage(selType);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shown when any requested permission is denied; the picker stays closed.
        Toast.makeText(this, "请同意相关权限，否则功能无法使用", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
