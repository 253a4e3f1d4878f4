/*
 * Loads a web address under a title bar. Both values come from Intent extras that ARouter injects
 * in onCreate, and the bar's back button closes the screen.
 */
package com.belvalia.ptrider.base;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belvalia.ptrider.R;

/**
 * A web page (agreements, announcements) under the given title.
 */
@Route(path = "/base/WebActivity")
public class WebActivity extends BaseActivity {

    @BindView(R.id.title_nav)
    TextView title_nav;
    @BindView(R.id.webView)
    WebView webView;

    @Autowired(name = "title")
    String title;
    @Autowired(name = "url")
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // This runs after setContentView and before the fields are read, so title and url hold the
        // extras when they are used below.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        title_nav.setText(title);
        // Links open inside this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    /**
     * Bound to title_back. It finishes the activity rather than stepping back through the
     * WebView's history.
     */
    @OnClick(R.id.title_back)
    public void onViewClicked(View view) {
        finish();
    }
}
