/*
 * Shows a paged two-column grid of album items for one customer. When that customer is the
 * signed-in user, it also lets them switch album access and delete items with a long press. The
 * arguments read in initBundle set customerId and status, which decide whether the access controls
 * show and go into every albumList request made by the BaseLoadMoreHelper. Pull-to-refresh,
 * scrolling to the end, a RefreshPageEvent from the EventBus and a successful delete all end in
 * loadData or loadDataMore on that helper. The access radio buttons send requests only after the
 * current restriction has been fetched and applied, which isInitChecked tracks.
 */
package com.norvarix.candy.diary.ui.mine.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.liji.imagezoom.util.ImageZoom;
import com.ray.common.dialogs.DialogHelp;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.adapter.OnRecyclerItemLongClickListener;
import com.ray.common.ui.fragment.BaseFragment;
import com.ray.common.ui.fragment.BaseLoadMoreFragment;
import com.ray.common.ui.utils.BaseLoadMoreHelper;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.AlbumManager;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.CustomerHomepageBody;
import com.norvarix.candy.diary.model.body.SubmitAlbumBody;
import com.norvarix.candy.diary.model.domain.AlbumListDto;
import com.norvarix.candy.diary.model.domain.CustomerHomepageDto;
import com.norvarix.candy.diary.ui.dynamic.activity.VideoPlayerActivity;
import com.norvarix.candy.diary.ui.mine.adapter.AlbumPrivateAdapter;
import com.norvarix.candy.diary.ui.mine.bean.RefreshPageEvent;
import com.norvarix.candy.diary.utils.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.Collection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;

public class PersonalAlbumPrivateFragment extends BaseLoadMoreFragment<AlbumListDto> {
    /**
     * Created in initViewsAndEvents and null before that, which is why every caller checks it for
     * null first.
     */
    private BaseLoadMoreHelper<AlbumListDto> loadMoreHelper;
    private AlbumManager albumManager;
    private AlbumPrivateAdapter albumPrivateAdapter;

    /**
     * Whose album is shown; it defaults to the signed-in user's id when the argument is absent.
     */
    private String customerId;
    /**
     * Sent with every list request; the value "0" also hides the access controls for the user's
     * own album.
     */
    private String status;
    @BindView(R.id.checkbox_1)
    RadioButton checkbox1;
    @BindView(R.id.checkbox_2)
    RadioButton checkbox2;
    @BindView(R.id.select_root)
    LinearLayoutCompat selectRoot;

    /**
     * False until the homepage response or error arrives. The setChecked calls in that response
     * fire onMaleCheckedChanged, and this flag keeps those calls from being sent back to the
     * server.
     */
    private boolean isInitChecked;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events arrive for the whole
        // life of the fragment, not just while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(RefreshPageEvent event) {
        if (event == null) return;
        if (loadMoreHelper != null) {
            loadMoreHelper.loadData();
        }
    }

    /**
     * Only checkbox_1 has a listener: checked sends "0" and unchecked sends "1". A change to
     * checkbox_2 reaches here only through the change it causes in checkbox_1.
     */
    @OnCheckedChanged({R.id.checkbox_1})
    public void onMaleCheckedChanged(CompoundButton buttonView) {
        if (buttonView.isChecked()) {
            accessAlbumRestriction("0");
        } else {
            accessAlbumRestriction("1");
        }
    }

    /**
     * The bundle should carry "status" and "customerId"; initBundle falls back to "0" and the
     * signed-in user's id.
     */
    public static PersonalAlbumPrivateFragment newInstance(Bundle bundle) {
        PersonalAlbumPrivateFragment fragment = new PersonalAlbumPrivateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void accessAlbumRestriction(String albumAccessRestriction) {
        // Drops changes made before the server's current value has been applied.
        if (!isInitChecked) {
            return;
        }
        SubmitAlbumBody body = SubmitAlbumBody.SubmitAlbumBodyBuilder.aSubmitAlbumBody()
                .withCustomerId(Server.I.getId())
                .withAlbumAccessRestriction(albumAccessRestriction)
                .build();
        Subscription subscribe = albumManager.accessAlbumRestriction(body)
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        // A static field, so the new mode is seen by every PersonalAlbumFragment,
                        // not only the parent of this one.
                        PersonalAlbumFragment.accessMode = albumAccessRestriction;
                        showMsg("成功");
                    }
                });
        // Kept in subs with the fragment's other subscriptions.
        subs.add(subscribe);

    }

    @Override
    protected void initBundle(Bundle extras) {
        super.initBundle(extras);
        status = extras.getString("status", "0");
        customerId = extras.getString("customerId", Server.I.getId());
    }

    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState) {
        super.initViewsAndEvents(view, savedInstanceState);


        // The access controls appear only for the user's own album with a status other than "0".
        // For other customers the layout's own visibility stays as it is.
        if (Server.I.getId().equals(customerId)) {
            if (status.equals("0")) {
                checkbox1.setVisibility(View.GONE);
                checkbox2.setVisibility(View.GONE);
                selectRoot.setVisibility(View.GONE);
            } else {
                selectRoot.setVisibility(View.VISIBLE);
                checkbox1.setVisibility(View.VISIBLE);
                checkbox2.setVisibility(View.VISIBLE);
                CustomerHomepageBody body = CustomerHomepageBody.CustomerHomepageBodyBuilder.aCustomerHomepageBody()
                        .withCurrentId(Server.I.getId())
                        .withCustomerId(customerId)
                        .build();
                Subscription subscribe = new DiaryManager().customerHomepage(body)
                        .subscribe(new BaseObserver<CustomerHomepageDto>() {
                            @Override
                            public void onNext(CustomerHomepageDto customerHomepageDto) {
                                int albumAccessRestriction = customerHomepageDto.getAlbumAccessRestriction();

                                // A value of 0 checks checkbox_1 and 1 checks checkbox_2; any
                                // other value leaves both unchecked.
                                checkbox1.setChecked(albumAccessRestriction == 0);
                                checkbox2.setChecked(albumAccessRestriction == 1);

                                // Set only after both setChecked calls, so the listener calls they
                                // trigger are ignored.
                                isInitChecked = true;


                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Also set on failure, so the user can still change access even
                                // though the current value was not loaded.
                                isInitChecked = true;
                            }
                        });
                subs.add(subscribe);
            }
        }


        // Created here, before any list load; accessAlbumRestriction uses it only after the async
        // homepage callback has run.
        albumManager = new AlbumManager();

        // Two columns; the decoration gets the same column count together with a spacing value.
        listRV.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        listRV.addItemDecoration(new DividerGridItemDecoration(2, 17));


        loadMoreHelper = new BaseLoadMoreHelper<AlbumListDto>(this, this) {

            @Override
            protected Observable<? extends Collection<AlbumListDto>> load(int page, int pageSize) {
                SubmitAlbumBody body = SubmitAlbumBody.SubmitAlbumBodyBuilder.aSubmitAlbumBody()
                        .withPage(String.valueOf(page))
                        .withPageSize(String.valueOf(pageSize))
                        .withCustomerId(customerId)
                        .withStatus(status)
                        .build();

                return albumManager.albumList(body);
            }
        };
        // Starts the first page load as soon as the views are ready.
        loadMoreHelper.loadData();
    }


    @Override
    protected BaseLoadMoreRecyclerAdapter<AlbumListDto> getAdapter() {

        albumPrivateAdapter = new AlbumPrivateAdapter(mActivity);

        albumPrivateAdapter.setOnItemClickListener(new AlbumPrivateAdapter.OnItemClickListener() {
            @Override
            public void onVideoClick(int position, String videoUrl, String s) {
                Bundle bundle = new Bundle();
                bundle.putString("videoUrl", videoUrl);
                readyGo(VideoPlayerActivity.class, bundle);
            }

            @Override
            public void onImageClick(int position) {
                // Builds one URL per loaded item, in adapter order, so that position points at the
                // tapped item. For items [type 1, type 2], the list is [cover of item 0, pic of
                // item 1], and tapping position 1 opens the second item's picture.
                ArrayList<String> list = new ArrayList<>();

                for (AlbumListDto albumListDto : albumPrivateAdapter.getData()) {
                    if (albumListDto.getType() == 1) {
                        list.add(albumListDto.getCoverUrl());
                    } else {
                        list.add(albumListDto.getPicUrl());
                    }
                }

                ImageZoom.show(mActivity, position, list);

            }
        });

        // Long-press delete is attached only when viewing the signed-in user's own album.
        if (Server.I.getId().equals(customerId)) {
            /**
             * 删除视频
             */
            albumPrivateAdapter.setOnItemLongClickListener(new OnRecyclerItemLongClickListener<RecyclerView.ViewHolder>() {
                @Override
                public boolean onItemLongClick(RecyclerView.ViewHolder holder, View view, int position) {
                    delVideo(position);
                    return true;
                }
            });
        }


        return albumPrivateAdapter;
    }

    private void delVideo(int position) {

        // Checked again, so a delete is offered only for the user's own album.
        if (customerId.equals(Server.I.getId())) {

            DialogHelp.getConfirmDialog(mActivity, "确定删除吗？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String[] albumIds = new String[1];
                    // The item is looked up by position when the user confirms, not when the long
                    // press happened.
                    albumIds[0] = albumPrivateAdapter.getItem(position).getId();

                    SubmitAlbumBody body = SubmitAlbumBody.SubmitAlbumBodyBuilder.aSubmitAlbumBody()
                            .withCustomerId(Server.I.getId())
                            .withAlbumIds(albumIds)
                            .build();


                    Subscription subscribe = albumManager.deleteAlbum(body).subscribe(new BaseObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            super.onNext(aBoolean);
                            // Reloads from the first page so the deleted item disappears from the
                            // grid.
                            loadData();
                            showMsg("成功");
                        }
                    });
                    subs.add(subscribe);

                }
            }).show();
        }

    }

    @Override
    protected void scrollLoadMore() {
        // Called when scrolling reaches the end; fetches the next page through the helper.
        if (loadMoreHelper != null) {
            loadMoreHelper.loadDataMore();
        }
    }

    @Override
    protected void pullLoad() {
        if (loadMoreHelper != null) {
            loadMoreHelper.loadData();
        }
    }

    /**
     * Same reload as pullLoad, usable from the delete callback.
     */
    private void loadData() {
        if (loadMoreHelper != null) {
            loadMoreHelper.loadData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_album_private;
    }
}
