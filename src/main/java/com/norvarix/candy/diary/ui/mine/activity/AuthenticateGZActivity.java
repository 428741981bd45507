/*
 * Lets the user submit work-authentication proof: a description, an access-restriction choice, and
 * either a list of up to MAX_IMG_COUNT images or a single video with a cover image. On start it
 * fetches the saved record and fills the form. New picks come from the EasyPhotos album. Images
 * are uploaded through FileUpload and appended to the grid. For a video, a thumbnail is saved and
 * uploaded as the cover while FFmpeg compresses the clip before it is uploaded. The shared field
 * type (0 images, 1 video), together with videoUrl and coverUrl, decides what submit checks and
 * sends; onDestroy stops pending uploads and compression.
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

/**
 * The form state lives in type, videoUrl, coverUrl and the image adapter's data; the two
 * asynchronous upload paths write into these fields and submit reads them.
 */
public class AuthenticateGZActivity extends BaseActivity {


    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.iv_preview)
    ImageView ivPreview;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.checkbox_1)
    RadioButton checkbox1;
    @BindView(R.id.checkbox_2)
    RadioButton checkbox2;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_upload)
    LinearLayoutCompat llUpload;

    @BindView(R.id.iv_video1)
    RoundedImageView ivVideo1;
    @BindView(R.id.iv_video1_del)
    ImageView ivVideo1Del;
    @BindView(R.id.fl_video1)
    FrameLayout flVideo1;
    /**
     * Grid of image proofs; it is hidden whenever a video is shown in flVideo1.
     */
    @BindView(R.id.rv)
    RecyclerView rvLoop;

    private SelectPhotoDialog selectPhotoDialog;
    private AuthenticationManager authenticationManager;

    private ImageListAdapter mImageListAdapter;
    /**
     * Caps the image list; the album picker is offered only the remaining slots, so 9 minus 4
     * images already shown lets 5 more be picked.
     */
    public static int MAX_IMG_COUNT = 9;
    /**
     * Set to 1 when a saved or new video is taken, and back to 0 when images are loaded or
     * uploaded; submit validates and builds the request from whichever value is current.
     */
    private int type = 0; //默认选图片
    /**
     * Server URLs of the video and its cover; both must be non-blank before the video is shown or
     * submitted.
     */
    private String videoUrl;
    private String coverUrl;
    private String imageUrl;

    private ProgressDialog mProgressDialog;
    private RxFFmpegSubscriber mFFmpegSubscriber;
    /**
     * Fixed output path for the compressed video, so each compression writes to the same file in
     * the external storage root.
     */
    private
    String videoAfterProcessingPath = Environment.getExternalStorageDirectory() + "/storeProcessing.mp4";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_authenticate_gz;
    }


    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("工作");
        authenticationManager = new AuthenticationManager();
        initRvPicList();
        // Runs after initRvPicList because the response handler fills mImageListAdapter, which
        // must already exist.
        authenticationInfo();
    }

    private void authenticationInfo() {
        // Loads the saved authentication details for the id from getId and copies them into the
        // form when they arrive.
        Subscription subscribe = new DiaryManager().authenticationInfo(Server.I.getId()).subscribe(new BaseObserver<AuthenticationInfoDto>() {
            @Override
            public void onNext(AuthenticationInfoDto authenticationInfoDto) {
                super.onNext(authenticationInfoDto);

                String jobDescribe = authenticationInfoDto.getJobDescribe();
                etContent.setText(Strings.isBlank(jobDescribe) ? "" : jobDescribe);

                // A saved video is restored only when both its cover and its URL are present; if
                // the record also has images, setImageListAdapterDate below resets type to 0, so
                // images decide what submit sends.
                if (!Strings.isBlank(authenticationInfoDto.getJobCover()) && !Strings.isBlank(authenticationInfoDto.getJobVideo())) {
                    flVideo1.setVisibility(View.VISIBLE);
                    videoUrl = authenticationInfoDto.getJobVideo();
                    coverUrl = authenticationInfoDto.getJobCover();
                    type = 1;
                    GlideUtils.loadRoundImage(mContext, authenticationInfoDto.getJobCover(), ivVideo1);
                }

                String jobImage = authenticationInfoDto.getJobImage();
                setImageListAdapterDate(jobImage);


                String jobDescribe1 = authenticationInfoDto.getJobDescribe();
                etContent.setText(Strings.isBlank(jobDescribe1) ? "" : jobDescribe1);

                int jobAccessRestriction = authenticationInfoDto.getJobAccessRestriction();
                // 0 checks the first radio button and any other value checks the second, the same
                // mapping submit uses to send "0" or "1".
                if (jobAccessRestriction == 0) {
                    checkbox1.setChecked(true);
                    checkbox2.setChecked(false);
                } else {
                    checkbox1.setChecked(false);
                    checkbox2.setChecked(true);
                }
            }
        });
        subs.add(subscribe);
    }

    /**
     * 图片url
     */

    private void setImageListAdapterDate(String jobImage) {
        // A blank string leaves both the grid and type unchanged.
        if (Strings.isBlank(jobImage)) {
            return;
        }
        type = 0;
        rvLoop.setVisibility(View.VISIBLE);
        // The stored value is a semicolon-separated URL list, so "a.jpg;b.jpg" becomes two Photo
        // entries; setData replaces whatever the grid held.
        String[] split = jobImage.split(";");
        ArrayList<Photo> photos = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            // Only path is filled in, since the click handler and submit read nothing else from
            // these entries.
            Photo photo = new Photo(null, null, 0, 0, 0, 0, 0, null);
            photo.path = split[i];
            photos.add(photo);
        }
        mImageListAdapter.setData(photos);

    }

    private void initRvPicList() {

        // The adapter is capped at MAX_IMG_COUNT and laid out as a three-column grid.
        mImageListAdapter = new ImageListAdapter(mContext, MAX_IMG_COUNT);
        mImageListAdapter.setRecyclerView(rvLoop);
        rvLoop.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvLoop.setHasFixedSize(true);
        rvLoop.setAdapter(mImageListAdapter);
        mImageListAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps at positions beyond the photo list do nothing; otherwise every path is
                // passed to the zoom viewer, opening at the tapped one.
                if (position >= mImageListAdapter.getData().size()) {
                } else {
                    ArrayList<String> urlList = new ArrayList<>();
                    for (Photo img : mImageListAdapter.getData()) {
                        urlList.add(img.path);
                    }
                    ImageZoom.show(mContext, position, urlList);
                }
            }
        });
        mImageListAdapter.setOnDelChangeListener(
                new ImageListAdapter.OnDelChangeListener() {
                    @Override
                    public void onDelChangeClick() {
                        // When the adapter reports one remaining item after a delete, the grid is
                        // hidden.
                        int itemCount = mImageListAdapter.getItemCount();
                        if (itemCount == 1) {
                            rvLoop.setVisibility(View.GONE);
                        }
                    }
                });
        // The add tile is hidden, so new media are picked only through the upload views bound to
        // onUploadViewClicked.
        mImageListAdapter.setAddVisibility(false);
    }

    @OnClick({R.id.fl_video1})
    public void onFlVideo1Clicked() {
        // Nothing plays while videoUrl is null, which includes the time a new video is compressing
        // or uploading, because compressCover clears it.
        if (videoUrl != null) {
            Bundle bundle = new Bundle();
            bundle.putString("videoUrl", videoUrl);
            readyGo(VideoPlayerActivity.class, bundle);
        }
    }

    @OnClick({R.id.tv_submit})
    public void onSubmitClicked() {
        submit();
    }


    @OnClick({R.id.tv_upload, R.id.iv_preview, R.id.ll_upload})
    public void onUploadViewClicked() {
        easyPhotosCreateVideo();
    }

    private void easyPhotosCreateVideo() {

        // Opens the album with camera, images and videos up to 120 seconds, but no GIFs; the count
        // is the number of image slots still free.
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                //参数说明：上下文，是否显示相机按钮，图片加载引擎
                .setFileProviderAuthority(FileProviderAuthority.getAuthority(mContext))
                .setCount(MAX_IMG_COUNT - mImageListAdapter.getData().size())//参数说明：最大可选数
                .setVideo(true)//参数说明：是否选择视频
                .setGif(false)//参数说明：是否选择gif图
                .setVideoMaxSecond(120)//参数说明：视频最大时长，单位：秒
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        boolean isSelectImage = false;
                        boolean isSelectVideo = false;

                        int videoType = 0;
                        // Each pick is classified by the MIME type of its file; videoType counts
                        // the videos so multiple videos can be rejected.
                        for (int i = 0; i < photos.size(); i++) {
                            Photo photo = photos.get(i);
                            File file = new File(photo.path);
                            String mimeType = MimeTypeUtils.getMimeType(file);
                            boolean video = MimeTypeUtils.isVideo(mimeType);
                            if (video) {
                                isSelectVideo = true;
                                videoType++;
                            }
                            boolean image = MimeTypeUtils.isImage(mimeType);
                            if (image) {
                                isSelectImage = true;
                            }
                        }

                        // A mix of images and videos is refused, and so are two or more videos
                        // (videoType of 2 or more); nothing is uploaded in either case.
                        if (isSelectVideo && isSelectImage) {
                            showLong("图片和视频只能选择其中一种哦");
                        } else if (videoType > 1) {
                            showLong("只能上传一个视频哦");
                        } else {
                            // Images go up as type 0 and are appended to the grid when the upload
                            // finishes.
                            if (isSelectImage) {
                                type = 0;
                                uploadImage(photos, type);
                            }

                            if (isSelectVideo) {
                                // Here the selection holds videos but no images, and at most one
                                // video, so the first entry is taken as the video.
                                Photo photo = photos.get(0);
                                Logger.e(photo.path);
                                compressCover(photo.path);
                            }
                        }
                    }
                });
    }


    public void openProgressDialog() {
        mProgressDialog = ProgressUtils.openProgressDialog(this);
    }


    /**
     * 视频压缩命令
     */
    public String[] getCommands(String videoPath) {
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        cmdlist.append("-i");
        cmdlist.append(videoPath);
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


    /**
     * Starts two independent chains: the thumbnail is uploaded as the cover, which sets coverUrl,
     * and the compressed video is uploaded, which sets videoUrl. Each chain ends in setVideo,
     * which acts only once both are set, so either may finish first.
     */
    private void compressCover(String path) {
        // A new video replaces any earlier video and cover.
        videoUrl = null;
        coverUrl = null;
        // MINI_KIND asks for the smaller thumbnail size; the result can be null, which
        // saveImageToGallery turns into a null path.
        Bitmap videoThumbnail = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        String s = saveImageToGallery(videoThumbnail);
        // If no thumbnail could be saved, compression still runs, and setVideo keeps waiting for a
        // cover.
        if (!Strings.isBlank(s)) {
            ArrayList<Photo> photos = new ArrayList<>();
            Photo photo = new Photo(null, null, 0, 0, 0, 0, 0, null);
            photo.path = s;
            photos.add(photo);
            type = 1;
            uploadImage(photos, type);
        }

        // The dialog is opened before compression starts, so onProgress has something to update.
        openProgressDialog();


        // The subscriber is kept in mFFmpegSubscriber so onDestroy can dispose it and stop FFmpeg.
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(getCommands(path))
                .subscribe(mFFmpegSubscriber = new RxFFmpegSubscriber() {
                    @Override
                    public void onFinish() {
                        // Compression is done, so the progress dialog gives way to a loading
                        // indicator while the processed file uploads.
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
                        // On cancel or error videoUrl stays null, so setVideo and submit keep
                        // refusing the video until a new one is processed.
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
         * 上传压缩后的视频
         */
        private void uploadVideo(String videoPath) {

            // Sends the processed file as the multipart part "file" under its own name, along with
            // a fixed description part.
            File videoFile = new File(videoPath); // 传递文件路径
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), videoFile);
            MultipartBody.Part videoBody = MultipartBody.Part.createFormData("file", videoFile.getName(), requestFile);
            RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), "This is a description");
            Subscription videoSub = Server.I.getHttpService().uploadVideo(description, videoBody)
                    .compose(new ApiDataErrorTrans<FileDto>("网络请求异常"))
                    .compose(RxSchedulers.<FileDto>applyObservableAsync())
                    .subscribe(new BaseActivity.BaseObserver<FileDto>() {
                        @Override
                        public void onNext(FileDto fileDto) {
                            super.onNext(fileDto);
                            showMsg("上传成功");
                            // Stores the returned URL; setVideo shows the video only if the cover
                            // upload has already set coverUrl.
                            videoUrl = fileDto.getVideoUrl();
                            Logger.e(videoUrl);
                            setVideo();
                        }
                    });
            subs.add(videoSub);
        }

        /**
         * Called from both the video and the cover upload callbacks; when both URLs exist it swaps
         * the grid for the video frame and shows the cover.
         */
        private void setVideo() {
            // 必须都有
            if (Strings.isBlank(coverUrl) || Strings.isBlank(videoUrl)) {
                return;
            }

            rvLoop.setVisibility(View.GONE);
            flVideo1.setVisibility(View.VISIBLE);
            GlideUtils.loadRoundImage(mContext, coverUrl, ivVideo1);
        }

    /**
     * 保存图片到相册内
     */
    private String saveImageToGallery(Bitmap bmp) {
        // 首先保存图片
        String appDir = Environment.getExternalStorageDirectory().getAbsolutePath();

        // The cover always goes to tiger_temp with a fixed file name, so each new cover overwrites
        // the previous one.
        File appDirFile = new File(appDir, "tiger_temp");
        if (!appDirFile.exists()) {
            appDirFile.mkdirs();
        }
        String fileName = "cover_candy" + ".jpg";
        File file = new File(appDirFile, fileName);
        Logger.e(file.getAbsolutePath());
        // 无法生成缩略图时没有可保存的封面
        if (bmp == null) {
            return null;
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Writes the thumbnail as JPEG at quality 100.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();

            // 通知图库更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(new File(file.getPath()))));
            // Returns the absolute path on success; any I/O failure is logged and falls through to
            // return null, and the stream is closed either way.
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

    /**
     * Holds the most recent upload so onDestroy can cancel it; starting another upload replaces
     * the reference.
     */
    private FileUpload fileUpload;

    private void uploadImage(ArrayList<Photo> photos, int type) {
        fileUpload = FileUpload.build(photos, null, 2).setUploadListener(new OnUploadMediaListener() {
            @Override
            public void showMessage(String msg) {
                showLoading(true, "文件正在上传中...");
                Logger.e("showMessage");
            }

            @Override
            public void onUploadMediaError() {
                showLoading(false, "文件正在上传中...");
                Logger.e("onUploadMediaError");
            }

            @Override
            public void onUploadMediaSuss(List<ApiDataResult<FileDto>> mListUrl, ApiDataResult<FileDto> currObj) {
                showLoading(false, "文件正在上传中...");
                // The type parameter hides the field, so the value passed when the upload started
                // picks the branch, even if the field has changed since.
                if (type == 0) { //图片
                    ArrayList<Photo> newData = new ArrayList<>();
                    StringBuffer stringBuffer = new StringBuffer();
                    // Each result's image URL becomes a new grid entry; the joined string, e.g.
                    // "u1;u2" once the trailing ';' is removed, is only logged.
                    for (int i = 0, size = mListUrl.size(); i < size; i++) {

                        Photo photo = new Photo(null, null, 0, 0, 0, 0, 0, null);
                        String imageUrl = mListUrl.get(i).getData().getImageUrl();
                        photo.path = imageUrl;
                        newData.add(photo);
                        stringBuffer.append(imageUrl).append(";");
                    }
                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                    Logger.e("图片地址：" + stringBuffer.toString());

                    // New images are added after the existing ones, and any video and cover are
                    // dropped, so the form now holds images only.
                    mImageListAdapter.addData(newData);
                    flVideo1.setVisibility(View.GONE);
                    rvLoop.setVisibility(View.VISIBLE);
                    coverUrl = null;
                    videoUrl = null;

                } else if (type == 1) {  //视频
                    // In the video path the single uploaded file is the cover; the image list is
                    // emptied and setVideo shows the video once videoUrl is also known.
                    coverUrl = mListUrl.get(0).getData().getImageUrl(); //视频封面url
                    mImageListAdapter.setData(new ArrayList<>());
                    setVideo();
                }
            }
        }).uploading();
    }


    /**
     * Uploads the given photos and shows the first returned URL in ivPreview with corner radius
     * 14, replacing the upload prompt.
     */
    private void uploadImage(ArrayList<Photo> photos) {
        fileUpload = FileUpload.build(photos, null, 2).setUploadListener(new OnUploadMediaListener() {
            @Override
            public void showMessage(String msg) {
                showLoading(true, "文件正在上传中...");
                Logger.e("showMessage");
            }

            @Override
            public void onUploadMediaError() {
                showLoading(false, "文件正在上传中...");
                Logger.e("onUploadMediaError");
            }

            @Override
            public void onUploadMediaSuss(List<ApiDataResult<FileDto>> mListUrl, ApiDataResult<FileDto> currObj) {
                showLoading(false, "文件正在上传中...");
                imageUrl = mListUrl.get(0).getData().getImageUrl();
                // A blank URL leaves the preview and prompt unchanged.
                if (Strings.isBlank(imageUrl)) return;
                GlideUtils.loadRoundedCornersImage(mContext, imageUrl, ivPreview, 14);
                tvUpload.setVisibility(View.GONE);
                ivPreview.setVisibility(View.VISIBLE);
            }
        }).uploading();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending uploads, stops FFmpeg and closes the progress dialog, so no callback
        // touches this screen after it is gone.
        if (fileUpload != null) {
            fileUpload.cancelAll();
        }
        if (mFFmpegSubscriber != null) {
            mFFmpegSubscriber.dispose();
            RxFFmpegInvoke.getInstance().exit();
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }


    /**
     * Checks the description and then the proof that matches type, builds the request and finishes
     * the screen once the server accepts it.
     */
    private void submit() {
        String content = etContent.getText().toString();
        // First radio checked sends "0", otherwise "1", matching how authenticationInfo maps the
        // loaded value back.
        String ckb1 = checkbox1.isChecked() ? "0" : "1";

        if (Strings.isBlank(content)) {
            showMsg("请输入您认证的信息名称");
            return;
        }
        // Image mode needs at least one grid entry; video mode needs both URLs, so a video whose
        // cover or upload has not finished is refused.
        if (type == 0) {
            List<Photo> data = mImageListAdapter.getData();
            Logger.e("图片大小" + data.size());
            if (data.size() == 0) {
                showMsg("请上传相关证明");
                return;
            }
        }

        if (type == 1) {
            if ((Strings.isBlank(videoUrl) || Strings.isBlank(coverUrl))) {
                showMsg("请上传相关证明");
                return;
            }
        }

        AuthenticationBody.AuthenticationBodyBuilder builder = AuthenticationBody.AuthenticationBodyBuilder.anAuthenticationBody();
        if (type == 0) {
            List<Photo> data = mImageListAdapter.getData();
            StringBuffer stringBuffer = new StringBuffer();
            // Joins the paths with ';' and no trailing separator, so [a, b, c] becomes "a;b;c",
            // the format setImageListAdapterDate splits when loading.
            for (int i = 0; i < data.size(); i++) {
                stringBuffer.append(data.get(i).path);
                if (i != data.size() - 1) {
                    stringBuffer.append(";");
                }
            }
            Logger.e("图片地址：" + stringBuffer.toString());
            builder.withJobImage(stringBuffer.toString());

        }

        if (type == 1) {
            // A video submission sends a null image list together with the video and cover URLs.
            builder.withJobImage(null);
            builder.withJobVideo(videoUrl);
            builder.withJobCover(coverUrl);
        }
        builder.withJobDescribe(content)
                .withCustomerId(Server.I.getId())
                .withJobAccessRestriction(ckb1);
        Subscription subscribe = authenticationManager.authentication(builder.build()).subscribe(new BaseActivity.BaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                showMsg("已提交认证");
                finish();
            }
        });
        subs.add(subscribe);

    }

}
