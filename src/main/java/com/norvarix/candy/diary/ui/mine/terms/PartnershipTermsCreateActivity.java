/*
 * Collects a partnership contract from the user: a name, the originator's text, a list of clause
 * rows kept in PartnershipTermsCreateAdapter, and one originator video with a cover image. It
 * either creates a new contract (type 0) or loads one by contractId and updates it (type 1).
 * Picking a video starts two asynchronous jobs. One takes the first frame, saves it as a JPEG and
 * uploads it, which sets imageUrl. The other re-encodes the video with FFmpeg and uploads the
 * result, which sets videoUrl. The video tile shows only when both URLs are set, and submit checks
 * the form fields, sends the create or update request, posts a CustomMessage and finishes.
 */
package com.norvarix.candy.diary.ui.mine.terms;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.liji.imagezoom.util.ImageZoom;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.ray.common.ui.adapter.OnRecyclerItemClickListener;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.ContractBody;
import com.norvarix.candy.diary.model.body.ContractCreateBody;
import com.norvarix.candy.diary.model.body.ContractStatusBody;
import com.norvarix.candy.diary.model.domain.ContractCreateDto;
import com.norvarix.candy.diary.model.domain.CustomerClauseDto;
import com.norvarix.candy.diary.model.domain.FileDto;
import com.norvarix.candy.diary.ui.dynamic.adapter.ImageListAdapter;
import com.norvarix.candy.diary.ui.news.help.CustomMessage;
import com.norvarix.candy.diary.utils.FileProviderAuthority;
import com.norvarix.candy.diary.utils.GlideEngine;
import com.norvarix.candy.diary.utils.GlideUtils;
import com.norvarix.candy.diary.utils.KeyBordUtils;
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

public class PartnershipTermsCreateActivity extends BaseActivity {
    @BindView(R.id.recycler_view_hy)
    RecyclerView recyclerViewHy;

    //头部编辑节点
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_j)
    EditText etJ;
    @BindView(R.id.et_y)
    EditText etY;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.iv_tip)
    ImageView ivTip;

    @BindView(R.id.recycler_view_video)
    RecyclerView rvLoop;
    /**
     * Grid adapter for the uploaded cover images, capped at MAX_IMG_COUNT items; tapping an
     * existing item zooms it, and tapping past the data opens the video picker.
     */
    private ImageListAdapter mImageListAdapter;

    //文件上传
    private FileUpload fileUpload;

    /**
     * Holds the editable clause rows; its getData list is what the plus/minus handlers and the
     * submit check read and what is sent as the customer clause list.
     */
    private PartnershipTermsCreateAdapter partnershipTermsCreateAdapter;

    private String id;
    /**
     * Identifies the contract to load in setUI, to update on submit, and to target in the status,
     * dismiss and allow calls; it is "-1" when the caller passes none.
     */
    private String contractId;

    //创建界面0，修改界面1
    private int type;
    //甲内容可编辑
    private boolean jEdit;
    //乙内容可编辑
    private boolean yEdit;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.iv_add_video)
    ImageView ivAddVideo;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.fl_video1)
    FrameLayout flVideo1;
    @BindView(R.id.fl_video2)
    FrameLayout flVideo2;
    @BindView(R.id.iv_video1_del)
    ImageView ivVideo1Del;
    @BindView(R.id.iv_video1)
    RoundedImageView ivVideo1;
    @BindView(R.id.iv_video2)
    RoundedImageView ivVideo2;
    @BindView(R.id.iv_video2_del)
    ImageView ivVideo2Del;
    @BindView(R.id.v_1)
    View v1;
    @BindView(R.id.actionbar_bottom_line)
    View actionbarBottomLine;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_j)
    TextView tvJ;

    /**
     * Only decides the initial visibility of the first video's delete icon.
     */
    private boolean v1DelVisibility;
    /**
     * Comes from the extras, is overwritten by the loaded contract in edit mode, and is sent only
     * in the create request body.
     */
    private String partnerId;

    //允许上传图片的数量
    public static int MAX_IMG_COUNT = 2;

    /**
     * Server URL of the originator video: it is filled from the loaded contract or the upload
     * response and cleared by the delete icon, and submit rejects a blank value.
     */
    private String videoUrl;
    /**
     * Server URL of the video cover: it is filled from the loaded contract or from the first
     * uploaded image and cleared together with videoUrl.
     */
    private String imageUrl;
    /**
     * Fixed FFmpeg output path, so each new pick overwrites the previous encode; uploadVideo reads
     * the file from here once the encode finishes.
     */
    private String videoAfterProcessingPath = Environment.getExternalStorageDirectory() + "/storeProcessing.mp4";
    /**
     * Replaced each time openProgressDialog runs; the FFmpeg callbacks null-check it before
     * updating or cancelling.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Kept so that onDestroy can dispose an encode that is still running.
     */
    private RxFFmpegSubscriber mFFmpegSubscriber;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Missing extras fall back to "-1" for ids, type 0 (create), both sides editable and the
        // delete icon hidden.
        id = extras.getString("id", "-1");
        contractId = extras.getString("contractId", "-1");
        type = extras.getInt("type", 0);
        partnerId = extras.getString("partnerId", "-1");
        // The keys "JEdit" and "YEdit" are case-sensitive, so the caller must use exactly this
        // spelling or the default of editable applies.
        jEdit = extras.getBoolean("JEdit", true);
        yEdit = extras.getBoolean("YEdit", true);
        v1DelVisibility = extras.getBoolean("v1DelVisibility", false);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {

        recyclerViewHy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        partnershipTermsCreateAdapter = new PartnershipTermsCreateAdapter(mContext);

        // Focusable and enabled are both switched so that a side marked read-only can neither take
        // focus nor accept input.
        etJ.setFocusable(jEdit);
        etJ.setEnabled(jEdit);
        etY.setFocusable(yEdit);
        etY.setEnabled(yEdit);
        ivVideo1Del.setVisibility(v1DelVisibility ? View.VISIBLE : View.GONE);

        // Both modes give the adapter the same settings and differ only in the title; any other
        // type value leaves the title and the adapter settings untouched.
        if (type == 0) {
            setTitle("创立合约");
            partnershipTermsCreateAdapter.setActionBottomVisibility(View.VISIBLE);
            partnershipTermsCreateAdapter.setFocusable(true);
        } else if (type == 1) {
            setTitle("合约修改");
            partnershipTermsCreateAdapter.setActionBottomVisibility(View.VISIBLE);
            partnershipTermsCreateAdapter.setFocusable(true);
        }

        // Installs ControlScrollLayoutManager, which replaces the linear manager set earlier and
        // is given the RecyclerView itself.
        recyclerViewHy.setLayoutManager(new ControlScrollLayoutManager(mContext, recyclerViewHy));
        recyclerViewHy.setAdapter(partnershipTermsCreateAdapter);

        // Create mode starts with one empty clause, so there is always a row to fill in;
        // onIvMinusClicked never removes the last remaining row.
        if (type == 0) {
            List<CustomerClauseDto> list = new ArrayList<>();
            CustomerClauseDto customerClauseDto = new CustomerClauseDto();
            list.add(customerClauseDto);
            partnershipTermsCreateAdapter.setData(list);
        } else if (type == 1) {
            setUI();
        }

        // Both callbacks ignore the view and position they are given and always add or remove at
        // the end of the list.
        partnershipTermsCreateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onMinusClick(View view, int position) {
                onIvMinusClicked();
            }

            @Override
            public void onPlusClick(View view, int position) {
                onIvPlusClicked();
            }
        });
        initRvPicList();
    }

    /**
     * Edit mode only: it fetches the contract by contractId and fills the fields, the video tiles
     * and the clause rows from the response.
     */
    private void setUI() {
        Subscription subscribe = new DiaryManager().contractDetail(ContractBody.ContractBodyBuilder.aContractBody()
                .withId(contractId)
                .build())
                .subscribe(new BaseObserver<ContractCreateDto>() {
                    @Override
                    public void onNext(ContractCreateDto contractCreateDto) {
                        super.onNext(contractCreateDto);
                        partnerId = contractCreateDto.getPartnerId();
                        // onTvSubmitClicked strips the name and originator label prefixes from
                        // this text before updating, so any label that formart_string adds must
                        // match those literals.
                        etName.setText(getString(R.string.formart_string, contractCreateDto.getContractName()));
                        //甲方信息
                        etJ.setText(getString(R.string.formart_string, contractCreateDto.getOriginatorInfo()));
                        //乙方信息
                        etY.setText(getString(R.string.formart_string, contractCreateDto.getPartnerInfo()));

                        //甲方视频
                        videoUrl = contractCreateDto.getOriginatorVideoUrl();
                        // Restoring both URLs from the server lets an edited contract pass the
                        // submit video check without a new upload.
                        imageUrl = contractCreateDto.getOriginatorVideoCover();

                        //乙方视频
                        String partnerVideoUrl = contractCreateDto.getPartnerVideoUrl();

                        // The first tile appears whenever a video URL exists; its cover is loaded
                        // from imageUrl even when that value is blank.
                        if (Strings.isBlank(videoUrl)) {
                            flVideo1.setVisibility(View.GONE);
                        } else {
                            //视频1
                            flVideo1.setVisibility(View.VISIBLE);
                            GlideUtils.loadImage(mContext, imageUrl, ivVideo1);
                        }

                        // The partner's video is shown for display only; its URL is not kept in a
                        // field and is not sent on submit.
                        if (Strings.isBlank(partnerVideoUrl)) {
                            //视频2
                            flVideo2.setVisibility(View.GONE);
                        } else {
                            //视频2
                            flVideo2.setVisibility(View.VISIBLE);
                            String partnerVideoCover = contractCreateDto.getPartnerVideoCover();
                            GlideUtils.loadImage(mContext, partnerVideoCover, ivVideo2);
                        }

                        //甲方的约定事项
                        List<CustomerClauseDto> customerClause = contractCreateDto.getCustomerClause();
                        // Replaces the placeholder rows with the server's clause list, which can
                        // hold any number of rows.
                        partnershipTermsCreateAdapter.setData(customerClause);
                    }
                });
        // Added to subs so that this request is tracked together with the activity's other
        // requests.
        subs.add(subscribe);
    }

    private void initRvPicList() {
        // Shows three columns per row; the adapter is given the upload limit, MAX_IMG_COUNT (2).
        mImageListAdapter = new ImageListAdapter(mContext, MAX_IMG_COUNT);
        mImageListAdapter.setRecyclerView(rvLoop);
        rvLoop.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvLoop.setHasFixedSize(true);
        rvLoop.setAdapter(mImageListAdapter);
        mImageListAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //1、查看图片
                if (position < mImageListAdapter.getData().size()) {
                    // Collects every path so that the zoom viewer can page through all the images,
                    // starting at the tapped one.
                    ArrayList<String> paths = new ArrayList<>();
                    for (Photo photo : mImageListAdapter.getData()) {
                        paths.add(photo.path);
                    }
                    ImageZoom.show(mContext, position, paths);
                    //2、添加图片
                } else {
                    easyPhotosCreateVideo();
                }
            }
        });
    }

    //选取视频回调
    private void easyPhotosCreateVideo() {
        // The picker allows one video of at most 120 seconds, with the puzzle and clean menus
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
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        for (String path : paths) {
                            Logger.e(path);
                        }
                        // Only the first path is used, which matches setCount(1).
                        final String videoPath = paths.get(0);
                        //压缩完成后后在上传
                        compressCover(videoPath);
                    }
                });
    }

    //压缩封面
    private void compressCover(String videoPath) {
        //获取第一帧图像的bitmap对象
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);
        // Shows the extracted frame right away, before any upload has finished.
        ivVideo1.setImageBitmap(bitmap);//imageView为第一帧图像的imageView对象
        // createVideoThumbnail can return null; in that case nothing is saved and no cover upload
        // is started, but the encode below still runs.
        String path = bitmap != null ? saveImageToGallery(bitmap) : null;
        // The cover upload runs alongside the FFmpeg encode, and whichever of the two finishes
        // last lets setIvVideo1 show the tile.
        if (!Strings.isBlank(path)) {
            ArrayList<Photo> photoArrayList = new ArrayList<>();
            // Only path is filled on this Photo; the rest are placeholders so that it can go
            // through FileUpload.
            Photo photo = new Photo(null,null,0,0,0,0,0,null);
            photo.path = path;
            photoArrayList.add(photo);
            uploadImage(photoArrayList);
        }
        //是否压缩视频
        openProgressDialog();

        // Runs the encode asynchronously and stores the subscriber in mFFmpegSubscriber so that it
        // can be disposed; its callbacks drive the progress dialog.
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(getCommands(videoPath))
                .subscribe(mFFmpegSubscriber = new RxFFmpegSubscriber() {

                    @Override
                    public void onFinish() {
                        // Uploads the encoded file at the fixed output path, not the picked
                        // original.
                        showLoading(true, "视频正在上传中...请耐心等待...");
                        uploadVideo(videoAfterProcessingPath);
                        if (mProgressDialog != null) {
                            mProgressDialog.cancel();
                        }
                    }

                    @Override
                    public void onProgress(int progress, long progressTime) {
                        // The progress value is passed straight to the dialog, and the message is
                        // set again on every tick.
                        if (mProgressDialog != null) {
                            mProgressDialog.setProgress(progress);
                            mProgressDialog.setMessage("视频正在处理中...请耐心等待");
                        }
                    }

                    @Override
                    public void onCancel() {
                        // On cancel, and on error below, the loading view and dialog are closed
                        // and videoUrl keeps whatever value it had before.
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
     * 保存bitmap到本地(保存到指定包下)
     *
     * @param bitmap 图片对象
     * @return 图片地址
     */
    private String saveImageToGallery(Bitmap bitmap) {
        // 首先保存图片

        String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The directory and file name are fixed, so each new cover overwrites the same
        // cover_candy.jpg.
        File appDir = new File(sdCardPath, "tiger_temp");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        String fileName = "cover_candy.jpg";
        File file = new File(appDir, fileName);
        Logger.e(file.getAbsolutePath());

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // 格式为 JPEG
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();

            // 最后通知图库更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
            // The path is returned only after the compress and flush succeed; a caught exception
            // falls through to the null return below.
            return file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally on both the success path and the failure path.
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


    //打开视频处理进度框
    public void openProgressDialog() {
        // Stores the dialog so that the FFmpeg callbacks can update and cancel it.
        mProgressDialog = ProgressUtils.openProgressDialog(this);
    }


    /**
     * Sends the file as a multipart part named "file" together with a fixed description part; the
     * response supplies the stored video URL.
     */
    private void uploadVideo(String path) {
        File file = new File(path);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // add another part within the multipart request
        RequestBody description =
                RequestBody.create(MediaType.parse("multipart/form-data"), "This is a description");

        // ApiDataErrorTrans turns failed results into errors carrying the given message, and
        // RxSchedulers moves the work off the main thread.
        Subscription subscribe = Server.I.getHttpService().uploadVideo(description, body)
                // 统一异常处理方法
                .compose(new ApiDataErrorTrans<FileDto>("网络请求异常"))
                .compose(RxSchedulers.applyObservableAsync())
                .subscribe(new BaseObserver<FileDto>() {
                    @Override
                    public void onNext(FileDto fileDto) {
                        super.onNext(fileDto);
                        //视频
                        showMsg("上传成功");
                        videoUrl = fileDto.getVideoUrl();
                        Logger.e(videoUrl);
                        // The tile appears only if the cover upload has already set imageUrl;
                        // otherwise the cover upload's callback shows it later.
                        setIvVideo1();
                    }
                });
        subs.add(subscribe);
    }

    /**
     * Shows the video tile and hides the add button only when both URLs are non-blank. For
     * example, after the cover upload alone imageUrl is set and videoUrl is blank, so the add
     * button stays visible; once the video upload sets videoUrl, the tile is shown.
     */
    private void setIvVideo1() {
        if (!Strings.isBlank(videoUrl) && !Strings.isBlank(imageUrl)) {
            flVideo1.setVisibility(View.VISIBLE);
            ivAddVideo.setVisibility(View.GONE);
            GlideUtils.loadImage(mContext, imageUrl, ivVideo1);
        } else {
            flVideo1.setVisibility(View.GONE);
            ivAddVideo.setVisibility(View.VISIBLE);
        }
    }


    void uploadImage(ArrayList<Photo> photos) {
        // Stored in fileUpload so that onDestroy can cancel pending uploads.
        fileUpload = FileUpload.build(photos, null, 2)
                .setUploadListener(new OnUploadMediaListener() {
                    @Override
                    public void showMessage(String content) {
                        // The content passed in is ignored; this callback only turns on the
                        // loading view.
                        showLoading(true, "文件正在上传中...");
                        Logger.e("showMessage");

                    }

                    @Override
                    public void onUploadMediaError() {
                        showLoading(false, "文件正在上传中...");
                        Logger.e("onUploadMediaError");
                    }

                    @Override
                    public void onUploadMediaSuss(List<ApiDataResult<FileDto>> files, ApiDataResult<FileDto> oneFile) {
                        showLoading(false, "文件正在上传中...");
                        ArrayList<Photo> photoArrayList = new ArrayList<>();
                        StringBuffer urlStringBuffer = new StringBuffer();

                        // Builds a Photo from each returned URL and joins them for the log,
                        // trimming the trailing comma. For example, URLs a and b give "a,b".
                        int size = files.size();
                        for (int i = 0; i < size; i++) {
                            Photo photo = new Photo(null, null, 0, 0, 0, 0, 0, null);
                            photo.path = files.get(i).getData().getImageUrl();
                            photoArrayList.add(photo);
                            String url = photo.path;
                            urlStringBuffer.append(url).append(",");
                        }
                        urlStringBuffer.deleteCharAt(urlStringBuffer.length() - 1);
                        Logger.e("图片地址：" + urlStringBuffer.toString());

                        // Appends the server URLs to the image grid, not the local file paths.
                        mImageListAdapter.addData(photoArrayList);

                        // Only the first returned URL becomes the cover sent on submit.
                        imageUrl = files.get(0).getData().getImageUrl();

                        setIvVideo1();

                    }
                })
                .uploading();

    }

    /**
     * Receiving any CustomMessage on the main thread closes this screen; its text is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCustomerMessageEvent(CustomMessage customMessage) {
        //收到的消息
        Logger.e("发送来的信息" + customMessage.text);
        finish();
    }

    @OnClick(R.id.iv_add_video)
    public void onIvAddVideoClicked() {
        easyPhotosCreateVideo();
    }

    @OnClick(R.id.iv_video1_del)
    public void onVideo1DelClicked() {
        // Clears both URLs locally so that submit rejects the form until a new video is uploaded;
        // the server is not contacted.
        imageUrl = null;
        videoUrl = null;
        flVideo1.setVisibility(View.GONE);
        ivAddVideo.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.fl_video1)
    public void onFlVideo1Clicked() {
    }

    @OnClick(R.id.fl_video2)
    public void onFlVideo2Clicked() {
    }

    @OnClick(R.id.iv_video2_del)
    public void onVideo2DelClicked() {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_partnership_terms_create;
    }


    /**
     * 点击提示
     */
    @OnClick(R.id.iv_tip)
    public void onIvTipClicked() {
        // Opens the tip popup anchored to the tip icon.
        new PartnershipTermsCheckPop(this, ivTip);
    }



    @OnClick(R.id.tv_cancel)
    public void onCancelViewClicked(View view) {
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirmViewClicked(View view) {
    }

    /**
     * 点击加号
     */
    public void onIvPlusClicked() {
        // A new row is added only when every existing row has both a name and content; the list is
        // copied before adding so that the adapter's own list is not changed in place.
        List<CustomerClauseDto> data = partnershipTermsCreateAdapter.getData();
        if (isNull(data)) {
            showMsg("请将条约补充完整");
            return;
        }
        data = new ArrayList<>(data);
        CustomerClauseDto customerClauseDto = new CustomerClauseDto();
        data.add(customerClauseDto);
        partnershipTermsCreateAdapter.setData(data);
    }

    /**
     * 判断是否有条约的标题或内容为空
     */
    private boolean isNull(List<CustomerClauseDto> data) {
        // Returns true at the first row whose name or content is blank; an empty list returns
        // false.
        boolean fla = false;
        //判断内容和标题不为空
        for (int i = 0; i < data.size(); i++) {
            CustomerClauseDto customerClauseDto = data.get(i);
            String clauseContent = customerClauseDto.getClauseContent();
            String clauseName = customerClauseDto.getClauseName();
            if (Strings.isBlank(clauseContent) || Strings.isBlank(clauseName)) {
                fla = true;
                break;
            }
        }
        return fla;
    }

    /**
     * 点击减号
     */
    public void onIvMinusClicked() {
        // Removes the last row but always keeps at least one; for example, with 3 rows the row at
        // index 2 is removed and with 1 row nothing happens.
        List<CustomerClauseDto> data = partnershipTermsCreateAdapter.getData();
        int size = data.size();
        if (size == 1) {
            return;
        }
        partnershipTermsCreateAdapter.removeItem(data.get(size - 1));
    }


    /**
     * 创立合约--提交事件
     */
    @OnClick(R.id.tv_submit)
    public void onTvSubmitClicked() {
        //合同名称
        String name = etName.getText().toString();
        //甲方信息
        String etjStr = etJ.getText().toString();

        // The checks run in order, and only the first one that fails shows its message.
        if (Strings.isBlank(name)) {
            showMsg("请输入合约名称");
            return;
        }
        if (Strings.isBlank(etjStr)) {
            showMsg("请输入甲方信息");
            return;
        }
        if (Strings.isBlank(imageUrl) || Strings.isBlank(videoUrl)) {
            showMsg("请上传承诺视频");
            return;
        }
        // Every clause row must have both a name and content before anything is sent.
        List<CustomerClauseDto> data = partnershipTermsCreateAdapter.getData();
        if (isNull(data)) {
            showMsg("请将条约补充完整");
            return;
        }



        // Create sends partnerId; update sends contractId and the current customer id instead.
        if (type == 0) {
            //创建合同接口
            contractCreate(ContractCreateBody.ContractCreateBodyBuilder.aContractCreateBody()
                    .withContractName(name)
                    .withOriginatorId(Server.I.getId())
                    .withOriginatorInfo(etjStr)
                    .withOriginatorVideoUrl(videoUrl)
                    .withOriginatorVideoCover(imageUrl)
                    .withPartnerId(partnerId)
                    .withCustomerClause(data)
                    .build());
        } else if (type == 1) {
            //修改合同接口
            //截取掉标题，再次提交
            name = name.replace("合约名称：","");
            // replace removes every occurrence of the label text, not just a leading one.
            etjStr = etjStr.replace("甲方信息：","");
            Logger.e(name);
            Logger.e(etjStr);
            updateContractCreate(ContractCreateBody.ContractCreateBodyBuilder.aContractCreateBody()
                    .withContractName(name)
                    .withOriginatorId(Server.I.getId())
                    .withOriginatorInfo(etjStr)
                    .withOriginatorVideoUrl(videoUrl)
                    .withOriginatorVideoCover(imageUrl)
                    .withCustomerClause(data)
                    .withId(contractId)
                    .withCustomerId(Server.I.getId())
                    .build());
        }

    }

    /**
     * On success it posts a type 200 CustomMessage carrying the contract id and the sender id from
     * Server.I.getId(), then finishes without setting a result.
     */
    private void updateContractCreate(ContractCreateBody contractCreateBody) {
        Subscription subscribe = new DiaryManager().updateContractCreate(contractCreateBody)
                .subscribe(new BaseObserver<ContractCreateDto>() {
                    @Override
                    public void onNext(ContractCreateDto contractCreateDto) {
                        super.onNext(contractCreateDto);
                        //通知合约修改申请
                        CustomMessage customMessage = new CustomMessage();
                        customMessage.isDream = false;
                        customMessage.dreamId = contractCreateDto.getId();
                        customMessage.type = 200;
                        customMessage.dynamicOriginatorId = Server.I.getId();
                        customMessage.text = contractCreateDto.getContractName() + "合伙条约修改申请";
                        ModelEventBus.post(customMessage);

                        finish();
                    }
                });
        subs.add(subscribe);

    }

    /**
     * On success it posts a type 200 CustomMessage and returns the created contract to the caller
     * under "keyOfPreviewClickDone" with RESULT_OK before finishing.
     */
    private void contractCreate(ContractCreateBody contractCreateBody) {
        Subscription subscribe = new DiaryManager().contractCreate(contractCreateBody)
                .subscribe(new BaseObserver<ContractCreateDto>() {
                    @Override
                    public void onNext(ContractCreateDto contractCreateDto) {
                        super.onNext(contractCreateDto);
                        //甲创建合约，创建成功
                        CustomMessage customMessage = new CustomMessage();
                        customMessage.isDream = false;
                        customMessage.dreamId = contractCreateDto.getId();
                        customMessage.type = 200;
                        customMessage.text = "我向你发起了" + contractCreateDto.getContractName() + "合伙条约";
                        ModelEventBus.post(customMessage);

                        Intent intent = new Intent();
                        intent.putExtra("keyOfPreviewClickDone", contractCreateDto);
                        setResult(RESULT_OK, intent);

                        finish();

                    }
                });
        subs.add(subscribe);
    }

    @Override
    protected void onStop() {
        super.onStop();
        //健盘关闭
        KeyBordUtils.closeKeybord(this);
    }

    @OnClick(R.id.tv_back)
    public void onFinishClicked(View view) {
        //键盘关闭
        KeyBordUtils.hideKeyboard(view);
        // The keyboard is hidden through the clicked view before the activity is finished.
        finish();
    }


    //添加合约视频，已操作回调
    private void contractStatus(String status, String partnerVideoUrl) {
        // Sends the status and the partner video URL for contractId with no observer, so the
        // response is not read.
        Subscription subscribe = new DiaryManager().contractStatus(ContractStatusBody.ContractStatusBodyBuilder.aContractStatusBody()
                .withId(contractId)
                .withCustomerId(Server.I.getId())
                .withStatus(status)
                .withPartnerVideoUrl(partnerVideoUrl)
                .build())
                .subscribe();
        subs.add(subscribe);
    }

    //解除合约操作回调
    private void contractDismiss() {
        // Requests dismissal of contractId for the current customer; the Boolean result only
        // reaches BaseObserver.
        Subscription subscribe = new DiaryManager().contractDismiss(ContractStatusBody.ContractStatusBodyBuilder.aContractStatusBody()
                .withId(contractId)
                .withCustomerId(Server.I.getId())
                .build())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                    }


                });
        subs.add(subscribe);

    }

    //允许合约修改
    private void allowContractDismiss() {
        // Sends the same id pair to the allow call; as with dismissal, the result is not acted on
        // here.
        Subscription subscribe = new DiaryManager().allowContractDismiss(ContractStatusBody.ContractStatusBodyBuilder.aContractStatusBody()
                .withId(contractId)
                .withCustomerId(Server.I.getId())
                .build())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                    }
                });
        subs.add(subscribe);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending image uploads and disposes a running FFmpeg encode, so that neither job
        // calls back into a finished activity.
        if (fileUpload != null) {
            fileUpload.cancelAll();
        }
        if (mFFmpegSubscriber != null) {
            mFFmpegSubscriber.dispose();
        }
    }


    //视频压缩命令
    public String[] getCommands(String videoPath) {
        // Each token is appended as its own argument: the input is the picked video, the bitrate
        // is 2097k, the frame rate is 30, the video codec is libx264 with the superfast preset,
        // and the output is the fixed processing path.
        RxFFmpegCommandList cmd = new RxFFmpegCommandList();
        //压缩
        cmd.append("-i");
        cmd.append(videoPath);

        cmd.append("-b");
        cmd.append("2097k");
        cmd.append("-r");
        cmd.append("30");
        cmd.append("-vcodec");
        cmd.append("libx264");
        cmd.append("-preset");
        cmd.append("superfast");
        cmd.append(videoAfterProcessingPath);

        return cmd.build();
    }

}
