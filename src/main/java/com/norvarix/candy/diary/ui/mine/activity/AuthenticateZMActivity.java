/*
 * Lets the user enter a score and back it with either up to nine screenshots or a single video
 * with a cover image, upload that media, and submit it all as one request. On start, the image
 * grid is built and any saved info for the current id is loaded to prefill the form. The picker
 * result is checked, then either uploaded as images or, for a video, split into a cover thumbnail
 * upload and an FFmpeg transcode followed by a video upload. The shared fields type, videoUrl and
 * coverUrl link these paths: uploads set them, setVideo shows the video tile once both URLs exist,
 * and submit reads type to choose which media to validate and send. onDestroy cancels the pending
 * file upload and stops FFmpeg.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

/**
 * 认证芝麻积分
 */
public class AuthenticateZMActivity extends BaseActivity {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_preview)
    ImageView ivPreview;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.ll_upload)
    LinearLayoutCompat llUpload;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Grid of image thumbnails; it is hidden whenever the video tile is shown and shown again when
     * images are loaded or uploaded.
     */
    @BindView(R.id.rv)
    RecyclerView rvLoop;//图片
    @BindView(R.id.iv_video1_del)
    ImageView ivVideo1Del;
    @BindView(R.id.iv_video1)
    RoundedImageView ivVideo1;
    @BindView(R.id.fl_video1)
    FrameLayout flVideo1;
    private SelectPhotoDialog selectPhotoDialog;
    /**
     * Caps both the adapter and the picker; the picker's count is the remaining room, e.g. with 4
     * images already shown the picker allows 9 - 4 = 5 more.
     */
    public static int MAX_IMG_COUNT = 9;//芝麻信用图片数量
    /**
     * Set from loaded info, from the picker result and from compressCover; submit uses it to
     * choose between checking the image list and checking the video and cover URLs.
     */
    private int type = 0;//0为图片，1为视频
    private AuthenticationManager authenticationManager;
    /**
     * Remote URL of the uploaded video; it is cleared when a new video is picked or when images
     * are uploaded, and a null value makes the video tile do nothing on tap.
     */
    private String videoUrl;
    /**
     * Remote URL of the uploaded cover; it must be non-blank alongside videoUrl before setVideo or
     * submit accept the video.
     */
    private String coverUrl;
    private ImageListAdapter mImageListAdapter;
    private ProgressDialog mProgressDialog;
    /**
     * FFmpeg writes every transcode to this one fixed file, and uploadVideo then reads it from
     * here.
     */
    private String videoAfterProcessingPath = Environment.getExternalStorageDirectory() + "/storeProcessing.mp4";
    /**
     * Holds the upload that was started last so onDestroy can cancel it.
     */
    private FileUpload fileUpload;
    /**
     * Kept so onDestroy can dispose the running transcode.
     */
    private RxFFmpegSubscriber ffmpegSubscriber;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The grid must be set up before the info load, because the load callback fills
        // mImageListAdapter through setImageListAdapterDate.
        setTitle("芝麻信用");
        authenticationManager = new AuthenticationManager();
        initRvPicList();
        authenticationInfo();
    }

    private void authenticationInfo() {
        // Fetches the saved info for the current id; the subscription goes into subs with the
        // others this screen creates.
        Subscription subscription = new DiaryManager().authenticationInfo(Server.I.getId())
                .subscribe(new BaseObserver<AuthenticationInfoDto>() {

                    @Override
                    public void onNext(AuthenticationInfoDto authenticationInfoDto) {
                        super.onNext(authenticationInfoDto);
                        // The video tile is restored only when both the video and the cover are
                        // non-blank, which also switches to video mode.
                        if (!Strings.isBlank(authenticationInfoDto.getSesameVideo()) && !Strings.isBlank(authenticationInfoDto.getSesameCover())) {
                            type = 1;
                            flVideo1.setVisibility(View.VISIBLE);
                            videoUrl = authenticationInfoDto.getSesameVideo();
                            coverUrl = authenticationInfoDto.getSesameCover();
                            GlideUtils.loadRoundImage(mContext, authenticationInfoDto.getSesameCover(), ivVideo1);
                        }
                        int sesamePoint = authenticationInfoDto.getSesamePoint();
                        // A score of zero or less is shown as an empty field instead of a number.
                        etContent.setText(getString(R.string.formart_string, sesamePoint > 0 ? String.valueOf(sesamePoint) : ""));
                        String sesameImage = authenticationInfoDto.getSesameImage();
                        // If saved images are also present, this call resets type to 0, so image
                        // mode wins when both kinds were saved.
                        setImageListAdapterDate(sesameImage);

                    }
                });
        subs.add(subscription);
    }

    private void setImageListAdapterDate(String sesameImage) {
        // A blank string leaves both type and the grid unchanged.
        if (Strings.isBlank(sesameImage)) return;
        type = 0;
        rvLoop.setVisibility(View.VISIBLE);
        // Splits the stored semicolon-joined list, e.g. "a.jpg;b.jpg" gives two Photo entries, one
        // per URL.
        String[] split = sesameImage.split(";");
        ArrayList<Photo> photos = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            // Only path is filled in; it is the one field the adapter data is read through in this
            // class.
            Photo photo = new Photo(null, null, 0, 0, 0, 0, 0, null);
            photo.path = split[i];
            photos.add(photo);
        }
        mImageListAdapter.setData(photos);
    }

    @OnClick(R.id.fl_video1)
    public void onFlVideo1Clicked() {
        // Tapping the tile before any video URL is known does nothing.
        if (videoUrl != null) {
            Bundle bundle = new Bundle();
            bundle.putString("videoUrl", videoUrl);
            readyGo(VideoPlayerActivity.class, bundle);
        }
    }

    private void initRvPicList() {
        mImageListAdapter = new ImageListAdapter(mContext, MAX_IMG_COUNT);
        mImageListAdapter.setRecyclerView(rvLoop);
        rvLoop.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvLoop.setHasFixedSize(true);
        rvLoop.setAdapter(mImageListAdapter);
        /**
         * 图片点击事件
         */
        mImageListAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions at or past the data size are ignored, so only real photos open the
                // zoom viewer, which starts at the tapped index.
                if (position < mImageListAdapter.getData().size()) {
                    ArrayList<String> urls = new ArrayList<>();
                    for (Photo photo : mImageListAdapter.getData()) {
                        urls.add(photo.path);
                    }
                    ImageZoom.show(mContext, position, urls);
                }
            }
        });
        mImageListAdapter.setOnDelChangeListener(new ImageListAdapter.OnDelChangeListener() {
            @Override
            public void onDelChangeClick() {
                if (mImageListAdapter.getItemCount() == 1) {//说明图片被清空了
                    rvLoop.setVisibility(View.GONE);
                }
            }
        });
        mImageListAdapter.setAddVisibility(false);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_authenticate_zm;
    }


    @OnClick(R.id.tv_submit)
    public void onSubmitClicked() {
        //提交认证
        submit();
    }

    /**
     * All listed views open the same album picker.
     */
    @OnClick({R.id.tv_upload, R.id.iv_preview, R.id.ll_upload, 2131296849})
    public void onUploadViewClicked() {
        //选择上传视频
        easyPhotosCreateVideo();
    }

    private void easyPhotosCreateVideo() {
        // The picker accepts images and videos up to 120 seconds but no GIFs, and hides the puzzle
        // and clean menus.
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
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginalImage) {
                        int videoCount = 0;
                        boolean hasVideo = false;
                        boolean hasImage = false;
                        // Each picked file is classed by the MIME type of its path, counting
                        // videos and noting whether any image is present.
                        for (int i = 0; i < photos.size(); i++) {
                            Photo photo = photos.get(i);
                            File file = new File(photo.path);
                            String contentType = MimeTypeUtils.getMimeType(file);
                            if (MimeTypeUtils.isVideo(contentType)) {
                                videoCount++;
                                hasVideo = true;
                            }
                            if (MimeTypeUtils.isImage(contentType)) {
                                hasImage = true;
                            }

                        }
                        // A mixed selection or more than one video is rejected with a toast, and
                        // nothing is uploaded.
                        if (hasVideo && hasImage) {
                            showLong("图片和视频只能选择其中一种哦");
                            return;
                        }
                        if (videoCount > 1) {
                            showLong("只能上传一个视频哦");
                            return;
                        }

                        // Images are uploaded in image mode and appended to the grid on success.
                        if (hasImage) {
                            type = 0;
                            uploadImage(photos, type);
                        }
                        if (hasVideo) {
                            // At this point the selection holds no images and at most one video,
                            // so index 0 is the picked video.
                            Photo photo = photos.get(0);
                            Logger.e(photo.path);
                            compressCover(photo.path);
                        }
                    }
                });
    }


    public void openProgressDialog() {
        mProgressDialog = ProgressUtils.openProgressDialog(this);
    }

    /**
     * Builds the FFmpeg argument list: the input after -i, then bitrate, frame rate, codec and
     * preset options, and the output path last, where FFmpeg takes a trailing bare path as its
     * output.
     */
    public String[] getCommands(String filePath) {
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        cmdlist.append("-i");
        cmdlist.append(filePath);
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

    private void compressCover(String filePath) {
        // A new video replaces any earlier video and cover.
        videoUrl = null;
        coverUrl = null;
        // The cover comes from a thumbnail of the local file; if none can be made, no cover is
        // uploaded and coverUrl stays null, so neither setVideo nor submit will accept this video.
        Bitmap videoThumbnail = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Video.Thumbnails.MINI_KIND);
        String localPath = saveImageToGallery(videoThumbnail);
        if (!Strings.isBlank(localPath)) {
            ArrayList<Photo> photos = new ArrayList<>();
            Photo coverPhoto = new Photo(null, null, 0, 0, 0, 0, 0, null);
            coverPhoto.path = localPath;
            photos.add(coverPhoto);
            type = 1;
            // The cover upload and the transcode run at the same time; setVideo waits for both
            // URLs, so the tile appears only after whichever finishes second.
            uploadImage(photos, type);
        }
        // The dialog is opened before the command starts so onProgress has a dialog to update.
        openProgressDialog();
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(getCommands(filePath))
                .subscribe(ffmpegSubscriber = new RxFFmpegSubscriber() {
                    @Override
                    public void onFinish() {
                        showLoading(true, "视频正在上传中...请耐心等待...");
                        // The transcoded file is uploaded, not the originally picked one.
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
                        // Cancel and error both hide the loading view and close the progress
                        // dialog, so the screen is usable again, but no video is uploaded.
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
     * Sends the file as a multipart part named "file" with its own file name; on success the
     * returned video URL is stored and setVideo is tried.
     */
    private void uploadVideo(String filePath) {
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"),
                "This is a description");
        Subscription subscription = Server.I.getHttpService().uploadVideo(description, filePart).compose(new ApiDataErrorTrans<FileDto>("网络请求异常"))
                .compose(RxSchedulers.<FileDto>applyObservableAsync())
                .subscribe(new BaseObserver<FileDto>() {
                    @Override
                    public void onNext(FileDto fileDto) {
                        super.onNext(fileDto);
                        showMsg("上传成功");
                        videoUrl = fileDto.getVideoUrl();
                        Logger.e(videoUrl);
                        setVideo();
                    }
                });
        subs.add(subscription);
    }

    private void setVideo() {
        // Returns early until both URLs are set, so the first of the two uploads to finish shows
        // nothing.
        if (Strings.isBlank(coverUrl) || Strings.isBlank(videoUrl)) return;
        rvLoop.setVisibility(View.GONE);
        flVideo1.setVisibility(View.VISIBLE);
        GlideUtils.loadRoundImage(mContext, coverUrl, ivVideo1);
    }


    /**
     * Writes the bitmap as a quality-100 JPEG to a fixed name in the tiger_temp folder, creating
     * that folder if needed and overwriting any earlier cover, and returns its absolute path, or
     * null when the bitmap is null or writing fails.
     */
    private String saveImageToGallery(Bitmap bmp) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        File appDir = new File(path, "tiger_temp");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        String fileName = "cover_candy" + ".jpg";
        File file = new File(appDir, fileName);
        Logger.e(file.getAbsolutePath());
        // no thumbnail could be made for this video
        if (bmp == null) {
            return null;
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // 最后通知图库更新
            AuthenticateZMActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
            return file.getAbsolutePath();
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
        return null;

    }

    private void uploadImage(ArrayList<Photo> photos, int type) {
        // The listener reads the type parameter passed in here, fixed when this upload starts,
        // instead of the field, which later picks may change.
        fileUpload = FileUpload.build(photos, null, 2).setUploadListener(new OnUploadMediaListener() {

            @Override
            public void showMessage(String msg) {
                // A progress message from the uploader shows the loading view.
                showLoading(true, "文件正在上传中...");
                Logger.e("showMessage");
            }

            @Override
            public void onUploadMediaError() {
                showLoading(false, "文件正在上传中...");
                Logger.e("onUploadMediaError");

            }

            @Override
            public void onUploadMediaSuss(List<ApiDataResult<FileDto>> lis, ApiDataResult<FileDto> fileDtoApiDataResult) {
                showLoading(false, "文件正在上传中...");
                // In image mode each result's image URL becomes a Photo appended to the grid, and
                // any earlier video and cover are dropped.
                if (type == 0) {
                    ArrayList<Photo> photos = new ArrayList<>();
                    StringBuffer stringBuffer = new StringBuffer();
                    int size = lis.size();
                    for (int i = 0; i < size; i++) {
                        ApiDataResult<FileDto> fileDtoApiDataResult1 = lis.get(i);
                        Photo photo = new Photo(null, null, 0, 0, 0, 0, 0, null);
                        photo.path = fileDtoApiDataResult1.getData().getImageUrl();
                        photos.add(photo);
                        stringBuffer.append(photo.path);
                        stringBuffer.append(";");
                    }
                    // Removes the trailing separator, e.g. "u1;u2;" becomes "u1;u2".
                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                    Logger.e("图片地址：" + stringBuffer.toString());
                    mImageListAdapter.addData(photos);
                    flVideo1.setVisibility(View.GONE);
                    rvLoop.setVisibility(View.VISIBLE);
                    coverUrl = null;
                    videoUrl = null;
                } else if (type == 1) {
                    // In video mode the single uploaded file is the cover, so its URL is read from
                    // the first result and the image grid is emptied.
                    coverUrl = lis.get(0).getData().getImageUrl();
                    mImageListAdapter.setData(new ArrayList<Photo>());
                    setVideo();
                }

            }
        }).uploading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending upload and stops FFmpeg so their callbacks do not keep running after
        // the screen is gone.
        if (fileUpload != null) {
            fileUpload.cancelAll();
        }
        if (ffmpegSubscriber != null) {
            ffmpegSubscriber.dispose();
            RxFFmpegInvoke.getInstance().exit();
        }
    }

    /**
     * 提交信息
     */
    private void submit() {
        // Checks run in order: a non-blank score, then at least one image in image mode, or both
        // URLs in video mode; the first failure shows a toast and stops.
        String content = etContent.getText().toString();
        Logger.e(content);
        if (Strings.isBlank(content)) {
            showMsg("请输入您的芝麻积分");
            return;
        }
        if (type == 0) {
            List<Photo> datas = mImageListAdapter.getData();
            Logger.e("图片大小" + datas.size());
            if (datas.size() == 0) {
                showMsg("请上传芝麻分截图");
                return;
            }
        }
        if (type == 1 && (Strings.isBlank(videoUrl) || Strings.isBlank(coverUrl))) {
            showMsg("请上传芝麻分视频");
            return;
        }
        AuthenticationBody.AuthenticationBodyBuilder authenticationBodyBuilder = AuthenticationBody.AuthenticationBodyBuilder.anAuthenticationBody();
        if (type == 0) {
            List<Photo> datas = mImageListAdapter.getData();
            StringBuffer stringBuffer = new StringBuffer();
            // Joins paths with ";" and no trailing separator, the same format
            // setImageListAdapterDate splits when loading, e.g. three URLs give "p1;p2;p3".
            for (int i = 0; i < datas.size(); i++) {
                stringBuffer.append(datas.get(i).path);
                if (i != datas.size() - 1) {
                    stringBuffer.append(";");
                }
            }
            Logger.e("图片地址：" + stringBuffer.toString());
            authenticationBodyBuilder.withSesameImage(stringBuffer.toString());
        }
        if (type == 1) {
            // In video mode the image field is sent as null and the video and cover URLs are sent
            // instead.
            authenticationBodyBuilder.withSesameImage(null);
            authenticationBodyBuilder.withSesameVideo(videoUrl);
            authenticationBodyBuilder.withSesameCover(coverUrl);
        }
        // The score text is sent as typed, together with the current id.
        authenticationBodyBuilder.withSesamePoint(content)
                .withCustomerId(Server.I.getId())
                .build();
        // On success a toast confirms the submission and the screen closes.
        Subscription subscription = authenticationManager.authentication(authenticationBodyBuilder.build())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        showMsg("已提交认证");
                        finish();
                    }
                });
        subs.add(subscription);
    }
}
