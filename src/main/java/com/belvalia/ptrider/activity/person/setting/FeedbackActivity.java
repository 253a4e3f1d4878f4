/*
 * Collects a feedback title, body text and up to six picked or captured images, then posts them to
 * the feedback endpoint. Tapping the add tile in the photo grid first checks camera and storage
 * permission. If both are already granted the Matisse picker opens at once; otherwise it opens
 * from onPermissionsGranted once the request succeeds. Picked Uris come back through
 * onActivityResult into pictureList, which is both what the grid adapter shows and what the submit
 * handler encodes. After a successful post the activity broadcasts the refresh action so the
 * feedback list reloads, then closes.
 */
package com.belvalia.ptrider.activity.person.setting;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.adapter.PhotoItemAdapter;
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
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{

    /**
     * Request code passed to the picker and matched in onActivityResult; results under any other
     * code are ignored there.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    @BindView(R.id.title_editText)
    EditText title_editText;
    @BindView(R.id.content_editText)
    EditText content_editText;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    PhotoItemAdapter adapter;
    /**
     * Selected image Uris in pick order. The grid and the submitted pics string both come from
     * this list, so every change to it is followed by adapter.setDataArray to keep the two in
     * step.
     */
    List<Uri> pictureList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        // Three columns, with scrolling turned off in both directions so the grid itself never
        // scrolls.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);

        adapter = new PhotoItemAdapter(this);
        recyclerView.setAdapter(adapter);

        adapter.setListener(new PhotoItemAdapter.onListener() {
            @Override
            public void onListener() {
                // When permission is missing, getPermission starts the request and returns false;
                // the picker then opens from onPermissionsGranted instead of here.
                if (getPermission()){
                    chooseImage();
                }
            }

            @Override
            public void deleteItem(int position) {
                // The tapped adapter position is used directly as an index into pictureList, the
                // list the adapter was last given. Refreshing the adapter afterwards drops the
                // tile from the grid.
                pictureList.remove(position);
                adapter.setDataArray(pictureList);
            }
        });

    }


    @OnClick(R.id.submit_textView)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_textView:
                // The title is checked before the body, so with both empty only the title prompt
                // shows.
                if (title_editText.getText().length() ==0){
                    MBProgressHUD.getInstance().MBHUDShow(FeedbackActivity.this,"请输入标题");
                }else if (content_editText.getText().length() ==0){
                    MBProgressHUD.getInstance().MBHUDShow(FeedbackActivity.this,"请输入反馈内容");
                }else {

                    // Images are sent inline. Each Uri is turned into a file path, encoded by
                    // Methods.bitmapToString, and the encodings are joined with '#'. For two
                    // images A and B the value is encA#encB; with no images it stays an empty
                    // string.
                    String pics ="";

                    for (Uri uri : pictureList) {
                        String picPath = Methods.getFilePathForN(uri);
                        if (pics.length() == 0){
                            pics = Methods.bitmapToString(picPath);
                        }else {
                            pics = pics+"#"+Methods.bitmapToString(picPath);
                        }
                    }

                    Map parameters=new HashMap();
                    parameters.put("title",title_editText.getText().toString());
                    parameters.put("neirong",content_editText.getText().toString());
                    parameters.put("pics",pics);
                    // The loading overlay is dismissed as the first step of the callback, whatever
                    // the status code.
                    MBProgressHUD.getInstance().showLoading(this);
                    HttpUtil.getInstance().networking(ApiConstants.addfankui, parameters, this, new HttpUtil.ValueCallBack() {
                        @Override
                        public void responseObject(String response, int code) {
                            MBProgressHUD.getInstance().dismissLoading();
                            // A non-200 code leaves the form as it is and shows no message here.
                            if (code==200){
                                com.alibaba.fastjson.JSONObject backJSON = com.alibaba.fastjson.JSON.parseObject(response);
                                BaseModel baseModel= com.alibaba.fastjson.JSON.toJavaObject(backJSON, BaseModel.class);
                                // The broadcast goes out before finish so FeedbackListActivity,
                                // which listens for refresh_data, reloads. The success toast is
                                // shown after finish, still using this activity as its context.
                                if (baseModel.resultstutas){
                                    Intent intent =  new Intent(KeyConstants.refresh_data);
                                    sendBroadcast(intent);
                                    finish();
                                    MBProgressHUD.getInstance().MBHUDShow(FeedbackActivity.this,"提交成功!");
                                }else {
                                    // A rejection from the server shows its resultmessage and
                                    // keeps the form filled so the user can submit again.
                                    MBProgressHUD.getInstance().MBHUDShow(FeedbackActivity.this,baseModel.resultmessage);
                                }
                            }
                        }
                    });

                }
              break;
        }
    }


    /**
     * 选择图片回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Results for other request codes, and cancelled picks, leave pictureList untouched.
        if (requestCode != REQUEST_CODE_SELECT) {
            return;
        }

        if (resultCode != RESULT_OK) {
            return;
        }

        // Caps the total at six across repeated picks. If six are already held the result is
        // dropped; otherwise Uris are appended until the total reaches six. For example, with four
        // held and three picked, only the first two picked are kept.
        if (pictureList.size() >= 6){
            return;
        }

        List<Uri> mSelected = Matisse.obtainResult(data);
        for (Uri uri : mSelected) {
            pictureList.add(uri);
            if (pictureList.size() >= 6) break;
        }

        adapter.setDataArray(pictureList);

        return;
    }

    /**
     * Opens the Matisse picker for images only, with numbered selection, up to six per pick, and a
     * camera entry whose capture uses the file provider authority KeyConstants.providerTag. The
     * chosen Uris return to onActivityResult under REQUEST_CODE_SELECT.
     */
    private void chooseImage(){
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(6)//最大选择数量
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, KeyConstants.providerTag))
                .imageEngine(new GlideLoader())
                .forResult(REQUEST_CODE_SELECT);
    }

    /**
     * Returns true only when camera and external-storage write are both already granted. Otherwise
     * it requests both with request code 1 and returns false, leaving the outcome to the
     * EasyPermissions callbacks.
     */
    private boolean getPermission(){
        String [] permissions = {
                Manifest.permission.CAMERA,//拍照
                Manifest.permission.WRITE_EXTERNAL_STORAGE//写入内存卡数据
        };
        boolean hasPermissions = EasyPermissions.hasPermissions(this, permissions);
        if (!hasPermissions){
            EasyPermissions.requestPermissions(this,"需要获取您的相册、照相使用权限",1,permissions);
        }
        return hasPermissions;
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Reached after the request from getPermission is granted, so the picker opens without
        // another tap.
        // Only a grant of both, not of one of them, opens the picker.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            chooseImage();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shown whenever the request reports a denial; the picker is not opened.
        Toast.makeText(this,"请同意相关权限，否则功能无法使用",Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to EasyPermissions, which passes it on to
        // onPermissionsGranted or onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,this);
    }
}
