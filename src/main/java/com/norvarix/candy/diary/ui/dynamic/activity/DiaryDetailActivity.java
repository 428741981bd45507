/*
 * Shows one diary post with its likes and a paged comment list, and lets the user like the post
 * and comment on it, reply to, like, report or delete comments. The post passed in through the
 * extras is used only for its ids. dynamicDetail fetches the current post and bindUI fills the
 * header views, likesList fills the horizontal likes row, and the load-more helper pages comments
 * into the CommentAdapter. Every request is an Rx subscription kept in subs, and successful writes
 * trigger a reload: comment changes call pullLoad, while a post like re-fetches the detail and the
 * likes. Comment text and any uploaded image URL are held in the comment and imageUrl fields until
 * sendComment posts them.
 */
package com.norvarix.candy.diary.ui.dynamic.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.liji.imagezoom.util.ImageZoom;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.ray.common.dialogs.DialogHelp;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseLoadMoreActivity;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.adapter.OnRecyclerItemClickListener;
import com.ray.common.ui.utils.BaseLoadMoreHelper;
import com.ray.common.ui.utils.DensityUtil;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.dialog.CommentDialog;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.DeleteDynamicCommentBody;
import com.norvarix.candy.diary.model.body.SubmitDynamicCommentBody;
import com.norvarix.candy.diary.model.domain.DynamicCommentListDto;
import com.norvarix.candy.diary.model.domain.DynamicListDto;
import com.norvarix.candy.diary.model.domain.FileDto;
import com.norvarix.candy.diary.model.domain.LikesListDto;
import com.norvarix.candy.diary.model.domain.PageIndexBody;
import com.norvarix.candy.diary.ui.dynamic.adapter.CommentAdapter;
import com.norvarix.candy.diary.ui.dynamic.adapter.DynamicImageListAdapter;
import com.norvarix.candy.diary.ui.dynamic.adapter.LikesAdapter;
import com.norvarix.candy.diary.ui.mine.activity.HomepageActivity;
import com.norvarix.candy.diary.utils.CommonItemDecoration;
import com.norvarix.candy.diary.utils.FileProviderAuthority;
import com.norvarix.candy.diary.utils.GlideEngine;
import com.norvarix.candy.diary.utils.GlideUtils;
import com.norvarix.candy.diary.utils.KeyBordUtils;
import com.norvarix.candy.diary.utils.SoftKeyBoardListener;
import com.norvarix.candy.diary.utils.fileupload.FileUpload;
import com.norvarix.candy.diary.utils.fileupload.OnUploadMediaListener;
import com.tomtaw.model.base.response.base.ApiDataResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.Observable;
import rx.Subscription;

/**
 * 日记详情
 */
public class DiaryDetailActivity extends BaseLoadMoreActivity<DynamicCommentListDto> {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Shows the poster's avatar; tapping it opens the poster's homepage through onHeadClicked.
     */
    @BindView(R.id.iv_head_video)
    RoundedImageView ivHead;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    /**
     * Visible only when bindUI sees a post of type 1; it then holds the cover image and opens the
     * video player on click.
     */
    @BindView(R.id.fl_video)
    FrameLayout fl_video;
    @BindView(R.id.iv_video)
    RoundedImageView iv_video;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.rv_likes)
    RecyclerView rvLikes;
    @BindView(R.id.LinearLayout)
    LinearLayout LinearLayout;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    /**
     * Created in initViewsAndEvents before any request is made, and every network call in this
     * screen goes through it.
     */
    private DiaryManager diaryManager;
    /**
     * Stays null until initViewsAndEvents builds it, which is why scrollLoadMore and pullLoad
     * check for null first.
     */
    private BaseLoadMoreHelper loadMoreHelper;
    private LikesAdapter likesAdapter;

    private int keyBoardHeight;
    /**
     * Bottom coordinate of the comment row whose reply button was tapped. Only onReplyClick
     * updates it, and the keyboard listener compares it with the keyboard height to decide whether
     * to scroll.
     */
    private int mBottom;

    /**
     * Set by the keyboard listener on show and hide. It mirrors the current keyboard state.
     */
    private boolean showKeyBoard = false;


    /**
     * Post read from the "DynamicListDto" extra. The code reads only its dynamic id and customer
     * id; the displayed content comes from dynamicDetail.
     */
    private DynamicListDto dynamicListDto;
    private String otherUserName;
    private String currentUserName;

    /**
     * Kept so that onDestroy can cancel an upload that is still running.
     */
    private FileUpload fileUpload;
    /**
     * URL of the image uploaded for the pending comment. Null means the comment is sent as text
     * only.
     */
    private String imageUrl;
    /**
     * Mirrors the dialog's text on every change, so that the send handler can check it and post
     * it.
     */
    private String comment;
    private CommentDialog commentDialog;
    /**
     * Bundle key under which the hint text is passed to CommentDialog.
     */
    public static final String HINT = "HINT-DIALOG";


    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Must run before initViewsAndEvents, because every request built there reads
        // dynamicListDto's id.
        dynamicListDto = extras.getParcelable("DynamicListDto");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_diary_detail;
    }




    @Override
    protected BaseLoadMoreRecyclerAdapter<DynamicCommentListDto> getAdapter() {
        // Each callback resolves the comment by its adapter position at click time, then acts on
        // the post's dynamic id.
        CommentAdapter commentAdapter = new CommentAdapter(mContext);
        commentAdapter.setOnClickListener(new CommentAdapter.OnClickListener() {
            @Override
            public void onHeadClick(View view, int position) {
                DynamicCommentListDto item = commentAdapter.getItem(position);
                goHomepage(item.getCustomerId());
            }

            @Override
            public void onDelClick(View view, int position) {
                DynamicCommentListDto item = commentAdapter.getItem(position);
                // Asks for confirmation first. The delete request is sent only from the positive
                // button.
                DialogHelp.getConfirmDialog(mContext, "是否删除当前评论？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteDynamicComment(item.getId(),dynamicListDto.getDynamicId());
                        dialog.dismiss();
                    }
                }).show();
            }

            @Override
            public void onReportClick(View view, int position) {
                DynamicCommentListDto item = commentAdapter.getItem(position);
                // Reporting also waits for confirmation. Unlike delete and like, a successful
                // report does not reload the list.
                DialogHelp.getConfirmDialog(mContext, "是否举报当前评论？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        reportDynamicComment(item.getId(),dynamicListDto.getDynamicId());
                        dialog.dismiss();
                    }
                }).show();
            }

            @Override
            public void onReplyClick(View view, int position, int bottom) {
                DynamicCommentListDto item = commentAdapter.getItem(position);
                // Stored before the dialog opens, so that the keyboard listener can scroll this
                // row above the keyboard once it appears.
                mBottom = bottom;
                // The hint names the replied-to user: a nick name of "Ann" gives "回复Ann：". The
                // comment id becomes the parent of the new comment.
                commentDialog(dynamicListDto.getDynamicId(),item.getId(),"回复"+ item.getNickName() + "：");
            }

            @Override
            public void onLikeClick(View view, int position) {
                DynamicCommentListDto item = commentAdapter.getItem(position);
                // Sent immediately, with no confirmation. On success the list reloads so the new
                // count shows.
                likeDynamicComment(item.getId(),dynamicListDto.getDynamicId());
            }
        });
        return commentAdapter;
    }

    @Override
    protected void scrollLoadMore() {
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


    private void likesList() {
        // Always requests page 1 with a page size of 50, so at most the first 50 likers are asked
        // for.
        PageIndexBody pageIndexbody = PageIndexBody.PageIndexBodyBuilder.aPageIndexBody()
                .withDynamicId(dynamicListDto.getDynamicId())
                .withCustomerId(Server.I.getId())
                .withPage(1)
                .withPageSize(50)
                .build();
        Subscription logins = diaryManager.likesList(pageIndexbody)
                .subscribe(new BaseObserver<List<LikesListDto>>() {
                    @Override
                    public void onNext(List<LikesListDto> dto) {
                        super.onNext(dto);
                        // Runs on every reload of likes, including the one after the user likes
                        // the post.
                        likesAdapter.setData(dto);

                    }
                });

        subs.add(logins);
    }

    private void initLikes() {
        likesAdapter = new LikesAdapter(mContext);

        // Horizontal row of liker avatars, with a divider drawable between items supplied by the
        // decoration.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rvLikes.setLayoutManager(linearLayoutManager);
        CommonItemDecoration commonItemDecoration = new CommonItemDecoration(mContext, 1);
        commonItemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.divider_10dp));
        rvLikes.addItemDecoration(commonItemDecoration);
        rvLikes.setAdapter(likesAdapter);
        likesAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LikesListDto item = likesAdapter.getItem(position);
                goHomepage(item.getCustomerId());
            }
        });


        // Registered once here. It scrolls the page so that the reply row stays visible above the
        // soft keyboard.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                showKeyBoard = true;
                // Scrolls only when the row's bottom is at or above the keyboard height. For
                // example, a height of 900 and mBottom of 700 scrolls down by 200 px plus 72dp
                // converted to pixels.
                if (mBottom <= height) {
                    //屏幕高度和底部距离的差值
                    scroll.scrollTo(scroll.getScrollX(), scroll.getScrollY() + height - mBottom + DensityUtil.dip2px(DiaryDetailActivity.this,72));
                } else {
                    // Otherwise the position is only logged and the page does not move.
                    Log.e("=========>", scroll.getScrollY() + "");
                }
            }

            @Override
            public void keyBoardHide(int height) {
                showKeyBoard = false;
                // Moves back by the whole keyboard height, not by the amount added on show.
                // NestedScrollView clamps scrollTo, so the offset cannot go below zero.
                scroll.scrollTo(scroll.getScrollX(), scroll.getScrollY() - height);
            }
        });

        // First load of the likes row, made after the adapter exists so that onNext has somewhere
        // to put data.
        likesList();

    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        setTitle("回复日记");

        // Must be created before dynamicDetail and initLikes, since both subscribe through it
        // right away.
        diaryManager = new DiaryManager();
        dynamicDetail();
        initLikes();

        loadMoreHelper = new BaseLoadMoreHelper<DynamicCommentListDto>(this, this) {

            @Override
            protected Observable<? extends Collection<DynamicCommentListDto>> load(int pageIndex, int pageSize) {
                PageIndexBody pageIndexbody = PageIndexBody.PageIndexBodyBuilder.aPageIndexBody()
                        .withDynamicId(dynamicListDto.getDynamicId())
                        .withCustomerId(Server.I.getId())
                        .withPage(pageIndex)
                        .withPageSize(pageSize)
                        .build();
                return diaryManager.dynamicCommentList(pageIndexbody);
            }

        };

        // Loads the first comment page. Later pages come from scrollLoadMore, and pull-to-refresh
        // goes through pullLoad.
        loadMoreHelper.loadData();
    }

    // 动态评论点赞
    private void likeDynamicComment(String DynamicCommentId,String dynamicId) {
        // The like request reuses the delete body builder with the same three fields; only the
        // manager method differs.
        DeleteDynamicCommentBody body = DeleteDynamicCommentBody.DeleteDynamicCommentBodyBuilder.aDeleteDynamicCommentBody()
                .withCustomerId(Server.I.getId())
                .withDynamicCommentId(DynamicCommentId)
                .withDynamicId(dynamicId)
                .build();
        Subscription logins = diaryManager.dynamicCommentLikes(body)
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean dto) {
                        super.onNext(dto);
                        showMsg("成功");
                        pullLoad();

                    }
                });

        subs.add(logins);
    }

    // 动态评论举报
    private void reportDynamicComment(String DynamicCommentId,String dynamicId) {
        DeleteDynamicCommentBody body = DeleteDynamicCommentBody.DeleteDynamicCommentBodyBuilder.aDeleteDynamicCommentBody()
                .withCustomerId(Server.I.getId())
                .withDynamicCommentId(DynamicCommentId)
                .withDynamicId(dynamicId)
                .withContent("")
                .build();
        Subscription logins = diaryManager.complaintDynamicComment(body)
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean dto) {
                        super.onNext(dto);
                        showMsg("举报成功");

                    }
                });

        subs.add(logins);
    }

    // 动态评论删除
    private void deleteDynamicComment(String DynamicCommentId,String dynamicId) {
        DeleteDynamicCommentBody body = DeleteDynamicCommentBody.DeleteDynamicCommentBodyBuilder.aDeleteDynamicCommentBody()
                .withCustomerId(Server.I.getId())
                .withDynamicCommentId(DynamicCommentId)
                .withDynamicId(dynamicId)
                .build();
        Subscription logins = diaryManager.deleteDynamicComment(body)
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean dto) {
                        super.onNext(dto);
                        showMsg("成功");
                        // Reloads from the first page so that the deleted comment disappears from
                        // the list.
                        pullLoad();

                    }
                });

        subs.add(logins);
    }


    private void goHomepage(String otherUserId) {
        Bundle bundle = new Bundle();
        // The homepage screen receives the user id under the key "currentId".
        bundle.putString("currentId", otherUserId);
        readyGo(HomepageActivity.class, bundle);
    }

    @OnClick({R.id.iv_head_video})
    public void onHeadClicked() {
        goHomepage(dynamicListDto.getCustomerId());
    }

    @OnClick({R.id.tv_comment})
    public void onCommentClicked() {
        // A null parent comment id marks a top-level comment on the post, as opposed to a reply.
        commentDialog(dynamicListDto.getDynamicId(),null,"发布评论：");
    }

    private void easyPhotosCreatePhoto() {
        // Picks exactly one photo with the puzzle and clean menus turned off. The result goes
        // straight to uploadImage.
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                .setFileProviderAuthority(FileProviderAuthority.getAuthority(mContext))
                .setCount(1)
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        uploadImage(photos);
                    }
                });

    }


    /**
     * 文件上传
     * @param photos
     */
    private void uploadImage(ArrayList<Photo> photos) {
        fileUpload = FileUpload.build(photos, null, 2)
                .setUploadListener(new OnUploadMediaListener() {
                    @Override
                    public void showMessage(String message) {
                        // Called when the upload reports progress. It shows a loading indicator
                        // and ignores the message text.
                        showLoading(true, "文件正在上传中...");
                        Logger.e("showMessage");
                    }

                    @Override
                    public void onUploadMediaError() {
                        showLoading(false, "文件正在上传中...");
                        Logger.e("onUploadMediaError");
                    }


                    @Override
                    public void onUploadMediaSuss(List<ApiDataResult<FileDto>> result,ApiDataResult<FileDto> thumbnailResult) {
                        showLoading(false, "文件正在上传中...");

                        // Only the first result is used, which matches the single-photo limit set
                        // in easyPhotosCreatePhoto.
                        imageUrl = result.get(0).getData().getImageUrl();
                        // Shows the preview in the dialog that was open when the upload finished.
                        // If no dialog exists yet, only the field is set.
                        if (commentDialog!=null){

                            commentDialog.setIvTop(imageUrl);
                            commentDialog.setFlImageVisibility(View.VISIBLE);
                        }



                    }
                })
                .uploading();
    }

    /**
     * Each call builds a new dialog and overwrites commentDialog, so upload and send callbacks
     * always act on the latest one. comment and imageUrl are cleared here to match the new, empty
     * dialog.
     */
    private void commentDialog(String dynamicId,String parentCommentId,String hint) {
        comment = null;
        imageUrl = null;
        Bundle bundle = new Bundle();

        bundle.putString(HINT, hint);
        commentDialog = CommentDialog.newInstance(bundle);
        // Shown first and given its listener afterwards. The callbacks capture this call's
        // dynamicId and parentCommentId.
        commentDialog.show(getSupportFragmentManager(), "CommentDialog");
        commentDialog.setListener(new CommentDialog.OnListener() {

            @Override
            public void onCommentsTextChanged(CharSequence s) {
                comment = s.toString();
            }

            @Override
            public void onCommentImgClicked(View view) {
                // Hides the keyboard while the photo picker is open.
                easyPhotosCreatePhoto();
                KeyBordUtils.showKeyboard(false, DiaryDetailActivity.this);
            }

            @Override
            public void onCommentSendClicked(View view) {
                // Text is required: an image without text is rejected with a prompt, and nothing
                // is sent.
                if (Strings.isBlank(comment)) {
                    showMsg("请输入评论");
                    return;
                }
                KeyBordUtils.showKeyboard(false, DiaryDetailActivity.this);

                // Sends the latest text and image URL held in the fields, not values read back
                // from the dialog.
                sendComment(dynamicId,comment,imageUrl,parentCommentId);
            }

            @Override
            public void onCommentDelClicked(View view) {
                KeyBordUtils.showKeyboard(false, DiaryDetailActivity.this);
                // Clearing the field means a later send goes without the image, and the dialog
                // preview is cleared to match.
                imageUrl = null;

                commentDialog.setIvTop(imageUrl);
                commentDialog.setFlImageVisibility(View.GONE);
                showMsg("图片已删除");

            }

        });

    }

    @Override
    public void onDetachedFromWindow() {
        // Hides any soft keyboard still open, using the decor view's window token, when the window
        // detaches.
        super.onDetachedFromWindow();

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        Logger.e("关闭键盘");
        if (imm != null) {
            Logger.e("关闭键盘imm");
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * The imageUrl parameter shadows the field of the same name. The success handler therefore
     * clears the field explicitly through DiaryDetailActivity.this.
     */
    private void sendComment(String dynamicId,String content,String imageUrl,String parentCommentId) {
        SubmitDynamicCommentBody body = SubmitDynamicCommentBody.SubmitDynamicCommentBodyBuilder
        .aSubmitDynamicCommentBody()
                .withCustomerId(Server.I.getId())
                .withDynamicId(dynamicId)
                .withComment(content)
                .withImageUrl(imageUrl)
                .withParentCommentId(parentCommentId)
                .build();
        Subscription logins = diaryManager.submitDynamicComment(body)
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean dto) {
                        super.onNext(dto);
                        showMsg("评论成功");
                        // Reloads the comments, closes the dialog and drops the image URL. The
                        // text field is reset the next time commentDialog opens.
                        pullLoad();
                        if (commentDialog!=null){
                            commentDialog.dismiss();
                        }
                        DiaryDetailActivity.this.imageUrl = null;


                    }
                });

        subs.add(logins);
    }

    @OnClick({R.id.tv_like,})
    public void onLikeClicked() {
        // The post-like body carries only the dynamic id and customer id, with no paging values.
        PageIndexBody pageIndexbody = PageIndexBody.PageIndexBodyBuilder.aPageIndexBody()
                .withDynamicId(dynamicListDto.getDynamicId())
                .withCustomerId(Server.I.getId())
                .build();
        Subscription logins = diaryManager.submitDynamicLikes(pageIndexbody)
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean dto) {
                        super.onNext(dto);
                        showMsg("点赞成功");
                        // Re-fetches the post so that the like count updates, then reloads the
                        // likers row.
                        dynamicDetail();
                        likesList();

                    }
                });

        subs.add(logins);
    }


    private void dynamicDetail() {
        PageIndexBody pageIndexbody = PageIndexBody.PageIndexBodyBuilder.aPageIndexBody()
                .withDynamicId(dynamicListDto.getDynamicId())
                .withCustomerId(Server.I.getId())
                .build();
        // Called at startup and after each post like. Each response rebuilds the header through
        // bindUI.
        Subscription logins = diaryManager.dynamicDetail(pageIndexbody)
                .subscribe(new BaseObserver<DynamicListDto>() {
                    @Override
                    public void onNext(DynamicListDto dto) {
                        super.onNext(dto);
                        bindUI(dto);
                    }
                });

        subs.add(logins);
    }

    private void bindUI(DynamicListDto dto) {

        // Also stored in currentUserName besides being shown.
        currentUserName = mContext.getString(R.string.formart_string, dto.getNickName());
        tvName.setText(currentUserName);

        tvTime.setText(mContext.getString(R.string.formart_string, dto.getIntervalTime()));
        tvContent.setText(mContext.getString(R.string.formart_string, dto.getDynamicContent()));

        GlideUtils.loadImage(mContext, dto.getHeadimageUrl(), ivHead);

        /**
         * 0 图片，1 视频
         */
        int type = dto.getType();
        if (type == 0) {
            rvImg.setVisibility(View.VISIBLE);
            fl_video.setVisibility(View.GONE);
            String imageUrl = dto.getImageUrl();
            // Image URLs arrive as one comma-separated string: "a.jpg,b.jpg" yields two grid
            // entries in a three-column grid.
            String[] split = imageUrl.split(",");
            // A new adapter is built on each bind, so repeated bindUI calls replace the images
            // instead of appending duplicates.
            DynamicImageListAdapter mImageListAdapter = new DynamicImageListAdapter(mContext, 9);
            rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvImg.setHasFixedSize(true);
            rvImg.setAdapter(mImageListAdapter);


            ArrayList<Photo> data = new ArrayList<>();

            for (String urls : split) {
                // Only path is filled in, because the grid and the zoom viewer read nothing else
                // from these Photo objects.
                Photo photo = new Photo(null, null, 0, 0, 0, 0, 0, null);
                photo.path = urls;
                data.add(photo);
            }
            mImageListAdapter.addData(data);
            mImageListAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    // Rebuilds the URL list from the adapter at click time and opens the zoom
                    // viewer at the tapped position.
                    ArrayList<String> photos = new ArrayList<>();
                    for (Photo photo : mImageListAdapter.getData()) {
                        photos.add(photo.path);
                    }
                    /**
                     position  的位置
                     图片的集合
                     */
                    ImageZoom.show(mContext, position, photos);

                }
            });


        } else if (type == 1) {
            rvImg.setVisibility(View.GONE);
            fl_video.setVisibility(View.VISIBLE);
            String cover = dto.getCoverUrl();
            String videoUrl = dto.getVideoUrl();
            GlideUtils.loadImage(mContext, cover, iv_video);
            // The listener is replaced on each bind and captures this response's video URL, passed
            // under "videoUrl".
            fl_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle arguments = new Bundle();
                    arguments.putString("videoUrl", videoUrl);

                    readyGo(VideoPlayerActivity.class, arguments);
                }
            });
        } else {
            // Any type other than 0 or 1 hides both the image grid and the video frame.
            rvImg.setVisibility(View.GONE);
            fl_video.setVisibility(View.GONE);
        }

        int type1 = dto.getDynamicLabel();
        // Label codes 0 to 4 each set a fixed text. Any other code leaves tvType with whatever
        // text it already had.
        if (type1 == 0) {
            tvType.setText(mContext.getString(R.string.formart_string, "助学"));
        } else if (type1 == 1) {
            tvType.setText(mContext.getString(R.string.formart_string, "留学"));
        } else if (type1 == 2) {
            tvType.setText(mContext.getString(R.string.formart_string, "创业"));
        } else if (type1 == 3) {
            tvType.setText(mContext.getString(R.string.formart_string, "技能"));
        } else if (type1 == 4) {
            tvType.setText(mContext.getString(R.string.formart_string, "其他"));
        }
        // Counts come from the latest detail response, so they refresh only when dynamicDetail
        // runs again.
        tvComment.setText(mContext.getString(R.string.integer, dto.getDynamicCommentCount()));
        tvLike.setText(mContext.getString(R.string.integer, dto.getLikes()));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any upload still running so that its callbacks do not fire after the activity is
        // gone.
        if (fileUpload != null) {
            fileUpload.cancelAll();
        }
    }
}
