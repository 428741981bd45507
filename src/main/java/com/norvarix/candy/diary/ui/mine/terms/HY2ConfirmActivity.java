/*
 * Lets the partner side of a contract review it, attach a promise video and then agree or refuse.
 * The screen flags come from the launch extras, and the contract detail is then loaded into the
 * form and the terms list. Picking a video clears the held video URL and grabs a thumbnail. The
 * thumbnail is saved and uploaded as a cover while FFmpeg re-encodes the video, which is uploaded
 * once encoding ends. Each upload writes its URL into the shared videoUrl and imageUrl fields and
 * calls setIvVideo2 to redraw the slot. Agree or refuse sends those URLs with the status, posts
 * chat messages on the event bus and closes the screen.
 */
package com.norvarix.candy.diary.ui.mine.terms;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.ray.common.dialogs.DialogHelp;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.ContractBody;
import com.norvarix.candy.diary.model.body.ContractStatusBody;
import com.norvarix.candy.diary.model.domain.ContractCreateDto;
import com.norvarix.candy.diary.model.domain.FileDto;
import com.norvarix.candy.diary.ui.news.help.CustomMessage;
import com.norvarix.candy.diary.utils.FileProviderAuthority;
import com.norvarix.candy.diary.utils.GlideEngine;
import com.norvarix.candy.diary.utils.GlideUtils;
import com.norvarix.candy.diary.utils.ProgressUtils;
import com.norvarix.candy.diary.utils.fileupload.FileUpload;
import com.norvarix.candy.diary.utils.fileupload.OnUploadMediaListener;
import com.tomtaw.model.base.event.ModelEventBus;
import com.tomtaw.model.base.response.base.ApiDataResult;
import com.tomtaw.model.base.response.base.trans.ApiDataErrorTrans;
import com.tomtaw.model.base.response.base.trans.RxSchedulers;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

/**
 * Views are bound by ButterKnife from activity_h_y2_confirm, so every id here must exist in that
 * layout.
 */
public class HY2ConfirmActivity extends BaseActivity {
    @BindView(R.id.title_left_icon)
    ImageView titleLeftIcon;
    @BindView(R.id.title_left_tv)
    TextView titleLeftTv;
    @BindView(R.id.title_left_layout)
    LinearLayout titleLeftLayout;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right_layout)
    LinearLayout titleRightLayout;
    @BindView(R.id.title_right_icon)
    ImageView titleRightIcon;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tool_bar_layout)
    LinearLayout toolBarLayout;
    @BindView(R.id.actionbar_bottom_line)
    View actionbarBottomLine;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.v_1)
    View v1;
    @BindView(R.id.tv_j)
    TextView tvJ;
    @BindView(R.id.et_j)
    EditText etJ;
    @BindView(R.id.et_y)
    EditText etY;
    @BindView(R.id.iv_tip)
    ImageView ivTip;
    @BindView(R.id.recycler_view_hy)
    RecyclerView recyclerView;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.recycler_view_video)
    RecyclerView recyclerViewVideo;
    @BindView(R.id.iv_video1)
    RoundedImageView ivVideo1;
    @BindView(R.id.fl_video1)
    FrameLayout flVideo1;
    @BindView(R.id.iv_video2)
    RoundedImageView ivVideo2;
    @BindView(R.id.fl_video2)
    FrameLayout flVideo2;
    @BindView(R.id.iv_add_video)
    ImageView ivAddVideo;
    @BindView(R.id.iv_video2_del)
    ImageView ivVideo2Del;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_video1_del)
    ImageView ivVideo1Del;

    /**
     * Id of the contract being reviewed; "-1" when the launch extras carry none.
     */
    private String contractId;
    /**
     * Contract state from the extras, defaulting to 9. Only at 9 does the video slot reopen the
     * picker and the partner video already on the server get loaded into videoUrl and imageUrl.
     */
    private int status;
    private boolean yEdit;
    private boolean jEdit;

    private ProgressDialog mProgressDialog;

    private RxFFmpegSubscriber ffmpegSubscriber;

    private ContractCreateDto contractDetail;
    /**
     * True when the contract is being created rather than changed; it picks the wording of the
     * chat messages sent after a decision.
     */
    private boolean create;

    /**
     * Single fixed output file for FFmpeg. Every compression writes to the same path, and
     * uploadVideo reads from it after encoding finishes.
     */
    private String videoAfterProcessingPath = Environment.getExternalStorageDirectory() + "/storeProcessing.mp4";

    /**
     * URLs of the partner video and its cover once uploaded or loaded. Agreeing needs both to be
     * non-blank.
     */
    private String videoUrl, imageUrl;
    private boolean video2Visible;
    private boolean v2DelVisibility;

    private boolean video1Visible;
    private boolean v1DelVisibility;

    /**
     * Returns true for null, for empty or whitespace-only text, and for the String "null". For
     * example, "  " gives true and " a" gives false. initView uses it so partner info that formats
     * to the word null shows as an empty field.
     */
    public boolean isBlank(final CharSequence cs) {
        int strLen;
        if (cs == null || (strLen = cs.length()) == 0 || cs.equals("null")) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Defaults keep the screen usable when the caller leaves keys out: id "-1", status 9 and
        // all flags false.
        contractId = extras.getString("contractId", "-1");
        status = extras.getInt("status", 9);
        yEdit = extras.getBoolean("yEdit", false);
        create = extras.getBoolean("create", false);

        video2Visible = extras.getBoolean("video2Visible", false);
        v2DelVisibility = extras.getBoolean("v2DelVisibility", false);

        jEdit = extras.getBoolean("jEdit", false);

        video1Visible = extras.getBoolean("video1Visible", false);
        v1DelVisibility = extras.getBoolean("v1DelVisibility", false);


    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("查看合约");
        // Focus and enabled state are set together so a field that can't be edited also can't take
        // the cursor. Only the partner field (etY) is checked before agreeing.
        etJ.setFocusable(jEdit);
        etJ.setEnabled(jEdit);
        etY.setFocusable(yEdit);
        etY.setEnabled(yEdit);

        ivVideo1Del.setVisibility(v1DelVisibility ? View.VISIBLE : View.GONE);
        ivVideo2Del.setVisibility(v2DelVisibility ? View.VISIBLE : View.GONE);
        // The extras decide whether the add-video button starts visible. initView and setIvVideo2
        // may change it later.
        if (video2Visible) {
            ivAddVideo.setVisibility(View.VISIBLE);
        } else {
            ivAddVideo.setVisibility(View.GONE);

        }

        // Must run after the views are bound, because it attaches the adapter and starts the
        // detail request.
        initView();

    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_h_y2_confirm;
    }


    /**
     * Any CustomMessage delivered to this screen on the main thread closes it, whatever its text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCustomerMessageEvent(CustomMessage event) {
        Logger.e("发送来的信息" + event.text);
        finish();

    }

    /**
     * 上传视频
     */

    private void easyPhotosCreateVideo() {
        // Opens a video-only picker with a camera button, limited to one clip of at most 120
        // seconds. The first chosen path goes to compressCover.
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                //参数说明：上下文，是否显示相机按钮，图片加载引擎
                .setFileProviderAuthority(FileProviderAuthority.getAuthority(mContext))
                .setCount(1)//参数说明：最大可选数
                .filter("video")
                .setVideoMaxSecond(120)
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        for (String s : paths) {
                            Logger.e(s);
                        }
                        compressCover(paths.get(0));
                    }
                });
    }

    /*
     * 保存封面图片到本地
     */
    private String saveImageToGallery(Bitmap bitmap) {
        // The cover always goes to tiger_temp/cover_candy.jpg on external storage, so each new
        // pick overwrites the last cover file.
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        //存放照片的文件夹
        File appDir = new File(storePath, "tiger_temp");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        String fileName = "cover_candy" + ".jpg";

        File file = new File(appDir, fileName);
        Logger.e(file.getAbsolutePath());
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // JPEG at quality 100, flushed before the media scanner broadcast so the scanner sees
            // the complete file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            // 最后通知图库更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
            // A path is returned only when writing succeeded. On any IOException the catch falls
            // through to return null, and compressCover then skips the cover upload.
            return file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * 打开滚动进度条
     */
    public void openProgressDialog() {
        // Keeps the dialog in a field so the FFmpeg callbacks can update its progress and cancel
        // it.
        mProgressDialog = ProgressUtils.openProgressDialog(this);
    }

    private FileUpload fileUpload;

    /**
     * 上传图片
     */
    void uploadImage(ArrayList<Photo> resultPhotos) {
        // The listener shows the loading indicator when the upload reports a message and hides it
        // on error or success.
        fileUpload = FileUpload.build(resultPhotos, null, 2)
                .setUploadListener(new OnUploadMediaListener() {
                    @Override
                    public void showMessage(String message) {
                        showLoading(true, "文件正在上传中...");
                        Logger.e("showMessage");
                    }

                    @Override
                    public void onUploadMediaError() {
                        showLoading(false, "文件正在上传中...");
                        Logger.e("onUploadMediaError");
                    }

                    @Override
                    public void onUploadMediaSuss(List<ApiDataResult<FileDto>> datas, ApiDataResult<FileDto> lastResult) {
                        showLoading(false, "文件正在上传中...");

                        //拼接图片地址
                        //易拍图片资源
                        ArrayList<Photo> resultPhotos = new ArrayList<>();
                        //上传成功后的图片地址
                        StringBuffer imageUrls = new StringBuffer();

                        // Joins every returned URL with commas and trims the last comma, so URLs a
                        // and b give "a,b". That joined string is only logged.
                        int size = datas.size();
                        for (int i = 0; i < size; i++) {
                            String imgPath = datas.get(i).getData().getImageUrl();//输出返回图片地址，可根据功能填写如果多张图片的地址字段
                            //易拍图片资源
                            Photo photo = new Photo(null, null, 0, 0, 0, 0, 0, null);
                            photo.path = imgPath;
                            resultPhotos.add(photo);
                            //上传成功后的图片地址
                            imageUrls.append(imgPath).append(",");
                        }

                        //上传成功后的图片地址
                        imageUrls.deleteCharAt(imageUrls.length() - 1);

                        Logger.e("图片地址：" + imageUrls.toString());
                        //上传图片成功后更新界面显示


                        imageUrl = datas.get(0).getData().getImageUrl();

                        setIvVideo2();

                    }

                })
                .uploading();

    }

    /**
     * Shows the partner video slot only when both the video and the cover URL are set; otherwise
     * the add button is shown instead. The cover and video uploads finish in either order, so each
     * calls this and the slot appears after the second one lands.
     */
    private void setIvVideo2() {
        if (Strings.isBlank(videoUrl) || Strings.isBlank(imageUrl)) {
            flVideo2.setVisibility(View.GONE);
            ivAddVideo.setVisibility(View.VISIBLE);
        } else {
            flVideo2.setVisibility(View.VISIBLE);
            ivAddVideo.setVisibility(View.GONE);
            GlideUtils.loadImage(mContext, imageUrl, ivVideo2);
        }
    }

    private void uploadVideo(String path) {
        File file = new File(path);

        // Sends the file as a multipart part named "file", with a fixed text part alongside it.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part responseBodyPart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        RequestBody descriptionPart = RequestBody.create(MediaType.parse("multipart/form-data"), "This is a description");

        // The error transformer and the async scheduler are applied before subscribing, so onNext
        // runs with a FileDto on the thread RxSchedulers chooses.
        Subscription subscribe = Server.I.getHttpService().uploadVideo(descriptionPart, responseBodyPart)
                .compose(new ApiDataErrorTrans<FileDto>("网络请求异常"))
                .compose(RxSchedulers.applyObservableAsync())
                .subscribe(new BaseObserver<FileDto>() {
                    @Override
                    public void onNext(FileDto dto) {
                        super.onNext(dto);
                        showMsg("上传成功");
                        // Stores the server's video URL, then setIvVideo2 shows the slot if the
                        // cover has already arrived.
                        videoUrl = dto.getVideoUrl();
                        Logger.e(videoUrl);
                        setIvVideo2();
                    }
                });
        subs.add(subscribe);

    }

    private void compressCover(String videoPath) {
        // The previously held video no longer matches the newly picked one.
        videoUrl = null;
        //获取视频帧作为封面

        Bitmap videoThumbnail = ThumbnailUtils.createVideoThumbnail(videoPath,
                MediaStore.Video.Thumbnails.MINI_KIND);
        ivVideo2.setImageBitmap(videoThumbnail);
        //保存图片到本地
        String cover = videoThumbnail == null ? null : saveImageToGallery(videoThumbnail);
        //上传封面图片
        if (!Strings.isBlank(cover)) {
            ArrayList<Photo> pathArr = new ArrayList<>();
            Photo photo = new Photo(null, null, 0, 0, 0, 0, 0, null);
            photo.path = cover;
            pathArr.add(photo);
            uploadImage(pathArr);
        }
        //压缩视频后上传
        openProgressDialog();
        ffmpegSubscriber = RxFFmpegInvoke.getInstance()
                .runCommandRxJava(getCommands(videoPath)).subscribeWith(new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                //视频处理完成
                showLoading(true, "视频正在上传中...请耐心等待...");
                uploadVideo(videoAfterProcessingPath);
                if (mProgressDialog != null)
                    mProgressDialog.cancel();
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                if (mProgressDialog != null) {
                    // Progress from RxFFmpeg is passed straight to the dialog, with its message
                    // reset on each tick.
                    mProgressDialog.setProgress(progress);
                    mProgressDialog.setMessage("视频正在处理中...请耐心等待");
                }
            }

            @Override
            public void onCancel() {
                showLoading(false);
                if (mProgressDialog != null)
                    mProgressDialog.cancel();
                showMsg("已取消");
            }

            @Override
            public void onError(String message) {
                showLoading(false);
                if (mProgressDialog != null)
                    mProgressDialog.cancel();
                showMsg("出错了 onError：" + message);
            }
        });
    }

    /**
     * Builds "-i <path> -b 2097k -r 30 -vcodec libx264 -preset superfast <output>". This
     * re-encodes to H.264 at that bitrate and 30 frames per second into videoAfterProcessingPath.
     */
    public String[] getCommands(String path) {
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        cmdlist.append("-i");
        //path 是选择视频的路径
        cmdlist.append(path);
        cmdlist.append("-b");
        cmdlist.append("2097k");
        cmdlist.append("-r");
        cmdlist.append("30");
        cmdlist.append("-vcodec");
        cmdlist.append("libx264");
        cmdlist.append("-preset");
        cmdlist.append("superfast");
        cmdlist.append(videoAfterProcessingPath);
        return cmdlist.build();
    }

    @OnClick({R.id.iv_video2_del})
    public void onVideo2DelClicked() {
        imageUrl = null;
        videoUrl = null;
        flVideo2.setVisibility(View.GONE);
        ivAddVideo.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_add_video, R.id.tv_confirm, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Refusing sends status "1" with whatever URLs are held, which may be null. The
                // request is only sent after the dialog's confirm button is pressed.
                DialogHelp.getConfirmDialog(mContext, "拒绝吗？", (dialog, which) -> contractStatus("1", videoUrl, imageUrl)).show();
                break;
            case R.id.tv_confirm:
                // Agreeing needs the video and cover URLs first, then non-blank partner info. Only
                // when both checks pass does the dialog send status "3".
                if (Strings.isBlank(imageUrl) || Strings.isBlank(videoUrl)) {
                    showMsg("请上传承诺视频");
                    return;
                }
                if (Strings.isBlank(etY.getText().toString())) {
                    showMsg("请输入乙方信息");
                    return;
                }

                DialogHelp.getConfirmDialog(mContext, "同意吗？", (dialog, which) -> contractStatus("3", videoUrl, imageUrl)).show();

                break;

            case R.id.iv_add_video:
                easyPhotosCreateVideo();
                break;
        }
    }

    /**
     * The parameter status shadows the field, so the "1" check in onNext tests the requested
     * decision, not the contract's launch status. The current user id is sent as both customer and
     * partner, and the partner info is read from etY when the request is built.
     */
    private void contractStatus(String status, String pv, String pvc) {
        Subscription subscribe = new DiaryManager().contractStatus(ContractStatusBody.ContractStatusBodyBuilder.aContractStatusBody()
                .withId(contractId).withCustomerId(Server.I.getId())
                .withPartnerId(Server.I.getId())
                .withPartnerInfo(etY.getText().toString())
                .withStatus(status)
                .withPartnerVideoUrl(pv).withPartnerVideoCover(pvc)
                .build())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean dto) {
                        super.onNext(dto);
                        // Falls back to an empty name if the detail request has not returned yet.
                        String contractName = contractDetail == null ? "" : contractDetail.getContractName();
                        if ("1".equals(status)) {
                            //拒绝
                            CustomMessage customMessage = new CustomMessage();
                            customMessage.isDream = false;
                            customMessage.dreamId = contractId;
                            // Both decisions post a type 200 message tied to the contract id, with
                            // the text chosen by decision and by create.
                            customMessage.type = 200;

                            if (create) {
                                customMessage.text = "我拒绝了你的" + contractName + "合约申请";

                            } else {
                                customMessage.text = "我拒绝了你的" + contractName + "合约修改申请";
                            }
                            ModelEventBus.post(customMessage);
                        } else {
                            //同意
                            CustomMessage customMessage = new CustomMessage();
                            customMessage.isDream = false;
                            customMessage.dreamId = contractId;
                            customMessage.type = 200;
                            // The second message, of type 203, is filled and posted only when a
                            // new contract is agreed to. For a change request it stays unused.
                            CustomMessage customMessage2 = new CustomMessage();

                            if (create) {
                                customMessage.text = "我同意了你的" + contractName + "合约申请";
                                //第二条
                                customMessage2.isDream = false;
                                customMessage2.dreamId = contractId;
                                customMessage2.type = 203;
                                customMessage2.text = "合约创建完成点击查看";
                            } else {
                                customMessage.text = "我同意了你的" + contractName + "合约修改申请";
                            }
                            ModelEventBus.post(customMessage);

                            if (create) {
                                ModelEventBus.post(customMessage2);
                            }

                        }
                        // Closes the screen after the server accepts the decision. The posted
                        // messages may also close it through onCustomerMessageEvent.
                        finish();

                    }
                });
        subs.add(subscribe);
    }

    private void initView() {
        // Reopening the picker from the video slot is only allowed at status 9.
        if (status == 9) {
            flVideo2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    easyPhotosCreateVideo();
                }
            });
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        PartnershipTermsCreateAdapter partnershipTermsCheckAdapter = new PartnershipTermsCreateAdapter(mContext);
        recyclerView.setAdapter(partnershipTermsCheckAdapter);

        Subscription subscribe = new DiaryManager().contractDetail(ContractBody.ContractBodyBuilder.aContractBody()
                .withId(contractId)
                .build()).subscribe(new BaseObserver<ContractCreateDto>() {
            @Override
            public void onNext(ContractCreateDto dto) {
                super.onNext(dto);
                contractDetail = dto;
                // Each value is placed into a format string resource before display.
                etName.setText(getString(R.string.formart_contract_name, dto.getContractName()));
                etJ.setText(getString(R.string.formart_originator_info, dto.getOriginatorInfo()));
                String partnerInfo = dto.getPartnerInfo();
                partnerInfo = getString(R.string.formart_partner_info, partnerInfo);
                // Removes the label "乙方信息：" so etY holds only the value the user edits and later
                // sends back as partner info.
                if (partnerInfo.contains("乙方信息：")) {
                    partnerInfo = partnerInfo.replace("乙方信息：", "");
                }

                Logger.e(partnerInfo);
                etY.setText(isBlank(partnerInfo) ? "" : partnerInfo);

                String originatorVideoUrl = dto.getOriginatorVideoUrl();
                // The originator's slot shows only when its video URL is set, using the stored
                // cover as the picture.
                if (Strings.isBlank(originatorVideoUrl)) {
                    flVideo1.setVisibility(View.GONE);
                } else {
                    flVideo1.setVisibility(View.VISIBLE);
                    String originatorVideoCover = dto.getOriginatorVideoCover();
                    GlideUtils.loadImage(mContext, originatorVideoCover, ivVideo1);
                }

                // Only at status 9 is the server's partner video adopted as the current upload.
                // Other states keep the URLs null until the user uploads.
                if (status == 9) {
                    videoUrl = dto.getPartnerVideoUrl();
                    imageUrl = dto.getPartnerVideoCover();
                }
                // The partner slot's visibility follows the server data here, whatever the status.
                if (Strings.isBlank(dto.getPartnerVideoUrl())) {
                    flVideo2.setVisibility(View.GONE);
                } else {
                    flVideo2.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(mContext, dto.getPartnerVideoCover(), ivVideo2);
                }

                // The add button is hidden only when both sides already have a video. Otherwise it
                // keeps the state set from the extras.
                if (!Strings.isBlank(originatorVideoUrl) && !Strings.isBlank(dto.getPartnerVideoUrl())) {
                    ivAddVideo.setVisibility(View.GONE);
                }

                partnershipTermsCheckAdapter.setData(dto.getCustomerClause());

            }
        });
        subs.add(subscribe);
    }

    @Override
    protected void onDestroy() {
        // Disposing stops FFmpeg callbacks from reaching the dialog and views after the activity
        // is gone.
        if (ffmpegSubscriber != null) {
            ffmpegSubscriber.dispose();
        }
        super.onDestroy();
    }

    @OnClick(R.id.iv_tip)
    public void onIvTipClicked() {
        // Builds the terms tip popup anchored to the tip icon.
        new PartnershipTermsCheckPop(this, ivTip);
    }
}
