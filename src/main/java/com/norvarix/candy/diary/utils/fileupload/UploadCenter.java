/*
 * Turns a local file path into a multipart request and sends it to the HTTP service endpoint
 * chosen by the upload type, passing the given subscriber through. Only the latest request's
 * subscription is kept, so cancel stops just that one.
 */
package com.norvarix.candy.diary.utils.fileupload;

import com.norvarix.candy.diary.model.domain.FileDto;
import com.norvarix.candy.diary.model.repository.IHttpService;
import com.tomtaw.model.base.response.base.ApiDataResult;
import com.tomtaw.model.base.response.base.trans.UITransformer;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;

/**
 * desc：上传资料到服务器
 */

public class UploadCenter {

    private Subscription mSub;
    public void upload(IHttpService iHttpService, String filePath, final Subscriber<ApiDataResult<FileDto>> subscriber, @UploadType int type) {

        File file = new File(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file goes in a form field named "file" under its own file name, alongside a fixed
        // text part that is sent on every call whatever the type.
        MultipartBody.Part imgPart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        RequestBody tpPart = RequestBody.create(MediaType.parse("multipart/form-data"), "咨询资料图片");
            // A type outside the five constants matches no case, so no request is made, mSub is
            // left unchanged and the subscriber is never called.
            switch (type) {
                case UploadType.uploadFile:
                    mSub = iHttpService.uploadFile(tpPart, imgPart)
                            .compose(new UITransformer<>())
                            .subscribe(subscriber);
                    break;
                case UploadType.qltUploadFile:
                    mSub = iHttpService.qltUploadFile(tpPart, imgPart)
                            .compose(new UITransformer<>())
                            .subscribe(subscriber);
                    break;
                case UploadType.dynamicImageUpload:
                    mSub = iHttpService.uploadImage(tpPart, imgPart)
                            .compose(new UITransformer<>())
                            .subscribe(subscriber);
                    break;
                case UploadType.uploadAudio:
                    mSub = iHttpService.uploadAudio(tpPart, imgPart)
                            .compose(new UITransformer<>())
                            .subscribe(subscriber);
                    break;
                case UploadType.uploadVideo:
                    mSub = iHttpService.uploadVideo(tpPart, imgPart)
                            .compose(new UITransformer<>())
                            .subscribe(subscriber);
                    break;
        }
    }

    public void cancel() {
        if (mSub != null) mSub.unsubscribe();
    }
}
