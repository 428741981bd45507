/*
 * Compresses a list of photos into local files, then uploads them one at a time, reporting each
 * step to an OnImageUploadListener. Call initImages before upload, since it sets both the listener
 * and the HTTP service that uploadImage uses. Compression runs as one Rx stream, and its
 * completion starts the uploads. Each upload result calls uploadImage again, which moves to the
 * next file, retries the same one, or stops. Successful responses collect in mImageGuids, which is
 * handed back once every compressed file is uploaded.
 */
package com.norvarix.candy.diary.utils.fileupload;

import android.graphics.Bitmap;
import android.os.Environment;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.orhanobut.logger.Logger;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.domain.FileDto;
import com.norvarix.candy.diary.model.repository.IHttpService;
import com.tomtaw.model.base.response.base.ApiDataResult;
import com.tomtaw.model.base.response.base.trans.UITransformer;
import com.tomtaw.model.base.utils.bitmap.BitmapCompressUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;

/**
 * desc：多张图片上传
 */

public class ImagesUpload {

    private OnImageUploadListener mListener;
    /**
     * Paths of compressed files. Photos whose compression failed are left out, so this list can be
     * shorter than the input list.
     */
    private List<String> mImages = new ArrayList<>();
    private List<ApiDataResult<FileDto>> mImageGuids = new ArrayList<>();
    private UploadCenter mUploadCenter = new UploadCenter();
    private Subscription mCompressSubscription;
    private int mCurrentLoad = 0;//当前上传的图片下标，从0开始；错误超过2次则停止上传剩余图片
    private int mErrorCount = 0;//上传图片错误次数
    private IHttpService iHttpService;
    private int type;

    public ImagesUpload() {
    }

    public ImagesUpload(@UploadType int type) {
        this.type = type;
    }

    public void initImages(OnImageUploadListener listener) {
        this.mListener = listener;
        iHttpService = Server.I.getHttpService();
    }

    public void upload(final List<Photo> Images) {
        if (Images == null || Images.size() == 0) {
            return;
        }
        compressImage(Images);
    }

    private void compressImage(final List<Photo> photos) {
        if (mListener != null) mListener.onUploadImagePrepare();

        mCompressSubscription = Observable.from(photos)
                .map(new Func1<Photo, String>() {
                    // Lives on the Func1 instance, so it counts photos across the whole stream:
                    // for a.jpg then b.jpg the outputs are a.jpg and 1_b.jpg.
                    private int index;

                    @Override
                    public String call(Photo photo) {
                        File file = new File(photo.path);
                        // Scales each photo down using 1080 as the target size, then writes it to
                        // one shared folder under its original file name, later photos prefixed with
                        // their index, so photos with the same name do not overwrite each other.
                        Bitmap bitmap = BitmapCompressUtils.decodeSampledBitmapFromResource(photo.path, 1080);
                        String path = Environment.getExternalStorageDirectory().getPath() + "/DianyoMerchant";
                        File targetFile = new File(path);
                        if (!targetFile.exists()) {
                            targetFile.mkdir();
                        }
                        File img = new File(targetFile, (index > 0 ? index + "_" : "") + file.getName());
                        index++;
                        if (BitmapCompressUtils.compressBmpToFile(bitmap, img)) {
                            return img.getPath();
                        }
                        // A null result is filtered out in onNext rather than ending the stream.
                        return null;
                    }
                })
                .compose(new UITransformer<>())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // Runs only after every photo is processed. If every compression failed,
                        // mImages is empty and uploadImage reports success with an empty list.
                        uploadImage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mListener != null) mListener.onUploadImageError();
                    }

                    @Override
                    public void onNext(String file) {
                        if (file != null) {
                            mImages.add(file);
                        }
                    }
                });
    }

    private void uploadImage() {
        // mErrorCount is reset on each success, so the limit applies per image: three consecutive
        // failures on one file stop the whole batch, and the remaining images are never sent.
        if (mErrorCount > 2) {
            if (mListener != null) mListener.onUploadImageError();
            return;
        }

        // Example with two files: once both succeed, mCurrentLoad is 2, which equals the size, so
        // the collected results are delivered.
        if (mCurrentLoad >= mImages.size()) {
            uploadComplete(mImageGuids);
            return;
        }

        if (mListener != null) mListener.onUploadImagePosition(mCurrentLoad + 1);

        mUploadCenter.upload(iHttpService, mImages.get(mCurrentLoad), new Subscriber<ApiDataResult<FileDto>>() {
            @Override
            public void onCompleted() {
                Logger.e("上传图片onCompleted");
            }

            // A thrown error counts the same as a non-zero code and retries the same file, because
            // mCurrentLoad is not advanced.
            @Override
            public void onError(Throwable e) {
                mErrorCount++;
                onLoadingError(mCurrentLoad + 1);
                uploadImage();
                Logger.e("上传图片onError：" + e.getMessage());
            }

            @Override
            public void onNext(ApiDataResult<FileDto> imageMessageInfoTomtawRspsEntity) {
                // Code 0 counts as success, and only then does mCurrentLoad advance, so any other
                // code resends the same file.
                if (imageMessageInfoTomtawRspsEntity.getCode() == 0) {
                    Logger.e("上传图片onNext");
                    mImageGuids.add(imageMessageInfoTomtawRspsEntity);
                    mErrorCount = 0;
                    mCurrentLoad++;
                } else {
                    mErrorCount++;
                    onLoadingError(mCurrentLoad + 1);
                }
                uploadImage();
            }
        }, type);
    }

    private void uploadComplete(List<ApiDataResult<FileDto>> ImageGuids) {
        if (mListener != null) mListener.onUploadImageSuss(ImageGuids);
    }

    private void onLoadingError(int position) {
        if (mListener != null) mListener.onUploadingImageFail(position);
    }

    public void cancel() {
        if (mCompressSubscription != null) mCompressSubscription.unsubscribe();
        if (mUploadCenter != null) mUploadCenter.cancel();
    }
}
