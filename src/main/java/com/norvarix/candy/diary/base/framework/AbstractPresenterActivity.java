package com.norvarix.candy.diary.base.framework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.norvarix.candy.diary.base.mvp.Presenter;
import com.norvarix.candy.diary.base.mvp.PresenterInjector;
import com.norvarix.candy.diary.base.mvp.PresenterSetter;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the @PresenterLifeCycle fields of the concrete class and forwards the activity's
 * lifecycle to them, the highest priority first.
 */
public class AbstractPresenterActivity extends BasicActivity implements PresenterSetter {

    private final List<Presenter> presenters = new ArrayList<>();

    @Override
    public void addPresenter(Presenter presenter) {
        int i = 0;
        while (i < presenters.size() && presenters.get(i).priority() >= presenter.priority()) {
            i++;
        }
        presenters.add(i, presenter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        PresenterInjector.injectPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        for (Presenter p : presenters) p.createdView(rootView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (Presenter p : presenters) p.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (Presenter p : presenters) p.resume();
    }

    @Override
    protected void onPause() {
        for (Presenter p : presenters) p.pause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        for (Presenter p : presenters) p.stop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        for (Presenter p : presenters) p.willDestroy();
        super.onDestroy();
        for (Presenter p : presenters) p.destroy();
        presenters.clear();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        for (Presenter p : presenters) p.newIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Presenter p : presenters) p.activityResult(requestCode, resultCode, data);
    }
}
