/*
 * Small replacement for the private com.ray.common base library (not served by any registry):
 * the base fragment. It passes non-null arguments to initBundle in onCreate, inflates
 * getLayoutId(), binds ButterKnife and then calls initViewsAndEvents. It does not register on
 * EventBus (the fragments do that themselves).
 */
package com.ray.common.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ray.common.R;
import com.ray.common.dialogs.DialogHelp;
import com.ray.common.ui.utils.ActivityNavigationUtils;
import com.ray.common.ui.utils.BaseLoadMoreHelper;

import butterknife.ButterKnife;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment extends Fragment implements BaseLoadMoreHelper.Owner {

    protected Activity mActivity;
    protected CompositeSubscription subs = new CompositeSubscription();
    private ProgressDialog loading;

    protected abstract int getLayoutId();

    protected abstract void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState);

    protected void initBundle(Bundle args) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            initBundle(getArguments());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewsAndEvents(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        subs.unsubscribe();
        showLoading(false);
        super.onDestroy();
    }

    @Override
    public void addSubscription(Subscription subscription) {
        subs.add(subscription);
    }

    /** Sets the layout's title view (title_tv, else title_left_tv) if it has one. */
    public void setTitle(String title) {
        View view = getView();
        TextView tv = view == null ? null : view.findViewById(R.id.title_tv);
        tv = tv != null || view == null ? tv : view.findViewById(R.id.title_left_tv);
        if (tv != null) {
            tv.setText(title);
        }
    }

    @Override
    public void showMsg(String msg) {
        if (mActivity != null) {
            Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /** Shows (with the first message, if any) or hides the wait dialog. */
    public void showLoading(boolean show, String... message) {
        if (!show || mActivity == null || mActivity.isFinishing()) {
            if (loading != null) {
                loading.dismiss();
            }
            return;
        }
        if (loading == null) {
            loading = DialogHelp.getWaitDialog(mActivity, null);
        }
        loading.setMessage(message.length > 0 ? message[0] : "加载中...");
        loading.show();
    }

    public void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    public void readyGo(Class<?> clazz, Bundle bundle) {
        ActivityNavigationUtils.readyGo(mActivity, clazz, bundle);
    }

    /** Hides the wait dialog when a result or error arrives; errors are shown as a toast. */
    public class BaseObserver<T> extends Subscriber<T> {
        @Override
        public void onCompleted() {
            showLoading(false);
        }

        @Override
        public void onError(Throwable e) {
            showLoading(false);
            showMsg(e.getMessage() != null ? e.getMessage() : e.toString());
        }

        @Override
        public void onNext(T t) {
            showLoading(false);
        }
    }
}
