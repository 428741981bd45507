/*
 * Shows the user's album in a three-column grid, adds photos or a video to it, deletes items on
 * long press, and, when status is not "0", lets the user switch the album between public and
 * private. Picked photos go through FileUpload, and submitAlbum then sends their URLs to
 * AlbumManager; the returned ids are appended to picIds in step with the adapter's items, which
 * deletion reads by position. A picked video takes two paths at once: a thumbnail cover is
 * uploaded through uploadImage with type 1, while ffmpeg compresses the video and uploadVideo
 * sends it. The coverPending flag and videoUrl field let whichever of those finishes last call
 * submitVideo.
 */
package com.norvarix.candy.diary.ui.mine.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.liji.imagezoom.util.ImageZoom;
import com.orhanobut.logger.Logger;
import com.ray.common.dialogs.DialogHelp;
import com.ray.common.lang.Strings;
import com.ray.common.ui.adapter.OnRecyclerItemClickListener;
import com.ray.common.ui.fragment.BaseFragment;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.AlbumManager;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.CustomerHomepageBody;
import com.norvarix.candy.diary.model.body.SubmitAlbumBody;
import com.norvarix.candy.diary.model.domain.CustomerHomepageDto;
import com.norvarix.candy.diary.model.domain.FileDto;
import com.norvarix.candy.diary.model.domain.UploadResultArray;
import com.norvarix.candy.diary.ui.dynamic.activity.SelectPhotoDialog;
import com.norvarix.candy.diary.ui.dynamic.adapter.ImageListAdapter;
import com.norvarix.candy.diary.utils.FileProviderAuthority;
import com.norvarix.candy.diary.utils.GlideEngine;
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
 * Needs a "status" argument; initViewsAndEvents must run before the selection and upload methods,
 * because it creates albumManager, selectPhotoDialog and the adapter.
 */
public class PublicPhotosFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rvLoop;
    /**
     * "0" hides the access options and leaves accessMode out of submissions; "1" adds accessMode
     * in submitAlbum. Any other value shows the options but still leaves accessMode out.
     */
    private String status;
    private ImageListAdapter mImageListAdapter;
    private AlbumManager albumManager;
    private FileUpload fileUpload;
    private String imgUrl;
    /**
     * Passed to ImageListAdapter as its item limit, so the grid has no practical cap.
     */
    public static int MAX_IMG_COUNT = Integer.MAX_VALUE;
    /**
     * Stays null until the compressed video's upload returns. The cover callbacks read a non-null
     * value as the sign that the video is ready to submit. Reset at the start of each
     * compressCover.
     */
    private String videoUrl;
    /**
     * 0 公开
     * 1 私密
     */
    private String accessMode = "0";//上传给服务器
    /**
     * 0 上传图片
     * 1 上传视频封面
     */
    private int type = 2;

    @BindView(R.id.checkbox_1)
    RadioButton checkbox1;
    @BindView(R.id.checkbox_2)
    RadioButton checkbox2;
    @BindView(R.id.ll_bottom)
    LinearLayoutCompat llBottom;

    /**
     * 是否已初始化勾选状态
     */
    private boolean isInitChecked;

    /**
     * The bundle should carry "status"; initBundle reads it.
     */
    public static PublicPhotosFragment newInstance(Bundle bundle) {
        PublicPhotosFragment fragment = new PublicPhotosFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // A missing key gives "0", the mode without access options.
        status = bundle.getString("status", "0");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_public_photos;
    }

    /**
     * Only checkbox_1 has a listener, so the restriction comes from its state alone: checked sends
     * "0" (public), unchecked sends "1" (private).
     */
    @OnCheckedChanged(R.id.checkbox_1)
    public void onMaleCheckedChanged(CompoundButton button, boolean isChecked) {
        if (button.isChecked()) {
            accessAlbumRestriction("0");
        } else {
            accessAlbumRestriction("1");
        }
    }

    //保存对应的值
    private void accessAlbumRestriction(String albumAccessRestriction) {
        // The homepage load calls setChecked, which fires this listener. Without the flag, that
        // initial state would be posted back to the server before the user touched anything.
        if (!isInitChecked) {
            return;
        }
        SubmitAlbumBody body = SubmitAlbumBody.SubmitAlbumBodyBuilder.aSubmitAlbumBody()
                .withCustomerId(Server.I.getId())
                .withAlbumAccessRestriction(albumAccessRestriction)
                .build();
        Subscription subscription = albumManager.accessAlbumRestriction(body).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                //更改成功后记录当前权限
                accessMode = albumAccessRestriction;
                showMsg("\u6210\u529f");
            }
        });
        subs.add(subscription);
    }

    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState) {
        //status为0时不显示权限选项
        if (status.equals("0")) {
            checkbox1.setVisibility(View.GONE);
            checkbox2.setVisibility(View.GONE);
        } else {
            //将相关的状态赋予给相对应的控件
            Subscription subscription = new DiaryManager()
                    .customerHomepage(CustomerHomepageBody.CustomerHomepageBodyBuilder.aCustomerHomepageBody()
                            .withCurrentId(Server.I.getId())
                            .withCustomerId(Server.I.getId())
                            .build())
                    .subscribe(new BaseObserver<CustomerHomepageDto>() {
                        @Override
                        public void onNext(CustomerHomepageDto customerHomepageDto) {
                            super.onNext(customerHomepageDto);
                            checkbox1.setVisibility(View.VISIBLE);
                            checkbox2.setVisibility(View.VISIBLE);
                            /**
                             * 权限：
                             * 0:所有人可见，1：私密（仅个人可见）
                             */
                            int albumAccessRestriction = customerHomepageDto.getAlbumAccessRestriction();
                            // These setChecked calls reach onMaleCheckedChanged while
                            // isInitChecked is still false, so they send no request. A value other
                            // than 0 or 1 leaves both unchecked.
                            checkbox1.setChecked(albumAccessRestriction == 0);
                            checkbox2.setChecked(albumAccessRestriction == 1);
                            // Set only after the initial states, so that only later toggles by the
                            // user reach the server.
                            isInitChecked = true;
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Also set on failure, so the user can still change the restriction
                            // when the current value couldn't be loaded.
                            isInitChecked = true;
                        }
                    });
            subs.add(subscription);
        }
        albumManager = new AlbumManager();
        // Built once and reused by every selectAlbumDialog call.
        selectPhotoDialog = SelectPhotoDialog.newInstance(null);
        initRvPicList();
    }

    /**
     * Parallel to the adapter's data: index i holds the server id of grid item i. delVideo looks
     * up the id by the clicked position, so both lists must grow and shrink together.
     */
    private ArrayList<Long> picIds = new ArrayList<>();//添加的时候上传的id

    /**
     * 初始化RV数据
     */
    private void initRvPicList() {
        mImageListAdapter = new ImageListAdapter(mActivity, MAX_IMG_COUNT);
        mImageListAdapter.setRecyclerView(rvLoop);

        rvLoop.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rvLoop.setHasFixedSize(true);
        rvLoop.setAdapter(mImageListAdapter);

        // The delete badge and the add cell are hidden. Deletion is by long press, and adding goes
        // through selectAlbumDialog.
        mImageListAdapter.setDelVisibility(View.GONE);
        mImageListAdapter.setAddVisibility(false);
        mImageListAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions past the data list are ignored.
                if (position < mImageListAdapter.getData().size()) {
                    // Collects every item's path (the server URL for uploaded items), so the zoom
                    // viewer can page through the whole album starting at the clicked item.
                    ArrayList<String> imgUrlPathList = new ArrayList<>();
                    List<Photo> list = mImageListAdapter.getData();
                    for (Photo photo : list) {
                        imgUrlPathList.add(photo.path);
                    }
                    ImageZoom.show(mActivity, position, imgUrlPathList);
                }
            }
        });
        mImageListAdapter.setOnItemLongClickListener((viewHolder, view, position) -> {//长按删除
            delVideo(position);
            return false;
        });
    }

    /**
     * 长按删除相册
     *
     * @param position
     */
    private void delVideo(int position) {
        Log.e("========>position", position + "");
        DialogHelp.getConfirmDialog(mActivity, "\u786e\u5b9a\u5220\u9664\u5417\uff1f", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    String[] deleteId = new String[]{picIds.get(position)+""};
                    SubmitAlbumBody body = SubmitAlbumBody.SubmitAlbumBodyBuilder.aSubmitAlbumBody()
                            .withCustomerId(Server.I.getId())
                            .withAlbumIds(deleteId)
                            .build();
                    Subscription subscription = albumManager.deleteAlbum(body).subscribe(new BaseObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            super.onNext(aBoolean);
                            // position is an int, so this removes by index, not by value.
                            picIds.remove(position);
                            mImageListAdapter.getData().remove(mImageListAdapter.getItem(position));
                            mImageListAdapter.notifyDataSetChanged();
                            showMsg("\u6210\u529f");
                        }
                    });
                    subs.add(subscription);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).show();

    }


    private SelectPhotoDialog selectPhotoDialog;

    /**
     * Called from outside the fragment. The listener is set again on each call, which replaces the
     * previous one on the reused dialog.
     */
    public void selectAlbumDialog() {
        selectPhotoDialog.show(requireFragmentManager(), "SelectPhotoDialog");
        selectPhotoDialog.setOnSelectClickListener(new SelectPhotoDialog.OnSelectClickListener() {
            @Override
            public void onPhotoClick(View view) {
                easyPhotosCreatePhoto();
            }

            @Override
            public void onVideoClick(View view) {
                easyPhotosCreateVideo();
            }
        });
    }


    /**
     * 选择视频
     */
    private void easyPhotosCreateVideo() {
        EasyPhotos.createAlbum(PublicPhotosFragment.this, true, GlideEngine.getInstance())
                .setFileProviderAuthority(FileProviderAuthority.getAuthority(mActivity))
                .setCount(1)//视频最大数量
                .setVideoMaxSecond(120)//视频最大时长
                .filter("video")//只选择视频
                .setPuzzleMenu(false).setCleanMenu(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photoList, ArrayList<String> pathList, boolean isOriginal) {
                        for (String path : pathList) {
                            Logger.e(path);
                        }
                        //执行步骤——封面截取并上传服务器 视频压缩并上传至服务器
                        String videoAfterProcessingPath = Environment.getExternalStorageDirectory() + "/candy_video_0.mp4";
                        compressCover(pathList.get(0), videoAfterProcessingPath);
                    }
                });
    }

    /**
     * 选择图片
     */
    private void easyPhotosCreatePhoto() {
        EasyPhotos.createAlbum(PublicPhotosFragment.this, false, GlideEngine.getInstance())
                .setFileProviderAuthority(FileProviderAuthority.getAuthority(mActivity))
                .setCount(9)//数量
                .setPuzzleMenu(false).setCleanMenu(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photoList, ArrayList<String> pathList, boolean isOriginal) {
                        // The field is updated, but uploadImage works from the parameter it
                        // receives.
                        type = 0;
                        uploadImage(photoList, type);
                    }
                });
    }

    /**
     * type:0是上传图片；type:1上传视频封面
     *
     * @param photoList
     * @param type
     */
    private void uploadImage(ArrayList<Photo> photoList, int type) {
        // The field keeps only the latest FileUpload, replaced on each call; that instance is what
        // onDestroy cancels. The callbacks below read the type parameter, not the field. A photo
        // upload started while a cover upload is running therefore can't switch the cover's
        // branch.
        fileUpload = FileUpload.build(photoList, null, 2)
                .setUploadListener(new OnUploadMediaListener() {
                    @Override
                    public void showMessage(String msg) {
                        showLoading(true, "\u6587\u4ef6\u6b63\u5728\u4e0a\u4f20\u4e2d...");
                        Logger.e("showMessage");
                    }

                    @Override
                    public void onUploadMediaError() {
                        showLoading(false, "\u6587\u4ef6\u6b63\u5728\u4e0a\u4f20\u4e2d...");
                        Logger.e("onUploadMediaError");
                        // A failed cover upload clears the pending flag. If the video has already
                        // uploaded, it is submitted now with a null cover URL; otherwise
                        // uploadVideo submits it when it finishes.
                        if (type != 0) {
                            coverPending = false;
                            if (videoUrl != null) {
                                submitVideo();
                            }
                        }
                    }

                    @Override
                    public void onUploadMediaSuss(List<ApiDataResult<FileDto>> data, ApiDataResult<FileDto> apiDataResult) {
                        showLoading(false, "\u6587\u4ef6\u6b63\u5728\u4e0a\u4f20\u4e2d...");
                        if (type == 0) {
                            ArrayList<Photo> urlList = new ArrayList<>();
                            StringBuffer sb = new StringBuffer();
                            // Builds one Photo per result, with path set to the returned image
                            // URL, and a comma-separated list. For example, URLs "a" and "b" give
                            // "a,b," and, after the trailing comma is removed, "a,b".
                            for (int i = 0, size = data.size(); i < size; i++) {
                                Photo photo = new Photo(null, null, 0, 0, 0, 0, 0, null);
                                String url = data.get(i).getData().getImageUrl();
                                photo.path = url;
                                urlList.add(photo);
                                sb.append(url).append(",");
                            }
                            //删除最后一个字符“，”
                            sb.deleteCharAt(sb.length() - 1);
                            Logger.e("\u56fe\u7247\u5730\u5740\uff1a" + sb.toString());
                            imgUrl = sb.toString();
                            // Photos are shown when submitAlbum returns their ids, so items and
                            // ids are added together.
                            SubmitAlbumBody.SubmitAlbumBodyBuilder builder = SubmitAlbumBody.SubmitAlbumBodyBuilder.aSubmitAlbumBody()
                                    .withCustomerId(Server.I.getId())
                                    .withType("0")
                                    .withPicUrl(imgUrl)
                                    .withStatus(status);
                            //上传到服务器的数据值构建
                            submitAlbum(builder, urlList);
                        } else {
                            // A cover upload carries one file, so only the first result is read.
                            // Its URL is kept for the video submission, which waits for it.
                            videoCoverUrl = data.get(0).getData().getImageUrl();
                            Logger.e("\u5904\u7406\u4e4b\u540e\u7684\uff1a" + videoCoverUrl);
                            // Cleared before the check. If the video is already done, it is
                            // submitted here. If not, uploadVideo sees coverPending false and
                            // submits it itself, so submitVideo runs once per video.
                            coverPending = false;
                            if (videoUrl != null) {
                                submitVideo();
                            }
                        }

                    }
                })
                .uploading();
    }

    /**
     * accessMode is added only when status is "1". Items and ids are appended together, only on
     * success, which keeps picIds aligned with the grid as long as the server returns one id per
     * item, in order.
     */
    private void submitAlbum(SubmitAlbumBody.SubmitAlbumBodyBuilder builder, ArrayList<Photo> items) {
        if (status.equals("1")) {
            builder.withAccessMode(accessMode);
        }
        //保存成功后服务器返回id的数组
        albumManager.submitAlbumArr(builder.build()).subscribe(new BaseObserver<UploadResultArray>() {
            @Override
            public void onNext(UploadResultArray uploadResultArray) {
                //此处将id添加进数组，便于删除相册
                mImageListAdapter.addData(items);
                picIds.addAll(uploadResultArray.id);
                Log.e("========>", picIds.size() + "");
            }
        });
    }

    /**
     * URL of the uploaded cover. It stays null when no thumbnail could be made or the cover upload
     * failed, and is reset for each video.
     */
    private String videoCoverUrl;
    /**
     * True from the start of a cover upload until it succeeds or fails. uploadVideo checks it to
     * decide whether to submit now or leave that to the cover callback.
     */
    private boolean coverPending;
    /**
     * Held so onDestroy can dispose of it.
     */
    private RxFFmpegSubscriber ffmpegSubscriber;
    private ProgressDialog mProgressDialog;

    /**
     * Replaces mProgressDialog on each call; the ffmpeg callbacks cancel whichever dialog is
     * current.
     */
    public void openProgressDialog() {
        mProgressDialog = ProgressUtils.openProgressDialog(mActivity);
    }

    /***
     * @param video                  待压缩视频
     * @param videoAfterProcessingPath 保存地址
     */
    private void compressCover(String video, String videoAfterProcessingPath) {
        // Clears the previous video's results so they can't leak into this submission.
        videoCoverUrl = null;
        videoUrl = null;
        coverPending = false;
        //截取视频缩略图作为封面并保存至本地
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(video, MediaStore.Video.Thumbnails.MINI_KIND);
        String coverPath = bitmap == null ? null : saveImageToGallery(bitmap);
        if (!Strings.isBlank(coverPath)) {//封面截取成功，上传服务器
            ArrayList<Photo> list = new ArrayList<>();
            Photo photo = new Photo(null, null, 0, 0, 0, 0, 0, null);
            photo.path = coverPath;
            list.add(photo);
            type = 1;
            // Set before the upload starts. If the compressed video finishes first, uploadVideo
            // then waits for this cover instead of submitting without it.
            coverPending = true;
            uploadImage(list, type);
        }

        // Compression runs asynchronously alongside the cover upload; only its onFinish goes on to
        // upload the video.
        openProgressDialog();
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(getCommands(video, videoAfterProcessingPath))
                .subscribe(ffmpegSubscriber = new RxFFmpegSubscriber() {

                    @Override
                    public void onFinish() {
                        // The compressed file is uploaded only on finish. On cancel or error
                        // nothing is uploaded, and the cover, if already sent, is never submitted.
                        showLoading(true, "\u89c6\u9891\u6b63\u5728\u4e0a\u4f20\u4e2d...\u8bf7\u8010\u5fc3\u7b49\u5f85...");
                        uploadVideo(videoAfterProcessingPath);
                        if (mProgressDialog != null) {
                            mProgressDialog.cancel();
                        }
                    }

                    @Override
                    public void onProgress(int progress, long progressTime) {
                        if (mProgressDialog != null) {
                            mProgressDialog.setProgress(progress);
                            mProgressDialog.setMessage("\u89c6\u9891\u6b63\u5728\u5904\u7406\u4e2d...\u8bf7\u8010\u5fc3\u7b49\u5f85");
                        }

                    }

                    @Override
                    public void onCancel() {
                        showLoading(false);
                        if (mProgressDialog != null) {
                            mProgressDialog.cancel();
                        }
                        showMsg("\u5df2\u53d6\u6d88");
                    }

                    @Override
                    public void onError(String message) {
                        showLoading(false);
                        if (mProgressDialog != null) {
                            mProgressDialog.cancel();
                        }
                        showMsg("\u51fa\u9519\u4e86 onError\uff1a" + message);
                    }

                });
    }

    /**
     * 压缩指令
     * -b:码率
     * -r:帧率
     * -vcodec:视频编码器
     * -preset:编码速度
     *
     * @param filePath 待处理文件地址
     * @param savePath 压缩后文件地址
     * @return
     */
    public String[] getCommands(String filePath, String savePath) {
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
        cmdlist.append(savePath);
        return cmdlist.build();
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to a fixed file under tiger_temp on external
     * storage, overwriting the previous cover, and asks the media scanner to index it. Returns the
     * absolute path, or null when opening or writing fails. The stream is closed in finally on
     * both paths.
     */
    private String saveImageToGallery(Bitmap bmp) {
        FileOutputStream fos = null;
        //生成路径
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        String dirName = "tiger_temp";
        File appDir = new File(root, dirName);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        String fileName = "cover_candy.jpg";

        //获取文件
        File file = new File(appDir, fileName);
        Logger.e(file.getAbsolutePath());
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            //发送广播，进行扫描
            mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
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

    /**
     * Sends the file as a multipart part named "file" along with a fixed description. On success
     * it stores videoUrl and submits only if no cover upload is pending; otherwise the cover
     * callback submits.
     */
    private void uploadVideo(String videoAfterProcessingPath) {
        //获取压缩后的视频文件
        File file = new File(videoAfterProcessingPath);
        RequestBody requestVideoFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part vedioBody = MultipartBody.Part.createFormData("file",
                file.getName(), requestVideoFile);

        String descripti = "This is a description";
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), descripti);

        subs.add(Server.I.getHttpService().uploadVideo(description, vedioBody)
                .compose(new ApiDataErrorTrans<>("\u7f51\u7edc\u8bf7\u6c42\u5f02\u5e38"))
                .compose(RxSchedulers.applyObservableAsync())
                .subscribe(new BaseObserver<FileDto>() {
                    @Override
                    public void onNext(FileDto fileDto) {
                        super.onNext(fileDto);
                        showMsg("\u4e0a\u4f20\u6210\u529f");
                        videoUrl = fileDto.getVideoUrl();
                        Logger.e(videoUrl);
                        //上传给服务器
                        if (!coverPending) {
                            submitVideo();
                        }
                    }
                }));
    }

    /**
     * Builds a type "1" submission holding the video and cover URLs, and a single grid item built
     * from videoCoverUrl, which is null when no cover was uploaded.
     */
    private void submitVideo() {
        ArrayList<Photo> urlList = new ArrayList<>();
        urlList.add(new Photo(null, videoCoverUrl, 0, 0, 0, 0, 0, null));
        SubmitAlbumBody.SubmitAlbumBodyBuilder builder = SubmitAlbumBody.SubmitAlbumBodyBuilder.aSubmitAlbumBody()
                .withCustomerId(Server.I.getId())
                .withType("1")
                .withVideoUrl(videoUrl)
                .withStatus(status)
                .withCoverUrl(videoCoverUrl);
        //上传到服务器的数据值构建
        submitAlbum(builder, urlList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels only the latest image upload, and stops the ffmpeg job's callbacks. The video
        // upload is held in subs.
        if (fileUpload != null) {
            fileUpload.cancelAll();
        }
        if (ffmpegSubscriber != null) {
            ffmpegSubscriber.dispose();
        }
    }
}
