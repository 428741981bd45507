/*
 * Small replacement for the private com.ray.common base library (not served by any registry):
 * the base screen. onCreate shows getContentViewLayoutID() under the library's title bar (unless
 * the layout has its own), binds ButterKnife, registers on EventBus when the class has @Subscribe
 * methods, then calls getBundleExtras (never with null) and initViewsAndEvents.
 */
package com.ray.common.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ray.common.R;
import com.ray.common.dialogs.DialogHelp;
import com.ray.common.ui.utils.ActivityNavigationUtils;
import com.ray.common.ui.utils.BaseLoadMoreHelper;
import com.ray.common.ui.utils.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends AppCompatActivity implements BaseLoadMoreHelper.Owner {

    public Context mContext;
    protected CompositeSubscription subs;
    protected TitleBarHelper titleBarHelper;
    private ProgressDialog loading;
    private boolean onEventBus;

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents(Bundle savedInstanceState);

    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        subs = new CompositeSubscription();
        ActivityManager.getInstance().addActivity(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View content = getLayoutInflater().inflate(getContentViewLayoutID(), root, false);
        View bar = content;
        if (!hasTitleBar(content)) {
            bar = getLayoutInflater().inflate(R.layout.ray_title_bar, root, false);
            bar.findViewById(R.id.title_left_layout).setOnClickListener(v -> onBackPressed());
            root.addView(bar);
        }
        root.addView(content);
        setContentView(root);
        titleBarHelper = new TitleBarHelper(bar);
        ButterKnife.bind(this);
        if (hasSubscribers(getClass())) {
            EventBus.getDefault().register(this);
            onEventBus = true;
        }
        Bundle extras = getIntent().getExtras();
        getBundleExtras(extras != null ? extras : new Bundle());
        initViewsAndEvents(savedInstanceState);
    }

    private static boolean hasTitleBar(View content) {
        for (int id : new int[]{R.id.tool_bar_layout, R.id.title_tv, R.id.title_left_layout, R.id.title_left_icon}) {
            if (content.findViewById(id) != null) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasSubscribers(Class<?> c) {
        for (; c != null && !c.getName().startsWith("android."); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        if (onEventBus) {
            EventBus.getDefault().unregister(this);
        }
        subs.unsubscribe();
        showLoading(false);
        super.onDestroy();
    }

    @Override
    public void addSubscription(Subscription subscription) {
        subs.add(subscription);
    }

    public void setTitle(String title) {
        super.setTitle(title);
        titleBarHelper.setTitle(title);
    }

    /** Lets the window draw under a transparent status bar; the title bar keeps clear of it. */
    public void transFitWindow() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View bar = findViewById(R.id.tool_bar_layout);
        if (bar != null) {
            bar.setBackgroundColor(Color.TRANSPARENT);
            bar.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(this), 0, 0);
        }
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLong(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /** Shows (with the first message, if any) or hides the wait dialog. */
    public void showLoading(boolean show, String... message) {
        if (!show || isFinishing()) {
            if (loading != null) {
                loading.dismiss();
            }
            return;
        }
        if (loading == null) {
            loading = DialogHelp.getWaitDialog(this, null);
        }
        loading.setMessage(message.length > 0 ? message[0] : "加载中...");
        loading.show();
    }

    public void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    public void readyGo(Class<?> clazz, Bundle bundle) {
        ActivityNavigationUtils.readyGo(this, clazz, bundle);
    }

    public void readyGoThenKill(Class<?> clazz) {
        readyGo(clazz);
        finish();
    }

    /** The title bar: the library's own, or the one in the screen's layout. */
    public static class TitleBarHelper {
        private final View bar;

        TitleBarHelper(View bar) {
            this.bar = bar;
        }

        public void setTitle(String title) {
            TextView tv = bar.findViewById(R.id.title_tv);
            if (tv != null) {
                tv.setText(title);
                bar.setVisibility(View.VISIBLE);
            }
        }

        public void setTitleRightImg(int drawableRes) {
            ImageView img = getRightTitleImg();
            img.setImageResource(drawableRes);
            img.setVisibility(View.VISIBLE);
            bar.setVisibility(View.VISIBLE);
        }

        public ImageView getRightTitleImg() {
            return bar.findViewById(R.id.title_right_icon);
        }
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
