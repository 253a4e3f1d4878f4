/*
 * Asks a customer to pay a price difference on a send order. The order number and prepaid amount
 * arrive as Intent extras and are shown; the rider types the amount and picks or shoots one photo,
 * and submit posts ordernum, jine and the photo as pic to ApiConstants.jijianchajia. Picking a
 * photo needs camera and storage permission first, and when that is missing the request goes
 * through EasyPermissions, with the picker opened later from onPermissionsGranted. The picked Uris
 * live in mSelected, which onActivityResult replaces and submit reads.
 */
package com.belvalia.ptrider.activity.delivery;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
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
import com.belvalia.ptrider.networking.ApiConstants;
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

/**
 * 补差价: asks the customer of a send order for the amount the prepayment does not cover, with a
 * photo as proof.
 */
@Route(path = "/person/PriceDifActivity")
public class PriceDifActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.orderNumber_textView)
    TextView orderNumber_textView;
    @BindView(R.id.yf_textView)
    TextView yf_textView;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.pic_imageView)
    ImageView pic_imageView;

    /**
     * Filled by ARouter's inject in onCreate, and stays null when the caller passes no such extra.
     */
    @Autowired(name = "ordernum")
    String ordernum;
    @Autowired(name = "yufujine")
    String yufujine;

    /**
     * Ties the Matisse request in chooseImage to the check in onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Starts empty, so submit refuses until a photo has been picked; only element 0 is shown and
     * sent.
     */
    List<Uri> mSelected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_dif);
        // Must run before the setText calls below, which read the injected extras.
        ARouter.getInstance().inject(this);
        // Comes after setContentView because the views are looked up in the layout that was just
        // set.
        ButterKnife.bind(this);
        orderNumber_textView.setText(ordernum);
        yf_textView.setText(yufujine + "元");
    }

    @OnClick({R.id.title_back, R.id.pic_imageView, R.id.submit_textView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.pic_imageView:
                // When permission is missing, this click only asks for it, and chooseImage then
                // runs from onPermissionsGranted.
                if (getPermission()) {
                    chooseImage();
                }
                break;
            case R.id.submit_textView:
                // The checks run in order, so with both the amount and the photo missing only the
                // amount prompt shows. The amount is sent as typed, as a string.
                if (editText.getText().toString().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入补差价金额");
                } else if (mSelected.size() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请上传补差价凭证");
                } else {
                    Map<String, Object> paramsMap = new HashMap<String, Object>();
                    paramsMap.put("ordernum", ordernum);
                    paramsMap.put("jine", editText.getText().toString());
                    // Sends the first picked image, which Methods turns into a file path and then
                    // into a string.
                    paramsMap.put("pic", Methods.bitmapToString(Methods.getFilePathForN(mSelected.get(0))));
                    MBProgressHUD.getInstance().showLoading(this);
                    HttpUtil.getInstance().networking(ApiConstants.jijianchajia, paramsMap, this, new HttpUtil.ValueCallBack() {
                        @Override
                        public void responseObject(String response, int code) {
                            // The indicator is dismissed on every reply; for a code other than 200
                            // nothing else happens and the form stays filled.
                            MBProgressHUD.getInstance().dismissLoading();
                            if (code == 200) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                                // The server message is shown either way, but only a true
                                // resultstutas closes the screen.
                                MBProgressHUD.getInstance().MBHUDShow(PriceDifActivity.this, baseModel.resultmessage);
                                if (baseModel.resultstutas) {
                                    finish();
                                }
                            }
                        }
                    });
                }
                break;
        }
    }

    private void chooseImage() {
        // Allows one image at most, from the gallery or the camera; a camera shot uses
        // KeyConstants.providerTag as its file-provider authority.
        Matisse.from(this)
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
        if (requestCode == REQUEST_CODE_SELECT && resultCode == RESULT_OK) {
            // Replaces any earlier pick, while a cancelled picker fails the resultCode check and
            // keeps the old one.
            mSelected = Matisse.obtainResult(data);
            if (mSelected.size() > 0) {
                Glide.with(PriceDifActivity.this)
                        .load(mSelected.get(0))
                        .into(pic_imageView);
            }
        }
    }

    private boolean getPermission() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            return true;
        } else {
            // Uses request code 1 and asks for both permissions at once; returning false makes the
            // click wait for the callback.
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", 1, perms);
            return false;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only a grant of both, not of one of them, opens the picker.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            chooseImage();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shown when any of the requested permissions is refused; the picker does not open.
        Toast.makeText(this, "请同意相关权限，否则功能无法使用", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied; without it neither callback runs.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
