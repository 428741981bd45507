/*
 * Shows a paged, pull-to-refresh list of the entries of one customer, whose id comes from the
 * fragment arguments or falls back to the logged-in user's id. initBundle sets customerId, then
 * initViewsAndEvents builds a BaseLoadMoreHelper whose load() asks
 * diaryManager.customerDynamicList for a given page and page size, and the base class's scroll and
 * pull hooks route to loadDataMore and loadData. Row callbacks from the DynamicAdapter built in
 * getAdapter check login first, then open the detail screen, send a like, or build a PopDynamic
 * menu whose chosen type string goes to handle(). On success a request either patches the row's
 * DTO in place and redraws, or calls pullLoad to reload.
 */
package com.norvarix.candy.diary.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.liji.imagezoom.util.ImageZoom;
import com.orhanobut.logger.Logger;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.fragment.BaseFragment;
import com.ray.common.ui.fragment.BaseLoadMoreFragment;
import com.ray.common.ui.utils.BaseLoadMoreHelper;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.SubmitDynamicBody;
import com.norvarix.candy.diary.model.domain.DynamicListDto;
import com.norvarix.candy.diary.model.domain.PageIndexBody;
import com.norvarix.candy.diary.pop.PopDynamic;
import com.norvarix.candy.diary.ui.dynamic.activity.DiaryDetailActivity;
import com.norvarix.candy.diary.ui.dynamic.activity.PublishActivity;
import com.norvarix.candy.diary.ui.dynamic.activity.VideoPlayerActivity;
import com.norvarix.candy.diary.ui.dynamic.adapter.DynamicAdapter;
import com.norvarix.candy.diary.ui.login.LoginWithSmsActivity;
import com.norvarix.candy.diary.ui.mine.activity.ToReportActivity;
import com.norvarix.candy.diary.utils.CommonItemDecoration;

import java.util.ArrayList;
import java.util.Collection;

import rx.Observable;
import rx.Subscription;

public class PersonalDynamicFragment extends BaseLoadMoreFragment<DynamicListDto> {

    @BindView(R.id.iv_publish)
    ImageView ivPublish;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private DiaryManager diaryManager;
    private DynamicAdapter dynamicAdapter;
    private BaseLoadMoreHelper<DynamicListDto> loadMoreHelper;
    /**
     * Whose entries are listed; comparing it with Server.I.getId() decides whether the viewer owns
     * the list.
     */
    private String customerId;


    public static PersonalDynamicFragment newInstance(Bundle bundle) {
        PersonalDynamicFragment fragment = new PersonalDynamicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_persenal_dynamic;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // If the arguments hold no customerId, the fragment lists the viewer's own entries.
        customerId = bundle.getString("customerId", Server.I.getId());
    }

    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState) {
        super.initViewsAndEvents(view, savedInstanceState);
        // The publish button shows only on the viewer's own list; customerId must already be set
        // by initBundle, or equals throws NullPointerException.
        ivPublish.setVisibility(customerId.equals(Server.I.getId()) ? View.VISIBLE : View.GONE);
        diaryManager = new DiaryManager();
        CommonItemDecoration commonItemDecoration = new CommonItemDecoration(mActivity, LinearLayoutManager.VERTICAL);
        commonItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_line_12dp));
        listRV.addItemDecoration(commonItemDecoration);

        // The helper calls load with the page number and page size it tracks; the query carries
        // both the listed customer (customerId) and the viewer (currentId).
        loadMoreHelper = new BaseLoadMoreHelper<DynamicListDto>(this, this) {
            @Override
            protected Observable<? extends Collection<DynamicListDto>> load(int page, int rows) {
                PageIndexBody pageIndexBody = PageIndexBody.PageIndexBodyBuilder.aPageIndexBody()
                        .withCustomerId(customerId)
                        .withCurrentId(Server.I.getId())
                        .withPage(page)
                        .withPageSize(rows)
                        .build();
                return diaryManager.customerDynamicList(pageIndexBody);
            }
        };
        // Starts the initial load as soon as the list and helper exist.
        loadMoreHelper.loadData();
    }

    @Override
    protected BaseLoadMoreRecyclerAdapter<DynamicListDto> getAdapter() {
        // Kept in a field so the click callbacks below can map a position back to its
        // DynamicListDto.
        dynamicAdapter = new DynamicAdapter(mActivity);
        dynamicAdapter.setOnItemClickListener(new DynamicAdapter.OnItemClickListener() {
            @Override
            public void onHeadClick(int position) {

            }

            @Override
            public void onDetailsClick(int position) {
                // Viewing details needs a login, and logged-out users go to SMS login instead; the
                // like and menu callbacks use the same check.
                if (Server.I.isLogin()) {
                    DynamicListDto dto = dynamicAdapter.getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("DynamicListDto", dto);
                    readyGo(DiaryDetailActivity.class,bundle);
                } else {
                    readyGo(LoginWithSmsActivity.class);
                }
            }

            @Override
            public void onLikeClick(int position) {
                if (Server.I.isLogin()) {
                    DynamicListDto dto = dynamicAdapter.getItem(position);
                    onLikeClicked(dto);
                } else {
                    readyGo(LoginWithSmsActivity.class);
                }
            }

            @Override
            public void onRightClick(int position) {
                if (Server.I.isLogin()) {
                    DynamicListDto dto = dynamicAdapter.getItem(position);
                    //判断日记所属
                    PopDynamic popDynamic;
                    // Owner menu: exactly one of the first two options is visible, chosen by
                    // isPublic (1 shows the first, 0 the second), with the third and fourth shown
                    // and the fifth hidden. For another user's entry only the fourth and fifth
                    // show.
                    if (dto.getCustomerId().equals(Server.I.getId())) {
                        popDynamic = new PopDynamic(mActivity, swipeRefreshLayout, dto.getIsPublic() == 1 ? View.VISIBLE : View.GONE,
                                dto.getIsPublic() == 0 ? View.VISIBLE : View.GONE, View.VISIBLE, View.VISIBLE, View.GONE);
                        // The chosen option's type string and this entry's id are passed to
                        // handle.
                        popDynamic.setOnDataListener(new PopDynamic.OnDataListener() {
                            @Override
                            public void onData(String type) {
                                handle(type, dto.getDynamicId(), dto);
                            }
                        });
                    } else {
                        popDynamic = new PopDynamic(mActivity, swipeRefreshLayout, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE);
                        popDynamic.setOnDataListener(new PopDynamic.OnDataListener() {
                            @Override
                            public void onData(String type) {
                                handle(type, dto.getDynamicId(), dto);
                            }
                        });
                    }
                } else {
                    readyGo(LoginWithSmsActivity.class);
                }
            }

            @Override
            public void onImageClick(int position, ArrayList<String> list) {
                // Opens the zoom viewer at the tapped position within the given image list.
                ImageZoom.show(mActivity, position, list);
            }

            @Override
            public void onVideoClick(int position, String video, String image) {
                Bundle bundle = new Bundle();
                // Only the video URL is handed to the player.
                bundle.putString("videoUrl", video);
                readyGo(VideoPlayerActivity.class, bundle);
            }
        });
        return dynamicAdapter;
    }

    /**
     * Sends a like from the current user for this entry. On success the local count is raised by
     * one (4 becomes 5) and the list is redrawn without refetching from the server.
     */
    public void onLikeClicked(final DynamicListDto dto) {
        PageIndexBody pageIndexBody = PageIndexBody.PageIndexBodyBuilder.aPageIndexBody()
                .withDynamicId(dto.getDynamicId())
                .withCustomerId(Server.I.getId())
                .build();
        Subscription subscription = diaryManager.submitDynamicLikes(pageIndexBody)
                .subscribe(new BaseFragment.BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean ok) {
                        super.onNext(ok);
                        showMsg("点赞成功");
                        dto.setLikes(dto.getLikes() + 1);
                        adapter.notifyDataSetChanged();
                    }
                });
        subs.add(subscription);
    }

    /**
     * 操作
     */
    private void handle(String type, String dynamicId, DynamicListDto dto) {
        // The menu's type codes work like this: "0" and "1" are passed straight through as the
        // isPublic value, "2" deletes and "4" opens reporting. Any other string does nothing.
        if (type.equals("0")) {   //公开
            Logger.e("公开dynamicId：" + type);
            publicStatus(dynamicId, "0", dto);
        } else if (type.equals("1")) {   //隐私
            publicStatus(dynamicId, "1", dto);
        } else if (type.equals("2")) {   //删除
            del(dynamicId);
        } else if (type.equals("4")) {   //举报
            ToReportActivity.start(getActivity(), dynamicId);
        }
    }

    /**
     * Deletes the entry on behalf of the current user. On success it reloads through pullLoad
     * rather than removing the row locally.
     */
    private void del(String dynamicId) {
        SubmitDynamicBody submitBody = SubmitDynamicBody.SubmitDynamicBodyBuilder.aSubmitDynamicBody()
                .withCustomerId(Server.I.getId())
                .withId(dynamicId)
                .build();
        Subscription subscription = diaryManager.deleteDynamic(submitBody)
                .subscribe(new BaseFragment.BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean dto) {
                        super.onNext(dto);
                        showMsg("成功");
                        pullLoad();
                    }
                });
        subs.add(subscription);
    }

    /**
     * Sends the new visibility flag. On success the same string is parsed into the DTO ("1"
     * becomes 1), so the row and the next menu built for it reflect the change without a reload.
     */
    private void publicStatus(String dynamicId, String isPublic, final DynamicListDto dto) {
        SubmitDynamicBody submitBody = SubmitDynamicBody.SubmitDynamicBodyBuilder.aSubmitDynamicBody()
                .withCustomerId(Server.I.getId())
                .withId(dynamicId)
                .withIsPublic(isPublic)
                .build();
        Subscription subscription = diaryManager.publicStatus(submitBody)
                .subscribe(new BaseFragment.BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean ok) {
                        super.onNext(ok);
                        showMsg("成功");
                        dto.setIsPublic(Integer.parseInt(isPublic));
                        adapter.notifyDataSetChanged();
                    }
                });
        subs.add(subscription);
    }

    //发布
    @OnClick(R.id.iv_publish)
    public void onIvPublishClicked() {
        // Passes null as the extras bundle.
        readyGo(PublishActivity.class, null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void scrollLoadMore() {
        // The helper exists only after initViewsAndEvents, so scroll events that arrive earlier
        // are ignored.
        if (loadMoreHelper != null) {
            loadMoreHelper.loadDataMore();
        }
    }

    @Override
    protected void pullLoad() {
        // Also reached after a successful delete to refresh the list.
        if (loadMoreHelper != null) {
            loadMoreHelper.loadData();
        }
    }

}
