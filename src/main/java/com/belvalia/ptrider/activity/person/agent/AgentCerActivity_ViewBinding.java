/*
 * Connects AgentCerActivity's fields and click handler to its layout. The constructors find each
 * required view under the given root, assign the four image fields, and attach a debouncing
 * listener to five views that passes every click to onViewClicked. unbind later reverses both
 * steps. sc_imageView and zz_imageView are both fields and click sources, while tx and gh are
 * clicked through their layouts.
 */
package com.belvalia.ptrider.activity.person.agent;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptrider.R;

public class AgentCerActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which marks the binding as cleared.
     */
    private AgentCerActivity target;

    /**
     * These references are kept only so unbind can detach their listeners.
     */
    private View scImageView;
    private View zzImageView;
    private View ghLayout;
    private View submitTextView;
    private View txLayout;

    /**
     * Uses the window's decor view as the root, so the activity's content must be set before this
     * runs.
     */
    public AgentCerActivity_ViewBinding(AgentCerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AgentCerActivity_ViewBinding(final AgentCerActivity target, View source) {
        this.target = target;

        target.tx_imageView = Utils.findRequiredViewAsType(source, R.id.tx_imageView, "field 'tx_imageView'", ImageView.class);
        target.gh_imageView = Utils.findRequiredViewAsType(source, R.id.gh_imageView, "field 'gh_imageView'", ImageView.class);
        View view;
        // If the view is absent, findRequiredView fails with an error that includes this
        // description of the field or method that needed it.
        view = Utils.findRequiredView(source, R.id.sc_imageView, "field 'sc_imageView' and method 'onViewClicked'");
        target.sc_imageView = Utils.castView(view, R.id.sc_imageView, "field 'sc_imageView'", ImageView.class);
        scImageView = view;
        // DebouncingOnClickListener drops clicks that follow one another too closely, so a double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zz_imageView, "field 'zz_imageView' and method 'onViewClicked'");
        target.zz_imageView = Utils.castView(view, R.id.zz_imageView, "field 'zz_imageView'", ImageView.class);
        zzImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_textView, "method 'onViewClicked'");
        submitTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tx_layout, "method 'onViewClicked'");
        txLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.gh_layout, "method 'onViewClicked'");
        ghLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AgentCerActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tx_imageView = null;
        target.gh_imageView = null;
        target.sc_imageView = null;
        target.zz_imageView = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // listener classes.
        scImageView.setOnClickListener(null);
        scImageView = null;
        zzImageView.setOnClickListener(null);
        zzImageView = null;
        submitTextView.setOnClickListener(null);
        submitTextView = null;
        txLayout.setOnClickListener(null);
        txLayout = null;
        ghLayout.setOnClickListener(null);
        ghLayout = null;
    }
}
