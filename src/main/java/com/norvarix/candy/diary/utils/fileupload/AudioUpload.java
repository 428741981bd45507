/*
 * Uploads one audio file through UploadCenter and reports progress, success or final failure to an
 * OnAudioUploadListener. Call init before uploadAudio so the callbacks have a target. A response
 * whose code is not 0 triggers another attempt, and a shared error counter stops those retries.
 */
package com.norvarix.candy.diary.utils.fileupload;

import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.domain.FileDto;
import com.norvarix.candy.diary.model.repository.IHttpService;
import com.tomtaw.model.base.response.base.ApiDataResult;

import rx.Subscriber;

/**
 * 语音上传
 */
public class AudioUpload {

    private UploadCenter mUploadCenter = new UploadCenter();
    private OnAudioUploadListener mListener;
    /**
     * Never reassigned here, so audio always goes through the uploadFile endpoint.
     */
    private int type = UploadType.uploadFile;
    /**
     * Counts failed attempts and is reset on success. Trace: three non-zero responses raise it to
     * 3, so the next uploadAudio call reports failure instead of uploading, which allows three
     * attempts in all.
     */
    private int mErrorCount;
    private IHttpService iHttpService = Server.I.getHttpService();

    public void init(OnAudioUploadListener listener) {
        this.mListener = listener;
    }

    public void uploadAudio(final String audioPath) {
        if (mErrorCount > 2) {
            if (mListener != null) mListener.onAudioUploadFail();
            return;
        }

        if (mListener != null) mListener.onAudioUploading();

        mUploadCenter.upload(iHttpService, audioPath, new Subscriber<ApiDataResult<FileDto>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mErrorCount++;
            }

            @Override
            public void onNext(ApiDataResult<FileDto> fileDtoTomtawRspsEntity) {
                if (fileDtoTomtawRspsEntity.getCode() == 0) {
                    if (mListener != null) {
                        mErrorCount = 0;
                        mListener.onAudioUploadSuss(fileDtoTomtawRspsEntity);
                    }
                } else {
                    mErrorCount++;
                    uploadAudio(audioPath);//失败会一直上传，上传到错误数量超过2次
                }
            }
        }, type);
    }

    public void cancel() {
        if (mUploadCenter != null) mUploadCenter.cancel();
    }

}
