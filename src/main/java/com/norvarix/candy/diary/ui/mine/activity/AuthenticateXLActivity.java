/*
 * Drives an education-credential form: on start it fetches the current user's saved credential and
 * fills the description, the degree chip, the visibility radio buttons and either an image grid or
 * a video tile. The user can then replace that proof with images or with a single video. Images
 * are uploaded at once through FileUpload. For a video, a thumbnail is saved and uploaded as its
 * cover while FFmpeg re-encodes the clip, and the result is posted as multipart. The type,
 * videoUrl and coverUrl fields are shared by these async callbacks and decide what submit checks
 * and sends before it posts an AuthenticationBody and finishes the activity.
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
import android.support.design.chip.Chip;
import android.support.design.chip.ChipGroup;
import android.support.v7.widget.GridLayoutManager;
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

public class AuthenticateXLActivity extends BaseActivity {
    @BindView(R.id.iv_preview)
    ImageView ivPreview;
    @BindView(R.id.chipGroup)
    ChipGroup chipGroup;
    @BindView(R.id.chip_1)
    Chip chip1;
    @BindView(R.id.chip_2)
    Chip chip2;
    @BindView(R.id.chip_3)
    Chip chip3;
    @BindView(R.id.chip_4)
    Chip chip4;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.checkbox_1)
    RadioButton checkbox1;
    @BindView(R.id.checkbox_2)
    RadioButton checkbox2;
    @BindView(R.id.rv)
    RecyclerView rvLoop;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.iv_video1_del)
    ImageView ivVideo1Del;
    @BindView(R.id.iv_video1)
    RoundedImageView ivVideo1;
    @BindView(R.id.fl_video1)
    FrameLayout flVideo1;

    private AuthenticationManager authenticationManager;
    private ImageListAdapter mImageListAdapter;
    /**
     * Upper bound on credential images. It is passed to the adapter and used to size each album
     * pick, so with 3 images already listed the album allows 9 - 3 = 6 more.
     */
    public static int MAX_IMG_COUNT = 9;
    private FileUpload fileUpload;
    private ProgressDialog mProgressDialog;
    private SelectPhotoDialog selectPhotoDialog;
    /**
     * Server URLs of the credential video and its cover. Both must be non-blank for setVideo to
     * show the tile and for a video submit to pass.
     */
    private String videoUrl;
    private String coverUrl;
    /**
     * 0 when the proof is the image list, 1 when it is a video. It is set by loading saved data,
     * by each pick and by the cover upload, and submit reads it to choose what to check and send.
     */
    private int type = 0;
    private String imageUrl;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_authenticate_xl;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("学历");
        authenticationManager = new AuthenticationManager();
        initRvPicList();

        // Runs after initRvPicList because the loaded images are pushed into the adapter it
        // creates.
        authenticationInfo();
    }

    /**
     * Builds a three-column grid bound to an adapter capped at MAX_IMG_COUNT, and wires
     * tap-to-zoom and the delete listener.
     */
    private void initRvPicList() {
        mImageListAdapter = new ImageListAdapter(mContext, MAX_IMG_COUNT);
        mImageListAdapter.setRecyclerView(rvLoop);
        rvLoop.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvLoop.setHasFixedSize(true);
        rvLoop.setAdapter(mImageListAdapter);
        mImageListAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only positions inside the data list open the zoom viewer. All image paths are
                // passed in, starting at the tapped one, and taps on any other position do
                // nothing.
                if (position < mImageListAdapter.getData().size()) {
                    ArrayList<String> imgs = new ArrayList<>();
                    for (Photo photo : mImageListAdapter.getData()) {
                        imgs.add(photo.path);
                    }
                    ImageZoom.show(mContext, position, imgs);
                }
            }
        });
        //监听删除图片的变化
        mImageListAdapter.setOnDelChangeListener(new ImageListAdapter.OnDelChangeListener() {
            @Override
            public void onDelChangeClick() {
                if (mImageListAdapter.getItemCount() == 1) {
                    rvLoop.setVisibility(View.GONE);
                }
            }
        });
        mImageListAdapter.setAddVisibility(false);
    }

    /**
     * 获取学历认证信息
     */
    private void authenticationInfo() {
        DiaryManager diaryManager = new DiaryManager();
        // Requests the saved credential for the current user's id, and onNext fills every form
        // control from it. The subscription goes into subs.
        Subscription subscription = diaryManager.authenticationInfo(Server.I.getId())
                .subscribe(new BaseObserver<AuthenticationInfoDto>() {
                    @Override
                    public void onNext(AuthenticationInfoDto result) {
                        super.onNext(result);
                        // A saved video is used only when both its URL and its cover are present.
                        // Type becomes 1 here, but setImageListAdapterDate below resets it to 0 if
                        // saved images also exist, so images win when both are stored.
                        if(!Strings.isBlank(result.getQualificationsVideo()) && !Strings.isBlank(result.getQualificationsCover())){
                            type = 1;
                            flVideo1.setVisibility(View.VISIBLE);
                            videoUrl = result.getQualificationsVideo();
                            coverUrl = result.getQualificationsCover();
                            GlideUtils.loadRoundImage(mContext,result.getQualificationsCover(),ivVideo1);
                        }

                        String qualificationsDescribe = result.getQualificationsDescribe();
                        etContent.setText(Strings.isBlank(qualificationsDescribe)?"":qualificationsDescribe);
                        String qualificationsImage = result.getQualificationsImage();
                        setImageListAdapterDate(qualificationsImage);
                        // Access restriction 0 checks the first radio button and any other value
                        // checks the second. Submit maps them back to "0" and "1".
                        if(result.getQualificationsAccessRestriction()==0){
                            checkbox1.setChecked(true);
                            checkbox2.setChecked(false);
                        }else{
                            checkbox1.setChecked(false);
                            checkbox2.setChecked(true);
                        }
                        String academicDegree = result.getAcademicDegree();
                        // Maps the saved degree label onto its chip. An unknown or null label
                        // falls back to the first chip, which matches the default submit uses.
                        if("专科".equals(academicDegree))chip1.setChecked(true);
                        else if("学士".equals(academicDegree))chip2.setChecked(true);
                        else if("硕士".equals(academicDegree))chip3.setChecked(true);
                        else if("博士".equals(academicDegree))chip4.setChecked(true);
                        else chip1.setChecked(true);
                    }
                });
        subs.add(subscription);
    }

    /**
     * Blank input leaves the grid and type untouched. Otherwise the string is split on ';', so
     * "a.jpg;b.jpg" becomes two Photo entries whose path is the URL, the list replaces the adapter
     * data, and type is set to 0.
     */
    private void setImageListAdapterDate(String qualificationsImage) {
        if(Strings.isBlank(qualificationsImage)){
            return;
        }
        type = 0;
        rvLoop.setVisibility(View.VISIBLE);
        String[] strings = qualificationsImage.split(";");
        ArrayList<Photo> photos = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            Photo photo = new Photo(null, null, 0, 0, 0, 0, 0, null);
            photo.path = strings[i];
            photos.add(photo);
        }
        mImageListAdapter.setData(photos);
    }

    @OnClick(R.id.tv_submit)
    public void onSubmitClicked() {
        submit();
    }

    @OnClick(R.id.fl_video1)
    public void onFlVideo1Clicked() {
        // Opens the player only once a video URL is held, whether it was loaded or returned by the
        // upload.
        if (videoUrl != null) {
            Bundle bundle = new Bundle();
            bundle.putString("videoUrl", videoUrl);
            readyGo(VideoPlayerActivity.class, bundle);
        }
    }

    @OnClick({R.id.tv_upload, R.id.iv_preview, R.id.iv_video1})
    public void onUploadViewClicked() {
        easyPhotosCreateVideo();
    }

    /**
     * 选择图片或视频
     */
    private void easyPhotosCreateVideo() {
        // setCount limits the pick to the free image slots. Videos up to 2 * 60 = 120 seconds are
        // allowed and GIFs are not.
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                .setFileProviderAuthority(FileProviderAuthority.getAuthority(mContext))
                .setCount(MAX_IMG_COUNT - mImageListAdapter.getData().size())
                .setVideo(true)
                .setGif(false)
                .setVideoMaxSecond(2 * 60)
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        //需要注意的是 视频和图片不能同时选择
                        int videoNum = 0;
                        boolean isVideo = false;
                        boolean isImage = false;
                        // Classifies each pick by the MIME type of its file. A mixed pick, or one
                        // with more than one video, is rejected with a toast, and nothing is
                        // uploaded or changed.
                        for (int i = 0; i < photos.size(); i++) {
                            Photo photo = photos.get(i);
                            String mimeType = MimeTypeUtils.getMimeType(new File(photo.path));
                            if (MimeTypeUtils.isVideo(mimeType)) {
                                videoNum++;
                                isVideo = true;
                            }
                            if (MimeTypeUtils.isImage(mimeType)) {
                                isImage = true;
                            }
                        }
                        if (isVideo && isImage) {
                            showLong("图片和视频只能选择其中一种哦");
                            return;
                        }

                        if (videoNum > 1) {
                            showLong("只能上传一个视频哦");
                            return;
                        }

                        // An image pick switches the form to image mode and uploads at once. The
                        // success callback then appends the results to the grid.
                        if (isImage) {
                            type = 0;
                            uploadImage(photos, type);
                        }

                        if (isVideo) {
                            // Past the checks above, a video pick holds exactly one item, so index
                            // 0 is the video.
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
     * Fixed output path for the re-encoded video. Every compression writes to this same file, and
     * onFinish uploads it from here.
     */
    private String videoAfterProcessingPath = Environment.getExternalStorageDirectory() + "/storeProcessing.mp4";

    private RxFFmpegSubscriber mFFmpegSubscriber;

    /**
     * 视频压缩命令
     */
    public String[] getCommands(String videoPath) {
        RxFFmpegCommandList cmdList = new RxFFmpegCommandList();
        cmdList.append("-i");//输入
        cmdList.append(videoPath);//输入视频地址
        cmdList.append("-b");
        cmdList.append("2097k");
        cmdList.append("-r");
        cmdList.append("30");
        cmdList.append("-vcodec");
        cmdList.append("libx264");
        cmdList.append("-preset");
        cmdList.append("superfast");
        cmdList.append(videoAfterProcessingPath);//输出路径和格式
        return cmdList.build();
    }

    /**
     * Starts two independent async jobs for a picked video: the cover upload, and the FFmpeg
     * re-encode followed by the video upload. Both end in setVideo, which shows the tile only when
     * both URLs are set, so the tile appears after whichever job finishes last.
     */
    private void compressCover(String videoPath) {
        // A new video replaces any earlier video and cover.
        videoUrl = null;
        coverUrl = null;
        //截取封面 上传封面
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        String filePath = saveImageToGallery(bitmap);
        // If no thumbnail could be taken, no cover is uploaded and type is not changed here. The
        // video then does not show, as no cover URL is held.
        if (!Strings.isBlank(filePath)) {
            ArrayList<Photo> photos = new ArrayList<>();
            Photo photo = new Photo(null, null, 0, 0, 0, 0, 0, null);
            photo.path = filePath;
            photos.add(photo);
            //这里在onSuss中做判断 如果视频地址不为空，封面不为空 则两个都显示
            type = 1;
            uploadImage(photos, type);
        }
        //压缩视频
        openProgressDialog();
        // The subscriber is kept so onDestroy can dispose it. On finish the progress dialog closes
        // and a loading overlay covers the upload. On cancel or error both are closed, a message
        // is shown and videoUrl stays null, so a video submit is refused.
        RxFFmpegInvoke.getInstance().runCommandRxJava(getCommands(videoPath)).subscribe(mFFmpegSubscriber = new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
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
     * 上传服务获取视频地址
     */
    private void uploadVideo(String path) {
        // Sends the processed file as the multipart part named "file", plus a text description
        // part. Server errors are mapped through ApiDataErrorTrans.
        File videoFile = new File(path);
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), videoFile);
        // MultipartBody.Part，表单字段名为file
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", videoFile.getName(), requestFile);
        // 添加描述
        String descriptionString = "This is a description";
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), descriptionString);
        subs.add(Server.I.getHttpService()
                .uploadVideo(description, body)
                .compose(new ApiDataErrorTrans<FileDto>("网络请求异常"))
                .compose(RxSchedulers.<FileDto>applyObservableAsync())
                .subscribe(new BaseObserver<FileDto>() {
                    @Override
                    public void onNext(FileDto baseResponse) {
                        super.onNext(baseResponse);

                        showMsg("上传成功");
                        // Stores the returned video URL. setVideo then shows the tile if the cover
                        // URL has already arrived.
                        videoUrl = baseResponse.getVideoUrl();
                        Logger.e(videoUrl);

                        setVideo();

                    }
                }));
    }

    /**
     * 保存到内存卡 并刷新图库
     */
    private String saveImageToGallery(Bitmap bmp) {

        // 首先保存图片
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Every cover is written to the same fixed file in this folder on external storage, so a
        // new cover overwrites the previous one.
        String folderName = "tiger_temp";
        String fileName = "cover_candy.jpg";
        File appDir = new File(rootPath, folderName);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        File file = new File(appDir, fileName);
        Logger.e(file.getAbsolutePath());
        // 无法截取封面时不保存
        if (bmp == null) {
            return null;
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Full-quality JPEG. Success returns the absolute path after asking the media scanner
            // to index the file. A write failure falls through to return null, and the finally
            // block closes any stream that was opened.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // 通知图库更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
            return file.getAbsolutePath();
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
        return null;
    }

    private void setVideo() {
        // Both URLs must be non-blank. This is called from the cover and the video upload
        // callbacks, so the first of the two to complete does nothing here.
        if (!Strings.isBlank(coverUrl) && !Strings.isBlank(videoUrl)) {
            rvLoop.setVisibility(View.GONE);
            flVideo1.setVisibility(View.VISIBLE);
            GlideUtils.loadRoundImage(mContext, coverUrl, ivVideo1);
        }
    }

    /**
     * 文件上传
     *
     * @param photos 上传的文件
     * @param num    0图片 1视频封面
     */
    private void uploadImage(final ArrayList<Photo> photos, final int num) {
        // num tells the success callback whether these files are credential images (0) or a video
        // cover (1).
        fileUpload = FileUpload.build(photos, null, 2);
        fileUpload.setUploadListener(new OnUploadMediaListener() {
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
            public void onUploadMediaSuss(List<ApiDataResult<FileDto>> data, ApiDataResult<FileDto> apiDataResult) {
                showLoading(false, "文件正在上传中...");
                // Image results: each returned URL becomes a Photo appended to the grid, and the
                // video tile and both URLs are cleared, leaving the form in image mode. The joined
                // string is only logged; its last ';' is removed, so URLs a and b log as "a;b".
                if (num == 0) {
                    ArrayList<Photo> result = new ArrayList<>();
                    StringBuffer stringBuffer = new StringBuffer();
                    int size = data.size();
                    for (int i = 0; i < size; i++) {
                        Photo photo = new Photo(null, null, 0, 0, 0, 0, 0, null);
                        photo.path = data.get(i).getData().getImageUrl();
                        result.add(photo);
                        stringBuffer.append(photo.path);
                        stringBuffer.append(";");
                    }
                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                    Logger.e("图片地址：" + stringBuffer.toString());
                    mImageListAdapter.addData(result);
                    flVideo1.setVisibility(View.GONE);
                    rvLoop.setVisibility(View.VISIBLE);
                    coverUrl = null;
                    videoUrl = null;
                } else if (num == 1) {
                    // Cover result: only the first returned URL is kept, the image list is
                    // emptied, and setVideo shows the tile if the video URL is already present.
                    coverUrl = data.get(0).getData().getImageUrl();
                    mImageListAdapter.setData(new ArrayList<Photo>());
                    setVideo();
                }
            }
        });

        fileUpload.uploading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending file uploads and disposes the FFmpeg subscriber when the activity is
        // destroyed.
        if (fileUpload != null) {
            fileUpload.cancelAll();
        }
        if (mFFmpegSubscriber != null) {
            mFFmpegSubscriber.dispose();
        }
    }

    /**
     * 提交
     */
    private void submit() {
        String content = etContent.getText().toString();
        boolean isChecked1 = checkbox1.isChecked();
        boolean isChecked2 = checkbox2.isChecked();

        // The description is checked first, and its prompt asks for the major. Nothing else is
        // validated until it is filled in.
        if (Strings.isBlank(content)) {
            showMsg("请输入专业");
            return;
        }
        //判断图片数量
        if (type == 0) {
            // In image mode, at least one image must be in the grid.
            List<Photo> imgs = mImageListAdapter.getData();
            Logger.e("图片大小" + imgs.size());
            if(imgs.size()==0){
                showMsg("请上传学历证件照片");
                return;
            }
        }

        //判断视频
        if(type == 1){
            // Video mode needs both the uploaded video URL and its cover URL. An upload that is
            // still running or has failed leaves one of them blank and blocks submit.
            if(Strings.isBlank(videoUrl) || Strings.isBlank(coverUrl)){
                showMsg("请上传学历证件视频");
                return;
            }
        }


        AuthenticationBody.AuthenticationBodyBuilder authenticationBodyBuilder = AuthenticationBody.AuthenticationBodyBuilder.anAuthenticationBody();

        if (type == 0) {
            List<Photo> imgs = mImageListAdapter.getData();
            // Joins the image paths with ';' and no trailing separator, so paths a, b, c give
            // "a;b;c", the same form setImageListAdapterDate splits on load.
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < imgs.size(); i++) {
                Photo photo = imgs.get(i);
                stringBuffer.append(photo.path);
                if (i != imgs.size() - 1) {
                    stringBuffer.append(";");
                }
            }

            Logger.e("图片地址：" + stringBuffer.toString());
            authenticationBodyBuilder.withQualificationsImage(stringBuffer.toString());
        }

        if (type == 1) {
            // Video mode sends no image string alongside the video and cover URLs.
            authenticationBodyBuilder.withQualificationsImage(null);
            authenticationBodyBuilder.withQualificationsVideo(videoUrl);
            authenticationBodyBuilder.withQualificationsCover(coverUrl);
        }

        // Degree starts at the first label, so it is sent when no chip case matches.
        String degree = "专科";
        switch (chipGroup.getCheckedChipId()) {
            case R.id.chip_1:
                degree = "专科";
                break;
            case R.id.chip_2:
                degree = "学士";
                break;
            case R.id.chip_3:
                degree = "硕士";
                break;
            case R.id.chip_4:
                degree = "博士";
                break;
            default:
                break;
        }

        // Access restriction is "0" when the first radio button is checked and "1" otherwise. The
        // customer id comes from the same user id used when loading.
        authenticationBodyBuilder.withQualificationsDescribe(content).
                withAcademicDegree(degree).
                withCustomerId(Server.I.getId()).
                withQualificationsAccessRestriction(isChecked1 ? "0" : "1").
                build();

        // On success a message is shown and the activity finishes. No error handling is added here
        // beyond what BaseObserver does.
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
