/*
 * Connects AgentPayActivity's fields and click handler to its layout. The constructors find the
 * two choice icons and the amount text. They then attach a debouncing listener to the submit view
 * and both provider layouts, and each listener passes the click to onViewClicked. unbind clears
 * the fields and listeners and may run only once.
 */
package com.belvalia.ptrider.activity.person.agent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptrider.R;

public class AgentPayActivity_ViewBinding implements Unbinder {
    private AgentPayActivity target;

    private View submitTextView;
    private View alipayLayout;
    private View wechatLayout;

    /**
     * Uses the window's decor view as the root, so setContentView must already have run.
     */
    public AgentPayActivity_ViewBinding(AgentPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AgentPayActivity_ViewBinding(final AgentPayActivity target, View source) {
        this.target = target;

        target.wechat_imageView = Utils.findRequiredViewAsType(source, R.id.wechat_imageView, "field 'wechat_imageView'", ImageView.class);
        target.alipay_imageView = Utils.findRequiredViewAsType(source, R.id.alipay_imageView, "field 'alipay_imageView'", ImageView.class);
        target.money_textView = Utils.findRequiredViewAsType(source, R.id.money_textView, "field 'money_textView'", TextView.class);
        View view;
        // Views that are only clicked are still kept in fields so that unbind can detach their
        // listeners.
        view = Utils.findRequiredView(source, R.id.submit_textView, "method 'onViewClicked'");
        submitTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.alipay_layout, "method 'onViewClicked'");
        alipayLayout = view;
        // Debouncing drops clicks that come too close together, so a quick double tap on a
        // provider or submit reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wechat_layout, "method 'onViewClicked'");
        wechatLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AgentPayActivity target = this.target;
        // A second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wechat_imageView = null;
        target.alipay_imageView = null;
        target.money_textView = null;

        // Detaching the listeners stops these views from holding the activity after unbind.
        submitTextView.setOnClickListener(null);
        submitTextView = null;
        alipayLayout.setOnClickListener(null);
        alipayLayout = null;
        wechatLayout.setOnClickListener(null);
        wechatLayout = null;
    }
}
