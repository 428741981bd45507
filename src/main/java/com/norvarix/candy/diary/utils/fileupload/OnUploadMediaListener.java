/*
 * Callbacks FileUpload sends for progress text, a failure in either stage, or the combined image
 * and audio results.
 */
package com.norvarix.candy.diary.utils.fileupload;

import com.norvarix.candy.diary.model.domain.FileDto;
import com.tomtaw.model.base.response.base.ApiDataResult;

import java.util.List;

public interface OnUploadMediaListener {
    void showMessage(String msg);
    void onUploadMediaError();
    void onUploadMediaSuss(List<ApiDataResult<FileDto>> ImageRsps, ApiDataResult<FileDto> AudioRsps);
}
