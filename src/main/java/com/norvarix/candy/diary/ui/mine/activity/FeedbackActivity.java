/*
 * Collects a feedback text, a contact string and up to nine images, then sends them to the server.
 * Tapping the grid past the existing images opens an EasyPhotos album limited to the free slots.
 * The picked photos go to FileUpload, and only the image URLs the upload returns are added to the
 * adapter. On submit, feedback() copies the adapter's paths into an array, fills the shared
 * builder and subscribes to FeedbackManager; on success it shows a message and closes the
 * activity. onDestroy cancels the latest upload if one was started.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.liji.imagezoom.util.ImageZoom;
import com.orhanobut.logger.Logger;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.ray.common.ui.adapter.OnRecyclerItemClickListener;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.FeedbackManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.FeedBackBody;
import com.norvarix.candy.diary.model.domain.FileDto;
import com.norvarix.candy.diary.ui.dynamic.adapter.ImageListAdapter;
import com.norvarix.candy.diary.utils.FileProviderAuthority;
import com.norvarix.candy.diary.utils.GlideEngine;
import com.norvarix.candy.diary.utils.fileupload.FileUpload;
import com.norvarix.candy.diary.utils.fileupload.OnUploadMediaListener;
import com.tomtaw.model.base.response.base.ApiDataResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscription;

//意见及建议
public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv)
    RecyclerView rvLoop;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private ImageListAdapter mImageListAdapter;
    /**
     * Upper bound on attached images: passed to the adapter as its capacity and used to work out
     * how many more the album may pick.
     */
    public static int MAX_IMG_COUNT = 9;
    private FeedbackManager feedbackManager;
    /**
     * Created once and reused on every submit, so a repeated tap overwrites the same fields before
     * build() is called again.
     */
    private FeedBackBody.FeedBackBodyBuilder feedBackBodyBuilder;
    /**
     * Each new selection replaces this reference, so onDestroy can cancel only the most recent
     * upload.
     */
    private FileUpload fileUpload;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("意见及建议");
        initRvPicList();
        // Both are set here before the user can tap submit, which feedback() relies on.
        feedbackManager = new FeedbackManager();
        feedBackBodyBuilder = FeedBackBody.FeedBackBodyBuilder.aFeedBackBody();
    }

    private void initRvPicList() {
        mImageListAdapter = new ImageListAdapter(mContext, MAX_IMG_COUNT);
        mImageListAdapter.setRecyclerView(rvLoop);
        // Three images per row.
        rvLoop.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvLoop.setHasFixedSize(true);
        rvLoop.setAdapter(mImageListAdapter);
        mImageListAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position inside the data is an existing image and opens the zoom viewer at
                // that index over all current paths; any other position is treated as the add
                // cell.
                if (position < mImageListAdapter.getData().size()) {
                    ArrayList<String> list = new ArrayList<>();
                    for (Photo photo : mImageListAdapter.getData()) {
                        list.add(photo.path);
                    }
                    ImageZoom.show(mContext, position, list);
                } else {
                    // Only the free slots can be picked: with 4 images already attached, setCount
                    // gets 9 - 4 = 5.
                    EasyPhotos.createAlbum(FeedbackActivity.this, true, GlideEngine.getInstance())
                            .setFileProviderAuthority(FileProviderAuthority.getAuthority(mContext))
                            .setCount(MAX_IMG_COUNT - mImageListAdapter.getData().size())
                            .setPuzzleMenu(false)
                            .setCleanMenu(false) //是否显示清空按钮
                            .start(new SelectCallback() {
                                @Override
                                public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                                    // The local paths are only logged; the Photo list itself is
                                    // what gets uploaded.
                                    for (String path : paths) {
                                        Logger.e(path);
                                    }
                                    uploadImage(photos);
                                }
                            });
                }
            }
        });
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                feedback();
                break;
        }
    }

    /**
     * Single-image version of the album flow above, ending in the same upload.
     */
    private void selectImg() {
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                .setFileProviderAuthority(FileProviderAuthority.getAuthority(mContext))
                .setCount(1)
                .setPuzzleMenu(false)
                .setCleanMenu(false) //是否显示清空按钮
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        for (String path : paths) {
                            Logger.e(path);
                        }
                        uploadImage(photos);
                    }
                });
    }

    void uploadImage(ArrayList<Photo> photoList) {
        // showMessage shows the loading dialog, and both the error and the success callbacks hide
        // it again.
        fileUpload = FileUpload.build(photoList, null, 2)
                .setUploadListener(new OnUploadMediaListener() {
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
                    public void onUploadMediaSuss(List<ApiDataResult<FileDto>> fileGuidList, ApiDataResult<FileDto> fileDtoApiDataResult) {
                        showLoading(false, "文件正在上传中...");

                        // The new Photo objects carry only the returned URL in path, which is the
                        // field the zoom viewer and feedback() read back. Each result must have
                        // non-null data, or getData().getImageUrl() throws.
                        ArrayList<Photo> tempList = new ArrayList<>();

                        StringBuffer imgPaths = new StringBuffer();
                        for (int i = 0, size = fileGuidList.size(); i < size; i++) {
                            Photo photo = new Photo(null, null, 0, 0, 0, 0, 0, null);
                            String path = fileGuidList.get(i).getData().getImageUrl();
                            photo.path = path;
                            tempList.add(photo);

                            imgPaths.append(path);
                            imgPaths.append(",");

                        }
                        // Images that failed to upload never reach the adapter, because only
                        // success adds entries.
                        mImageListAdapter.addData(tempList);
                    }
                })
                .uploading();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null until the first selection starts an upload.
        if (fileUpload != null) {
            fileUpload.cancelAll();
        }
    }

    private void feedback() {
        String content = etContent.getText().toString();
        String contact = etContact.getText().toString();
        // Content is required and blank text stops the submit; contact may be empty.
        if (Strings.isBlank(content)) {
            showMsg("请输入您的反馈和意见");
            return;
        }

        List<Photo> imgUrls = mImageListAdapter.getData();
        // Kept in adapter order; with no images the array is empty, not null.
        String[] imgPaths = new String[imgUrls.size()];

        for (int i = 0; i < imgUrls.size(); i++) {
            imgPaths[i] = imgUrls.get(i).path;
        }

        Logger.e("图片地址：" + Arrays.toString(imgPaths));
        feedBackBodyBuilder
                .withContent(content)
                .withContact(contact)
                .withCustomerId(Server.I.getId())
                .withImgUrl(imgPaths);
        // Only onNext is overridden, so failures fall to BaseObserver's own handling and the
        // activity stays open.
        Subscription subscribe = feedbackManager.feedBack(feedBackBodyBuilder.build()).subscribe(
                new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        showMsg("成功");
                        finish();
                    }
                });
        // Kept in subs together with the activity's other subscriptions.
        subs.add(subscribe);
    }
}
