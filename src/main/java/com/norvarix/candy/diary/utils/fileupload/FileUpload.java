/*
 * Runs a combined media upload: images first through ImagesUpload, then the audio through
 * AudioUpload, then one success callback carrying both results. FileUpload is the listener for
 * both helpers, so each helper's success callback starts the next stage. A final failure goes
 * straight to onUploadMediaError and no later stage starts. Set the listener before calling
 * uploading, because callbacks made with no listener are dropped. Empty inputs skip their stage,
 * so with no images and no audio the success callback fires at once with an empty list and a null
 * audio result.
 */
package com.norvarix.candy.diary.utils.fileupload;

import android.text.TextUtils;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.ray.common.ui.activity.ActivityManager;
import com.ray.common.util.Toasts;
import com.norvarix.candy.diary.model.domain.FileDto;
import com.tomtaw.model.base.response.base.ApiDataResult;

import java.util.ArrayList;
import java.util.List;

/**
 * desc：上传文件.
 */

public class FileUpload implements OnImageUploadListener, OnAudioUploadListener {

    private OnUploadMediaListener mListener;
    private String mAudio;
    private List<Photo> mImages;
    private ImagesUpload mImUpload;
    private AudioUpload mAuUpload;
    /**
     * Stays empty when there are no images, so the final callback never receives a null list.
     */
    private List<ApiDataResult<FileDto>> mImageRsps = new ArrayList<>();
    private ApiDataResult<FileDto> mAudioRsps;

    /**
     * Copies the image list so later changes to the caller's list do not affect the upload;
     * uploadType applies only to images.
     */
    public FileUpload(ArrayList<Photo> images, String audio, int uploadType) {
        if (images != null) {
            this.mImages = new ArrayList<>(images);
        }
        mAudio = audio;
        mImUpload = new ImagesUpload(uploadType);
        mAuUpload = new AudioUpload();
    }

    public static FileUpload build(ArrayList<Photo> images, String audio, int uploadType) {
        return new FileUpload(images, audio, uploadType);
    }

    public void cancelAll() {
        if (mImUpload != null) mImUpload.cancel();
        if (mAuUpload != null) mAuUpload.cancel();
    }

    public FileUpload setUploadListener(OnUploadMediaListener listener) {
        mListener = listener;
        return this;
    }

    public FileUpload uploading() {
        uploadingImages();
        return this;
    }

    private void uploadingImages() {
        if (mImages == null || mImages.size() <= 0) {
            uploadingAudio();
            return;
        }
        mImUpload.initImages(this);
        mImUpload.upload(mImages);
    }

    private void uploadingAudio() {
        if (TextUtils.isEmpty(mAudio)) {
            onUploadComplete();
            return;
        }
        mAuUpload.init(this);
        mAuUpload.uploadAudio(mAudio);
    }

    @Override
    public void onUploadImagePrepare() {
        if (mListener != null) {
            mListener.showMessage(null);
        }
    }

    @Override
    public void onUploadImagePosition(int position) {
        if (mListener != null) {
            String msg = "正在上传第" + position + "张图片...";
            mListener.showMessage(msg);
        }
    }

    @Override
    public void onUploadingImageFail(int position) {
        // Shown for each failed attempt, using the 1-based position from ImagesUpload; the retry
        // itself is driven there.
        Toasts.show(ActivityManager.getInstance().getCurrentActivity(), "图片" + position + "上传失败，正在重试上传");
    }

    @Override
    public void onUploadImageError() {
        onUploadError();
    }

    @Override
    public void onUploadImageSuss(List<ApiDataResult<FileDto>> imageRsps) {
        if (imageRsps != null && imageRsps.size() > 0) {
            this.mImageRsps.addAll(imageRsps);
        }
        uploadingAudio();
    }

    @Override
    public void onAudioUploading() {
        if (mListener != null) {
            String msg = "语音上传中...";
            mListener.showMessage(msg);
        }
    }

    @Override
    public void onAudioUploadFail() {
        onUploadError();
    }

    @Override
    public void onAudioUploadSuss(ApiDataResult<FileDto> audioRsps) {
        this.mAudioRsps = audioRsps;
        onUploadComplete();
    }

    private void onUploadError() {
        if (mListener != null) mListener.onUploadMediaError();
    }

    /**
     * mAudioRsps is still null here when no audio path was given.
     */
    private void onUploadComplete() {
        if (mListener != null) mListener.onUploadMediaSuss(mImageRsps, mAudioRsps);
    }
}
