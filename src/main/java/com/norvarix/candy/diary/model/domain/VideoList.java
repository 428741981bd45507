/*
 * Wraps a list of VideoListDto so the whole list can travel through an Android Parcel.
 * writeToParcel writes it as a typed list, and the Parcel constructor rebuilds it with
 * VideoListDto.CREATOR.
 */
package com.norvarix.candy.diary.model.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VideoList implements Parcelable {

    private List<VideoListDto> videoList;

    public List<VideoListDto> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoListDto> videoList) {
        this.videoList = videoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.videoList);
    }

    public VideoList() {
    }

    /**
     * Must read exactly what writeToParcel wrote; a null list written there comes back as null
     * here.
     */
    protected VideoList(Parcel in) {
        this.videoList = in.createTypedArrayList(VideoListDto.CREATOR);
    }

    public static final Parcelable.Creator<VideoList> CREATOR = new Parcelable.Creator<VideoList>() {
        @Override
        public VideoList createFromParcel(Parcel source) {
            return new VideoList(source);
        }

        @Override
        public VideoList[] newArray(int size) {
            return new VideoList[size];
        }
    };
}
