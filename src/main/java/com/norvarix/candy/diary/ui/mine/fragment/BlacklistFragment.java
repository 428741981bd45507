/*
 * Shows the blacklist of Server.I's user as a paged, pull-to-refresh list. initViewsAndEvents
 * creates the managers and a load-more helper whose load() asks homeManager.blackList for one page
 * at a time. pullLoad() runs the helper's full load and scrollLoadMore() runs its load-more.
 * onResume() calls pullLoad(), so the list is refetched whenever the screen resumes. Rows come
 * from a HomeAdapter set to the blacklist type, and its report and detail taps open other screens
 * using the row's black id.
 */
package com.norvarix.candy.diary.ui.mine.fragment;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.fragment.BaseFragment;
import com.ray.common.ui.fragment.BaseLoadMoreFragment;
import com.ray.common.ui.utils.BaseLoadMoreHelper;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.HomeManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.ReportCustomerBody;
import com.norvarix.candy.diary.model.domain.HomeCandyDto;
import com.norvarix.candy.diary.model.domain.PageIndexBody;
import com.norvarix.candy.diary.ui.home.HomeAdapter;
import com.norvarix.candy.diary.ui.home.HomeAdapterType;
import com.norvarix.candy.diary.ui.mine.activity.HomepageActivity;
import com.norvarix.candy.diary.ui.mine.activity.ToReportActivity;

import java.util.Collection;

import rx.Observable;

/**
 * 黑名单
 */
public class BlacklistFragment extends BaseLoadMoreFragment<HomeCandyDto> {

    /**
     * Created in initViewsAndEvents. Until then, pullLoad() and scrollLoadMore() do nothing
     * because of their null checks.
     */
    private BaseLoadMoreHelper loadMoreHelper;
    private static String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    private HomeManager homeManager;
    private DiaryManager diaryManager;

    public static BlacklistFragment newInstance() {
        BlacklistFragment fragment = new BlacklistFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_simple_swipe_recycler_view;
    }

    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState) {
        super.initViewsAndEvents(view, savedInstanceState);

        homeManager = new HomeManager();
        diaryManager = new DiaryManager();

        // The helper supplies page and pageSize, so this subclass only has to turn them into a
        // request.
        loadMoreHelper = new BaseLoadMoreHelper<HomeCandyDto>(this, this) {
            @Override
            protected Observable<? extends Collection<HomeCandyDto>> load(int page, int pageSize) {
                // Every request carries the id held by Server.I, so the list always belongs to
                // that user.
                PageIndexBody body = PageIndexBody.PageIndexBodyBuilder.aPageIndexBody()
                        .withPageSize(pageSize)
                        .withPage(page)
                        .withCustomerId(Server.I.getId())
                        .build();
                return homeManager.blackList(body);
            }
        };

        loadMoreHelper.loadData();
    }

    /**
     * Opens HomepageActivity with the chosen id stored in its extras under the key "currentId".
     */
    private void goHomepage(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("currentId", id);
        readyGo(HomepageActivity.class, bundle);
    }

    /**
     * Configures the adapter for blacklist rows: the report control is shown and the WeChat
     * control is hidden, which is why onWeChatClick is empty. homeAdapter is final so the listener
     * can read rows by position.
     */
    @Override
    protected BaseLoadMoreRecyclerAdapter<HomeCandyDto> getAdapter() {
        final HomeAdapter homeAdapter = new HomeAdapter(mActivity);
        homeAdapter.setType(HomeAdapterType.black);
        homeAdapter.setReportVisibility(View.VISIBLE);
        homeAdapter.setWeChatVisibility(View.GONE);
        homeAdapter.setOnItemClickListener(new HomeAdapter.OnItemClickListener() {
            @Override
            public void onWeChatClick(int position) {
            }

            @Override
            public void onReportClick(int position) {
                // Both the report handler and the detail handler key on getBlackId() of the tapped
                // row.
                HomeCandyDto item = homeAdapter.getItem(position);
                reportDialog(item.getBlackId());
            }

            @Override
            public void onDetailsClick(int position) {
                HomeCandyDto item = homeAdapter.getItem(position);
                goHomepage(item.getBlackId());
            }
        });
        return homeAdapter;
    }

    /**
     * Sends a report with empty content for violationId on behalf of Server.I's user. It shows a
     * success message when the call emits a result.
     */
    private void reportCustomer(String violationId) {
        ReportCustomerBody body = ReportCustomerBody.ReportCustomerBodyBuilder.aReportCustomerBody()
                .withCustomerId(Server.I.getId())
                .withContent("")
                .withViolationId(violationId)
                .build();
        diaryManager.reportCustomer(body)
                .subscribe(new BaseFragment.BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        super.onNext(result);
                        showMsg("成功");
                    }
                });
    }

    private void reportDialog(String id) {
        ToReportActivity.start(getActivity(),id);
    }

    /**
     * Reloads on every resume, so a return from ToReportActivity or HomepageActivity shows freshly
     * loaded data.
     */
    @Override
    public void onResume() {
        super.onResume();
        pullLoad();
    }

    @Override
    protected void scrollLoadMore() {
        if (null != loadMoreHelper) {
            loadMoreHelper.loadDataMore();
        }
    }

    @Override
    protected void pullLoad() {
        if (null != loadMoreHelper) {
            loadMoreHelper.loadData();
        }
    }
}
