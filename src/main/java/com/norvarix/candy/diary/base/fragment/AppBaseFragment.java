/*
 * Presenters are injected in onCreate. The layout is inflated without attaching, since the
 * fragment manager attaches it. Once the view exists, presenters see it before setView and
 * loadData run. On the way in, presenters are called after the framework's super call; on the way
 * out, before it, so they never see a half-started or already-stopped fragment. willDestroy and
 * destroy sit on either side of super.onDestroy. Each step visits the shared Presenters list,
 * highest priority first.
 */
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
import com.norvarix.candy.diary.base.mvp.Presenters;
import com.norvarix.candy.diary.base.utils.launch.LauncherHelper;


/**
 * Root of the app's own fragments: inflates getContentViewId, then setView builds the screen and
 * loadData fills it. The @PresenterLifeCycle fields of the concrete class follow its lifecycle.
 */
public abstract class AppBaseFragment extends Fragment implements PresenterSetter {

    /**
     * Kept sorted by Presenters.add, and emptied in onDestroy so nothing is called after the
     * fragment is gone.
     */
    private final Presenters presenters = new Presenters();
    private LauncherHelper launchHelper;

    @LayoutRes
    protected abstract int getContentViewId();

    protected abstract void setView(@Nullable Bundle savedInstanceState);

    protected abstract void loadData();

    @Override
    public void addPresenter(Presenter presenter) {
        presenters.add(presenter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onCreateView, so every presenter is in the list by the time
        // createdView is sent.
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
        // createdView comes first so presenters can find their views before setView builds on
        // them.
        presenters.each(p -> p.createdView(view));
        setView(savedInstanceState);
        loadData();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenters.each(p -> p.start());
    }

    @Override
    public void onResume() {
        super.onResume();
        presenters.each(p -> p.resume());
    }

    @Override
    public void onPause() {
        presenters.each(p -> p.pause());
        super.onPause();
    }

    @Override
    public void onStop() {
        presenters.each(p -> p.stop());
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // willDestroy runs while the fragment is still whole and destroy after super.onDestroy;
        // clearing afterwards drops the references.
        presenters.each(p -> p.willDestroy());
        super.onDestroy();
        presenters.each(p -> p.destroy());
        presenters.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenters.each(p -> p.activityResult(requestCode, resultCode, data));
    }

    @NonNull
    public final View requireView() {
        View view = getView();
        // getView is null before onCreateView returns and after the view is destroyed.
        if (view == null) throw new IllegalStateException("Fragment " + this + " has no view");
        return view;
    }

    public LauncherHelper getLaunchHelper() {
        // Built once and reused; from(this) keeps the fragment, so screens started through it
        // report results to this fragment's onActivityResult.
        if (launchHelper == null) {
            launchHelper = LauncherHelper.from(this);
        }
        return launchHelper;
    }
}
