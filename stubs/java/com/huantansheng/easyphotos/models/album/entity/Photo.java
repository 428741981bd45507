/* Small replacement for EasyPhotos 2.x (not served): one picked image or video, as the picker reads it from the media store. */
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {
    public String name;
    public String path;
    public long time;
    public int width;
    public int height;
    public long size;
    public long duration;
    public String type;

    public Photo(String name, String path, long time, int width, int height, long size, long duration, String type) {
        this.name = name;
        this.path = path;
        this.time = time;
        this.width = width;
        this.height = height;
        this.size = size;
        this.duration = duration;
        this.type = type;
    }
}
