/*
 * Adds Parcelable to VideoDto so that six string fields can cross a Parcel. writeToParcel writes
 * likes, comment count, id, cover url, head image url and nick name in that order, and the Parcel
 * constructor reads them back in the same order through the inherited setters.
 */
package com.norvarix.candy.diary.model.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A VideoDto that VideoList can parcel.
 */
public class VideoListDto extends VideoDto implements Parcelable {

    public VideoListDto() {
    }

    /**
     * The reads must match the write order exactly, because a Parcel keeps values by position. A
     * field that is not written there is not restored.
     */
    protected VideoListDto(Parcel in) {
        setLikes(in.readString());
        setCountVideoComment(in.readString());
        setId(in.readString());
        setCoverUrl(in.readString());
        setHeadimageUrl(in.readString());
        setNickName(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getLikes());
        dest.writeString(getCountVideoComment());
        dest.writeString(getId());
        dest.writeString(getCoverUrl());
        dest.writeString(getHeadimageUrl());
        dest.writeString(getNickName());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoListDto> CREATOR = new Creator<VideoListDto>() {
        @Override
        public VideoListDto createFromParcel(Parcel source) {
            return new VideoListDto(source);
        }

        @Override
        public VideoListDto[] newArray(int size) {
            return new VideoListDto[size];
        }
    };
}
