package com.norvarix.candy.diary;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norvarix.candy.diary.base.activity.AppBaseActivity;
import com.norvarix.candy.diary.jpush.NewMsgEvent;
import com.norvarix.candy.diary.model.LoginRegisterManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.domain.LoginDto;
import com.norvarix.candy.diary.model.event.LoginEvent;
import com.norvarix.candy.diary.model.event.UnRead;
import com.norvarix.candy.diary.ui.dynamic.fragment.DynamicPageFragment;
import com.norvarix.candy.diary.ui.home.HomePageFragment;
import com.norvarix.candy.diary.ui.mine.MineFragment;
import com.norvarix.candy.diary.ui.news.NewsFragment;
import com.norvarix.candy.diary.utils.AMapUtils;
import com.norvarix.candy.diary.utils.chat.Chat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The home of the app: four tabs (home, diary square, messages, mine) switched with show/hide.
 * currentPosition remembers the tab across re-creation; logging out resets it to 0.
 */
public class MainActivity extends AppBaseActivity {

    public static int currentPosition = 0;

    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_dynamic, R.id.tab_news, R.id.tab_mine};
    private final Fragment[] fragments = new Fragment[4];
    private TextView tvUnread;

    @Override
    protected void setView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        tvUnread = findViewById(R.id.tv_unread);
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int position = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> showTab(position));
        }
        showTab(currentPosition);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void loadData() {
        LoginDto loginDto = new LoginRegisterManager(this).getUserInfoDtoByDb();
        if (Server.I.isLogin() && loginDto != null) {
            Chat.login(loginDto);
        }
        AMapUtils.INSTANCE.init((latitude, longitude) -> kotlin.Unit.INSTANCE);
    }

    private Fragment newTab(int position) {
        switch (position) {
            case 0:
                return HomePageFragment.Companion.newInstance();
            case 1:
                return DynamicPageFragment.Companion.newInstance();
            case 2:
                return NewsFragment.newInstance();
            default:
                return MineFragment.newInstance();
        }
    }

    private void showTab(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i != position && fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[position] == null) {
            fragments[position] = newTab(position);
            transaction.add(R.id.main_container, fragments[position]);
        } else {
            transaction.show(fragments[position]);
        }
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == position);
        }
        currentPosition = position;
    }

    /**
     * Back in front (after signing out or in, say): Mine is made anew for the session, and the tab of
     * currentPosition shows.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (fragments[3] != null) {
            getSupportFragmentManager().beginTransaction().remove(fragments[3]).commitNowAllowingStateLoss();
            fragments[3] = null;
        }
        showTab(currentPosition);
    }

    public void change4MineFragment() {
        showTab(3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnRead(UnRead unRead) {
        tvUnread.setText(String.valueOf(unRead.getUnRead()));
        tvUnread.setVisibility(unRead.getUnRead() > 0 ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMsg(NewMsgEvent event) {
        if (fragments[2] != null) {
            ((NewsFragment) fragments[2]).onNewMsg(event);
        }
    }

    /** The login screens post the new session; the IM client logs in with it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginDto loginDto) {
        Chat.login(loginDto);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        LoginDto loginDto = new LoginRegisterManager(this).getUserInfoDtoByDb();
        if (loginDto != null) {
            Chat.login(loginDto);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
