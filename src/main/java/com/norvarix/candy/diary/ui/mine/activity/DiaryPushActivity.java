/*
 * Screen for writing a diary post that carries text plus either up to nine uploaded images or one
 * video with a cover image. Picked images go straight to uploadImage. A picked video is
 * thumbnailed by compressCover, which uploads the thumbnail as the cover, re-encodes the video
 * with FFmpeg into videoAfterProcessingPath and, once that finishes, sends the result through
 * uploadVideo. Upload callbacks store imgUrl, coverUrl and videoUrl and switch which of the grid,
 * the single preview image and the spacer is visible, while the type field records the chosen
 * media kind. onViewClicked reads these shared fields into the SubmitDynamicBody builder and
 * submits it, and onDestroy cancels the pending image upload and disposes the FFmpeg subscriber.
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
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.liji.imagezoom.util.ImageZoom;
import com.orhanobut.logger.Logger;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.ray.common.ui.adapter.OnRecyclerItemClickListener;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.SubmitDynamicBody;
import com.norvarix.candy.diary.model.domain.FileDto;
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
 * <p>
 * 描述：发布日记
 * </p>
 */
public class DiaryPushActivity extends BaseActivity {

    /**
     * 图片数量
     **/
    public static int MAX_IMG_COUNT = 9;
    /**
     * Views are assigned by DiaryPushActivity_ViewBinding; etContent also drives
     * onEcContentChanged, tvPush triggers onViewClicked and ivSelect triggers onSelectClicked.
     */
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv)
    RecyclerView rvLoop;

    @BindView(R.id.tv_push)
    TextView tvPush;
    @BindView(R.id.rb_public)
    CheckBox rbPublic;

    @BindView(R.id.iv_select)
    ImageView ivSelect;

    /**
     * Shown beside the single preview while a video cover is displayed and hidden again once
     * images are added.
     */
    @BindView(R.id.space)
    Space space;
    /** 0：图片 1：视频 2：纯文本 **/
    private int type = -1;

    /** 已处理存储位置 **/
    private String videoAfterProcessingPath = Environment.getExternalStorageDirectory() + "/" + "storeProcessing.mp4";
    /**
     * Opened just before FFmpeg starts and cancelled when it finishes, is cancelled or fails;
     * onProgress updates it only while it is non-null.
     */
    private ProgressDialog mProgressDialog;
    private ImageListAdapter mImageListAdapter;
    /**
     * One builder lives for the whole screen: the post text is written into it on every edit, the
     * media fields and flags only when the post is submitted.
     */
    private SubmitDynamicBody.SubmitDynamicBodyBuilder submitDynamicBodyBuilder;
    private DiaryManager diaryManager;

    /**
     * Holds only the most recent upload, because each uploadImage call replaces it; onDestroy
     * cancels just that one.
     */
    private FileUpload fileUpload;

    /**
     * Kept in a field so that onDestroy can dispose a transcode that is still running.
     */
    private RxFFmpegSubscriber mFFmpegSubscriber;

    /** 图片地址 **/
    private String imgUrl;

    /** 视频地址 **/
    private String videoUrl;
    /** 视频封面 **/
    private String coverUrl;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_diary_push;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("发布日记");
        diaryManager = new DiaryManager();
        // Must exist before onEcContentChanged or onViewClicked runs, since both write into it.
        submitDynamicBodyBuilder = SubmitDynamicBody.SubmitDynamicBodyBuilder.aSubmitDynamicBody();

        // 初始化图片列表
        initRvPicList();
    }



    /**
     * Image-only picker opened from the grid's add cell; the count is the free slots left, so with
     * 4 images already added at most 9 - 4 = 5 more can be picked.
     */
    private void easyPhotosCreatePhoto() {
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                .setFileProviderAuthority(FileProviderAuthority.getAuthority(mContext))
                .setCount(MAX_IMG_COUNT - mImageListAdapter.getData().size())
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        type = 0;
                        uploadImage(photos,type);
                    }
                });
    }


    /**
     * The single image view opens the mixed picker, while the grid's add cell opens the image-only
     * one.
     */
    @OnClick({R.id.iv_select})
    public void onSelectClicked() {
        selectAlbumDialog();
    }

    /**
     * Goes directly to the mixed image/video picker; no dialog is shown.
     */
    private void selectAlbumDialog() {
        easyPhotosCreateVideo();
    }


    /**
     * Lets the user pick images or videos of up to 120 seconds, without GIFs, limited to the same
     * number of free slots.
     */
    private void easyPhotosCreateVideo() {
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                .setFileProviderAuthority(FileProviderAuthority.getAuthority(mContext))
                .setCount(MAX_IMG_COUNT- mImageListAdapter.getData().size())
                .setVideo(true)
                .setGif(false)
                .setVideoMaxSecond(120)
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        // Each picked file is classified by its MIME type; a selection that holds
                        // neither images nor videos matches no branch below and is ignored.
                        Boolean hasImage = false;
                        Boolean hasVideo = false;
                        int videoCount = 0;
                        for (int i = 0; i < photos.size(); i ++) {
                            Photo photo = photos.get(i);
                            File file = new File(photo.path);
                            String mimeType = MimeTypeUtils.getMimeType(file);
                            if (MimeTypeUtils.isVideo(mimeType)) {
                                hasVideo = true;
                                videoCount ++;
                            }
                            if (MimeTypeUtils.isImage(mimeType)) {
                                hasImage = true;
                            }
                        }
                        // Mixed selections and selections with more than one video are refused
                        // before anything is uploaded.
                        if (hasImage && hasVideo) {
                            showLong("图片和视频只能选择其中一种哦");
                            return;
                        }
                        if (videoCount > 1) {
                            showLong("只能上传一个视频哦");
                            return;
                        }
                        if (hasImage) {
                            type = 0;
                            uploadImage(photos,type);
                        }
                        // Video branch: the cover upload and the transcode both start from
                        // compressCover.
                        if (hasVideo) {
                            Photo photo = photos.get(0);
                            Logger.e(photo.path);
                            // 压缩封面
                            compressCover(photo.path);
                        }

                    }
                });
    }

    /**
     * 打开进度条
     **/
    public void openProgressDialog() {
        mProgressDialog = ProgressUtils.openProgressDialog(this);
    }

    /**
     * 压缩封面
     */
    private void compressCover(String path) {
        // The thumbnail can be null, in which case no cover is saved or uploaded, but the
        // transcode below still runs.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        ivSelect.setImageBitmap(bitmap);
        String picPath = bitmap != null ? saveImageToGallery(bitmap) : null;
        if (!Strings.isBlank(picPath)) {
            ArrayList<Photo> photos = new ArrayList<>();
            Photo photo = new Photo(null, null, 0, 0, 0, 0, 0, null);
            photo.path = picPath;
            photos.add(photo);
            type = 1;
            // Type 1 makes the upload callback treat the result as the video cover instead of
            // adding it to the grid.
            uploadImage(photos,type);
        }
        openProgressDialog();
        mFFmpegSubscriber = new RxFFmpegSubscriber() {

            @Override
            public void onFinish() {
                // The transcoded file, not the original pick, is what gets uploaded; the loading
                // message stays until that upload reports back.
                showLoading(true,"视频正在上传中...请耐心等待...");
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
        };
        // The picked video path becomes the FFmpeg input, and the subscriber receives progress,
        // completion, cancel and error callbacks.
        RxFFmpegInvoke.getInstance().runCommandRxJava(getCommands(path)).subscribe(mFFmpegSubscriber);
    }


    /**
     * Despite its name, the argument is the input given to -i; the output is always
     * videoAfterProcessingPath. The video is re-encoded with libx264 at a 2097k bitrate and 30
     * frames per second using the superfast preset.
     */
    public String[] getCommands(String destVideo) {
        RxFFmpegCommandList cmdList = new RxFFmpegCommandList();
        cmdList.append("-i");
        cmdList.append(destVideo);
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
     * 保存图片
     */
    private String saveImageToGallery(Bitmap img) {
        // 获取内置SD卡路径
        String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // 图片文件路径
        String picName = "cover_candy.jpg";
        // The folder and file name are fixed, so each new cover overwrites the previous
        // cover_candy.jpg.
        String filePath = "tiger_temp";
        File file = new File(sdCardPath, filePath);
        if (!file.exists()) file.mkdirs();
        File newFile = new File(file, picName);
        Logger.e(newFile.getAbsolutePath());
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(newFile);
            // JPEG at quality 100, the highest setting.
            img.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            //通知系统相册刷新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(newFile.getPath()))));
            // A path is returned only after the write and flush succeed.
            return newFile.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Any IO failure ends here with null, which compressCover handles as having no cover.
        return null;
    }


    /**
     * 上传视频
     */
    private void uploadVideo(String path) {
        // The file goes out as a multipart part named "file" alongside a fixed description part;
        // server errors are mapped by ApiDataErrorTrans, and the request runs on the schedulers
        // that RxSchedulers provides.
        File file = new File(path);
        // 创建RequestBody，用于封装构建RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part，partName 为 file
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), "This is a description");
        Subscription sub = Server.I
                .getHttpService()
                .uploadVideo(description,part)
                .compose(new ApiDataErrorTrans<FileDto>("网络请求异常"))
                .compose(RxSchedulers.<FileDto>applyObservableAsync())
                .subscribe(new BaseObserver<FileDto>() {
                    @Override
                    public void onNext(FileDto responseVideo) {
                        super.onNext(responseVideo);
                        showMsg("上传成功");
                        // videoUrl is set only on a successful upload, and onViewClicked needs it
                        // to send a video post.
                        videoUrl = responseVideo.getVideoUrl();
                        Logger.e(videoUrl);
                    }

                });
        // Stored in subs together with this screen's other request subscriptions.
        subs.add(sub);
    }

    /**
     * 上传图片
     *
     * @param type 0：图片 1：视频封面
     */
    private void uploadImage(ArrayList<Photo> photos,final int type) {
        // showMessage turns the loading indicator on, and both the error and success callbacks
        // turn it off again.
        fileUpload = FileUpload.build(photos, null,2)
                .setUploadListener(new OnUploadMediaListener() {


                    @Override
                    public void showMessage(String message) {
                        showLoading(true,"文件正在上传中...");
                        Logger.e("showMessage");
                    }
                    @Override
                    public void onUploadMediaError() {
                        showLoading(false,"文件正在上传中...");
                        Logger.e("onUploadMediaError");
                    }

                    @Override
                    public void onUploadMediaSuss(List<ApiDataResult<FileDto>> result, ApiDataResult<FileDto> fileType) {
                        showLoading(false,"文件正在上传中...");
                        // Switches on the parameter, not the field, so each upload handles its
                        // result as the kind it was started with.
                        switch (type) {
                            // Images: the returned server URLs become grid entries and are joined
                            // with commas, for example two uploads give "a,b".
                            case 0:
                                ArrayList<Photo> photoList = new ArrayList<>();
                                StringBuffer buffer = new StringBuffer();
                                String path;
                                int size = result.size();
                                for (int i = 0; i <size; i++) {
                                    Photo photo = new Photo(null, null, 0, 0, 0, 0, 0, null);
                                    path = result.get(i).getData().getImageUrl();
                                    photo.path = path;
                                    photoList.add(photo);
                                    buffer.append(path);
                                    buffer.append(",");
                                }
                                //删除最后的逗号"，"
                                buffer.deleteCharAt(buffer.length() - 1);
                                Logger.e("图片地址：" + buffer.toString());
                                imgUrl = buffer.toString();
                                mImageListAdapter.addData(photoList);
                                ivSelect.setVisibility(View.GONE);
                                rvLoop.setVisibility(View.VISIBLE);
                                // Clearing the video fields keeps a stale video or cover from
                                // being sent once the post has switched to images.
                                coverUrl = null;
                                videoUrl = null;
                                space.setVisibility(View.GONE);
                                break;
                            // Video cover: the grid is hidden and the uploaded cover URL is loaded
                            // into the single preview with rounded corners.
                            case 1:
                                imgUrl = null;
                                rvLoop.setVisibility(View.GONE);
                                ivSelect.setVisibility(View.VISIBLE);
                                coverUrl = result.get(0).getData().getImageUrl();
                                GlideUtils.loadRoundImage(mContext, coverUrl, ivSelect);
                                space.setVisibility(View.VISIBLE);
                                break;
                        }

                    }


                })
                .uploading();
    }

    /**
     * Three-column grid whose adapter is limited to MAX_IMG_COUNT entries.
     */
    private void initRvPicList() {
        mImageListAdapter = new ImageListAdapter(mContext, MAX_IMG_COUNT);
        mImageListAdapter.setRecyclerView(rvLoop);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        rvLoop.setLayoutManager(manager);
        rvLoop.setHasFixedSize(true);
        rvLoop.setAdapter(mImageListAdapter);
        mImageListAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions inside the data open a zoomable viewer over every image path; any
                // later position is the add cell and opens the image picker.
                if (position < mImageListAdapter.getData().size()) {
                    ArrayList<String> urls = new ArrayList<>();
                    for (Photo photo : mImageListAdapter.getData()
                    ) {
                        urls.add(photo.path);
                    }
                    ImageZoom.show(mContext, position, urls);
                } else {
                    easyPhotosCreatePhoto();
                }
            }
        });
        mImageListAdapter.setOnDelChangeListener(new ImageListAdapter.OnDelChangeListener() {
            @Override
            public void onDelChangeClick() {
                // A count of 1 after a deletion is taken to mean no images remain, so the grid
                // gives way to the add icon.
                if (mImageListAdapter.getItemCount() == 1) {
                    rvLoop.setVisibility(View.GONE);
                    ivSelect.setVisibility(View.VISIBLE);
                    ivSelect.setImageResource(R.mipmap.icon_add_image);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both cleanups are null-checked because neither an upload nor a transcode may have
        // started.
        if (fileUpload != null) {
            fileUpload.cancelAll();
        }
        if (mFFmpegSubscriber != null) {
            mFFmpegSubscriber.dispose();
        }
    }

    @OnTextChanged(value = R.id.et_content, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onEcContentChanged(CharSequence s) {
        // Keeps the builder's text in step with every edit.
        submitDynamicBodyBuilder.withDynamicContent(s.toString());
    }

    @OnClick(R.id.tv_push)
    public void onViewClicked() {
        // Blank text blocks submission, whatever media is attached.
        if (Strings.isBlank(etContent.getText().toString())) {
            showMsg("请分享您的梦想吧～");
            return;
        }
        submitDynamicBodyBuilder.withType(type);
        // With no images and no uploaded video the post becomes plain text (type 2), and every
        // media URL is cleared.
        if (mImageListAdapter.getData().size() == 0 && videoUrl == null) {
            Logger.e("mImageListAdapter：" + mImageListAdapter.getData().size());
            type = 2;
            submitDynamicBodyBuilder.withImageUrl(null);
            submitDynamicBodyBuilder.withVideoUrl(null);
            submitDynamicBodyBuilder.withCoverUrl(null);
        }

        submitDynamicBodyBuilder.withType(type);
        // Image URLs are rebuilt from the adapter instead of reusing imgUrl, so deletions and
        // several upload batches are reflected; batches "a,b" and "c" give "a,b,c".
        if (type == 0) {
            StringBuilder urls = new StringBuilder();
            for (Photo photo : mImageListAdapter.getData()) {
                if (urls.length() > 0) {
                    urls.append(",");
                }
                urls.append(photo.path);
            }
            imgUrl = urls.toString();
            submitDynamicBodyBuilder.withImageUrl(imgUrl);
            submitDynamicBodyBuilder.withVideoUrl(null);
        }
        if (type == 1) {
            submitDynamicBodyBuilder.withImageUrl(null);
            submitDynamicBodyBuilder.withVideoUrl(videoUrl);
            submitDynamicBodyBuilder.withCoverUrl(coverUrl);

        }
        boolean checked = rbPublic.isChecked();
        // Public visibility is sent as the string "1", private as "0".
        submitDynamicBodyBuilder.withIsPublic(checked ? "1" : "0");
        submitDynamicBodyBuilder.withCustomerId(Server.I.getId());

        // The screen closes only when the submit call succeeds.
        Subscription sub = diaryManager.submitDynamic(submitDynamicBodyBuilder.build()).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                showMsg("成功！");
                finish();
            }
        });
        subs.add(sub);
    }
}
