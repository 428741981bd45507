/*
 * Wires a SelectPhotoDialog's view to its handlers: the cancel row is stored in llCancel and its
 * clicks go to onCancelClicked. The photo and video views get click listeners only and are not
 * stored on the dialog. All three views are kept in this binder so unbind() can remove their
 * listeners; unbind() also clears llCancel and throws if called a second time.
 */
package com.norvarix.candy.diary.ui.dynamic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarix.candy.diary.R;

public class SelectPhotoDialog_ViewBinding implements Unbinder {
    private SelectPhotoDialog target;

    private View llCancelView;
    private View tvPhotoView;
    private View tvVideoView;

    @UiThread
    public SelectPhotoDialog_ViewBinding(final SelectPhotoDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_cancel, "field 'llCancel' and method 'onCancelClicked'");
        target.llCancel = Utils.castView(view, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
        llCancelView = view;
        // Debouncing listeners ignore taps that come before the pending re-enable runs, so a
        // double tap dismisses only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });
        // The photo and video views have no field on the dialog, so only this binder holds them;
        // the tapped view p0 is handed on to the handler.
        tvPhotoView = Utils.findRequiredView(source, R.id.tv_photo, "method 'onPhotoClicked'");
        view=tvPhotoView;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhotoClicked(p0);
            }
        });
        tvVideoView = Utils.findRequiredView(source, R.id.tv_video, "method 'onVideoClicked'");
        view=tvVideoView;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVideoClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectPhotoDialog target = this.target;
        // Nulling target before the clears makes a repeated unbind() throw instead of touching
        // views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llCancel = null;

        // Clearing each listener drops the view's reference to the dialog held by the anonymous
        // class.
        llCancelView.setOnClickListener(null);
        llCancelView = null;
        tvPhotoView.setOnClickListener(null);
        tvPhotoView = null;
        tvVideoView.setOnClickListener(null);
        tvVideoView = null;
    }
}
