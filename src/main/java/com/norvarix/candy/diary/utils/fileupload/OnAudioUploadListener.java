/*
 * Callbacks AudioUpload sends when an audio upload starts, gives up after retries, or succeeds.
 */
package com.norvarix.candy.diary.utils.fileupload;

import com.norvarix.candy.diary.model.domain.FileDto;
import com.tomtaw.model.base.response.base.ApiDataResult;

public interface OnAudioUploadListener {
    void onAudioUploading();
    void onAudioUploadFail();
    void onAudioUploadSuss(ApiDataResult<FileDto> AudioRsps);
}
