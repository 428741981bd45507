/*
 * Income verification screen: it loads the user's saved proof, lets them replace it with up to
 * nine images or a single video, uploads the files and submits the result. The field type (0
 * images, 1 video), together with coverUrl and videoUrl, decides what the list shows and what
 * submit sends. On the image path, picked photos are uploaded and their returned URLs are added to
 * the adapter. On the video path, a thumbnail is saved and uploaded as the cover while FFmpeg
 * compresses the clip, and the compressed file is then uploaded. setVideo displays the video only
 * after both URLs have arrived. submit checks the proof that matches type and posts a single
 * request.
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

/**
 * 描述 : 收入 认证
 */
public class AuthenticateSRActivity extends BaseActivity {
    /**
     * Caps both the adapter and the picker; the picker only allows the remaining slots, so with 4
     * images already listed it offers 9 - 4 = 5.
     */
    public static   int               MAX_IMG_COUNT     = 9;
    /**
     * Chooses which proof submit validates and sends. It is changed by the loaded record, by the
     * picker result and by compressCover.
     */
    private         int               type              = 0;//0：图片 1：视频
    @BindView(R.id.spinner)
    MaterialSpinner spinner;
    @BindView(R.id.checkbox_1)
    RadioButton     checkbox1;
    @BindView(R.id.checkbox_2)
    RadioButton     checkbox2;
    @BindView(R.id.iv_preview)
    ImageView       ivPreview;
    @BindView(R.id.tv_submit)
    TextView        tvSubmit;
    @BindView(R.id.tv_upload)
    TextView        tvUpload;
    @BindView(R.id.rv)
    RecyclerView    rvLoop;
    @BindView(R.id.ll_upload)
    LinearLayoutCompat llUpload;
    @BindView(R.id.fl_video1)
    FrameLayout       flVideo1;
    @BindView(R.id.iv_video1)
    RoundedImageView  ivVideo1;
    @BindView(R.id.iv_video1_del)
    ImageView         ivVideo1Del;
    private ImageListAdapter        mImageListAdapter;
    private AuthenticationManager   authenticationManager;
    /**
     * Remote cover URL; it must be non-blank together with videoUrl before setVideo shows the
     * video tile or submit accepts video mode.
     */
    private String                  coverUrl;//封面
    private String                  videoUrl;//视频
    /**
     * Every compression writes to this same path, so each new run replaces the previous output.
     */
    private String                  videoAfterProcessingPath = Environment.getExternalStorageDirectory() +"/storeProcessing.mp4";//视频压缩后保存地址
    private FileUpload   fileUpload;
    private ProgressDialog mProgressDialog;//弹窗
    private SelectPhotoDialog selectPhotoDialog;
    /**
     * Assigned only by the single-argument uploadImage, which also drives the ivPreview image.
     */
    private String imageUrl;
    /**
     * Kept so onDestroy can dispose a compression that is still running.
     */
    private RxFFmpegSubscriber ffmpegSubscriber;



    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_authenticate_sr;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("收入");
        authenticationManager = new AuthenticationManager();
        // Must run before authenticationInfo, because the load callback writes photos into
        // mImageListAdapter.
        initRvPicList();
        // Populate the list for the data
        String[] s = getResources().getStringArray(R.array.income_types);
        spinner.setItems(s);
        spinner.setSelectedIndex(0);
        spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
            }
        });
        spinner.setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
            @Override
            public void onNothingSelected(MaterialSpinner spinner) {
                spinner.getSelectedIndex();
            }
        });
        // Fills the form from the saved record once it arrives; until then the spinner stays on
        // its first entry.
        authenticationInfo();



    }

    /**
     * Requests the record for the current user id and mirrors it into the UI, restoring type so
     * submit matches what is shown.
     */
    private void authenticationInfo() {
        DiaryManager diaryManager = new DiaryManager();
        Subscription s = diaryManager.authenticationInfo(Server.I.getId()).subscribe(new BaseObserver<AuthenticationInfoDto>() {
            @Override
            public void onNext(AuthenticationInfoDto authenticationInfoDto) {
                super.onNext(authenticationInfoDto);
                // The video tile is restored only when both the cover and the video are present; a
                // record that has only one of them shows no video.
                if (!Strings.isBlank(authenticationInfoDto.getIncomeCover()) && !Strings.isBlank(authenticationInfoDto.getIncomeVideo())) {
                    flVideo1.setVisibility(View.VISIBLE);
                    videoUrl = authenticationInfoDto.getIncomeVideo();
                    coverUrl = authenticationInfoDto.getIncomeCover();
                    type = 1;
                    GlideUtils.loadRoundImage(mContext, authenticationInfoDto.getIncomeCover(), ivVideo1);
                }
                // Runs after the video branch, so a record holding both images and a video ends
                // with type 0.
                String incomeImage = authenticationInfoDto.getIncomeImage();
                setImageListAdapterDate(incomeImage);

                String incomeDescribe = authenticationInfoDto.getIncomeDescribe();
                // A blank description falls back to the fixed lowest income band text.
                spinner.setText(Strings.isBlank(incomeDescribe) ? "10万以下" : incomeDescribe);
                // A value of 0 checks the first radio button, which matches submit sending "0"
                // when checkbox1 is checked.
                if (authenticationInfoDto.getIncomeAccessRestriction() == 0) {
                    checkbox1.setChecked(true);
                    checkbox2.setChecked(false);
                } else {
                    checkbox1.setChecked(false);
                    checkbox2.setChecked(true);
                }

            }
        });
        // Added to subs alongside the screen's other requests.
        subs.add(s);
    }

    //设置图片适配器数据
    private void setImageListAdapterDate(String incomeImage) {
        // A blank string leaves type and the list untouched; otherwise the ";"-separated URLs
        // become path-only photos, e.g. "a;b" gives two items.
        if (Strings.isBlank(incomeImage)) {
            return;
        }
        type = 0;
        rvLoop.setVisibility(View.VISIBLE);
        String[] split = incomeImage.split(";");
        ArrayList<Photo> photos = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            Photo photo = new Photo(null, null, 0, 0, 0, 0, 0, null);
            photo.path = split[i];
            photos.add(photo);
        }

        mImageListAdapter.setData(photos);
    }

    @OnClick(R.id.fl_video1)
    public void onFlVideo1Clicked() {
        // Does nothing until videoUrl is known, either from the loaded record or from a finished
        // upload.
        if (videoUrl != null) {
            Bundle bundle = new Bundle();
            bundle.putString("videoUrl", videoUrl);
            readyGo(VideoPlayerActivity.class, bundle);
        }
    }


    //添加图片适配器
    private void initRvPicList() {
        // The adapter is built with the same cap as the picker and laid out as a fixed-size grid
        // with 3 columns.
        mImageListAdapter = new ImageListAdapter(mContext, MAX_IMG_COUNT);
        mImageListAdapter.setRecyclerView(rvLoop);
        rvLoop.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvLoop.setHasFixedSize(true);
        rvLoop.setAdapter(mImageListAdapter);
        mImageListAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps at positions past the photo data are ignored; otherwise every path is
                // passed to the zoom viewer together with the tapped index.
                if (position < mImageListAdapter.getData().size()) {
                    ArrayList<String> paths = new ArrayList<>();
                    for (Photo p : mImageListAdapter.getData()) {
                        paths.add(p.path);
                    }
                    ImageZoom.show(mContext, position, paths);
                }
            }
        });
        mImageListAdapter.setOnDelChangeListener(new ImageListAdapter.OnDelChangeListener() {
            @Override
            public void onDelChangeClick() {
                // The list is hidden when the adapter reports a count of one after a delete.
                int itemCount = mImageListAdapter.getItemCount();
                if (itemCount == 1) {
                    rvLoop.setVisibility(View.GONE);
                }
            }
        });
        // There is no add tile in the grid; new proof is added only through the upload views.
        mImageListAdapter.setAddVisibility(false);
    }


    @OnClick(R.id.tv_submit)
    public void onSubmitClicked() {
        submit();
    }




    @OnClick({R.id.ll_upload, R.id.tv_upload, R.id.iv_preview})
    public void onUploadViewClicked() {
        easyPhotosCreateVideo();
    }
    //选择视频
    private void easyPhotosCreateVideo() {
        // Opens the album with the camera button, video enabled, a 120-second limit and a count
        // equal to the remaining image slots.
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，配置Glide为图片加载引擎
                .setFileProviderAuthority(FileProviderAuthority.getAuthority(mContext))
                .setCount(MAX_IMG_COUNT - mImageListAdapter.getData().size())//参数说明：最大可选数
                .setVideo(true)//是否选择视频
                .setGif(false)//是否显示Gif
                .setVideoMaxSecond(120)//参数说明：视频可选最大秒数
                .setPuzzleMenu(false)//拼图
                .setCleanMenu(false)//参数说明：是否显示清空选择按钮
                .start(new SelectCallback() {//参数说明：选择结果回调
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        boolean hasImage = false;
                        boolean hasVideo = false;
                        int  count = 0;
                        // Each selection is classified by the MIME type of its local file; count
                        // tallies videos only.
                        for (int i = 0; i < photos.size(); i++) {
                            Photo photo = photos.get(i);

                            String mimeType = MimeTypeUtils.getMimeType(new File(photo.path));
                            if (MimeTypeUtils.isVideo(mimeType)) {
                                hasVideo = true;
                                count += 1;
                            }
                            if (MimeTypeUtils.isImage(mimeType)) {
                                hasImage = true;
                            }
                        }

                        // A mix of images and video is rejected with a message and nothing is
                        // uploaded.
                        if (hasVideo && hasImage) {
                            showLong("图片和视频只能选择其中一种哦");
                            return;
                        }
                        if (count > 1) {
                            showLong("只能上传一个视频哦");
                            return;
                        }

                        // Images are uploaded with mode 0, so their URLs are appended to the list
                        // on success.
                        if (hasImage) {
                            type = 0;//0图片 1：视频
                            uploadImage(photos, type);
                        }
                        // Mixing and multiple videos were already rejected, so index 0 is the one
                        // video. Clearing both URLs makes setVideo and submit wait for the new
                        // uploads.
                        if (hasVideo) {
                            Photo photo = photos.get(0);
                            Logger.e(photo.path);
                            videoUrl = null;
                            coverUrl = null;
                            compressCover(photo.path);
                        }
                    }
                });
    }
    //创建一个进度条
    public void openProgressDialog() {
        // Kept in a field so the FFmpeg callbacks can update and close it.
        mProgressDialog = ProgressUtils.openProgressDialog(this);
    }

    //压缩视频
    public String[] getCommands(String path) {
        // Builds the FFmpeg argument list: input path, bitrate 2097k, 30 frames per second,
        // libx264 with the superfast preset, written to videoAfterProcessingPath.
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        //USE FFMPEG
        cmdlist.append("-i");// 输入文件参数
        cmdlist.append(path);// 输入文件地址
        cmdlist.append("-b");
        cmdlist.append("2097k");
        cmdlist.append("-r");
        cmdlist.append("30");
        cmdlist.append("-vcodec");
        cmdlist.append("libx264");
        cmdlist.append("-preset"); // 预设
        cmdlist.append("superfast");
        cmdlist.append(videoAfterProcessingPath);// 输出文件参数
        return cmdlist.build();
    }

    //1.首先获取第一帧画面 2.再次压缩视频
    private void compressCover(String path) {
        // Takes a MINI_KIND thumbnail as the cover; a null bitmap or a failed save skips the cover
        // upload but still compresses the video, leaving coverUrl empty.
        Bitmap videoThumbnail = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
        //保存图片
        String imagePath = videoThumbnail == null ? null : saveImageToGallery(videoThumbnail);
        //上传图片
        if (!Strings.isBlank(imagePath)) {
            ArrayList<Photo> photos = new ArrayList<>();
            Photo photo = new Photo(null, null, 0, 0, 0, 0, 0, null);
            photo.path = imagePath;
            photos.add(photo);
            // Mode 1 makes the upload callback store the first result as coverUrl and clear the
            // image list.
            type = 1;
            uploadImage(photos, type);
        }
        //压缩视频
        openProgressDialog();
        // The cover upload and the compression run at the same time; whichever finishes second
        // triggers setVideo with both URLs set.
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(getCommands(path)).subscribe(ffmpegSubscriber = new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                // Uploads the compressed file, not the original, and closes the progress dialog.
                showLoading(true, "视频正在上传中...请耐心等待...");
                uploadVideo(videoAfterProcessingPath);
                if (mProgressDialog != null) {
                    mProgressDialog.cancel();
                }
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                // FFmpeg progress values are forwarded directly to the dialog.
                if (mProgressDialog != null) {
                    mProgressDialog.setProgress(progress);
                    mProgressDialog.setMessage("视频正在处理中...请耐心等待");
                }
            }

            @Override
            public void onCancel() {
                // A cancelled or failed compression closes the dialogs, and videoUrl stays null,
                // so submit in video mode keeps refusing.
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


    //上传视频
    private void uploadVideo(String path) {
        // 使用 File 类来创建一个文件对象
        File file = new File(path);
        // 使用 RequestBody 来创建一个 MultipartBody.Part 对象
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file is sent as multipart part "file" under its own name, alongside a fixed text
        // description part.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // 创建一个String类型的请求体
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), "This is a description");

        // Errors are mapped through ApiDataErrorTrans with a network error message and the call
        // runs with the async schedulers.
        Subscription s = Server.I
                .getHttpService()
                .uploadVideo(description, body)
                .compose(new ApiDataErrorTrans<FileDto>("网络请求异常"))
                .compose(RxSchedulers.<FileDto>applyObservableAsync())
                .subscribe(new BaseObserver<FileDto>() {
                    @Override
                    public void onNext(FileDto fileDto) {
                        super.onNext(fileDto);
                        showMsg("上传成功");
                        // Stores the server's video URL; setVideo shows the tile only if the cover
                        // upload has already set coverUrl.
                        videoUrl = fileDto.getVideoUrl();
                        Logger.e(videoUrl);
                        setVideo();

                    }
                });
        subs.add(s);
    }

    //设置视频
    private void setVideo() {
        // Called from both the cover and video completions, so it returns quietly until the second
        // one lands.
        if (Strings.isBlank(coverUrl) || Strings.isBlank(videoUrl)) {
            return;
        }
        // Switching to the video tile hides the image grid.
        rvLoop.setVisibility(View.GONE);
        flVideo1.setVisibility(View.VISIBLE);
        GlideUtils.loadRoundImage(mContext, coverUrl, ivVideo1);

    }


    //把bitmap 保存成图片
    private String saveImageToGallery(Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "tiger_temp");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // A fixed file name, so each new cover overwrites the last one in tiger_temp.
        String fileName = "cover_candy.jpg";
        File file = new File(appDir, fileName);
        Logger.e(file.getAbsolutePath());
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            //保存图片后发送广播通知更新数据库
            Uri uri = Uri.fromFile(new File(file.getPath()));
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            // The absolute path is returned only on success; any exception falls through to return
            // null, which compressCover treats as no cover.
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


    //批量上传图片 0:图片 1:视频封面
    private void uploadImage(ArrayList<Photo> list, int i) {
        // The listener captures the parameter i, so a later change to the type field does not
        // change how this batch's results are handled.
        fileUpload = FileUpload.build(list, null, Integer.valueOf(2)).setUploadListener(new OnUploadMediaListener() {
            @Override
            public void showMessage(String s) {
                // showMessage turns the loading indicator on, and both completion callbacks turn
                // it off.
                showLoading(true, "文件正在上传中...");
                Logger.e("showMessage");
            }

            @Override
            public void onUploadMediaError() {
                showLoading(false, "文件正在上传中...");
                Logger.e("onUploadMediaError");
            }

            @Override
            public void onUploadMediaSuss(List<ApiDataResult<FileDto>> subs, ApiDataResult<FileDto> sub) {
                showLoading(false, "文件正在上传中...");

                // In mode 0 the returned URLs are appended to the existing images with addData.
                // The screen then switches to the grid and drops any video, so submit sends images
                // only.
                if (i == 0) {
                    ArrayList<Photo> photos = new ArrayList<>();
                    StringBuffer sb = new StringBuffer();
                    int size = subs.size();
                    for (int i = 0; i < size; i++) {
                        Photo photo = new Photo(null, null, 0, 0, 0, 0, 0, null);
                        String imageUrl = subs.get(i).getData().getImageUrl();
                        photo.path = imageUrl;
                        photos.add(photo);
                        sb.append(imageUrl).append(";");
                    }
                    // Removes the trailing ";" from the joined string, which is used only for the
                    // log line.
                    sb.deleteCharAt(sb.length() - 1);
                    Logger.e("图片地址：" + sb.toString());
                    mImageListAdapter.addData(photos);
                    flVideo1.setVisibility(View.GONE);
                    rvLoop.setVisibility(View.VISIBLE);
                    coverUrl = null;
                    videoUrl = null;
                } else if (i == 1) {
                    // In mode 1 only the first result is used as the cover, and the image list is
                    // emptied so video mode stands alone.
                    coverUrl = subs.get(0).getData().getImageUrl();
                    mImageListAdapter.setData(new ArrayList<Photo>());
                    setVideo();
                }
            }
        }).uploading();
    }

    private void uploadImage(ArrayList<Photo> list) {
        // Uploads a single image and shows the first returned URL in ivPreview with 14-unit
        // rounded corners, hiding the upload prompt.
        fileUpload = FileUpload.build(list, null, Integer.valueOf(2)).setUploadListener(new OnUploadMediaListener() {
            @Override
            public void showMessage(String s) {
                showLoading(true, "文件正在上传中...");
                Logger.e("showMessage");
            }

            @Override
            public void onUploadMediaError() {
                showLoading(false, "文件正在上传中...");
                Logger.e("onUploadMediaError");

            }

            @Override
            public void onUploadMediaSuss(List<ApiDataResult<FileDto>> subs, ApiDataResult<FileDto> sub) {
                showLoading(false, "文件正在上传中...");
                imageUrl = subs.get(0).getData().getImageUrl();
                if (!Strings.isBlank(imageUrl)) {
                    GlideUtils.loadRoundedCornersImage(mContext, imageUrl, ivPreview, 14);
                    tvUpload.setVisibility(View.GONE);
                    ivPreview.setVisibility(View.VISIBLE);
                }


            }
        }).uploading();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending uploads and disposes the compression so their callbacks do not touch
        // views after the screen is destroyed.
        if (fileUpload != null) {
            fileUpload.cancelAll();
        }
        if (ffmpegSubscriber != null) {
            ffmpegSubscriber.dispose();
        }
    }

    private void submit() {
        // The spinner text is submitted as the income description and must not be blank.
        String spinnerStr = spinner.getText().toString();
        Logger.e(spinnerStr);
        boolean checked = checkbox1.isChecked();
        checkbox2.isChecked();
        if (Strings.isBlank(spinnerStr)) {
            showMsg("请选择您认证的信息名称");
            return;
        }

        // Image mode needs at least one photo in the adapter.
        if (type == 0) {
            List<Photo> photos = mImageListAdapter.getData();
            Logger.e("图片大小" + photos.size());
            if (photos.size() == 0) {
                showMsg("请上传相关证明");
                return;
            }

        }

        if (type == 1) {
            // Video mode needs both the remote video URL and the cover URL, so it fails while
            // either upload is still pending.
            if (Strings.isBlank(videoUrl) || Strings.isBlank(coverUrl)) {
                showMsg("请上传相关证明");
                return;
            }
        }


        AuthenticationBody.AuthenticationBodyBuilder builder = AuthenticationBody.AuthenticationBodyBuilder.anAuthenticationBody();

        // Paths are joined with ";" and no trailing separator, e.g. [a, b] gives "a;b", the same
        // format that setImageListAdapterDate splits on load.
        if (type == 0) {
            List<Photo> photos = mImageListAdapter.getData();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < photos.size(); i++) {
                Photo photo = photos.get(i);
                sb.append(photo.path);
                if (i != photos.size() - 1) {
                    sb.append(";");
                }
            }
            Logger.e("图片地址：" + sb.toString());
            builder.withIncomeImage(sb.toString());

        }

        if (type == 1) {
            // The image field is explicitly sent as null so the video proof stands alone.
            builder.withIncomeImage(null);
            builder.withIncomeVideo(videoUrl);
            builder.withIncomeCover(coverUrl);
        }

        // Access restriction is "0" when the first radio button is checked, otherwise "1",
        // mirroring how authenticationInfo restores it.
        builder
                .withIncomeDescribe(spinnerStr)
                .withCustomerId(Server.I.getId())
                .withIncomeAccessRestriction(checked ? "0" : "1");

        Subscription s = authenticationManager.authentication(builder.build()).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                showMsg("已提交认证");
                finish();
            }
        });
        subs.add(s);

    }

}
