/*
 * Int constants that select an upload endpoint. The annotation marks parameters that take them and
 * is discarded after compilation.
 */
package com.norvarix.candy.diary.utils.fileupload;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UploadType {
    int uploadFile = 0;
    int qltUploadFile = 1;
    int dynamicImageUpload = 2;
    int uploadAudio = 3;
    int uploadVideo = 4;

}
