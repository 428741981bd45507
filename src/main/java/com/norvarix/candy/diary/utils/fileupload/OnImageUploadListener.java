/*
 * Callbacks ImagesUpload sends during a batch: preparation, each 1-based position as it uploads or
 * fails, a final error, and the collected responses.
 */
package com.norvarix.candy.diary.utils.fileupload;

import com.norvarix.candy.diary.model.domain.FileDto;
import com.tomtaw.model.base.response.base.ApiDataResult;

import java.util.List;

public interface OnImageUploadListener {
    void onUploadImagePrepare();
    void onUploadImagePosition(int position);
    void onUploadingImageFail(int position);
    void onUploadImageError();
    void onUploadImageSuss(List<ApiDataResult<FileDto>> ImageRsps);
}
