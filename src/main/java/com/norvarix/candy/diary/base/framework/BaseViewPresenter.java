/*
 * Gives a presenter its viewer's activity, a launcher and the XHttp API service, so subclasses
 * only override the hooks they need.
 */
package com.norvarix.candy.diary.base.framework;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.norvarix.candy.diary.base.mvp.Presenter;
import com.norvarix.candy.diary.base.mvp.Viewer;
import com.norvarix.candy.diary.base.utils.launch.LauncherHelper;
import com.norvarix.candy.diary.http.api.AppApiServices;
import com.xuexiang.xhttp2.XHttp;

/**
 * A presenter bound to its viewer (an activity or fragment). The lifecycle hooks do nothing
 * unless a subclass overrides them.
 */
public class BaseViewPresenter<V extends Viewer> implements Presenter {

    private final V viewer;
    private AppApiServices retrofitApiServices;

    public BaseViewPresenter(V viewer) {
        this.viewer = viewer;
    }

    public V getViewer() {
        return viewer;
    }

    public FragmentActivity getActivity() {
        return viewer.getActivity();
    }

    public LauncherHelper getLaunchHelper() {
        // A new helper on each call, built from the activity even when the viewer is a fragment,
        // so results of startActivityForResult go to the activity's onActivityResult.
        return LauncherHelper.from(getActivity());
    }

    public AppApiServices getRetrofitApiServices() {
        // Created on first use with XHttp.custom and cached for the life of this presenter.
        if (retrofitApiServices == null) {
            retrofitApiServices = XHttp.custom(AppApiServices.class);
        }
        return retrofitApiServices;
    }

    @Override
    public void willDestroy() {
    }

    @Override
    public void createdView(View view) {
    }

    @Override
    public void start() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void newIntent(Intent intent) {
    }

    @Override
    public void activityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public int priority() {
        // Presenters.add puts higher values earlier; equal values, like this default 0, keep the
        // order they were added.
        return 0;
    }
}
