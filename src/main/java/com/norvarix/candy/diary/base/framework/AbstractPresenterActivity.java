/*
 * Hooks presenters into the activity lifecycle that BasicActivity defines. Each callback goes to
 * the shared Presenters list, after super on the way in and before super on the way out.
 * willDestroy and destroy sit on either side of super.onDestroy. onNewIntent and onActivityResult
 * are forwarded too.
 */
package com.norvarix.candy.diary.base.framework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.norvarix.candy.diary.base.mvp.Presenter;
import com.norvarix.candy.diary.base.mvp.PresenterInjector;
import com.norvarix.candy.diary.base.mvp.PresenterSetter;
import com.norvarix.candy.diary.base.mvp.Presenters;


/**
 * Collects the @PresenterLifeCycle fields of the concrete class and forwards the activity's
 * lifecycle to them, the highest priority first.
 */
public class AbstractPresenterActivity extends BasicActivity implements PresenterSetter {

    private final Presenters presenters = new Presenters();

    @Override
    public void addPresenter(Presenter presenter) {
        presenters.add(presenter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection must come before super.onCreate. BasicActivity.onCreate calls setView, whose
        // setContentView triggers onViewCreated, so presenters added later would miss createdView.
        PresenterInjector.injectPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // Runs whenever setContentView is given a view, so a second setContentView sends
        // createdView again.
        presenters.each(p -> p.createdView(rootView));
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenters.each(p -> p.start());
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenters.each(p -> p.resume());
    }

    @Override
    protected void onPause() {
        presenters.each(p -> p.pause());
        super.onPause();
    }

    @Override
    protected void onStop() {
        presenters.each(p -> p.stop());
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        presenters.each(p -> p.willDestroy());
        super.onDestroy();
        // After destroy the list is emptied, dropping the presenters along with the activity.
        presenters.each(p -> p.destroy());
        presenters.clear();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        presenters.each(p -> p.newIntent(intent));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenters.each(p -> p.activityResult(requestCode, resultCode, data));
    }
}
