/*
 * Screen where one party of a contract reviews it, records a promise video and then accepts or
 * rejects it. initView loads the contract by id and fills the name, both parties' info fields,
 * both video slots and the clause list. Picking a video starts two uploads at once: a thumbnail
 * saved to external storage and sent through FileUpload, and an ffmpeg-transcoded copy sent as a
 * multipart request. Each upload fills imageUrl or videoUrl and calls setVideo, and Confirm needs
 * both. The final status call posts one or two CustomMessage events and closes the screen.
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
 * isJ picks the user's role: originator (video slot 1, etJ, originator fields) or partner (video
 * slot 2, etY, partner fields).
 */
public class HY2ConfirmActivity1 extends BaseActivity {
    /**
     * Created in compressCover before ffmpeg starts, updated from onProgress and cancelled on
     * finish, cancel or error; the null checks cover callbacks that arrive before it exists.
     */
    private ProgressDialog mProgressDialog;
    @BindView(R.id.title_left_icon)
    ImageView titleLeftIcon;
    @BindView(R.id.title_left_layout)
    LinearLayout titleLeftLayout;
    @BindView(R.id.title_left_tv)
    TextView titleLeftTv;
    @BindView(R.id.title_right_icon)
    ImageView titleRightIcon;
    @BindView(R.id.title_right_layout)
    LinearLayout titleRightLayout;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tool_bar_layout)
    LinearLayout toolBarLayout;
    /**
     * Defaults to true in getBundleExtras, so a caller that omits "isJ" gets the originator role.
     */
    private boolean isJ;
    @BindView(R.id.actionbar_bottom_line)
    View actionbarBottomLine;
    @BindView(R.id.iv_tip)
    ImageView ivTip;
    @BindView(R.id.v_1)
    View v1;
    @BindView(R.id.tv_j)
    TextView tvJ;
    @BindView(R.id.et_j)
    EditText etJ;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_y)
    EditText etY;
    @BindView(R.id.recycler_view_hy)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_video)
    RecyclerView recyclerViewVideo;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_add_video1)
    ImageView ivAddVideo1;
    @BindView(R.id.iv_add_video2)
    ImageView ivAddVideo2;
    @BindView(R.id.fl_video1)
    FrameLayout flVideo1;
    @BindView(R.id.iv_video1)
    RoundedImageView ivVideo1;
    @BindView(R.id.iv_video1_del)
    ImageView ivVideo1Del;
    @BindView(R.id.fl_video2)
    FrameLayout flVideo2;
    @BindView(R.id.iv_video2)
    RoundedImageView ivVideo2;
    @BindView(R.id.iv_video2_del)
    ImageView ivVideo2Del;
    @BindView(R.id.et_name)
    EditText etName;
    private boolean video1Visible;
    private boolean v2DelVisibility;
    private boolean v1DelVisibility;
    private boolean video2Visible;
    /**
     * The current user's uploaded or preloaded video URL; it is cleared when a new video is picked
     * or a slot is deleted, and it must be non-blank, together with imageUrl, for the slot to show
     * the video and for Confirm to go on.
     */
    private String videoUrl;
    /**
     * Cover image URL paired with videoUrl; set from the first FileUpload result or from the
     * loaded contract.
     */
    private String imageUrl;
    private boolean yEdit;
    /**
     * Besides making etJ editable, jEdit decides which slot setVideo refreshes and which party's
     * video and cover initView copies into videoUrl and imageUrl.
     */
    private boolean jEdit;
    /**
     * True when the contract is being created rather than modified; it changes the message wording
     * and adds the type 203 "created" message on agreement.
     */
    private boolean create;
    private String contractId;
    /**
     * Stays null until the detail request succeeds; contractStatus then falls back to an empty
     * contract name.
     */
    private ContractCreateDto contractDetail;
    private int status;
    private FileUpload fileUpload;
    /**
     * Kept so onDestroy can dispose the running ffmpeg job.
     */
    private RxFFmpegSubscriber ffmpegSubscriber;
    /**
     * A single fixed output path, so each transcode writes over the previous file in the same
     * place, and uploadVideo reads it from here.
     */
    private String videoAfterProcessingPath = Environment.getExternalStorageDirectory() + "/storeProcessing.mp4";

    /**
     * <p>Checks if a CharSequence is whitespace, empty (""), the text "null" or null.</p>
     *
     * <pre>
     * isBlank(null)      = true
     * isBlank("")        = true
     * isBlank(" ")       = true
     * isBlank("null")    = true
     * isBlank("bob")     = false
     * isBlank("  bob  ") = false
     * </pre>
     *
     * @param cs the CharSequence to check, may be null
     * @return {@code true} if the CharSequence is null, empty, "null" or whitespace
     */
    public boolean isBlank(final CharSequence cs) {
        // The "null" test goes through equals, so it matches only when cs is a String; a
        // StringBuilder holding "null" falls through to the whitespace loop and counts as not
        // blank.
        if (cs == null || cs.length() == 0 || cs.equals("null")) {
            return true;
        }
        final int strLen = cs.length();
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
        // Missing extras fall back to defaults: contractId "-1", status 9, the edit and visibility
        // flags false, and isJ true.
        contractId = extras.getString("contractId", "-1");
        status = extras.getInt("status", 9);
        yEdit = extras.getBoolean("yEdit", false);
        create = extras.getBoolean("create", false);

        video2Visible = extras.getBoolean("video2Visible", false);
        v2DelVisibility = extras.getBoolean("v2DelVisibility", false);

        jEdit = extras.getBoolean("jEdit", false);
        video1Visible = extras.getBoolean("video1Visible", false);
        v1DelVisibility = extras.getBoolean("v1DelVisibility", false);
        isJ = extras.getBoolean("isJ", true);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("查看合约");
        // A field is both unfocusable and disabled unless its party's edit flag is set, so the
        // user can type only where the caller allows it.
        etJ.setFocusable(jEdit);
        etJ.setEnabled(jEdit);
        etY.setFocusable(yEdit);
        etY.setEnabled(yEdit);

        // The delete icons follow the extras only; the video frames themselves are shown or hidden
        // later by initView and setVideo.
        ivVideo1Del.setVisibility(v1DelVisibility ? View.VISIBLE : View.GONE);
        ivVideo2Del.setVisibility(v2DelVisibility ? View.VISIBLE : View.GONE);
        initView();
    }

    @OnClick({R.id.fl_video1, R.id.iv_add_video1})
    public void onFlVideo1Clicked() {
        // Slot 1 belongs to the originator, so only an isJ user may open the picker; anyone else
        // gets a message.
        if (isJ)
            //点击上传视频
            easyPhotosCreateVideo();
        else showMsg("这是甲才能上传的视频");
    }

    @OnClick({R.id.iv_add_video2, R.id.fl_video2})
    public void onFlVideo2Clicked() {
        // This is the mirror of slot 1: only the partner (isJ false) may upload here.
        if (isJ) showMsg("这是乙才能上传的视频");
        else {
            easyPhotosCreateVideo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCustomerMessageEvent(CustomMessage customMessage) {
        // Any CustomMessage delivered on the main thread closes this screen, whatever its type or
        // text.
        Logger.e("发送来的信息" + customMessage.text);
        finish();
    }

    /**
     * 创建视频
     */
    private void easyPhotosCreateVideo() {
        // Opens the picker for one video of at most 120 seconds, with the puzzle and clean menus
        // turned off.
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                .setFileProviderAuthority(FileProviderAuthority.getAuthority(mContext))
                .setCount(1)
                .filter("video")
                .setVideoMaxSecond(120)
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {//选择结果回调
                        for (String path : paths) {
                            Logger.e(path);
                        }
                        // Only the first chosen path is handled, and setCount(1) allows no more
                        // than one pick.
                        compressCover(paths.get(0));
                    }
                });
    }

    private String saveImageToGallery(Bitmap bmp) {
        // 首先保存图片
        String fileName = "cover_candy.jpg";
        String fileUrl = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(fileUrl, "tiger_temp");
        if (!file.exists()) {
            file.mkdirs();
        }
        File cover = new File(file, fileName);
        Logger.e(cover.getAbsolutePath());
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(cover);
            // JPEG at quality 100, so the cover is re-encoded with as little loss as JPEG allows.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            // Once the write succeeds, the media scanner is told about the file and its absolute
            // path is returned.
            fos.flush();
            // 最后通知图库更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(cover.getPath()))));
            return cover.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when opening or writing the file threw; compressCover then skips the cover
        // upload.
        return null;
    }

    public void openProgressDialog() {
        mProgressDialog = ProgressUtils.openProgressDialog(this);
    }

    /**
     * Uploads the cover photos and, on success, takes the first returned URL as imageUrl and
     * refreshes the current user's slot.
     */
    void uploadImage(ArrayList<Photo> result) {
        fileUpload = FileUpload
                .build(result, null, 2)
                .setUploadListener(new OnUploadMediaListener() {
                    @Override
                    public void showMessage(String string) {
                        // The loading indicator is shown from this callback and hidden on error or
                        // success.
                        showLoading(true, "文件正在上传中...");
                        Logger.e("showMessage");
                    }

                    @Override
                    public void onUploadMediaError() {
                        showLoading(false, "文件正在上传中...");
                        Logger.e("onUploadMediaError");
                    }

                    @Override
                    public void onUploadMediaSuss(List<ApiDataResult<FileDto>> values, ApiDataResult<FileDto> loadResult) {
                        showLoading(false, "文件正在上传中...");
                        ArrayList<Photo> imageList = new ArrayList<>();
                        StringBuffer stringBuffer = new StringBuffer();
                        // Every returned URL goes into a comma-joined log line, so results "a" and
                        // "b" log "a,b" once the trailing comma is removed; values must hold at
                        // least one result, because the removal and get(0) both rely on it.
                        int length = values.size();
                        //imageUrl
                        for (int i = 0; i < length; i++) {
                            Photo photo = new Photo(null, null, 0, 0, 0, 0, 0, null);
                            String s = values.get(i).getData().getImageUrl();
                            photo.path = s;
                            imageList.add(photo);
                            stringBuffer.append(s);
                            stringBuffer.append(",");
                        }
                        //去掉最后一个逗号
                        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                        Logger.e("图片地址：" + stringBuffer.toString());
                        // Only the first URL becomes the cover; the joined string and imageList
                        // are used just for logging here.
                        imageUrl = values.get(0).getData().getImageUrl();
                        // The video upload may not have finished yet; setVideo shows the slot only
                        // once videoUrl is also set.
                        setVideo();
                    }
                })
                .uploading();

    }

    /**
     * The slot is chosen by jEdit, not by isJ.
     */
    private void setVideo() {
        if (jEdit) setIvVideo1();
        else setIvVideo2();
    }

    private void setIvVideo1() {
        // Both URLs are needed because the image and video uploads finish separately in either
        // order; until the second one lands, the add button stays visible.
        if (!Strings.isBlank(videoUrl) && !Strings.isBlank(imageUrl)) {
            flVideo1.setVisibility(View.VISIBLE);
            ivAddVideo1.setVisibility(View.GONE);
            GlideUtils.loadImage(mContext, imageUrl, ivVideo1);
        } else {
            flVideo1.setVisibility(View.GONE);
            ivAddVideo1.setVisibility(View.VISIBLE);
        }
    }

    private void setIvVideo2() {
        if (!Strings.isBlank(videoUrl) && !Strings.isBlank(imageUrl)) {
            flVideo2.setVisibility(View.VISIBLE);
            ivAddVideo2.setVisibility(View.GONE);
            GlideUtils.loadImage(mContext, imageUrl, ivVideo2);
        } else {
            flVideo2.setVisibility(View.GONE);
            ivAddVideo2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the transcoded file as the multipart part "file" with its own file name, next to a
     * fixed description part.
     */
    private void uploadVideo(String path) {
        File file = new File(path);
        // create RequestBody instance from file
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // add another part within the multipart request
        RequestBody description =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"), "This is a description");

        // Errors are mapped with the "network request error" text, and the request runs through
        // the async scheduler transform; the subscription goes into subs with the others.
        Subscription subscription = Server.I.getHttpService().uploadVideo(description, body)
                .compose(new ApiDataErrorTrans<>("网络请求异常"))
                .compose(RxSchedulers.applyObservableAsync())
                .subscribe(new BaseObserver<FileDto>() {

                    @Override
                    public void onNext(FileDto fileDto) {
                        super.onNext(fileDto);
                        showMsg("上传成功");
                        // Storing the URL and then calling setVideo completes the pair if the
                        // cover upload has already arrived.
                        videoUrl = fileDto.getVideoUrl();
                        Logger.e(videoUrl);
                        setVideo();
                    }
                });
        subs.add(subscription);
    }

    private void compressCover(String cover) {
        // The previously held video no longer matches the newly picked one.
        videoUrl = null;
        //生成视频封面
        Bitmap videoThumbnail = ThumbnailUtils.createVideoThumbnail(cover, MediaStore.Video.Thumbnails.MINI_KIND);
        //获取压缩后封面的文件
        String coverPath = videoThumbnail == null ? null : saveImageToGallery(videoThumbnail);
        // With no thumbnail, or a failed save, no cover is uploaded and imageUrl keeps its earlier
        // value, while the transcode and video upload still go ahead.
        if (!Strings.isBlank(coverPath)) {
            ArrayList<Photo> imageList = new ArrayList<>();
            Photo photo = new Photo(null, null, 0, 0, 0, 0, 0, null);
            photo.path = coverPath;
            imageList.add(photo);
            uploadImage(imageList);
        }
        // The cover upload and the ffmpeg transcode run at the same time; this dialog tracks only
        // the transcode.
        openProgressDialog();
        // The parameter named cover is the picked video's local path; it goes to ffmpeg as the
        // input file.
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(getCommands(cover))
                .subscribe(ffmpegSubscriber = new RxFFmpegSubscriber() {
                    @Override
                    public void onFinish() {
                        // Only after ffmpeg finishes does the output file exist at
                        // videoAfterProcessingPath, so the upload starts here and not earlier.
                        showLoading(true, "视频正在上传中...请耐心等待...");
                        uploadVideo(videoAfterProcessingPath);
                        if (mProgressDialog != null) {
                            mProgressDialog.cancel();
                        }
                    }

                    @Override
                    public void onProgress(int progress, long progressTime) {
                        if (mProgressDialog != null) {
                            mProgressDialog.setProgress(progress);
                            mProgressDialog.setMessage("视频正在处理中...请耐心等待");
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancel and error both hide the loading view and the dialog, leaving
                        // videoUrl null, so Confirm stays blocked until a new video uploads.
                        showLoading(false);
                        if (mProgressDialog != null) {
                            mProgressDialog.cancel();
                        }
                        showMsg("已取消");
                    }

                    @Override
                    public void onError(String message) {
                        showLoading(false);
                        if (mProgressDialog != null) {
                            mProgressDialog.cancel();
                        }
                        showMsg("出错了 onError：" + message);
                    }
                });
    }

    /**
     * 获取压缩视频的命令
     *
     * @param inputVideoPath 本地视频地址
     * @return ffmpeg 命令参数
     */
    public String[] getCommands(String inputVideoPath) {
        // Builds "-i <input> -b 2097k -r 30 -vcodec libx264 -preset superfast <output>": a video
        // bitrate of 2097k, 30 frames per second and H.264 with the fastest-encoding preset.
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        cmdlist.append("-i");
        cmdlist.append(inputVideoPath);
        cmdlist.append("-b");
        cmdlist.append("2097k");
        cmdlist.append("-r");
        cmdlist.append("30");
        cmdlist.append("-vcodec");
        cmdlist.append("libx264");
        cmdlist.append("-preset");
        cmdlist.append("superfast");
        // The output is always the same fixed path, the same one uploadVideo reads.
        cmdlist.append(videoAfterProcessingPath);
        return cmdlist.build();
    }

    @OnClick({R.id.iv_video1_del})
    public void onVideo1DelClicked() {
        // Both URLs are cleared, so Confirm fails its upload check until a new video and cover are
        // uploaded.
        imageUrl = null;
        videoUrl = null;
        flVideo1.setVisibility(View.GONE);
        ivAddVideo1.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_video2_del})
    public void onVideo2DelClicked() {
        imageUrl = null;
        videoUrl = null;
        flVideo2.setVisibility(View.GONE);
        ivAddVideo2.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Rejecting sends status "1" with whatever URLs are held now, which may be null,
                // and needs no video or info check.
                DialogHelp.getConfirmDialog(mContext, "拒绝吗？", (dialog, which) -> {
                    contractStatus("1", videoUrl, imageUrl);
                }).show();
                break;
            case R.id.tv_confirm:
                // Agreeing first needs both the cover and the video URL.
                if (Strings.isBlank(imageUrl) || Strings.isBlank(videoUrl)) {
                    showMsg("请上传承诺视频");
                    return;
                }
                // Only the info field of the user's own role must be filled in.
                if (isJ) {
                    if (Strings.isBlank(etJ.getText().toString())) {
                        showMsg("请输入甲方信息");
                        return;
                    }
                } else {
                    if (Strings.isBlank(etY.getText().toString())) {
                        showMsg("请输入乙方信息");
                        return;
                    }
                }
                // Status "3" means agreement; contractStatus checks for "1" and treats any other
                // value as agreement.
                DialogHelp.getConfirmDialog(mContext, "同意吗？", (dialog, which) -> {
                    contractStatus("3", videoUrl, imageUrl);
                }).show();
                break;
        }
    }

    /**
     * The status parameter hides the status field, so every status check in this method and its
     * callback sees "1" or "3", never the extra value.
     */
    private void contractStatus(String status, String videoUrl, String image) {
        // isJ picks which builder fills the originator or partner id, info, video and cover, and
        // both branches send the same user id as customer id.
        Subscription subscription = new DiaryManager().contractStatus(isJ ? ContractStatusBody.ContractStatusBodyBuilder.aContractStatusBody()
                .withId(contractId)
                .withCustomerId(Server.I.getId())
                .withOriginatorId(Server.I.getId())
                .withOriginatorInfo(etJ.getText().toString())
                .withStatus(status)
                .withOriginatorVideoUrl(videoUrl)
                .withOriginatorVideoCover(image)
                .build() : ContractStatusBody.ContractStatusBodyBuilder.aContractStatusBody()
                .withId(contractId)
                .withCustomerId(Server.I.getId())
                .withPartnerId(Server.I.getId())
                .withPartnerInfo(etY.getText().toString())
                .withStatus(status)
                .withPartnerVideoUrl(videoUrl)
                .withPartnerVideoCover(image)
                .build())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        // The detail request may not have finished yet, so a null contractDetail
                        // gives an empty name in the message text.
                        String contractName = contractDetail == null ? "" : contractDetail.getContractName();
                        // A rejection posts one type 200 message, with wording that depends on
                        // whether this was a creation or a modification request.
                        if ("1".equals(status)) {
                            //拒绝了发个消息
                            CustomMessage customMessage = new CustomMessage();
                            customMessage.isDream = false;
                            customMessage.dreamId = contractId;
                            customMessage.type = 200;
                            if (create) {
                                customMessage.text = "我拒绝了你的" + contractName + "合约申请";
                            } else {
                                customMessage.text = "我拒绝了你的" + contractName + "合约修改申请";

                            }
                            ModelEventBus.post(customMessage);
                        } else {
                            CustomMessage customMessage = new CustomMessage();
                            customMessage.isDream = false;
                            customMessage.dreamId = contractId;
                            customMessage.type = 200;
                            // The second message is filled in only for a creation, and the later
                            // create check posts it after the agreement message, as type 203.
                            CustomMessage customMessage1 = new CustomMessage();
                            if (create) {
                                customMessage.text = "我同意了你的" + contractName + "合约申请";
                                //创建的发创建成功
                                customMessage1.isDream = false;
                                customMessage1.dreamId = contractId;
                                customMessage1.type = 203;
                                customMessage1.text = "合约创建完成点击查看";
                            } else {
                                customMessage.text = "我同意了你的" + contractName + "合约修改申请";
                            }
                            ModelEventBus.post(customMessage);
                            if (create) {
                                ModelEventBus.post(customMessage1);
                            }
                        }
                        // The screen closes after either outcome, once the messages are posted.
                        finish();
                    }
                });
        subs.add(subscription);
    }

    private void initView() {
        // The clause list gets an empty adapter at once and is filled when the detail response
        // arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        PartnershipTermsCreateAdapter partnershipTermsCheckAdapter = new PartnershipTermsCreateAdapter(mContext);
        recyclerView.setAdapter(partnershipTermsCheckAdapter);
        // Each field and slot is filled from the server's copy of the contract, found by
        // contractId.
        Subscription subscribe = new DiaryManager().contractDetail(ContractBody.ContractBodyBuilder.aContractBody()
                .withId(contractId)
                .build())
                .subscribe(new BaseObserver<ContractCreateDto>() {
                    @Override
                    public void onNext(ContractCreateDto contractCreateDto) {
                        super.onNext(contractCreateDto);
                        contractDetail = contractCreateDto;
                        // Every text goes through the formart_string resource, and a blank partner
                        // info is replaced with "" before formatting.
                        etName.setText(getString(R.string.formart_string, contractDetail.getContractName()));
                        etJ.setText(getString(R.string.formart_string, contractCreateDto.getOriginatorInfo()));
                        etY.setText(getString(R.string.formart_string, Strings.isBlank(contractCreateDto.getPartnerInfo()) ? "" : contractCreateDto.getPartnerInfo()));
                        //甲方的视频信息
                        if (!Strings.isBlank(contractCreateDto.getOriginatorVideoUrl())) {
                            flVideo1.setVisibility(View.VISIBLE);
                            //视频封面
                            String imageUrl = contractCreateDto.getOriginatorVideoCover();
                            // This imageUrl is a local that hides the field, so showing the
                            // originator cover does not change the cover held for Confirm.
                            GlideUtils.loadImage(mContext, imageUrl, ivVideo1);
                            ivAddVideo1.setVisibility(View.GONE);
                        } else {
                            ivAddVideo1.setVisibility(View.VISIBLE);
                            flVideo1.setVisibility(View.GONE);
                        }
                        // Preloading the user's own existing video and cover means Confirm can
                        // pass without a new upload when the contract already has them.
                        if (jEdit) {
                            videoUrl = contractCreateDto.getOriginatorVideoUrl();
                            imageUrl = contractCreateDto.getOriginatorVideoCover();
                        } else {
                            videoUrl = contractCreateDto.getPartnerVideoUrl();
                            imageUrl = contractCreateDto.getPartnerVideoCover();
                        }
                        //乙方视频信息
                        if (!Strings.isBlank(contractCreateDto.getPartnerVideoUrl())) {
                            flVideo2.setVisibility(View.VISIBLE);
                            //视频封面
                            String imageUrl = contractCreateDto.getPartnerVideoCover();
                            GlideUtils.loadImage(mContext, imageUrl, ivVideo2);
                            ivAddVideo2.setVisibility(View.GONE);
                        } else {
                            ivAddVideo2.setVisibility(View.VISIBLE);
                            flVideo2.setVisibility(View.GONE);
                        }
                        // The clause list comes from getCustomerClause on the loaded contract.
                        partnershipTermsCheckAdapter.setData(contractCreateDto.getCustomerClause());
                    }
                });
        subs.add(subscribe);
    }

    @OnClick(R.id.iv_tip)
    public void onIvTipClicked() {
        new PartnershipTermsCheckPop(this, ivTip);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_h_y2_confirm_1;
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops ffmpeg callbacks from touching the dialog and
        // views of a destroyed activity.
        if (ffmpegSubscriber != null) {
            ffmpegSubscriber.dispose();
        }
        super.onDestroy();
    }

}
