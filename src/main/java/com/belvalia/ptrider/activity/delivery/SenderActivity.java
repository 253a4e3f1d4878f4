/*
 * Shows the two address blocks of one order, loaded by ordernum when the screen opens, and lets
 * the user copy either block, pick one kd image and one pay image, enter an amount and submit.
 * onCreate injects ordernum and yufujine, then networking() fills model and reloadInfo() reveals
 * the content. Each image tap sets selType, checks camera and storage permissions and opens the
 * picker. onActivityResult then uses selType to choose which list and preview receive the image.
 * Submit checks the amount against yufujine and needs both images; it then posts everything,
 * broadcasts a refresh on success and closes.
 */
package com.belvalia.ptrider.activity.delivery;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.base.BaseActivity;
import com.belvalia.ptrider.model.BaseModel;
import com.belvalia.ptrider.model.OrderDetailModel;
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

public class SenderActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.content_layout)
    RelativeLayout content_layout;
    @BindView(R.id.shou_address_textView)
    TextView shou_address_textView;
    @BindView(R.id.shou_info_textView)
    TextView shou_info_textView;
    @BindView(R.id.fa_address_textView)
    TextView fa_address_textView;
    @BindView(R.id.fa_info_textView)
    TextView fa_info_textView;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.kd_imageView)
    ImageView kd_imageView;
    @BindView(R.id.pay_imageView)
    ImageView pay_imageView;

    @Autowired(name = "ordernum")
    String ordernum;
    @Autowired(name = "yufujine")
    String yufujine;

    /**
     * Says which image the next picker result belongs to: 0 sends it to mSelected and
     * kd_imageView, any other value to mSelected1 and pay_imageView.
     */
    private int selType = 0;
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Null until a detail response succeeds; reloadInfo and both copy actions read it.
     */
    OrderDetailModel model;

    /**
     * Each pick replaces the whole list, and only the first Uri of a list is shown or submitted.
     */
    List<Uri> mSelected = new ArrayList<>();
    List<Uri> mSelected1 = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sender);
        // Fills ordernum and yufujine from the intent extras; it has to come before networking(),
        // which sends ordernum.
        ARouter.getInstance().inject(this);
        // The binding looks views up in the layout set just above, so the view fields stay null
        // until this line runs.
        ButterKnife.bind(this);
        // The content stays hidden until a detail load succeeds, so a non-200 or failed-status
        // response leaves the screen empty.
        content_layout.setVisibility(View.GONE);
        networking();
    }

    /**
     * Fetches the details for ordernum. The loading indicator is dismissed on every callback. When
     * the code is not 200, nothing else happens.
     */
    private void networking() {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("ordernum", ordernum);
        MBProgressHUD.getInstance().showLoading(this);
        HttpUtil.getInstance().networking(ApiConstants.jijianinfo, paramsMap, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                MBProgressHUD.getInstance().dismissLoading();
                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        String result = jsonObject.getString("result");
                        // The result field holds the order detail as a JSON string, which is
                        // parsed a second time into the model.
                        model = JSON.toJavaObject(JSON.parseObject(result), OrderDetailModel.class);
                        reloadInfo();
                    }else {
                        MBProgressHUD.getInstance().MBHUDShow(SenderActivity.this, baseModel.resultmessage);
                    }
                }
            }
        });
    }

    private void reloadInfo(){
        content_layout.setVisibility(View.VISIBLE);
        shou_address_textView.setText(model.getShoudizhi());
        // Name and phone are joined by two spaces, for example name A and tel 123 give "A  123".
        shou_info_textView.setText(model.getShouname() + "  " + model.getShoutel());
        fa_address_textView.setText(model.getDizhi());
        fa_info_textView.setText(model.getName() + "  " + model.getTel());
    }

    @OnClick({R.id.copy_shou_textView, R.id.copy_fa_textView, R.id.kd_imageView, R.id.pay_imageView, R.id.submit_textView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.copy_shou_textView:
                ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clipboard text joins address, name and phone with two spaces; it reads
                // model, so it relies on the detail load having succeeded.
                cmb.setPrimaryClip(ClipData.newPlainText("lable", model.getShoudizhi() + "  " + model.getShouname() + "  " + model.getShoutel()));
                MBProgressHUD.getInstance().MBHUDShow(this, "复制成功!");
                break;
            case R.id.copy_fa_textView:
                ClipboardManager cmb1 = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb1.setPrimaryClip(ClipData.newPlainText("lable", model.getDizhi() + "  " + model.getName() + "  " + model.getTel()));
                MBProgressHUD.getInstance().MBHUDShow(this, "复制成功!");
                break;
            case R.id.kd_imageView:
                // selType is set before the permission check so that a picker opened later from
                // onPermissionsGranted still routes its result to the kd image.
                selType = 0;
                if (getPermission()){
                    chooseImage();
                }
                break;
            case R.id.pay_imageView:
                // Same routing as above, but the result goes to the pay image.
                selType = 1;
                if (getPermission()){
                    chooseImage();
                }
                break;
            case R.id.submit_textView:
                // Checks run in this order, and the first one that fails shows a message and
                // stops: no amount (empty, or no number such as "."), amount above yufujine (an
                // absent yufujine counts as nothing prepaid), no kd image, no pay image.
                if (!editText.getText().toString().matches("\\d+\\.?\\d*|\\.\\d+")){
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入快递费金额");
                }else if(Float.valueOf(editText.getText().toString()) > Float.valueOf(yufujine == null ? "0" : yufujine)){
                    MBProgressHUD.getInstance().MBHUDShow(this, "用户预付款不足，需用户补差价!");
                }else if(mSelected.size() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请上传快递单图片");
                }else if(mSelected1.size() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请上传支付凭证");
                }else{
                    // Methods.getFilePathForN turns each list's first Uri into a file path, with
                    // an empty path when the list is empty.
                    String kuaiPic = (mSelected.size() > 0)?Methods.getFilePathForN(mSelected.get(0)):"";
                    String payPic = (mSelected1.size() > 0)?Methods.getFilePathForN(mSelected1.get(0)):"";
                    Map<String, Object> paramsMap = new HashMap<String, Object>();
                    paramsMap.put("ordernum", ordernum);
                    paramsMap.put("jine", editText.getText().toString());
                    // pic and pingzheng carry the output of Methods.bitmapToString for the kd and
                    // pay paths, sent along with ordernum and the amount exactly as typed.
                    paramsMap.put("pic", Methods.bitmapToString(kuaiPic));
                    paramsMap.put("pingzheng", Methods.bitmapToString(payPic));
                    MBProgressHUD.getInstance().showLoading(this);
                    HttpUtil.getInstance().networking(ApiConstants.jijiansongda, paramsMap, this, new HttpUtil.ValueCallBack() {
                        @Override
                        public void responseObject(String response, int code) {
                            MBProgressHUD.getInstance().dismissLoading();
                            if (code == 200) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                                if (baseModel.resultstutas) {
                                    // Broadcasts the KeyConstants.refresh_order_jj action so any
                                    // receiver registered for it can reload; finish comes after
                                    // it, so the screen closes only on a successful submit.
                                    Intent refreshIntent = new Intent(KeyConstants.refresh_order_jj);
                                    sendBroadcast(refreshIntent);
                                    MBProgressHUD.getInstance().MBHUDShow(SenderActivity.this, "提交成功!");
                                    finish();
                                }else {
                                    // A failed status keeps the screen open and shows the server's
                                    // resultmessage, so the user can submit again.
                                    MBProgressHUD.getInstance().MBHUDShow(SenderActivity.this, baseModel.resultmessage);
                                }
                            }
                        }
                    });
                }
                break;
        }
    }

    private void chooseImage(){
        // Opens the picker for images only, with at most one selectable and a camera option.
        // Captured photos are stored through the provider named by KeyConstants.providerTag, and
        // the first CaptureStrategy argument asks for public storage. The result comes back to
        // onActivityResult under REQUEST_CODE_SELECT.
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

        // Cancelled picks and results for other request codes are ignored, so the earlier
        // selection and preview stay.
        if (requestCode == REQUEST_CODE_SELECT && resultCode == RESULT_OK) {
            if (selType == 0){
                // With maxSelectable(1), the new list holds at most one Uri.
                mSelected = Matisse.obtainResult(data);
                if (mSelected.size() > 0){
                    Glide.with(SenderActivity.this)
                            .load(mSelected.get(0))
                            .into(kd_imageView);
                }
            }else{
                mSelected1 = Matisse.obtainResult(data);
                if (mSelected1.size() > 0){
                    Glide.with(SenderActivity.this)
                            .load(mSelected1.get(0))
                            .into(pay_imageView);
                }
            }
        }
    }

    private boolean getPermission() {
        // Camera and storage are both required; if only one is granted, it still counts as
        // missing.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            return true;
        } else {
            // Requests with code 1 and returns false, so the caller does not open the picker now;
            // onPermissionsGranted opens it once the grant arrives.
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", 1, perms);
            return false ;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only a grant of both, not of one of them, opens the picker.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            chooseImage() ;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Runs on any denial, including when only one of the two permissions is refused.
        Toast.makeText(this, "请同意相关权限，否则功能无法使用", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which calls onPermissionsGranted and
        // onPermissionsDenied above; without this line neither callback runs.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
