/*
 * Lets one party edit an existing partnership contract: it loads the contract by contractId, fills
 * the name field, both parties' info fields and the clause list, and lets the user add or remove
 * clauses and attach a commitment video. Each video pick first sets the `video` slot (1 for party
 * A, 2 for party B). Every later callback reads that slot to decide which URL pair to fill. The
 * chosen file's thumbnail is saved and uploaded as its cover, while FFmpeg re-encodes the video
 * and then uploads it. Submitting checks the fields and party A's video pair, sends the update,
 * posts a chat event and closes; network subscriptions go into subs, and pending uploads and the
 * FFmpeg job are stopped in onDestroy.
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

import rx.Subscription;

public class PartnershipTermsUpdateActivity extends BaseActivity {

    @BindView(R.id.recycler_view_hy)
    RecyclerView recyclerViewHy;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.actionbar_bottom_line)
    View actionbarBottomLine;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_j)
    TextView tvJ;
    @BindView(R.id.et_j)
    EditText etJ;
    @BindView(R.id.v_1)
    View v1;
    @BindView(R.id.et_y)
    EditText etY;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recycler_view_video)
    RecyclerView rvLoop;
    @BindView(R.id.iv_tip)
    ImageView ivTip;
    @BindView(R.id.iv_video1)
    RoundedImageView ivVideo1; //甲
    @BindView(R.id.fl_video1)
    FrameLayout flVideo1;
    @BindView(R.id.iv_video2)
    RoundedImageView ivVideo2; //乙
    @BindView(R.id.fl_video2)
    FrameLayout flVideo2;
    @BindView(R.id.iv_add_video)
    ImageView ivAddVideo;
    private PartnershipTermsCreateAdapter partnershipTermsCreateAdapter;
    /**
     * Current user's id from the extras, sent as the originator id on submit.
     */
    private String id;
    /**
     * Starts from the extras but is replaced by the partner id in the contract detail once setUI's
     * request answers.
     */
    private String partnerId;
    /**
     * Identifies the contract both for loading its detail and for the update request.
     */
    private String contractId;
    /**
     * Passed to ImageListAdapter as its item cap.
     */
    public static int MAX_IMG_COUNT = 2;//最多上传图片数量

    private ProgressDialog mProgressDialog;
    private ImageListAdapter mImageListAdapter;

    private FileUpload fileUpload;
    private RxFFmpegSubscriber mFFmpegSubscriber;

    private String videoUrl;
    private String imageUrl;

    /**
     * Remote video URL and cover URL for party A (slot 1) and party B (slot 2). They are first
     * filled from the contract detail, then replaced by upload results for the slot being edited.
     */
    private String videoUrl1;
    private String imageUrl1;
    private String videoUrl2;
    private String imageUrl2;

    //判断是甲方还是乙方
    private boolean isJ;

    /**
     * Output files of the FFmpeg re-encode. getCommands writes to one of them and the FFmpeg
     * onFinish callback uploads the same one, both chosen by the `video` slot.
     */
    private String videoAfterProcessingPath1 = Environment.getExternalStorageDirectory() + "/storeProcessing.mp4";
    private String videoAfterProcessingPath2 = Environment.getExternalStorageDirectory() + "/storeProcessing.mp4";

    //判断是甲方点击还是乙方点击上传视频
    //1甲2乙
    private int video = -1;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Missing string extras default to "-1".
        id = extras.getString("id", "-1");
        contractId = extras.getString("contractId", "-1");
        extras.getInt("type", 1);
        partnerId = extras.getString("partnerId", "-1");

        // A missing flag treats the user as party A.
        isJ = extras.getBoolean("isJ", true);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_partnership_terms_update;
    }


    @Override
    protected void initViewsAndEvents(Bundle state) {
        recyclerViewHy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Clause list adapter; setActionBottomVisibility and setFocusable below make its rows
        // editable and show their action bar.
        partnershipTermsCreateAdapter = new PartnershipTermsCreateAdapter(mContext);


        setTitle("合约修改");
        partnershipTermsCreateAdapter.setActionBottomVisibility(View.VISIBLE);
        partnershipTermsCreateAdapter.setFocusable(true);
        // This layout manager replaces the one set above and is the one the list keeps.
        recyclerViewHy.setLayoutManager(new ControlScrollLayoutManager(mContext, recyclerViewHy));
        recyclerViewHy.setAdapter(partnershipTermsCreateAdapter);

        // Starts the asynchronous detail request; fields and clauses stay empty until its response
        // arrives.
        setUI();

        // The plus and minus buttons of any row act on the list as a whole, so the row position is
        // not used.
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
     * Requests the contract detail and, on response, fills the form and decides which party's info
     * field can be edited. It also stores both parties' video and cover URLs and shows a party's
     * video frame only when that party already has a video URL.
     */
    private void setUI() {
        Subscription subscription = new DiaryManager().contractDetail(ContractBody.ContractBodyBuilder.aContractBody()
                .withId(contractId).build()).subscribe(new BaseObserver<ContractCreateDto>() {
            @Override
            public void onNext(ContractCreateDto contractCreateDto) {
                super.onNext(contractCreateDto);
                partnerId = contractCreateDto.getPartnerId();
                // Values go through a format string resource; onTvSubmitClicked strips the label
                // prefixes again before sending.
                etName.setText(getString(R.string.formart_string, contractCreateDto.getContractName()));

                // Only the current party's info field accepts focus and input; the other party's
                // text is shown read-only.
                if (isJ) {
                    etJ.setFocusable(true);
                    etJ.setEnabled(true);
                    etY.setFocusable(false);
                    etY.setEnabled(false);
                } else {
                    etJ.setFocusable(false);
                    etJ.setEnabled(false);
                    etY.setFocusable(true);
                    etY.setEnabled(true);
                }
                etJ.setText(getString(R.string.formart_string, contractCreateDto.getOriginatorInfo()));
                etY.setText(getString(R.string.formart_string, contractCreateDto.getPartnerInfo()));

                videoUrl1 = contractCreateDto.getOriginatorVideoUrl();
                imageUrl1 = contractCreateDto.getOriginatorVideoCover();

                videoUrl2 = contractCreateDto.getPartnerVideoUrl();
                imageUrl2 = contractCreateDto.getPartnerVideoCover();
                String partnerVideoUrl = contractCreateDto.getPartnerVideoUrl();//乙

                if (Strings.isBlank(videoUrl1)) {
                    flVideo1.setVisibility(View.GONE);
                } else {
                    flVideo1.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(mContext, imageUrl1, ivVideo1);
                }
                // partnerVideoUrl holds the same value as videoUrl2, so party B's frame follows
                // party B's video URL just as party A's follows videoUrl1.
                if (Strings.isBlank(partnerVideoUrl)) {
                    flVideo2.setVisibility(View.GONE);
                } else {
                    flVideo2.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(mContext, imageUrl2, ivVideo2);
                }

                // The server's clause list becomes the adapter data that the plus, minus and
                // submit handlers read.
                partnershipTermsCreateAdapter.setData(contractCreateDto.getCustomerClause());

            }
        });
        subs.add(subscription);

    }

    /**
     * Sets up a three-column grid of uploaded cover images capped at MAX_IMG_COUNT.
     */
    private void initRvPicList() {
        mImageListAdapter = new ImageListAdapter(mContext, MAX_IMG_COUNT);
        mImageListAdapter.setRecyclerView(rvLoop);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvLoop.setLayoutManager(gridLayoutManager);
        rvLoop.setHasFixedSize(true);
        rvLoop.setAdapter(mImageListAdapter);
        mImageListAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap on an existing item opens a zoom viewer over all item paths starting at
                // that item; a tap at or past the data size starts a video pick for the current
                // party instead.
                if (position < mImageListAdapter.getData().size()) {
                    ArrayList<String> images = new ArrayList<>();
                    for (Photo model : mImageListAdapter.getData()) {
                        images.add(model.path);
                    }
                    ImageZoom.show(mContext, position, images);
                } else {
                    video = isJ ? 1 : 2;
                    easyPhotosCreateVideo();
                }
            }
        });
    }



    @OnClick(R.id.iv_tip)
    public void onIvTipClicked() {
        new PartnershipTermsCheckPop(this, ivTip);
    }


    /**
     * Appends one empty clause only when every existing clause has both a name and content. For
     * example, with two clauses where the second has a blank name, the loop stops at index 1,
     * shows the message and adds nothing. Otherwise a copy of the list plus one new
     * CustomerClauseDto is handed to the adapter.
     */
    public void onIvPlusClicked() {
        List<CustomerClauseDto> data = partnershipTermsCreateAdapter.getData();
        boolean b = false;
        for (int i = 0; i < data.size(); i++) {
            CustomerClauseDto clauseDto = data.get(i);
            String clauseContent = clauseDto.getClauseContent();
            String clauseName = clauseDto.getClauseName();
            if (Strings.isBlank(clauseContent) || Strings.isBlank(clauseName)) {
                b = true;
                break;
            }
        }
        if (b) {
            showMsg("请将条约补充完整");
            return;
        }


        ArrayList<CustomerClauseDto> data1 = new ArrayList<>(data);
        CustomerClauseDto customerClauseDto = new CustomerClauseDto();
        data1.add(customerClauseDto);
        partnershipTermsCreateAdapter.setData(data1);

    }

    /**
     * Removes the last clause but always keeps at least one: three clauses become two, while a
     * single clause stays.
     */
    public void onIvMinusClicked() {
        List<CustomerClauseDto> data = partnershipTermsCreateAdapter.getData();

        // Keeps the clause list from going empty.
        if (data.size() <= 1) return;

        CustomerClauseDto customerClauseDto = data.get(data.size() - 1);
        partnershipTermsCreateAdapter.removeItem(customerClauseDto);
    }

    /**
     * Checks the name, then party A's info, then party B's info, then party A's cover and video
     * URLs, stopping at the first blank one with a message. Only when all pass does it build the
     * update body and send it.
     */
    @OnClick(R.id.tv_submit)
    public void onTvSubmitClicked() {
        String nameTxt = etName.getText().toString();
        String jTxt = etJ.getText().toString();
        String yTxt = etY.getText().toString();

        if (Strings.isBlank(nameTxt)) {
            showMsg("请输入合约名称");
            return;
        }
        if (Strings.isBlank(jTxt)) {
            showMsg("请输入甲方信息");
            return;
        }
        if (Strings.isBlank(yTxt)) {
            showMsg("请输入乙方信息");
            return;
        }

        // Party A's cover and video are required whatever side the current user is on; party B's
        // pair may still be blank.
        if (Strings.isBlank(imageUrl1) || Strings.isBlank(videoUrl1)) {
            showMsg("请上传承诺视频");
            return;
        }

        List<CustomerClauseDto> data = partnershipTermsCreateAdapter.getData();
        // Each replace removes every occurrence of the label prefix added for display, so only the
        // user's text is sent. The clause list goes as the adapter holds it, and the contract id
        // selects the record to update.
        ContractCreateBody build = ContractCreateBody.ContractCreateBodyBuilder.aContractCreateBody()
                .withContractName(nameTxt.replace("合约名称：",""))
                .withOriginatorId(id)
                .withOriginatorInfo(jTxt.replace("甲方信息：",""))
                .withOriginatorVideoUrl(videoUrl1)
                .withOriginatorVideoCover(imageUrl1)

                .withPartnerVideoUrl(videoUrl2)
                .withPartnerVideoCover(imageUrl2)

                .withPartnerId(partnerId)
                .withPartnerInfo(yTxt.replace("乙方信息：",""))
                .withCustomerClause(data)
                .withId(contractId)
                .withCustomerId(Server.I.getId())
                .build();
        updateContractCreate(build);
    }

    /**
     * Sends the update; on success it posts a CustomMessage of type 200 with the contract id, the
     * current user as originator and a modification-request text built from the contract name. It
     * then closes without setting a result.
     */
    private void updateContractCreate(ContractCreateBody build) {
        Subscription subscription = new DiaryManager().updateContractCreate(build).subscribe(new BaseObserver<ContractCreateDto>() {
            @Override
            public void onNext(ContractCreateDto contractCreateDto) {
                super.onNext(contractCreateDto);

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
        subs.add(subscription);
    }

    private void contractCreate(ContractCreateBody contractCreateBody) {
        Subscription subscription = new DiaryManager().contractCreate(contractCreateBody).subscribe(new BaseObserver<ContractCreateDto>() {
            @Override
            public void onNext(ContractCreateDto contractCreateDto) {
                super.onNext(contractCreateDto);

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
        subs.add(subscription);
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelViewClicked(View view) {
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirmViewClicked(View view) {
    }

    private void contractDismiss() {
        Subscription subscription = new DiaryManager().contractDismiss(ContractStatusBody.ContractStatusBodyBuilder.aContractStatusBody()
                .withId(contractId)
                .withCustomerId(Server.I.getId())
                .build()).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);

            }
        });
        subs.add(subscription);
    }

    private void allowContractDismiss() {
        Subscription subscription = new DiaryManager().allowContractDismiss(ContractStatusBody.ContractStatusBodyBuilder.aContractStatusBody()
                .withId(contractId)
                .withCustomerId(Server.I.getId())
                .build()).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);

            }
        });
        subs.add(subscription);
    }

    private void contractStatus(String status, String partnerVideoUrl) {
        Subscription subscription = new DiaryManager().contractStatus(ContractStatusBody.ContractStatusBodyBuilder.aContractStatusBody()
                .withId(contractId)
                .withCustomerId(Server.I.getId())
                .withStatus(status)
                .withPartnerVideoUrl(partnerVideoUrl)
                .build()).subscribe();
        subs.add(subscription);
    }

    @OnClick(2131297392)
    public void onFinishClicked(View v) {
        // Hides the keyboard before the activity goes away.
        KeyBordUtils.hideKeyboard(v);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the soft keyboard whenever the screen leaves the foreground.
        KeyBordUtils.closeKeybord(this);
    }


    //视频转码
    @OnClick(R.id.fl_video1)
    public void onFlVideo1Clicked() {
        // Party A's frame can only be replaced by party A; party B gets a message and no picker
        // opens.
        if (isJ) {
            video = 1;
            easyPhotosCreateVideo();
        } else {
            showMsg("这是甲才能上传的视频");
        }
    }

    @OnClick(R.id.fl_video2)
    public void onFlVideo2Clicked() {
        // Mirror of the party A frame: only party B may pick a video here.
        if (isJ) {
            showMsg("这是乙才能上传的视频");
        } else {
            video = 2;
            easyPhotosCreateVideo();
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to a fixed file under external storage, so each
     * call overwrites the previous cover. It then asks the media scanner to index the file and
     * returns its absolute path. It returns null if opening or writing the stream fails; the
     * stream is closed in every case.
     */
    private String saveImageToGallery(Bitmap bitmap) {
        // 保存图片
        String savePath;
        File filePic;
        savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/tiger_temp";

        File fileSave = new File(savePath);
        // Creates the folder and any missing parents on first use.
        if (!fileSave.exists()) {
            fileSave.mkdirs();
        }

        filePic = new File(fileSave, "cover_candy" + ".jpg");
        Logger.e(filePic.getAbsolutePath());

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(filePic);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // 通知图库更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filePic.getPath()))));
            return filePic.getAbsolutePath();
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
     * Keeps the dialog in a field so the FFmpeg callbacks can update its progress and cancel it.
     */
    public void openProgressDialog() {
        mProgressDialog = ProgressUtils.openProgressDialog(this);
    }

    /**
     * 上传图片
     *
     * @param selectedPhotos
     */
    void uploadImage(ArrayList<Photo> selectedPhotos) {
        // Uploads the given photos and, on success, turns each returned image URL into a grid
        // item. The first returned URL becomes the cover for the current `video` slot, and then
        // both video frames are refreshed.
        fileUpload = FileUpload.build(selectedPhotos, null, 2).setUploadListener(new OnUploadMediaListener() {
            @Override
            public void showMessage(String message) {
                // The upload reports its start through showMessage, so the loading overlay is
                // turned on here and off in both end callbacks.
                showLoading(true, "文件正在上传中...");
                Logger.e("showMessage");
            }

            @Override
            public void onUploadMediaError() {
                showLoading(false, "文件正在上传中...");
                Logger.e("onUploadMediaError");
            }


            @Override
            public void onUploadMediaSuss(List<ApiDataResult<FileDto>> mediaResults, ApiDataResult<FileDto> dynamicCoverResult) {
                showLoading(false, "文件正在上传中...");
                List<Photo> selectedPhotos = new ArrayList<>();
                Photo photo;
                StringBuffer sb = new StringBuffer();//多图上传图片地址字符串集合拼接

                int size = mediaResults.size();
                for (int i = 0; i < size; i++) {
                    // Placeholder Photo whose only meaningful field is the remote path.
                    photo = new Photo(null, null, 0L, 0, 0, 0L, 0L, null);
                    photo.path = mediaResults.get(i).getData().getImageUrl();//图片地址
                    selectedPhotos.add(photo);
                    sb.append(photo.path).append(",");//多图上传图片地址字符串集合拼接
                }


                sb.deleteCharAt(sb.length() - 1);
                Logger.e("图片地址：" + sb.toString());//多图上传图片地址字符串集合拼接

                mImageListAdapter.addData(selectedPhotos);

                // The slot is read when the upload finishes, not when it started.
                if (video == 1) {
                    imageUrl1 = mediaResults.get(0).getData().getImageUrl();
                }
                if (video == 2) {
                    imageUrl2 = mediaResults.get(0).getData().getImageUrl();
                }


                // A frame appears only when both its cover and its video URL are set. Because the
                // cover upload and the video upload finish independently, whichever finishes
                // second makes the frame visible.
                setIvVideo1();
                setIvVideo2();
            }
        }).uploading();
    }

    /**
     * 转码 .mp4视频 //绘画一个视频截图
     *
     * @param selectedPhotos
     */
    private void compressCover(String selectedPhotos) {
        // Builds a small thumbnail from the local video file and shows it at once in the current
        // slot's image view.
        Bitmap videoThumbnail = ThumbnailUtils.createVideoThumbnail(selectedPhotos, MediaStore.Images.Thumbnails.MINI_KIND);
        if (video == 1) {
            ivVideo1.setImageBitmap(videoThumbnail);
        }
        if (video == 2) {
            ivVideo2.setImageBitmap(videoThumbnail);
        }
        // A null thumbnail skips saving and the cover upload; the re-encode below still runs.
        String s = videoThumbnail == null ? null : saveImageToGallery(videoThumbnail);
        if (!Strings.isBlank(s)) {
            ArrayList<Photo> selectedPhotos1 = new ArrayList<>();
            Photo photo = new Photo(null, null, 0L, 0, 0, 0L, 0L, null);
            photo.path = s;
            selectedPhotos1.add(photo);
            uploadImage(selectedPhotos1);
        }

        // The progress dialog opens before FFmpeg starts so onProgress has something to update.
        // The cover upload and the re-encode run at the same time.
        openProgressDialog();
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(getCommands(selectedPhotos))
                .subscribe(mFFmpegSubscriber = new RxFFmpegSubscriber() {
                    @Override
                    public void onFinish() {
                        showLoading(true, "视频正在上传中...请耐心等待...");
                        // The upload reads the output path for the slot set when the pick began.
                        uploadVideo(video == 1 ? videoAfterProcessingPath1 : videoAfterProcessingPath2);

                        if (mProgressDialog != null)
                            mProgressDialog.cancel();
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
                        // Cancel and error both hide the loading state and dismiss the dialog, and
                        // nothing is uploaded.
                        showLoading(false);
                        if (mProgressDialog != null)
                            mProgressDialog.cancel();
                        showMsg("已取消");
                    }

                    @Override
                    public void onError(String message) {
                        showLoading(false);
                        if (mProgressDialog != null)
                            mProgressDialog.cancel();
                        showMsg("出错了 onError：" + message);
                    }
                });
    }

    /**
     * Builds FFmpeg arguments equal to "-i <url> -b 2097k -r 30 -vcodec libx264 -preset superfast
     * <out>". That targets about 2097 kbit/s at 30 frames per second, encoded with H.264 using the
     * superfast preset. The output path depends on `video`, so the slot must be set before this is
     * called.
     */
    public String[] getCommands(String url) {
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        cmdlist.append("-i");
        cmdlist.append(url);
        cmdlist.append("-b");
        cmdlist.append("2097k");
        cmdlist.append("-r");
        cmdlist.append("30");
        cmdlist.append("-vcodec");
        cmdlist.append("libx264");
        cmdlist.append("-preset");
        cmdlist.append("superfast");


        cmdlist.append(video == 1 ? videoAfterProcessingPath1 : videoAfterProcessingPath2);
        return cmdlist.build();
    }

    private void easyPhotosCreateVideo() {
        // Opens the EasyPhotos album with the camera entry shown, limited to a single video of at
        // most 120 seconds, with the puzzle and clean menus hidden. Only the first returned path
        // is processed.
        EasyPhotos.createAlbum(PartnershipTermsUpdateActivity.this, true, GlideEngine.getInstance())
                .setFileProviderAuthority(FileProviderAuthority.getAuthority(mContext))
                .setCount(1)//参数说明：最多选择图片的数量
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
                        String dvideoPath = paths.get(0);
                        compressCover(dvideoPath);
                    }
                });

    }

    @OnClick(R.id.iv_add_video)
    public void onIvAddVideoClicked() {
        // The add icon always targets the current user's own slot.
        video = isJ ? 1 : 2;
        easyPhotosCreateVideo();
    }


    /**
     * 上传视频
     *
     * @param url
     */
    private void uploadVideo(String url) {
        // Sends the re-encoded file as multipart part "file" with its file name, plus a text
        // description part. Errors are mapped through ApiDataErrorTrans and the call runs on the
        // async schedulers. On success the returned video URL goes into the current slot and both
        // frames are refreshed.
        File file = new File(url);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part is used to send also the actual filename
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), "This is a description");//description=(text)
        Subscription subscription = Server.I.getHttpService().uploadVideo(description, body).compose(new ApiDataErrorTrans<>("网络请求异常")).compose(RxSchedulers.applyObservableAsync())
                .subscribe(new BaseObserver<FileDto>() {
                    @Override
                    public void onNext(FileDto fileDto) {
                        super.onNext(fileDto);

                        showMsg("上传成功");
                        if (video == 1) {
                            videoUrl1 = fileDto.getVideoUrl();
                            Logger.e(videoUrl1);
                        }
                        if (video == 2) {
                            videoUrl2 = fileDto.getVideoUrl();
                            Logger.e(videoUrl2);
                        }
                        setIvVideo1();
                        setIvVideo2();
                    }
                });
        subs.add(subscription);
    }

    /**
     * Shows party A's frame with its cover only when both URLs are set; otherwise it hides the
     * frame and shows the add-video icon.
     */
    private void setIvVideo1() {
        if (Strings.isBlank(videoUrl1) || Strings.isBlank(imageUrl1)) {
            flVideo1.setVisibility(View.GONE);
            ivAddVideo.setVisibility(View.VISIBLE);
        } else {
            flVideo1.setVisibility(View.VISIBLE);
            ivAddVideo.setVisibility(View.GONE);
            GlideUtils.loadImage(mContext, imageUrl1, ivVideo1);
        }
    }

    private void setIvVideo2() {
        // Same rule for party B's pair.
        if (Strings.isBlank(videoUrl2) || Strings.isBlank(imageUrl2)) {
            flVideo2.setVisibility(View.GONE);
            ivAddVideo.setVisibility(View.VISIBLE);
        } else {
            flVideo2.setVisibility(View.VISIBLE);
            ivAddVideo.setVisibility(View.GONE);
            GlideUtils.loadImage(mContext, imageUrl2, ivVideo2);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops any pending cover uploads and disposes the FFmpeg subscriber, so no upload or
        // dialog callback runs after the screen is gone.
        super.onDestroy();
        if (fileUpload != null) {
            fileUpload.cancelAll();
        }
        if (mFFmpegSubscriber != null) {
            mFFmpegSubscriber.dispose();
        }
    }
}
