/*
 * Asset-verification screen: it loads the user's saved record, lets the user attach either up to
 * MAX_IMG_COUNT images or one video as proof, uploads them, and submits a description, an access
 * choice and the uploaded URLs. Picked images go straight to uploadImage with type 0. A picked
 * video goes to compressCover, which saves a thumbnail and uploads it as the cover with type 1,
 * re-encodes the video with FFmpeg and then calls uploadVideo. The shared fields type, videoUrl
 * and coverUrl, together with the adapter's photo list, decide what is shown and what submit
 * validates and sends. setVideo shows the video only once both URLs are set.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.liji.imagezoom.util.ImageZoom;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.ray.common.ui.adapter.OnRecyclerItemClickListener;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.AuthenticationManager;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.AuthenticationBody;
import com.norvarix.candy.diary.model.domain.AuthenticationInfoDto;
import com.norvarix.candy.diary.model.domain.FileDto;
import com.norvarix.candy.diary.ui.dynamic.activity.SelectPhotoDialog;
import com.norvarix.candy.diary.ui.dynamic.activity.VideoPlayerActivity;
import com.norvarix.candy.diary.ui.dynamic.adapter.ImageListAdapter;
import com.norvarix.candy.diary.utils.FileProviderAuthority;
import com.norvarix.candy.diary.utils.GlideEngine;
import com.norvarix.candy.diary.utils.GlideUtils;
import com.norvarix.candy.diary.utils.MimeTypeUtils;
import com.norvarix.candy.diary.utils.ProgressUtils;
import com.norvarix.candy.diary.utils.fileupload.FileUpload;
import com.norvarix.candy.diary.utils.fileupload.OnUploadMediaListener;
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

import lib.demo.spinner.MaterialSpinner;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

public class AuthenticateZCActivity extends BaseActivity {


    /**
     * Caps the image list; the picker is asked for this cap minus the images already in the
     * adapter, e.g. with 4 shown it allows 5 more.
     */
    public static int MAX_IMG_COUNT = 9;
    @BindView(R.id.checkbox_1)
    RadioButton checkbox1;
    @BindView(R.id.checkbox_2)
    RadioButton checkbox2;
    @BindView(R.id.ll_upload)
    LinearLayoutCompat llUpload;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.rv)
    RecyclerView rvLoop;
    @BindView(R.id.spinner)
    MaterialSpinner spinner;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private ImageListAdapter mImageListAdapter;
    private SelectPhotoDialog selectPhotoDialog;
    private FileUpload fileUpload;
    @BindView(R.id.iv_preview)
    ImageView ivPreview;

    private AuthenticationManager authenticationManager;
    private ProgressDialog mProgressDialog;
    /**
     * Kept so onDestroy can dispose the FFmpeg run if the screen closes while compressing.
     */
    private RxFFmpegSubscriber ffmpegSubscriber;
    //图片地址
    private String imgUrl;
    //视频相关
    @BindView(R.id.fl_video1)
    FrameLayout flVideo1;
    @BindView(R.id.iv_video1)
    RoundedImageView ivVideo1;
    @BindView(R.id.iv_video1_del)
    ImageView ivVideo1Del;

    //视频地址
    private String videoUrl;
    //封面地址
    private String coverUrl;
    //处理后的视频地址
    private String videoAfterProcessingPath = Environment.getExternalStorageDirectory() + "/storeProcessing.mp4";

    //0 图片  1 视频
    private int type = 0;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_authenticate_zc;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("资产");
        authenticationManager = new AuthenticationManager();

        initRvPicList();

        // Index 0 is only an initial choice; authenticationInfo later overwrites the shown text
        // with the saved description.
        String[] totalIncomes = getResources().getStringArray(R.array.total_income_types);

        spinner.setItems(totalIncomes);
        spinner.setSelectedIndex(0);

        // The selection is not stored here; submit reads the spinner's displayed text instead.
        spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {

            }
        });

        spinner.setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
            @Override
            public void onNothingSelected(MaterialSpinner spinner) {
                int selectIndex = spinner.getSelectedIndex();
            }
        });

        //获取个人认证信息
        authenticationInfo();
    }


    /**
     * 获取个人认证信息
     */
    private void authenticationInfo() {
        // Requests the record for the current user's id; the subscription is added to subs
        // alongside the other requests.
        Subscription subscription = new DiaryManager().authenticationInfo(Server.I.getId()).subscribe(new BaseObserver<AuthenticationInfoDto>() {
            @Override
            public void onNext(AuthenticationInfoDto authenticationInfoDto) {
                super.onNext(authenticationInfoDto);

                //视频地址
                String assetsVideo = authenticationInfoDto.getAssetsVideo();
                //视频封面
                String assetsCover = authenticationInfoDto.getAssetsCover();

                // The video is shown only when both the video and its cover are present, and type
                // becomes 1.
                if (!Strings.isBlank(assetsVideo) && !Strings.isBlank(assetsCover)) {
                    flVideo1.setVisibility(View.VISIBLE);
                    videoUrl = assetsVideo;
                    coverUrl = assetsCover;
                    type = 1;
                    GlideUtils.loadRoundImage(mContext, authenticationInfoDto.getAssetsCover(), ivVideo1);
                }


                //图片列表  分号分隔
                String assetsImage = authenticationInfoDto.getAssetsImage();
                // Runs after the video branch; if saved images are non-blank it resets type to 0,
                // so images win when the record holds both.
                setImageListAdapterDate(assetsImage);

                //总收入
                String assetsDescribe = authenticationInfoDto.getAssetsDescribe();
                // A blank saved description falls back to this default text, so the spinner never
                // shows empty after loading.
                if (Strings.isBlank(assetsDescribe)) {
                    assetsDescribe = "50万以下";
                }

                spinner.setText(assetsDescribe);

                //访问权限
                int assetsAccessRestriction = authenticationInfoDto.getAssetsAccessRestriction();
                // 0 maps to the first radio button and any other value to the second, matching
                // submit, which sends "0" when checkbox1 is checked.
                if (assetsAccessRestriction == 0) {
                    checkbox1.setChecked(true);
                    checkbox2.setChecked(false);
                } else {
                    checkbox1.setChecked(false);
                    checkbox2.setChecked(true);
                }
            }
        });
        subs.add(subscription);
    }


    /**
     * 赋值图片数据
     *
     * @param assetsImage 分号分隔的图片地址
     */
    private void setImageListAdapterDate(String assetsImage) {
        // Blank input returns early and leaves type and the list untouched.
        if (Strings.isBlank(assetsImage)) return;
        //图片
        type = 0;
        rvLoop.setVisibility(View.VISIBLE);
        // Splits the saved string, e.g. "a.jpg;b.jpg" becomes two Photo entries.
        String[] split = assetsImage.split(";");
        ArrayList<Photo> photoList = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            // Only the path is filled; it is the only field this activity reads back, in the zoom
            // viewer and in submit.
            Photo photo = new Photo(null, null, 0L, 0, 0, 0L, 0L, null);
            photo.path = split[i];
            photoList.add(photo);
        }
        // setData replaces the list rather than appending, so reloading does not duplicate images.
        mImageListAdapter.setData(photoList);
    }


    @OnClick(R.id.fl_video1)
    public void onFlVideo1Clicked() {
        // videoUrl is null until a record or upload provides it; compressCover clears it, so taps
        // during processing do nothing.
        if (videoUrl != null) {
            Bundle bundle = new Bundle();
            bundle.putString("videoUrl", videoUrl);
            readyGo(VideoPlayerActivity.class, bundle);
        }
    }

    /**
     * 初始化图片上传列表
     */
    private void initRvPicList() {
        mImageListAdapter = new ImageListAdapter(mContext, MAX_IMG_COUNT);
        mImageListAdapter.setRecyclerView(rvLoop);
        // Three-column grid; fixed size is declared because item changes should not resize the
        // RecyclerView.
        rvLoop.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvLoop.setHasFixedSize(true);
        rvLoop.setAdapter(mImageListAdapter);

        mImageListAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View parent, int position) {
                // Only positions inside the photo data open the zoom viewer, which gets every path
                // so the user can swipe through them all.
                if (position < mImageListAdapter.getData().size()) {
                    ArrayList<String> photoList = new ArrayList<>();
                    for (Photo photo : mImageListAdapter.getData()) {
                        photoList.add(photo.path);
                    }
                    ImageZoom.show(mContext, position, photoList);
                }
            }
        });

        mImageListAdapter.setOnDelChangeListener(new ImageListAdapter.OnDelChangeListener() {
            @Override
            public void onDelChangeClick() {
                // The adapter's item count, not the data size, is checked; type is not changed
                // when the list is hidden.
                if (mImageListAdapter.getItemCount() == 1) {
                    rvLoop.setVisibility(View.GONE);
                }
            }
        });

        // The adapter's own add cell is hidden; new picks start from iv_preview, ll_upload or
        // tv_upload instead.
        mImageListAdapter.setAddVisibility(false);

    }


    @OnClick({R.id.tv_submit})
    public void onSubmitClicked() {
        submit();
    }


    @OnClick({R.id.iv_preview, R.id.ll_upload, R.id.tv_upload})
    public void onUploadViewClicked() {
        easyPhotosCreateVideo();
    }

    /**
     * EasyPhotos 选择图片或视频
     */
    private void easyPhotosCreateVideo() {
        // Videos are allowed, GIFs are off, videos are limited to 120 seconds, and the puzzle and
        // clean menus are disabled.
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                .setFileProviderAuthority(FileProviderAuthority.getAuthority(mContext))
                .setCount(MAX_IMG_COUNT - mImageListAdapter.getData().size())
                .setVideo(true)
                .setGif(false)
                .setVideoMaxSecond(120)
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {

                        //是否有视频
                        boolean hasVideo = false;
                        //是否有图片
                        boolean hasImage = false;
                        //视频数量
                        int videoCount = 0;

                        // Each pick is classified by the MIME type of its file; videos are also
                        // counted so more than one can be refused.
                        for (int i = 0; i < photos.size(); i++) {
                            Photo photo = photos.get(i);

                            //获取文件类型
                            String mimeType = MimeTypeUtils.getMimeType(new File(photo.path));
                            if (MimeTypeUtils.isVideo(mimeType)) {
                                videoCount = videoCount + 1;
                                hasVideo = true;
                            }
                            if (MimeTypeUtils.isImage(mimeType)) {
                                hasImage = true;
                            }
                        }

                        //同时有视频和图片  进行拦截
                        if (hasVideo && hasImage) {
                            showLong("图片和视频只能选择其中一种哦");
                            return;
                        }

                        //限定视频只能传一个
                        if (videoCount > 1) {
                            showLong("只能上传一个视频哦");
                            return;
                        }

                        // After the checks only one branch can run; if no item is recognised as an
                        // image or a video, nothing happens.
                        if (hasImage) {
                            type = 0;
                            uploadImage(photos, type);
                        }
                        if (hasVideo) {
                            // With no images and a single video, the first item is taken as the
                            // video.
                            Photo photo1 = photos.get(0);
                            Logger.e(photo1.path);
                            //视频压缩
                            compressCover(photo1.path);

                        }
                    }
                });
    }


    public void openProgressDialog() {
        mProgressDialog = ProgressUtils.openProgressDialog(AuthenticateZCActivity.this);
    }

    /**
     * 获取压缩视频指令
     *
     * @param inputPath 需要压缩的输入路径
     * @return 压缩视频指令
     */
    public String[] getCommands(String inputPath) {
        // Re-encodes with a 2097k bitrate at 30 fps using libx264 with the superfast preset; the
        // output path comes last, as FFmpeg expects.
        RxFFmpegCommandList cmdList = new RxFFmpegCommandList();
        cmdList.append("-i");
        cmdList.append(inputPath);
        cmdList.append("-b");
        cmdList.append("2097k");
        cmdList.append("-r");
        cmdList.append("30");
        cmdList.append("-vcodec");
        cmdList.append("libx264");
        cmdList.append("-preset");
        cmdList.append("superfast");
        cmdList.append(videoAfterProcessingPath);
        return cmdList.build();
    }

    /**
     * 视频压缩
     *
     * @param path 视频原始路径
     */
    private void compressCover(String path) {
        // The MINI_KIND thumbnail becomes the cover.
        Bitmap bitMap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
        // Addresses of an earlier video are dropped so only this video's uploads can fill them.
        videoUrl = null;
        coverUrl = null;
        //封面绝对路径
        String coverImagePath = bitMap == null ? null : saveImageToGallery(bitMap);
        if (!Strings.isBlank(coverImagePath)) {
            ArrayList<Photo> photoList = new ArrayList<>();
            Photo photo = new Photo(null, null, 0L, 0, 0, 0L, 0L, null);
            photo.path = coverImagePath;
            photoList.add(photo);
            //封面上传
            type = 1;
            uploadImage(photoList, type);
        }


        // The cover upload is started before compression begins, so either upload may finish
        // first.
        openProgressDialog();
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(getCommands(path))
                .subscribe(ffmpegSubscriber = new RxFFmpegSubscriber() {
                    @Override
                    public void onFinish() {
                        // Uploads from the fixed output path, then closes the progress dialog; the
                        // loading message stays up until the upload observer handles the response.
                        showLoading(true, "视频正在上传中...请耐心等待...");
                        //视频上传
                        uploadVideo(videoAfterProcessingPath);
                        //关闭进度条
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
     * 上传处理后的视频
     *
     * @param filePath 视频路径
     */
    private void uploadVideo(String filePath) {
        File file = new File(filePath);

        // The file is sent as a multipart part named "file", along with a fixed text description
        // part.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), "This is a description");

        Subscription subscription = Server.I.getHttpService()
                .uploadVideo(description, body)
                .compose(new ApiDataErrorTrans<>("网络请求异常"))
                .compose(RxSchedulers.applyObservableAsync())
                .subscribe(new BaseObserver<FileDto>() {
                    @Override
                    public void onNext(FileDto responseBody) {
                        super.onNext(responseBody);
                        showMsg("上传成功");
                        // Stores the server's URL; setVideo shows the video only if the cover URL
                        // has already arrived.
                        videoUrl = responseBody.getVideoUrl();
                        Logger.e(videoUrl);
                        setVideo();
                    }
                });
        subs.add(subscription);
    }

    //封面和视频地址都有时显示视频
    private void setVideo() {
        // Both uploads call this, so whichever finishes last shows the video, e.g. if the video
        // finishes first it returns here and the cover callback calls it again.
        if (Strings.isBlank(coverUrl) || Strings.isBlank(videoUrl)) return;
        imgUrl = null;
        rvLoop.setVisibility(View.GONE);
        flVideo1.setVisibility(View.VISIBLE);
        //加载视频封面
        GlideUtils.loadRoundImage(mContext, coverUrl, ivVideo1);
    }


    private String saveImageToGallery(Bitmap bitmap) {
        String coverPath = null;
        FileOutputStream fileOutputStream = null;
        // A fixed folder and file name mean each new cover overwrites the previous one.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "tiger_temp");
        //检查项目相册是否存在，不存在则自动创建一个
        if (!file.exists()) {
            file.mkdirs();
        }
        //保存bitmap到相册
        File saveFile = new File(file, "cover_candy.jpg");
        Logger.e(saveFile.getAbsolutePath());

        try {
            fileOutputStream = new FileOutputStream(saveFile);
            // The thumbnail is written as a JPEG at quality 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            // The media-scanner broadcast makes the saved cover show up in the gallery.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(saveFile.getPath()))));
            // coverPath is set only after the write succeeds, so any exception leaves the method
            // returning null.
            coverPath = saveFile.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally whether the write succeeded or not.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return coverPath;
    }


    /**
     * 上传图片
     *
     * @param photos 图片列表
     */
    private void uploadImage(ArrayList<Photo> photos, final int type) {
        // Upload progress and results come back through the listener below.
        fileUpload = FileUpload.build(photos, null, 2).setUploadListener(new OnUploadMediaListener() {
            @Override
            public void showMessage(String message) {
                // Called by the uploader to report progress; the loading overlay is shown for the
                // whole upload.
                showLoading(true, "文件正在上传中...");
                Logger.e("showMessage");
            }

            @Override
            public void onUploadMediaError() {
                showLoading(false, "文件正在上传中...");
                Logger.e("onUploadMediaError");
            }

            @Override
            public void onUploadMediaSuss(List<ApiDataResult<FileDto>> fileDtoList, ApiDataResult<FileDto> fileDtoApiDataResult) {
                showLoading(false, "文件正在上传中...");

                // The captured type parameter, not the field, chooses how the results are used.
                if (type == 0) {
                    ArrayList<Photo> photoList = new ArrayList<>();
                    StringBuffer imgStr = new StringBuffer();
                    // Each returned image URL becomes a Photo; the joined string is built only for
                    // the log.
                    for (int i = 0, len = fileDtoList.size(); i < len; i++) {
                        final Photo photo = new Photo(null, null, 0L, 0, 0, 0L, 0L, null);
                        final String imgUrl = fileDtoList.get(i).getData().getImageUrl();
                        photo.path = imgUrl;
                        photoList.add(photo);
                        imgStr.append(imgUrl);
                        imgStr.append(";");
                    }
                    // Drops the trailing separator, e.g. "a;b;" becomes "a;b".
                    imgStr.deleteCharAt(imgStr.length() - 1);

                    Logger.e("图片地址：" + imgStr.toString());
                    // addData appends to any existing images, then the video state is cleared so
                    // submit does not send a stale video.
                    mImageListAdapter.addData(photoList);
                    flVideo1.setVisibility(View.GONE);
                    rvLoop.setVisibility(View.VISIBLE);
                    coverUrl = null;
                    videoUrl = null;
                } else if (type == 1) {
                    // Only the first result's URL is used as the cover; the image list is emptied
                    // so submit has no images left to send.
                    coverUrl = fileDtoList.get(0).getData().getImageUrl();
                    ArrayList<Photo> photoList = new ArrayList<>();
                    mImageListAdapter.setData(photoList);
                    setVideo();
                }
            }
        }).uploading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending uploads are cancelled so their callbacks do not touch a finished activity.
        if (fileUpload != null) {
            fileUpload.cancelAll();
        }
        // FFmpeg is stopped only while the progress dialog is showing, which is during
        // compression.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            if (ffmpegSubscriber != null) {
                ffmpegSubscriber.dispose();
            }
            RxFFmpegInvoke.getInstance().exit();
            mProgressDialog.cancel();
        }
    }


    private void submit() {

        // The spinner's displayed text is sent as the asset description.
        String total = spinner.getText().toString();
        Logger.e(total);

        // Only checkbox1 decides the access value sent; checkbox2's value is not used later.
        Boolean public_access = checkbox1.isChecked();
        Boolean private_access = checkbox2.isChecked();

        // Validate.
        if (Strings.isBlank(total)) {
            showMsg("请选择您认证的信息名称");
            return;
        }


        // Proof is checked per type: images need at least one entry in the list, a video needs
        // both its URL and its cover.
        if (type == 0) {
            List<Photo> photoList = mImageListAdapter.getData();
            Logger.e("图片大小" + photoList.size());
            if (photoList.size() == 0) {
                showMsg("请上传相关证明");
                return;
            }
        }
        if (type == 1) {
            if (Strings.isBlank(videoUrl) || Strings.isBlank(coverUrl)) {
                showMsg("请上传相关证明");
                return;
            }
        }

        AuthenticationBody.AuthenticationBodyBuilder authenticationBuilder = AuthenticationBody.AuthenticationBodyBuilder.anAuthenticationBody();
        if (type == 0) {
            List<Photo> photoList = mImageListAdapter.getData();
            StringBuffer imgStr = new StringBuffer();
            // Joins paths with ";" and no trailing separator, e.g. paths a and b give "a;b", the
            // same format setImageListAdapterDate splits.
            for (int i = 0; i < photoList.size(); i++) {
                imgStr.append(photoList.get(i).path);
                if (i != photoList.size() - 1) {
                    imgStr.append(";");
                }
            }
            Logger.e("图片地址：" + imgStr.toString());
            //图片
            authenticationBuilder.withAssetsImage(imgStr.toString());
        }

        if (type == 1) {
            // The image field is cleared for a video submission so only the video and cover are
            // sent.
            authenticationBuilder.withAssetsImage(null);
            //视频
            authenticationBuilder.withAssetsVideo(videoUrl);
            //视频封面
            authenticationBuilder.withAssetsCover(coverUrl);
        }

        //资产描述
        authenticationBuilder.withAssetsDescribe(total)
                .withCustomerId(Server.I.getId())
                //公开访问
                .withAssetsAccessRestriction(public_access ? "0" : "1");

        AuthenticationBody body = authenticationBuilder.build();
        Subscription subscription = authenticationManager.authentication(body)
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        showMsg("已提交认证");
                        // The screen closes only after the server accepts the submission; on
                        // failure it stays open.
                        finish();
                    }
                });
        subs.add(subscription);
    }


}
