package com.norvarix.candy.diary.model.domain;

/**
 * Upload result: the URL of the stored image or video.
 */
public class FileDto {
    private String imageUrl;
    private String videoUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
