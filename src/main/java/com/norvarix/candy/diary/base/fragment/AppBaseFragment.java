package com.norvarix.candy.diary.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvarix.candy.diary.base.mvp.Presenter;
import com.norvarix.candy.diary.base.mvp.PresenterInjector;
import com.norvarix.candy.diary.base.mvp.PresenterSetter;
import com.norvarix.candy.diary.base.utils.launch.LauncherHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the app's own fragments: inflates getContentViewId, then setView builds the screen and
 * loadData fills it. The @PresenterLifeCycle fields of the concrete class follow its lifecycle.
 */
public abstract class AppBaseFragment extends Fragment implements PresenterSetter {

    private final List<Presenter> presenters = new ArrayList<>();
    private LauncherHelper launchHelper;

    @LayoutRes
    protected abstract int getContentViewId();

    protected abstract void setView(@Nullable Bundle savedInstanceState);

    protected abstract void loadData();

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
        super.onCreate(savedInstanceState);
        PresenterInjector.injectPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getContentViewId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (Presenter p : presenters) p.createdView(view);
        setView(savedInstanceState);
        loadData();
    }

    @Override
    public void onStart() {
        super.onStart();
        for (Presenter p : presenters) p.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        for (Presenter p : presenters) p.resume();
    }

    @Override
    public void onPause() {
        for (Presenter p : presenters) p.pause();
        super.onPause();
    }

    @Override
    public void onStop() {
        for (Presenter p : presenters) p.stop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        for (Presenter p : presenters) p.willDestroy();
        super.onDestroy();
        for (Presenter p : presenters) p.destroy();
        presenters.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Presenter p : presenters) p.activityResult(requestCode, resultCode, data);
    }

    @NonNull
    public final View requireView() {
        View view = getView();
        if (view == null) throw new IllegalStateException("Fragment " + this + " has no view");
        return view;
    }

    public LauncherHelper getLaunchHelper() {
        if (launchHelper == null) {
            launchHelper = LauncherHelper.from(this);
        }
        return launchHelper;
    }
}
