/*
 * Shows the current user's system messages as a paged list, loaded through DiaryManager.msgList by
 * a BaseLoadMoreHelper that is created in initViewsAndEvents. Opening the screen clears the
 * "newMsg" flag that NewsFragment reads for its notification dot. Tapping an item opens a screen
 * chosen by the message type, and for some messages by its text. The accept and refuse buttons ask
 * for confirmation before posting an access status to the server. The base class's pull-to-refresh
 * and scroll-to-end hooks go through the same helper.
 */
package com.norvarix.candy.diary.ui.news;

import android.content.DialogInterface;
import android.os.Bundle;

import com.ray.common.dialogs.DialogHelp;
import com.ray.common.storage.SPrefsManager;
import com.ray.common.ui.activity.BaseActivity;
import com.ray.common.ui.activity.BaseLoadMoreActivity;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.utils.BaseLoadMoreHelper;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.AccessStatusBody;
import com.norvarix.candy.diary.model.body.MsgListBody;
import com.norvarix.candy.diary.model.domain.DynamicListDto;
import com.norvarix.candy.diary.model.domain.MsgListDto;
import com.norvarix.candy.diary.ui.dynamic.activity.DiaryDetailActivity;
import com.norvarix.candy.diary.ui.mine.activity.DreamActivity;
import com.norvarix.candy.diary.ui.mine.activity.HomepageActivity;
import com.norvarix.candy.diary.ui.news.adapter.MsgAdapter;
import com.norvarix.candy.diary.utils.CommonItemDecoration;

import java.util.Collection;

import rx.Observable;
import rx.Subscription;

public class MsgActivity extends BaseLoadMoreActivity<MsgListDto> {

    private DiaryManager diaryManager;
    private BaseLoadMoreHelper<MsgListDto> loadMoreHelper;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_msg;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // Clearing this flag in the shared "Config_JG" preferences makes NewsFragment hide its
        // notification dot the next time it refreshes.
        SPrefsManager.getPreferences(mContext, "Config_JG").putBoolean("newMsg", false);
        setTitle("系统消息");

        diaryManager = new DiaryManager();
        // The first argument of load is sent as the page and the second as the page size, whatever
        // the parameter names say; the request is always scoped to the logged-in user's id.
        loadMoreHelper = new BaseLoadMoreHelper<MsgListDto>(this, this) {
            @Override
            protected Observable<? extends Collection<MsgListDto>> load(int first, int startPage) {
                MsgListBody body = MsgListBody.MsgListBodyBuilder.aMsgListBody()
                        .withPage(first)
                        .withPageSize(startPage)
                        .withSendTargetId(Server.I.getId())
                        .build();


                return diaryManager.msgList(body);
            }
        };
        // The first page is requested only once the helper exists; the null checks in
        // scrollLoadMore and pullLoad depend on that order.
        loadMoreHelper.loadData();

        // Adds a divider drawable between rows of the list view provided by the base class.
        CommonItemDecoration itemDecoration = new CommonItemDecoration(mContext, 1);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_1pxf0));
        listRV.addItemDecoration(itemDecoration);
    }

    @Override
    protected BaseLoadMoreRecyclerAdapter<MsgListDto> getAdapter() {
        MsgAdapter adapter = new MsgAdapter(mContext);
        adapter.setOnItemClickListener(new MsgAdapter.OnItemClickListener() {
            @Override
            public void onOkClick(int position) {
                MsgListDto msgListDto = adapter.getItem(position);
                // "1" is sent as the accept status and "0" in onNoClick as the refuse status; the
                // dialog text asks "agree?" or "refuse?".
                accessStatus(msgListDto, "1", "同意吗？");
            }

            @Override
            public void onNoClick(int position) {
                MsgListDto msgListDto = adapter.getItem(position);
                accessStatus(msgListDto, "0", "拒绝吗？");
            }

            @Override
            public void onViewClick(int position) {
                MsgListDto msgListDto = adapter.getItem(position);
                // Type 1 is routed by its text: a gift message that mentions dream fruit opens
                // DreamActivity. A "withdrawal not approved" message sets Withdrawal_failed and
                // closes this screen. Any other type 1 message opens the sender's homepage. Types
                // with no branch do nothing when tapped.
                if (msgListDto.getType() == 1) {
                    if (msgListDto.getContent().contains("赠送") && msgListDto.getContent().contains("梦想果")) {
                        readyGo(DreamActivity.class, null);
                    } else if (msgListDto.getContent().contains("提现未通过")) {
                        // NewsFragment.onResume reads this flag and switches MainActivity to the
                        // mine tab, so finishing here returns the user there.
                        SPrefsManager.getPreferences(mContext, "config").putBoolean("Withdrawal_failed", true);
                        finish();

                    } else {
                        int customerId = msgListDto.getCustomerId();

                        Bundle bundle = new Bundle();
                        // The homepage screen takes the user id as a string under "currentId", the
                        // same key that NewsFragment.goHomepage uses.
                        bundle.putString("currentId", String.valueOf(customerId));
                        readyGo(HomepageActivity.class, bundle);
                    }


                } else if (msgListDto.getType() == 2) {

                    // Type 2 opens the homepage of getAccessId, while types 1 and 3 use
                    // getCustomerId.
                    int customerId = msgListDto.getAccessId();

                    Bundle bundle = new Bundle();
                    bundle.putString("currentId", String.valueOf(customerId));
                    readyGo(HomepageActivity.class, bundle);

                } else if (msgListDto.getType() == 3) {
                    int customerId = msgListDto.getCustomerId();

                    Bundle bundle = new Bundle();
                    bundle.putString("currentId", String.valueOf(customerId));
                    readyGo(HomepageActivity.class, bundle);

                } else if (msgListDto.getType() == 4) {
                    // Types 4 and 5 both open the diary detail with a DynamicListDto whose only
                    // field set is the dynamic id.
                    DynamicListDto dto = new DynamicListDto();
                    dto.setDynamicId(msgListDto.getDynamicid());

                    Bundle bundle = new Bundle();
                    bundle.putParcelable("DynamicListDto", dto);
                    readyGo(DiaryDetailActivity.class, bundle);
                } else if (msgListDto.getType() == 5) {
                    DynamicListDto dto = new DynamicListDto();
                    dto.setDynamicId(msgListDto.getDynamicid());

                    Bundle bundle = new Bundle();
                    bundle.putParcelable("DynamicListDto", dto);
                    readyGo(DiaryDetailActivity.class, bundle);
                }
            }
        });
        return adapter;
    }


    /**
     * Runs only after the user confirms. It sends the current user id, the message's access log id
     * as a string, and the status "1" or "0". Success only shows a "success" toast, and the list
     * is not reloaded here.
     */
    private void accessStatus(final MsgListDto msgListDto, final String accessStatus, String msg) {
        DialogHelp.getConfirmDialog(mContext, msg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 获取状态 同意接口
                AccessStatusBody body = AccessStatusBody.AccessStatusBodyBuilder.anAccessStatusBody()
                        .withCustomerId(Server.I.getId())
                        .withId(String.valueOf(msgListDto.getAccessLogId()))
                        .withAccessStatus(accessStatus)
                        .build();

                Subscription subscription = diaryManager.accessStatus(body).subscribe(new BaseActivity.BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        showMsg("成功");

                    }
                });
                // The subscription is added to the inherited subs collection together with the
                // screen's other subscriptions.
                subs.add(subscription);
            }
        }).show();
    }

    /**
     * Scroll-to-end asks the helper for the next page, while pullLoad restarts from the first
     * page; both skip the call if the helper is not yet built.
     */
    protected void scrollLoadMore() {
        if (loadMoreHelper != null) {
            loadMoreHelper.loadDataMore();
        }
    }

    protected void pullLoad() {
        if (loadMoreHelper != null) {
            loadMoreHelper.loadData();
        }
    }
}
