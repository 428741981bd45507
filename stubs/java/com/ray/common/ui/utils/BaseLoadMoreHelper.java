/*
 * Small replacement for the private com.ray.common base library (not served by any registry):
 * pages a list. loadData() fetches page 1 and replaces the rows, loadDataMore() appends the next
 * page until a page comes back shorter than PAGE_SIZE. Also wires a list's pull-to-refresh and
 * end-of-list scrolling for BaseLoadMoreActivity / BaseLoadMoreFragment.
 */
package com.ray.common.ui.utils;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.ray.common.R;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;

import java.util.ArrayList;
import java.util.Collection;

import rx.Observable;
import rx.Subscription;

public abstract class BaseLoadMoreHelper<T> {

    public static final int PAGE_SIZE = 20;

    /** Keeps the requests (cancelled with the screen) and shows errors: the base screens. */
    public interface Owner {
        void addSubscription(Subscription subscription);

        void showMsg(String msg);
    }

    /** The paged list's adapter and its pull-to-refresh view (may be null). */
    public interface LoadMoreView<T> {
        BaseLoadMoreRecyclerAdapter<T> getLoadMoreAdapter();

        SwipeRefreshLayout getRefreshLayout();
    }

    private final Owner owner;
    private final LoadMoreView<T> view;
    private int page;
    private boolean loading;
    private boolean noMore;
    private Subscription running;

    public BaseLoadMoreHelper(Owner owner, LoadMoreView<T> view) {
        this.owner = owner;
        this.view = view;
    }

    protected abstract Observable<? extends Collection<T>> load(int page, int pageSize);

    /** Reloads from page 1, cancelling a request still running. */
    public void loadData() {
        request(1);
    }

    /** Appends the next page, unless a request runs or the last page was short. */
    public void loadDataMore() {
        if (!loading && !noMore) {
            request(page + 1);
        }
    }

    private void request(int p) {
        if (running != null) {
            running.unsubscribe();
        }
        loading = true;
        SwipeRefreshLayout refresh = view.getRefreshLayout();
        if (p == 1 && refresh != null) {
            refresh.setRefreshing(true);
        }
        running = load(p, PAGE_SIZE).subscribe(list -> {
            Collection<T> rows = list != null ? list : new ArrayList<>();
            if (p == 1) {
                view.getLoadMoreAdapter().setData(new ArrayList<>(rows));
            } else {
                view.getLoadMoreAdapter().addData(rows);
            }
            page = p;
            noMore = rows.size() < PAGE_SIZE;
        }, e -> {
            done();
            owner.showMsg(e.getMessage() != null ? e.getMessage() : e.toString());
        }, this::done);
        owner.addSubscription(running);
    }

    private void done() {
        loading = false;
        SwipeRefreshLayout refresh = view.getRefreshLayout();
        if (refresh != null) {
            refresh.setRefreshing(false);
        }
    }

    /** The pull-to-refresh view of a list screen: R.id.swipe_refresh_layout, else the first one. */
    public static SwipeRefreshLayout findRefreshLayout(View root) {
        SwipeRefreshLayout refresh = root.findViewById(R.id.swipe_refresh_layout);
        return refresh != null ? refresh : last(root, SwipeRefreshLayout.class, true);
    }

    /** The paged list: R.id.recycler_view in the refresh view (or root), else the last RecyclerView there. */
    public static RecyclerView findList(View root, SwipeRefreshLayout refresh) {
        View scope = refresh != null ? refresh : root;
        RecyclerView list = scope.findViewById(R.id.recycler_view);
        return list != null ? list : last(scope, RecyclerView.class, false);
    }

    private static <V> V last(View v, Class<V> type, boolean first) {
        V found = type.isInstance(v) ? type.cast(v) : null;
        if (v instanceof ViewGroup && !(v instanceof RecyclerView)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount() && (found == null || !first); i++) {
                V f = last(g.getChildAt(i), type, first);
                found = f != null ? f : found;
            }
        }
        return found;
    }

    /** Shows the adapter in the list; a pull calls pull, scrolling down to the end calls more. */
    public static void wire(SwipeRefreshLayout refresh, RecyclerView list, RecyclerView.Adapter<?> adapter,
                            Runnable pull, Runnable more) {
        if (refresh != null) {
            refresh.setOnRefreshListener(pull::run);
        }
        if (list == null) {
            return;
        }
        if (list.getLayoutManager() == null) {
            list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        }
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy > 0 && !rv.canScrollVertically(1)) {
                    more.run();
                }
            }
        });
        // a list laid out inside a NestedScrollView (below a header) pages when that reaches its end
        for (ViewParent p = list.getParent(); p instanceof View && p != refresh; p = p.getParent()) {
            if (p instanceof NestedScrollView) {
                ((NestedScrollView) p).setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, ox, oy) -> {
                    if (y > oy && !v.canScrollVertically(1)) {
                        more.run();
                    }
                });
                break;
            }
        }
    }
}
