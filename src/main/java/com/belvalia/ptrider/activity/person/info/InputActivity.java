/*
 * Edits the nickname held in the shared DataSource user model. The text field is filled from it
 * when the screen is created, and the save view writes the text back and closes the screen only
 * when it holds 1 to 6 characters. Nothing is sent to the server here; PersonInfoActivity reads
 * the new value in its onStart and submits it with its own save.
 */
package com.belvalia.ptrider.activity.person.info;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.base.BaseActivity;
import com.belvalia.ptrider.networking.DataSource;
import com.belvalia.ptrider.networking.Methods;
import com.belvalia.ptrider.untils.MBProgressHUD;

@Route(path = "/person/InputActivity")
public class InputActivity extends BaseActivity {

    @BindView(R.id.editText)
    EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input);

        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        editText.setText(DataSource.getInstance().userModel.getNicheng());
    }

    @OnClick(R.id.save_textView)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.save_textView) {
            Methods.getInstance().hideKeyBoard(view);

            if (editText.getText().toString().length() == 0) {
                MBProgressHUD.getInstance().MBHUDShow(InputActivity.this, "请输入内容");
            } else if (editText.getText().toString().length() > 6) {
                MBProgressHUD.getInstance().MBHUDShow(InputActivity.this, "昵称长度不能超过6位");
            } else {
                DataSource.getInstance().userModel.setNicheng(editText.getText().toString());
                finish();
            }
        }
    }
}
