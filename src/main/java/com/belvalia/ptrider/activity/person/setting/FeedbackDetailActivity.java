/*
 * Loads one feedback entry by the id in fanid and shows it. onCreate injects fanid, binds the
 * views, hides the content block and starts the request. The callback parses result into model and
 * calls reloadInfo. reloadInfo reveals the block, fills the texts, builds the image strip, and
 * hides the reply area when state is "1". Tapping an image opens a zoomable preview that starts at
 * the tapped image, using each thumbnail's screen bounds.
 */
package com.belvalia.ptrider.activity.person.setting;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.base.BaseActivity;
import com.belvalia.ptrider.model.BaseModel;
import com.belvalia.ptrider.model.GeneralModel;
import com.belvalia.ptrider.networking.ApiConstants;
import com.belvalia.ptrider.networking.HttpUtil;
import com.belvalia.ptrider.untils.MBProgressHUD;
import com.belvalia.ptrider.untils.MultiImageView;
import com.belvalia.ptrider.untils.TestImageLoader;
import com.belvalia.ptrider.untils.UserViewInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 意见反馈详情
 */
public class FeedbackDetailActivity extends BaseActivity {

    @BindView(R.id.title_textView)
    TextView title_textView;
    @BindView(R.id.content_textView)
    TextView content_textView;
    @BindView(R.id.content_layout)
    RelativeLayout content_layout;
    @BindView(R.id.multiImageView)
    MultiImageView multiImageView;


    @BindView(R.id.reply_layout)
    RelativeLayout reply_layout;
    @BindView(R.id.reply_time_textView)
    TextView reply_time_textView;
    @BindView(R.id.reply_content_textView)
    TextView reply_content_textView;

    @BindView(R.id.ts_time_textView)
    TextView ts_time_textView;


    @BindView(R.id.p_layout)
    RelativeLayout p_layout;

    /* 外部传值 */
    String fanid;

    /**
     * Set only by a successful response. reloadInfo reads it, so reloadInfo must not run before
     * that.
     */
    private GeneralModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_detail);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        // The preview library needs an image loader set before any preview starts.
        ZoomMediaLoader.getInstance().init(new TestImageLoader());
        // Hidden until the data arrives, so a failed request leaves the page blank instead of
        // showing empty fields.
        content_layout.setVisibility(View.GONE);

        network();
    }


    private void network(){
        Map parameters = new HashMap();
        parameters.put("id",fanid);

        MBProgressHUD.getInstance().showLoading(this);
        HttpUtil.getInstance().networking(ApiConstants.getfankuiinfo, parameters, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                MBProgressHUD.getInstance().dismissLoading();
                if (code==200){
                    com.alibaba.fastjson.JSONObject backJSON = com.alibaba.fastjson.JSON.parseObject(response);
                    BaseModel baseModel=com.alibaba.fastjson.JSON.toJavaObject(backJSON, BaseModel.class);
                    if (baseModel.resultstutas){
                        // The entry sits in the result member, which is read as a string and
                        // parsed a second time into GeneralModel.
                        String result = backJSON.getString("result");
                        model = com.alibaba.fastjson.JSON.toJavaObject(com.alibaba.fastjson.JSON.parseObject(result),GeneralModel.class);
                        reloadInfo();
                    }else {
                        MBProgressHUD.getInstance().MBHUDShow(FeedbackDetailActivity.this,baseModel.resultmessage);
                    }
                }
            }
        });
    }

    private void reloadInfo(){
        content_layout.setVisibility(View.VISIBLE);

        // Image addresses are comma-separated. For example "a,,b" splits into three parts, and the
        // loop below keeps only a and b.
        String[] pics = model.getPics().split(",");

        List<String> userPicList = new ArrayList<>();

        for (String pic : pics) {
            // 跳过空字符串，无图片时列表为空
            if (pic.length() > 0) {
                userPicList.add(pic);
            }
        }

        multiImageView.setList(userPicList);
        multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //保存点击位置view信息
                List<UserViewInfo> infoList = new ArrayList<>();
                for (int i = 0; i < userPicList.size(); i++) {
                    // Thumbnails in imageViewList are taken in the same order as userPicList. Each
                    // preview item gets its thumbnail's on-screen rectangle, and a missing view
                    // leaves an empty Rect.
                    View imageView = multiImageView.imageViewList.get(i);
                    Rect rect = new Rect();
                    if (imageView != null) {
                        imageView.getGlobalVisibleRect(rect);
                    }
                    UserViewInfo viewInfo = new UserViewInfo(userPicList.get(i));
                    viewInfo.setBounds(rect);
                    viewInfo.setUrl(userPicList.get(i));

                    infoList.add(viewInfo);
                }
                GPreviewBuilder.from(FeedbackDetailActivity.this)
                        .setData(infoList)//数据
                        .setCurrentIndex(position)//当前预览位置
                        .setType(GPreviewBuilder.IndicatorType.Number)//可选，数字还是点,Dot.Number
                        .start();
            }
        });

        // With no images the picture area is hidden.
        if (userPicList.size() ==0){
            p_layout.setVisibility(View.GONE);
        }

        // State "1" hides the reply block; any other state fills it with the reply date and text.
        if (model.getState().equals("1")){
            reply_layout.setVisibility(View.GONE);
        }else {
            reply_time_textView.setText(model.getHuifudate());
            reply_content_textView.setText(model.getHuifu());
        }

        ts_time_textView.setText(model.getDate());
        title_textView.setText(model.getBiaoti());
        // A null body is shown as the placeholder text 暂无.
        content_textView.setText((model.getNeirong()==null)?"暂无":model.getNeirong());
    }
}
