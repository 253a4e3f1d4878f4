/*
 * Shows and saves the user's profile. Avatar and address are loaded from the shared DataSource
 * user model on creation, while phone and nickname are read again on every onStart so that values
 * changed in ModifyPhoneActivity or InputActivity appear on return. Tapping the avatar checks
 * camera and storage permissions through EasyPermissions, then opens a one-image picker whose
 * result replaces mSelected and the displayed avatar. Save posts the avatar, nickname and address
 * fields from the model to the update-info endpoint, using the picked image when there is one.
 */
package com.belvalia.ptrider.activity.person.info;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.kproduce.roundcorners.RoundImageView;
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

@Route(path = "/person/PersonInfoActivity")
public class PersonInfoActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Request code passed to the picker and matched in onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT = 100;

    @BindView(R.id.head_imageView)
    RoundImageView head_imageView;
    @BindView(R.id.adddrss_textView)
    TextView adddrss_textView;
    @BindView(R.id.nickname_textView)
    TextView nickname_textView;
    @BindView(R.id.tel_textView)
    TextView tel_textView;
    /**
     * Empty until an image is picked. onActivityResult replaces the list, and save uses only its
     * first entry.
     */
    List<Uri> mSelected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);

        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        Glide.with(this).load(DataSource.getInstance().userModel.getUserpic()).placeholder(R.drawable.logo).into(head_imageView);
        // The address is set only here, and its row's click does nothing, so it stays as first
        // loaded.
        adddrss_textView.setText(DataSource.getInstance().userModel.getDizhi());
    }

    @Override
    protected void onStart() {
        super.onStart();
        tel_textView.setText(DataSource.getInstance().userModel.getTel());
        nickname_textView.setText(DataSource.getInstance().userModel.getNicheng());
    }

    @OnClick({R.id.head_layout, R.id.nickname_layout, R.id.save_textView, R.id.tel_layout, R.id.adddrss_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_layout:
                // When permissions are missing, getPermission starts the request and returns
                // false; the picker then opens from onPermissionsGranted instead.
                if (getPermission()) {
                    chooseImage();
                }
                break;
            case R.id.nickname_layout:
                ARouter.getInstance().build("/person/InputActivity").navigation();
                break;
            case R.id.tel_layout:
                ARouter.getInstance().build("/person/ModifyPhoneActivity").navigation();
                break;
            case R.id.adddrss_layout:
                break;
            case R.id.save_textView:
                // With no image picked, filePath stays empty and img falls back to the stored
                // userpic value. Otherwise the file path from getFilePathForN is passed through
                // bitmapToString.
                String filePath = "";
                if (mSelected.size() > 0) {
                    filePath = Methods.getFilePathForN(mSelected.get(0));
                }

                Map<String, String> map = new HashMap<>();
                map.put("img", filePath.length() == 0 ? DataSource.getInstance().userModel.getUserpic() : Methods.bitmapToString(filePath));
                map.put("nicheng", DataSource.getInstance().userModel.getNicheng());
                map.put("sheng", DataSource.getInstance().userModel.getSheng());
                map.put("shi", DataSource.getInstance().userModel.getShi());
                map.put("qu", DataSource.getInstance().userModel.getQu());
                map.put("zhen", DataSource.getInstance().userModel.getZhen());
                // cun is always sent empty, unlike the other address parts, which are taken from
                // the model.
                map.put("cun", "");
                map.put("dizhi", DataSource.getInstance().userModel.getDizhi());
                MBProgressHUD.getInstance().showLoading(PersonInfoActivity.this);
                // Only code 200 is parsed. On success the screen closes; on a failed result the
                // server's resultmessage is shown. The model is left as it was in both cases.
                HttpUtil.getInstance().networking(ApiConstants.updateinfo, map, PersonInfoActivity.this, new HttpUtil.ValueCallBack() {
                    @Override
                    public void responseObject(String response, int code) {
                        MBProgressHUD.getInstance().dismissLoading();
                        if (code == 200) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);

                            if (baseModel.resultstutas) {
                                MBProgressHUD.getInstance().MBHUDShow(PersonInfoActivity.this, "保存成功");
                                finish();
                            } else {
                                MBProgressHUD.getInstance().MBHUDShow(PersonInfoActivity.this, baseModel.resultmessage);
                            }
                        }
                    }
                });
                break;
        }
    }

    /**
     * 选择头像图片
     */
    private void chooseImage() {
        // Allows picking one image or taking a photo, with KeyConstants.providerTag as the file
        // provider authority for the capture.
        Matisse.from(PersonInfoActivity.this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, KeyConstants.providerTag))
                .imageEngine(new GlideLoader())
                .forResult(REQUEST_CODE_SELECT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code keeps the previous selection and avatar.
        if (requestCode == REQUEST_CODE_SELECT && resultCode == RESULT_OK) {
            mSelected = Matisse.obtainResult(data);
            if (mSelected.size() > 0) {
                Glide.with(this).load(mSelected.get(0)).into(head_imageView);
            }

        }
    }

    /**
     * 判断是否有拍照和相册访问权限，没有则申请
     *
     * @return 有权限返回true，否则返回false
     */
    private boolean getPermission() {
        String[] perms = {Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (EasyPermissions.hasPermissions(PersonInfoActivity.this, perms)) {
            return true;
        } else {
            // Request code 1 is not checked in the callbacks. onRequestPermissionsResult hands the
            // result to EasyPermissions, which calls onPermissionsGranted or onPermissionsDenied.
            EasyPermissions.requestPermissions(PersonInfoActivity.this, "需要获取您的相册、照相使用权限", 1, perms);
        }
        return false;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Opens the picker once the request from getPermission comes back granted.
        // Only a grant of both, not of one of them, opens the picker.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            chooseImage();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shown whenever a requested permission is refused; the picker stays closed until the
        // avatar is tapped again.
        Toast.makeText(PersonInfoActivity.this, "请同意相关权限，否则功能无法使用", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is required, since without it the EasyPermissions callbacks above are not
        // called.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
