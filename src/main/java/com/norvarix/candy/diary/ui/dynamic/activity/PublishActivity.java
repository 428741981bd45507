/*
 * Lets the user write a diary post with text plus either several images or one video, uploads the
 * chosen media, and then submits the post. Picked images go through FileUpload, and the grid
 * adapter then holds photos whose paths are the returned URLs. A picked video gets a thumbnail
 * uploaded as its cover, is re-encoded by FFmpeg into a fixed file, and that file is uploaded
 * separately. The fields type, imgUrl, coverUrl and videoUrl are written by these upload callbacks
 * and read by onTvPushClicked, which fills the request builder and sends the post. A first-run tip
 * panel is shown or hidden from a preference flag that onResume clears.
 */
package com.norvarix.candy.diary.ui.dynamic.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.chip.ChipGroup;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.ray.common.storage.SPrefsManager;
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
 * 发动态
 */
public class PublishActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.rv)
    RecyclerView rvLoop;
    @BindView(R.id.chipGroup)
    ChipGroup chipGroup;
    @BindView(R.id.rb_public)
    CheckBox rbPublic;
    @BindView(R.id.tv_push)
    TextView tvPush;
    @BindView(R.id.ll_push)
    LinearLayout llPush;
    @BindView(R.id.tv_know)
    ImageView tvKnow;
    @BindView(R.id.ll_tip)
    ScrollView llTip;

    private SelectPhotoDialog selectPhotoDialog;
    /**
     * Upper bound on images in the grid; both pickers ask only for the remaining slots, so with 4
     * images already shown the album allows 5 more.
     */
    public static int MAX_IMG_COUNT = 9;
    private DiaryManager diaryManager;
    /**
     * Collects the post fields across the screen's lifetime; the text watcher and onTvPushClicked
     * both write into the same builder before it is built.
     */
    private SubmitDynamicBody.SubmitDynamicBodyBuilder submitDynamicBodyBuilder;
    private String coverUrl;
    private String videoUrl;
    /**
     * Set to 0 by image picks and to 1 when a video cover is uploaded; it is reset to 2 only at
     * publish time, when there are no images and no videoUrl.
     */
    private int type = 2;  //0 图片  1 视频  2纯文字
    /**
     * Comma-joined paths of the adapter's photos, rebuilt by rebuildImgUrl; it is null whenever
     * the adapter holds no photos.
     */
    private String imgUrl;
    //存放处理后的视频的路径
    private String videoAfterProcessingPath = Environment.getExternalStorageDirectory() + "/storeProcessing.mp4";
    private ImageListAdapter mImageListAdapter;
    /**
     * Kept in fields so onDestroy can cancel a running upload or encode.
     */
    private FileUpload fileUpload;
    private ProgressDialog mProgressDialog;
    private RxFFmpegSubscriber ffmpegSubscriber;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_publish;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("发布日记");
        selectPhotoDialog = SelectPhotoDialog.newInstance(null);

        // The flag defaults to true, so the tip shows until onResume has stored false once; from
        // the second opening on, it stays hidden.
        boolean push_first = SPrefsManager.getPreferences(mContext, "config").getBoolean("push_first", true);
        if (push_first) {
            llTip.setVisibility(View.VISIBLE);
        } else {
            llTip.setVisibility(View.GONE);
        }
        diaryManager = new DiaryManager();
        submitDynamicBodyBuilder = SubmitDynamicBody.SubmitDynamicBodyBuilder.aSubmitDynamicBody();
        initRvPicList();
    }


    private void initRvPicList() {
        // The adapter receives the same limit that the pickers use, so the grid and the album
        // agree on how many images fit.
        mImageListAdapter = new ImageListAdapter(mContext, MAX_IMG_COUNT);
        mImageListAdapter.setRecyclerView(rvLoop);
        // Three columns; the adapter is attached only after the layout manager is set.
        rvLoop.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvLoop.setHasFixedSize(true);
        rvLoop.setAdapter(mImageListAdapter);
        mImageListAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Positions below the data size are real photos; any position at or past it is the
                // trailing add cell, which opens the image-only picker.
                if (position < mImageListAdapter.getData().size()) {
                    //查看
                    ArrayList<String> paths = new ArrayList<>();
                    for (Photo photo : mImageListAdapter.getData()) {
                        paths.add(photo.path);
                    }
                    // Opens the zoom viewer over every photo path, starting at the tapped one.
                    ImageZoom.show(mContext, position, paths);
                } else {
                    //点击加号
                    easyPhotosCreatePhoto();
                }
            }
        });

        mImageListAdapter.setOnDelChangeListener(new ImageListAdapter.OnDelChangeListener() {
            @Override
            public void onDelChangeClick() {
                // imgUrl is recomputed first, so a deleted image is no longer sent; an item count
                // of one is taken to mean only the add cell is left, so the grid is swapped back
                // for the single picker image.
                rebuildImgUrl();
                if (mImageListAdapter.getItemCount() == 1) {
                    rvLoop.setVisibility(View.GONE);
                    ivSelect.setVisibility(View.VISIBLE);
                    ivSelect.setImageResource(R.mipmap.icon_add_image);
                }
            }
        });
    }

    /**
     * Builds the comma list by adding a separator before every path except the first, e.g. paths a
     * and b give "a,b"; with no photos the result is null rather than an empty string.
     */
    private void rebuildImgUrl() {
        StringBuffer stringBuffer = new StringBuffer();
        for (Photo photo : mImageListAdapter.getData()) {
            if (stringBuffer.length() > 0) stringBuffer.append(",");
            stringBuffer.append(photo.path);
        }
        imgUrl = stringBuffer.length() > 0 ? stringBuffer.toString() : null;
    }

    //图片上传
    private void uploadImage(ArrayList<Photo> photoList, int type) {
        // The listener toggles the loading dialog around the transfer, and uploading() starts it.
        fileUpload = FileUpload.build(photoList, null, 2).setUploadListener(new OnUploadMediaListener() {
            @Override
            public void showMessage(String value) {
                showLoading(true, new String[]{"文件正在上传中..."});
                Logger.e("showMessage");
            }

            @Override
            public void onUploadMediaError() {
                showLoading(false, new String[]{"文件正在上传中..."});
                Logger.e("onUploadMediaError");
            }

            @Override
            public void onUploadMediaSuss(List<ApiDataResult<FileDto>> list, ApiDataResult<FileDto> fileDto) {
                showLoading(false, new String[]{"文件正在上传中..."});
                // This branches on the type parameter captured when the upload was started, not on
                // the field, so a later change to the field does not alter how this result is
                // handled.
                if (type == 0) {
                    //图片上传
                    ArrayList<Photo> photoList = new ArrayList<>();
                    StringBuffer stringBuffer = new StringBuffer();
                    // Each upload result becomes a bare Photo whose only filled value is the
                    // server image URL.
                    for (int i = 0, size = list.size(); i < size; i++) {
                        Photo photo = new Photo(null, null, 0, 0, 0, 0, 0, null);
                        photo.path = list.get(i).getData().getImageUrl();
                        photoList.add(photo);
                        stringBuffer.append(photo.path).append(",");
                    }
                    // Drops the trailing comma added in the loop; the joined string is used only
                    // for logging.
                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                    Logger.e("图片地址：" + stringBuffer.toString());
                    // New photos are appended to those already in the grid, and imgUrl is rebuilt
                    // from the whole list so earlier uploads are kept.
                    mImageListAdapter.addData(photoList);
                    rebuildImgUrl();
                    ivSelect.setVisibility(View.GONE);
                    rvLoop.setVisibility(View.VISIBLE);
                    // Images and video are exclusive, so any earlier cover or video URL is
                    // cleared.
                    coverUrl = null;
                    videoUrl = null;
                } else if (type == 1) {
                    //视频封面上传
                    imgUrl = null;
                    rvLoop.setVisibility(View.GONE);
                    ivSelect.setVisibility(View.VISIBLE);
                    coverUrl = list.get(0).getData().getImageUrl();
                    GlideUtils.loadRoundImage(mContext, coverUrl, ivSelect);
                }
            }
        }).uploading();
    }

    @OnTextChanged(R.id.et_content)
    public void onEcContentChanged(CharSequence s) {
        // Keeps the builder in step with each keystroke; publish still re-reads the text field
        // before sending.
        submitDynamicBodyBuilder.withDynamicContent(s.toString());
    }

    @OnClick(R.id.iv_select)
    public void onSelectClicked() {
        selectAlbumDialog();
    }

    /**
     * 图片，视频
     */
    private void selectAlbumDialog() {
        // The picker image always opens the mixed picker that allows photos and videos.
        easyPhotosCreateVideo();
    }

    //图片
    private void easyPhotosCreatePhoto() {
        // Image-only album, limited to the slots still free in the grid; a result is always
        // uploaded as type 0.
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                .setFileProviderAuthority(FileProviderAuthority.getAuthority(mContext))
                .setCount(MAX_IMG_COUNT - mImageListAdapter.getData().size())
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginalImage) {
                        type = 0;
                        uploadImage(photos, type);
                    }
                });
    }

    //图片加视频
    private void easyPhotosCreateVideo() {
        // Same album with videos of at most 120 seconds allowed and GIFs excluded; the result is
        // checked before anything is uploaded.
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
                        // Each picked file is classified by the MIME type MimeTypeUtils reports,
                        // counting videos and noting whether any image is present.
                        int countVideo = 0;
                        boolean isIamgeExist = false;
                        boolean isVideoExist = false;
                        for (int i = 0; i < photos.size(); i++) {
                            Photo photo = photos.get(i);
                            File file = new File(photo.path);
                            String mimeType = MimeTypeUtils.getMimeType(file);
                            if (MimeTypeUtils.isVideo(mimeType)) {
                                countVideo++;
                                isVideoExist = true;
                            }
                            if (MimeTypeUtils.isImage(mimeType)) {
                                isIamgeExist = true;
                            }
                        }
                        // Mixed picks and multiple videos are rejected with a message and nothing
                        // is uploaded, e.g. one video plus two images stops here.
                        if (isVideoExist && isIamgeExist) {
                            showLong("图片和视频只能选择其中一种哦");
                            return;
                        }
                        if (countVideo > 1) {
                            showLong("只能上传一个视频哦");
                            return;
                        }

                        // Only images remain at this point, so they are uploaded as type 0.
                        if (isIamgeExist) {
                            type = 0;
                            uploadImage(photos, type);
                        }
                        if (isVideoExist) {
                            //视频文件的封面上传
                            Photo photo = photos.get(0);
                            Logger.e(photo.path);
                            compressCover(photo.path);
                        }
                    }
                });
    }


    public void openProgressDialog() {
        // Kept in a field so the FFmpeg callbacks can update and close it.
        mProgressDialog = ProgressUtils.openProgressDialog(this);
    }

    private void compressCover(String videoCoverPath) {
        // Makes a small thumbnail from the video frames to serve as the cover and shows it right
        // away.
        Bitmap coverBitmap = ThumbnailUtils.createVideoThumbnail(videoCoverPath, MediaStore.Video.Thumbnails.MINI_KIND);
        /**拿到封面很显示在界面*/
        ivSelect.setImageBitmap(coverBitmap);
        // With no bitmap nothing is saved, and a blank path skips the cover upload.
        String coverPath = coverBitmap == null ? null : saveImageToGallery(coverBitmap);
        if (!Strings.isBlank(coverPath)) {
            ArrayList<Photo> photoList = new ArrayList<>();
            Photo photo = new Photo(null, null, 0, 0, 0, 0, 0, null);
            photo.path = coverPath;
            photoList.add(photo);
            //上传封面
            type = 1;
            uploadImage(photoList, type);
        }

        //FFmpeg压缩视频
        openProgressDialog();
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(getCommands(videoCoverPath))
                .subscribe(ffmpegSubscriber = new RxFFmpegSubscriber() {
                    @Override
                    public void onFinish() {
                        // Once the encoded file is complete, it is uploaded and the progress
                        // dialog is closed; the loading dialog stays up during that upload.
                        showLoading(true, new String[]{"视频正在上传中...请耐心等待..."});
                        uploadVideo(videoAfterProcessingPath);
                        if (mProgressDialog != null) {
                            mProgressDialog.cancel();
                        }
                    }

                    @Override
                    public void onProgress(int progress, long progressTime) {
                        if (mProgressDialog != null) {
                            // Forwards FFmpeg's progress value to the dialog.
                            mProgressDialog.setProgress(progress);
                            mProgressDialog.setMessage("视频正在处理中...请耐心等待");
                        }
                    }

                    @Override
                    public void onCancel() {
                        // On cancel or error, both dialogs are closed; videoUrl stays unset, so
                        // publish will not send a video.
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
     * Builds the argument list: the input file, then a 2097k bitrate, 30 fps and libx264 at the
     * superfast preset, with output to videoAfterProcessingPath.
     */
    public String[] getCommands(String videoCoverPath) {
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        cmdlist.append("-i");
        cmdlist.append(videoCoverPath);
        cmdlist.append("-b");
        cmdlist.append("2097k");//码率
        cmdlist.append("-r");
        cmdlist.append("30");//帧率
        cmdlist.append("-vcodec");
        cmdlist.append("libx264");
        cmdlist.append("-preset");
        cmdlist.append("superfast");
        cmdlist.append(videoAfterProcessingPath);
        return cmdlist.build();
    }

    /**
     * 保存图片
     *
     * @param bitmap
     * @return
     */
    private String saveImageToGallery(Bitmap bitmap) {
        // Writes the bitmap as a quality-100 JPEG to one fixed file in a tiger_temp folder on
        // external storage, overwriting the previous cover, and returns its absolute path or null
        // if writing fails.
        String coverUrl = null;
        String sdCardDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        File dirFile = new File(sdCardDir, "tiger_temp");
        //判断有无这个文件夹
        if (!dirFile.exists())
            dirFile.mkdirs();
        File AppDir = new File(dirFile, "cover_candy.jpg");
        Logger.e(AppDir.getAbsolutePath());
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(AppDir);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            // Asks the media scanner to index the new file; the path is set only after the write
            // and flush succeed.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(AppDir.getPath()))));
            coverUrl = AppDir.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally so it is released on success and on failure.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return coverUrl;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first display, which is why the tip appears only on
        // the very first opening.
        SPrefsManager.getPreferences(mContext, "config").putBoolean("push_first", false);
    }

    //视频上传
    private void uploadVideo(String videoPath) {
        File file = new File(videoPath);//videoPath 为需要上传的文件的路径
        // Sends the file as a multipart part named "file" under its own name, together with a
        // fixed description text part.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        String information = "This is a description";
        RequestBody requestInformation = RequestBody.create(MediaType.parse("multipart/form-data"), information);
        // Errors are mapped with a network message, the work runs through the async schedulers,
        // and the subscription is tracked in subs.
        subs.add(Server.I.getHttpService().uploadVideo(requestInformation, body)
                .compose(new ApiDataErrorTrans<FileDto>("网络请求异常"))
                .compose(RxSchedulers.applyObservableAsync())
                .subscribe(new BaseObserver<FileDto>() {
                    @Override
                    public void onNext(FileDto data) {
                        super.onNext(data);
                        showMsg("上传成功");
                        // videoUrl is set only here; until this arrives it stays null.
                        videoUrl = data.getVideoUrl();
                        Logger.e(videoUrl);
                    }
                }));
    }

    @OnClick(R.id.tv_push)
    public void onTvPushClicked() {
        // Blank text blocks publishing; otherwise the builder receives the final text.
        String content = etContent.getText().toString();
        if (Strings.isBlank(content)) {
            showMsg("记录下你的生活吧~");
            return;
        } else {
            submitDynamicBodyBuilder.withDynamicContent(content);
        }

        // With no images and no videoUrl the post becomes text-only, e.g. a video whose upload has
        // not finished falls back to type 2 with all media fields cleared.
        if (mImageListAdapter.getData().size() == 0 && videoUrl == null) {
            Logger.e("mImageListAdapter：" + mImageListAdapter.getData().size());
            type = 2;
            submitDynamicBodyBuilder.withImageUrl(null);
            submitDynamicBodyBuilder.withVideoUrl(null);
            submitDynamicBodyBuilder.withCoverUrl(null);
        }
        submitDynamicBodyBuilder.withType(type);
        // For images, the comma list is sent and the video is cleared; coverUrl keeps whatever the
        // image upload left, which is null.
        if (type == 0) {
            submitDynamicBodyBuilder.withImageUrl(imgUrl);
            submitDynamicBodyBuilder.withVideoUrl(null);
        }

        // For video, the uploaded video URL and cover URL are sent and the image list is cleared.
        if (type == 1) {
            submitDynamicBodyBuilder.withImageUrl(null);
            submitDynamicBodyBuilder.withVideoUrl(videoUrl);
            submitDynamicBodyBuilder.withCoverUrl(coverUrl);
        }

        // Maps the five chips to labels 0 to 4; with no chip checked, label 0 is used.
        int chipGroupCheckId = chipGroup.getCheckedChipId();
        switch (chipGroupCheckId) {
            case R.id.chip_1:
                submitDynamicBodyBuilder.withLabel(0);
                break;
            case R.id.chip_2:
                submitDynamicBodyBuilder.withLabel(1);
                break;
            case R.id.chip_3:
                submitDynamicBodyBuilder.withLabel(2);
                break;
            case R.id.chip_4:
                submitDynamicBodyBuilder.withLabel(3);
                break;
            case R.id.chip_5:
                submitDynamicBodyBuilder.withLabel(4);
                break;
            default:
                submitDynamicBodyBuilder.withLabel(0);
                break;
        }

        // The checkbox becomes the string "1" for public and "0" for private.
        boolean checked = rbPublic.isChecked();

        String isPublic;
        if (checked) {
            isPublic = "1";
        } else {
            isPublic = "0";
        }
        submitDynamicBodyBuilder.withIsPublic(isPublic);
        // The customer id comes from Server.I; build() is called twice, once only to log the
        // request.
        submitDynamicBodyBuilder.withCustomerId(Server.I.getId());
        Logger.e(submitDynamicBodyBuilder.build().toString());
        // On success, a message is shown and the screen closes; the subscription is added to subs.
        Subscription subscription = diaryManager.submitDynamic(submitDynamicBodyBuilder.build()).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean data) {
                super.onNext(data);
                showMsg("成功！");
                finish();
            }
        });
        subs.add(subscription);
    }

    @OnClick(R.id.tv_know)
    public void onKnowViewClicked() {
        // Dismissing the tip reveals the publish layout.
        llTip.setVisibility(View.GONE);
        llPush.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Cancels any file upload and disposes of the FFmpeg subscriber so no callbacks reach the
        // destroyed screen.
        super.onDestroy();
        if (fileUpload != null)
            fileUpload.cancelAll();
        if (ffmpegSubscriber != null)
            ffmpegSubscriber.dispose();
    }
}
