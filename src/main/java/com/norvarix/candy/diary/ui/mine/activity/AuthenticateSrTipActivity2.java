/*
 * Runs the second step of the real-person check. On confirm it gets a camera photo, uploads it,
 * and sends the resulting image URL together with the customer's name and ID number to
 * DiaryManager.face. Data flows as follows: the camera result path is wrapped in a Photo and
 * passed to FileUpload. The first uploaded file's URL becomes faceImage, which is shown in the
 * head image and then sent. On success it posts a FaceEvent and finishes, which also closes
 * AuthenticateSrTipActivity1.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.norvarix.camera.CameraActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.FaceBody;
import com.norvarix.candy.diary.model.domain.FileDto;
import com.norvarix.candy.diary.model.event.FaceEvent;
import com.norvarix.candy.diary.utils.GlideUtils;
import com.norvarix.candy.diary.utils.fileupload.FileUpload;
import com.norvarix.candy.diary.utils.fileupload.OnUploadMediaListener;
import com.tomtaw.model.base.event.ModelEventBus;
import com.tomtaw.model.base.response.base.ApiDataResult;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class AuthenticateSrTipActivity2 extends BaseActivity {
    @BindView(R.id.iv_head_video)
    RoundedImageView ivHeadVideo;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Created in initViewsAndEvents. face() depends on it being set.
     */
    private DiaryManager diaryManager;

    private String customerName;
    private String identityCardNo;
    /**
     * Stays null until an upload returns a non-blank URL. face() is called only after that has
     * happened.
     */
    private String faceImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    private FileUpload fileUpload;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The keys match the bundle forwarded unchanged by AuthenticateSrTipActivity1.
        customerName = extras.getString("name");
        identityCardNo = extras.getString("identityNumber");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_authenticate_sr_tip1;
    }

    @Override
    protected void initViewsAndEvents(Bundle mSavedInstanceState) {
        setTitle("");
        tvName.setText(getString(R.string.formart_rz, customerName));
        GlideUtils.loadImage(mContext, Server.I.getHeadimageUrl(), ivHeadVideo);
        diaryManager = new DiaryManager();
    }

    private void face() {
        // The customer id comes from the shared Server.I state. The name and ID number come from
        // the intent extras, and the image comes from the upload.
        FaceBody body = FaceBody.FaceBodyBuilder.aFaceBody().withCustomerId(Server.I.getId()).withCustomerName(customerName)
                .withIdentityCardNo(identityCardNo).withFaceImage(faceImage).build();
        // The subscription is kept in subs along with the screen's other subscriptions.
        Subscription subscription = diaryManager.face(body).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean data) {
                super.onNext(data);
                showMsg("成功");
                // Posting FaceEvent before finishing lets AuthenticateSrTipActivity1 close too, so
                // the user does not land back on step one.
                ModelEventBus.post(new FaceEvent());
                finish();
            }
        });
        subs.add(subscription);
    }


    @OnClick(R.id.tv_confirm)
    public void onAgreeClick() {
        businessLicensePortrait();
    }


    /**
     * 图片上传
     */
    public void businessLicensePortrait() {
        takePhoto();
    }

    /***
     * 拍照
     */
    private void takePhoto() {
        // Without CAMERA permission, this call only shows the system permission request and does
        // not open the camera.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //没有权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 18);
        } else {
            CameraActivity.openCertificateCamera(this, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results matching both CameraActivity constants are handled. Canceled or unrelated
        // results are ignored.
        if (requestCode == CameraActivity.REQUEST_CODE && resultCode == CameraActivity.RESULT_CODE) {
            String path = CameraActivity.getResult(data);
            // An empty or null path skips the upload, so nothing further happens for that capture.
            if (!TextUtils.isEmpty(path)) {
                Logger.e(path);
                ArrayList<Photo> imgPaths = new ArrayList<>();
                // Only the file path is meaningful here. The other constructor arguments are zero
                // or null.
                imgPaths.add(new Photo(null, path, 0, 0, 0, 0, 0, null));
                uploadImage(imgPaths);
            }
        }
    }


    /**
     * 图片上传
     *
     * @param validImagePaths
     */
    private void uploadImage(ArrayList<Photo> validImagePaths) {
        fileUpload = FileUpload.build(validImagePaths, null, 2).setUploadListener(new OnUploadMediaListener() {
            @Override
            public void onUploadMediaSuss(List<ApiDataResult<FileDto>> list, ApiDataResult<FileDto> errorMsg) {
                // Hides the loading indicator that showMessage turned on.
                showLoading(false, "文件正在上传中...");
                // Takes the first result's URL, which requires the list to be non-empty with data
                // present. Only one photo was queued, so only one result is read.
                faceImage = list.get(0).getData().getImageUrl();
                // A blank URL leaves the screen as it is, without calling face().
                if (!Strings.isBlank(faceImage)) {
                    GlideUtils.loadImage(mContext, faceImage, ivHeadVideo);
                    face();
                }
            }

            @Override
            public void onUploadMediaError() {
                showLoading(false, "文件正在上传中...");
                Logger.e("onUploadMediaError");
            }

            @Override
            public void showMessage(String message) {
                // Shows the loading indicator whenever the uploader reports a message. The success
                // and error callbacks hide it again.
                showLoading(true, "文件正在上传中...");
                Logger.e("showMessage");
            }
        }).uploading();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // fileUpload stays null until a photo is uploaded, hence the check. Uploads still running
        // are cancelled when the screen is destroyed.
        if (fileUpload != null) {
            fileUpload.cancelAll();
        }
    }
}
