/*
 * Report form: the user picks one of six violation types, writes text, attaches images and
 * submits. Tapping the add cell opens the picker, and each pick is uploaded right away. On success
 * the adapter gets Photo objects whose path is the server URL. onCommit joins those paths with
 * commas and sends them with the type code, the text, and the violation id taken from the starting
 * intent. mType stays -1 until a type is tapped, and while it is -1 submission is blocked.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.liji.imagezoom.util.ImageZoom;
import com.orhanobut.logger.Logger;
import com.ray.common.ui.activity.BaseActivity;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.ReportCustomerBody;
import com.norvarix.candy.diary.model.domain.FileDto;
import com.norvarix.candy.diary.ui.dynamic.adapter.ImageListAdapter;
import com.norvarix.candy.diary.ui.mine.adapter.ToReportAdapter;
import com.norvarix.candy.diary.ui.mine.bean.ToReportBean;
import com.norvarix.candy.diary.utils.CommonItemDecoration;
import com.norvarix.candy.diary.utils.FileProviderAuthority;
import com.norvarix.candy.diary.utils.GlideEngine;
import com.norvarix.candy.diary.utils.LimitInputFilter;
import com.norvarix.candy.diary.utils.fileupload.FileUpload;
import com.norvarix.candy.diary.utils.fileupload.OnUploadMediaListener;
import com.tomtaw.model.base.response.base.ApiDataResult;

import java.util.ArrayList;
import java.util.List;

public class ToReportActivity extends BaseActivity {
    /**
     * Intent extra key written by start() and read back in onCommit.
     */
    public static final String VIOLATION_ID = "violation_id";
    private DiaryManager diaryManager;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.photo_list)
    RecyclerView rvLoop;
    @BindView(R.id.type_list)
    RecyclerView reportType;
    private ImageListAdapter mImageListAdapter;
    private FileUpload fileUpload;
    /**
     * Public, static and not final, so any code can change the limit for every instance. It caps
     * both the grid adapter and the picker's selection count.
     */
    public static int MAX_IMG_COUNT = 9;
    /**
     * -1 means no type chosen yet, and onCommit rejects that value.
     */
    private int mType=-1;

    private ToReportAdapter mAdapter=new ToReportAdapter();

    //violationId
    public  static void start(Context context,String violationId){
        // Entry point that supplies the violation id. Opening the activity another way leaves the
        // extra missing, and getStringExtra then returns null.
        Intent intent = new Intent(context, ToReportActivity.class);
        intent.putExtra(VIOLATION_ID,violationId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_to_report;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("举报");
        diaryManager = new DiaryManager();

        // LimitInputFilter with 1024 caps the report text length. Emptiness is checked separately
        // in onCommit.
        content.setFilters(new InputFilter[]{new LimitInputFilter(1024)});

        // The adapter is given the image cap. The click handler below treats positions past the
        // data size as the add cell.
        mImageListAdapter = new ImageListAdapter(this, MAX_IMG_COUNT);
        mImageListAdapter.setRecyclerView(rvLoop);
        //宫格布局，一共3列
        rvLoop.setLayoutManager(new GridLayoutManager(this, 3));
        //性能优化
        rvLoop.setHasFixedSize(true);
        mImageListAdapter.setDelVisibility(View.VISIBLE);  //删除按钮可见
        mImageListAdapter.setAddVisibility(true);

        CommonItemDecoration commonItemDecoration = new CommonItemDecoration(mContext, 1);
        commonItemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.divider_10dp));
        rvLoop.addItemDecoration(commonItemDecoration);
        rvLoop.setAdapter(mImageListAdapter);

        mImageListAdapter.setOnItemClickListener((os, position) -> {
            // Positions below the data size are real photos. With 2 photos, positions 0 and 1 open
            // the zoom viewer, and position 2 is the add icon that opens the picker.
            if (position < mImageListAdapter.getData().size()) {
                ArrayList<String> images=new ArrayList<>();
                for (Photo onePhoto : mImageListAdapter.getData()) {
                    images.add(onePhoto.path);
                }
                // Passes every path, so the viewer can page through all images starting at the
                // tapped one.
                ImageZoom.show(ToReportActivity.this, position, images);
            } else {
                //图标位置进行添加图片操作
                easyPhotosCreatePhoto();
            }
        });

        reportType.setLayoutManager(new GridLayoutManager(this, 3));
        reportType.setAdapter(mAdapter);
        // Type codes 1 to 6 are sent to the server, not list positions. For example tapping the
        // sixth cell sets mType to 6, which is sent as "6".
        ArrayList<ToReportBean> list=new ArrayList<>();
        list.add(new ToReportBean(1,"诈骗"));
        list.add(new ToReportBean(2,"政治"));
        list.add(new ToReportBean(3,"侵权"));
        list.add(new ToReportBean(4,"侮辱诋毁"));
        list.add(new ToReportBean(5,"色情"));
        list.add(new ToReportBean(6,"广告"));
        mAdapter.setNewData(list);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on getData() returning an ArrayList, as it holds the list passed
                // to setNewData above.
                ArrayList<ToReportBean> data=(ArrayList<ToReportBean>)mAdapter.getData();
                // Single selection: every flag is cleared before the tapped item is marked, so at
                // most one cell shows as selected.
                for (ToReportBean item : data) {
                    item.selected=false;
                }

                mType=data.get(position).type;
                data.get(position).selected=true;

                mAdapter.setNewData(data);
            }
        });

    }

    /**
     * Selection count is the number of free slots: with 3 images already attached, at most 9 − 3 =
     * 6 can be picked.
     */
    private void easyPhotosCreatePhoto() {
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，图片加载引擎
                .setFileProviderAuthority(FileProviderAuthority.getAuthority(mContext))
                .setCount(MAX_IMG_COUNT - mImageListAdapter.getData().size())//参数说明：最大可选数
                .setPuzzleMenu(false)//参数说明：拼图
                .setCleanMenu(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        // The chosen local photos are not shown directly; they appear in the grid
                        // only after the upload succeeds.
                        uploadImage(photos);
                    }
                });
    }

    private void uploadImage(ArrayList<Photo> photos) {
        // showMessage turns the loading overlay on whatever message it gets; the error and success
        // callbacks turn it off.
        fileUpload = FileUpload.build(photos, null, 2).setUploadListener(new OnUploadMediaListener() {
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
            public void onUploadMediaSuss(List<ApiDataResult<FileDto>> fileurls, ApiDataResult<FileDto> mainBody) {
                showLoading(false, "文件正在上传中...");
                ArrayList<Photo> photos = new ArrayList<>();
                StringBuffer urlList = new StringBuffer();

                int length = fileurls.size();
                for (int i = 0; i < length; i++) {
                    // Placeholder Photo with only path set. From here on, adapter entries hold
                    // server URLs rather than local file paths.
                    Photo photo = new Photo(null, null, 0L, 0, 0, 0L, 0L, null);
                    photo.path = fileurls.get(i).getData().getImageUrl();
                    photos.add(photo);
                    urlList.append(photo.path);
                    urlList.append(",");
                }
                // Removes the trailing comma; the joined string is only used for logging.
                urlList.deleteCharAt(urlList.length() - 1);
                Logger.e("图片地址：" + urlList.toString());
                //显示已上传的图片
                mImageListAdapter.addData(photos);
            }
        }).uploading();
    }

    @OnClick(R.id.commit)
    public void onCommit(){
        // Validation order: type first, then text. Images are optional.
        if(mType==-1){
            ToastUtil.toastLongMessage("请选择举报类型");
            return;
        }
        if (TextUtils.isEmpty(content.getText().toString())) {
            ToastUtil.toastLongMessage("请输入举报内容");
            return;
        }

        // Joins non-empty paths with commas, e.g. paths "a", "" and "b" give "a,b".
        StringBuffer imgUrls = new StringBuffer();
        for (Photo item : mImageListAdapter.getData()) {
            if (!TextUtils.isEmpty(item.path)) {
                imgUrls.append(item.path);
                imgUrls.append(",");
            }
        }
        // The guard skips deletion when no image has a path, so the request gets an empty string.
        if (imgUrls.length() > 0) {
            imgUrls.deleteCharAt(imgUrls.length() - 1);
        }
        ReportCustomerBody reportCustomerBody = ReportCustomerBody.ReportCustomerBodyBuilder.aReportCustomerBody()
                .withCustomerId(Server.I.getId())
                .withContent(TextUtils.isEmpty(content.getText().toString())?"":content.getText().toString())
                .withViolationId(getIntent().getStringExtra(VIOLATION_ID))
                .withImageUrl(imgUrls.toString())
                .withCustomerViolationType(mType+"")
                .build();
        // On success the screen closes before the toast is shown. The subscription is stored in
        // the inherited subs collection.
        subs.add(diaryManager.reportCustomer(reportCustomerBody)
                .subscribe(new BaseObserver<Boolean>() {

                    @Override
                    public void onNext(Boolean success) {
                        super.onNext(success);
                        finish();
                        showMsg("举报成功");
                    }
                }));

    }
}
