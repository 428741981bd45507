package com.norvarix.candy.diary.model.domain;

/**
 * One private album entry: type 1 is a video (videoUrl with coverUrl), otherwise a picture (picUrl).
 */
public class AlbumListDto {
    private String id;
    private int type;
    private String picUrl;
    private String videoUrl;
    private String coverUrl;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
