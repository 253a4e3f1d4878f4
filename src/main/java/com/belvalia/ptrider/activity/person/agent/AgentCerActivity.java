/*
 * Collects four photos for an agent application and submits them with the stored user profile.
 * Each image slot has a request code: a tap stores the code in selType, asks for camera and
 * storage permission, then opens a single-image Matisse picker. The picker's result comes back to
 * onActivityResult under that same code and fills one of the four Uri lists. When the user's
 * dstate is "4", the images already held on the user model are shown and may be resubmitted
 * unchanged; otherwise every slot must be filled first. submitNetwork merges picked images with
 * stored values and posts them to the shenqingdaili endpoint.
 */
package com.belvalia.ptrider.activity.person.agent;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.base.BaseActivity;
import com.belvalia.ptrider.model.BaseModel;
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

public class AgentCerActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.tx_imageView)
    ImageView tx_imageView;
    @BindView(R.id.gh_imageView)
    ImageView gh_imageView;
    @BindView(R.id.sc_imageView)
    ImageView sc_imageView;
    @BindView(R.id.zz_imageView)
    ImageView zz_imageView;

    /**
     * The request codes also act as slot ids. chooseImage passes them to Matisse and
     * onActivityResult matches on them, so the four values must stay distinct.
     */
    private static final int REQUEST_CODE_tx = 100 ;
    private static final int REQUEST_CODE_gh = 101 ;
    private static final int REQUEST_CODE_sc = 102 ;
    private static final int REQUEST_CODE_zz = 103 ;
    /**
     * Slot waiting for an image. It is set before the permission check so that
     * onPermissionsGranted can reopen the picker for the same slot after the system dialog; 0
     * means no slot has been tapped yet.
     */
    private int selType = 0 ;

    /**
     * One list per slot, each holding at most one Uri: mSelected for zhizhao (zz), mSelected1 for
     * beimian (tx), mSelected2 for zhengmian (gh) and mSelected3 for quanshen (sc). An empty list
     * means nothing was picked, and submitNetwork then uses the value stored on the user model.
     */
    List<Uri> mSelected = new ArrayList<>();
    List<Uri> mSelected1 = new ArrayList<>();
    List<Uri> mSelected2 = new ArrayList<>();
    List<Uri> mSelected3 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_cer);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        // Preloads the stored images using the same getter-to-view pairing that submitNetwork
        // uses. For example, getBeimian goes to tx_imageView, and a new tx pick is sent as
        // beimian. The logo placeholder shows until each load ends.
        if(DataSource.getInstance().userModel.getDstate().equals("4")){
            Glide.with(this)
                    .load(DataSource.getInstance().userModel.getZhizhao())
                    .placeholder(R.drawable.logo)
                    .into(zz_imageView);

            Glide.with(this)
                    .load(DataSource.getInstance().userModel.getBeimian())
                    .placeholder(R.drawable.logo)
                    .into(tx_imageView);

            Glide.with(this)
                    .load(DataSource.getInstance().userModel.getZhengmian())
                    .placeholder(R.drawable.logo)
                    .into(gh_imageView);

            Glide.with(this)
                    .load(DataSource.getInstance().userModel.getQuanshen())
                    .placeholder(R.drawable.logo)
                    .into(sc_imageView);
        }

    }

    @OnClick({R.id.submit_textView, R.id.tx_layout, R.id.gh_layout, R.id.sc_imageView, R.id.zz_imageView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_textView:
                // In state "4" no picks are needed, because submitNetwork falls back to the stored
                // value for any empty slot.
                if(DataSource.getInstance().userModel.getDstate().equals("4")){
                    submitNetwork();

                }else {

                    // Otherwise the slots are checked in the order zz, tx, gh, sc. The first empty
                    // one shows its prompt and stops the submit.
                    if(mSelected.size() == 0){
                        MBProgressHUD.getInstance().MBHUDShow(AgentCerActivity.this,"请上传营业执照!");
                        return;
                    }
                    if(mSelected1.size() == 0){
                        MBProgressHUD.getInstance().MBHUDShow(AgentCerActivity.this,"请上传头像面!");
                        return;
                    }
                    if(mSelected2.size() == 0){
                        MBProgressHUD.getInstance().MBHUDShow(AgentCerActivity.this,"请上传国徽面!");
                        return;
                    }
                    if(mSelected3.size() == 0){
                        MBProgressHUD.getInstance().MBHUDShow(AgentCerActivity.this,"请上传手持全身照!");
                        return;
                    }

                    submitNetwork();
                }

                break;
            case R.id.tx_layout:
                selType = REQUEST_CODE_tx ;
                if(getPermission()){
                    chooseImage(REQUEST_CODE_tx);
                }
                break;
            case R.id.gh_layout:
                selType = REQUEST_CODE_gh ;
                if(getPermission()){
                    chooseImage(REQUEST_CODE_gh);
                }
                break;
            // The sc and zz slots listen on the image views themselves, while tx and gh listen on
            // their surrounding layouts.
            case R.id.sc_imageView:
                selType = REQUEST_CODE_sc ;
                if(getPermission()){
                    chooseImage(REQUEST_CODE_sc);
                }
                break;
            case R.id.zz_imageView:
                selType = REQUEST_CODE_zz ;
                if(getPermission()){
                    chooseImage(REQUEST_CODE_zz);
                }
                break;
        }
    }

    /**
     * For each slot, a picked image replaces the stored value. Its first Uri is turned into a file
     * path by Methods.getFilePathForN and then into a string by Methods.bitmapToString.
     */
    private void submitNetwork() {
        String zz = DataSource.getInstance().userModel.getZhizhao();
        if(mSelected.size() > 0){
            zz = Methods.bitmapToString(Methods.getFilePathForN(mSelected.get(0)));
        }

        String bm = DataSource.getInstance().userModel.getBeimian();
        if(mSelected1.size() > 0){
            bm = Methods.bitmapToString(Methods.getFilePathForN(mSelected1.get(0)));
        }

        String zm = DataSource.getInstance().userModel.getZhengmian();
        if(mSelected2.size() > 0){
            zm = Methods.bitmapToString(Methods.getFilePathForN(mSelected2.get(0)));
        }

        String qs = DataSource.getInstance().userModel.getQuanshen();
        if(mSelected3.size() > 0){
            qs = Methods.bitmapToString(Methods.getFilePathForN(mSelected3.get(0)));
        }

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("zhizhao", zz);
        paramMap.put("beimian", bm);
        paramMap.put("zhengmian", zm);
        paramMap.put("quanshen", qs);
        // The remaining fields are copied from the user model; the keys sheng, shi, qu, zhen and
        // dizhi read the daili-prefixed getters.
        paramMap.put("name", DataSource.getInstance().userModel.getName());
        paramMap.put("jibie", DataSource.getInstance().userModel.getJibie());
        paramMap.put("sheng", DataSource.getInstance().userModel.getDailisheng());
        paramMap.put("shi", DataSource.getInstance().userModel.getDailishi());
        paramMap.put("qu", DataSource.getInstance().userModel.getDailiqu());
        paramMap.put("zhen", DataSource.getInstance().userModel.getDailizhen());
        paramMap.put("dizhi", DataSource.getInstance().userModel.getDailidizhi());

        // The callback dismisses this overlay first, before checking the code, so every answer
        // clears it.
        MBProgressHUD.getInstance().showLoading(AgentCerActivity.this);
        HttpUtil.getInstance().networking(ApiConstants.shenqingdaili, paramMap, AgentCerActivity.this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                MBProgressHUD.getInstance().dismissLoading();
                // Only a 200 code is parsed. Any other code ends silently once the overlay is
                // gone.
                if(code == 200){
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel model = JSON.toJavaObject(jsonObject,BaseModel.class);
                    // On success a prompt is shown and the app routes to /activity/MainActivity.
                    // On rejection the server's resultmessage is shown and the user stays on this
                    // screen.
                    if(model.resultstutas){
                        MBProgressHUD.getInstance().MBHUDShow(AgentCerActivity.this,"提交成功,请耐心等待审核!");
                        ARouter.getInstance().build("/activity/MainActivity").navigation();
                    }else {
                        MBProgressHUD.getInstance().MBHUDShow(AgentCerActivity.this,model.resultmessage);
                    }
                }
            }
        });

    }

    /**
     * Opens Matisse for images only, with at most one pick and a camera capture entry that saves
     * shots through the providerTag file provider. The type is both stored in selType and used as
     * the request code.
     */
    private void chooseImage(int type) {
        selType = type ;
        Matisse.from(AgentCerActivity.this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, KeyConstants.providerTag))
                .imageEngine(new GlideLoader())
                .forResult(selType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the slot's list and view untouched.
        if(resultCode == RESULT_OK){
            if(requestCode == REQUEST_CODE_tx){
                // The returned list replaces the old one, so a new pick overwrites that slot's
                // image. get(0) is its only item because maxSelectable is 1.
                mSelected1 = Matisse.obtainResult(data);
                Glide.with(this).load(mSelected1.get(0)).into(tx_imageView);
            }else if(requestCode == REQUEST_CODE_gh){
                mSelected2 = Matisse.obtainResult(data);
                Glide.with(this).load(mSelected2.get(0)).into(gh_imageView);
            }else if(requestCode == REQUEST_CODE_sc){
                mSelected3 = Matisse.obtainResult(data);
                Glide.with(this).load(mSelected3.get(0)).into(sc_imageView);
            }else if(requestCode == REQUEST_CODE_zz){
                mSelected = Matisse.obtainResult(data);
                Glide.with(this).load(mSelected.get(0)).into(zz_imageView);
            }
        }
    }


    /**
     * Returns true only when both camera and external-storage write are already granted. Otherwise
     * it starts a request with code 1 and returns false; the picker then opens later from
     * onPermissionsGranted.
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
        // EasyPermissions reports the granted and denied subsets separately, so this runs when
        // either permission is granted. It uses the slot saved in selType.
        // Only a grant of both, not of one of them, opens the picker.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            chooseImage(selType);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A refusal only shows this toast; no picker opens.
        Toast.makeText(this, "请同意相关权限，否则功能无法使用", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the system result to EasyPermissions is what leads to onPermissionsGranted or
        // onPermissionsDenied. Without this call neither callback runs.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults, AgentCerActivity.this);
    }

}
