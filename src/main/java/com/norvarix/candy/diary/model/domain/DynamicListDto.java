/*
 * Describes one post in a feed list: author details, post id, label, text, name, like and comment
 * counts, type and status, timestamps, visibility and image, video and cover URLs. It serves two
 * roles: as a MultiItemEntity it reports its type field as the item type, so a multi-item list
 * adapter can pick a layout per row, and as a Parcelable it can be handed between Android
 * components. Its writeToParcel and Parcel constructor must move all nineteen fields in matching
 * order.
 */
package com.norvarix.candy.diary.model.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DynamicListDto implements MultiItemEntity, Parcelable {

    private String customerId;
    private String nickName;
    private String headimageUrl;
    private String loginName;
    /**
     * Upper-case field name; its accessors are getIntervalTime and setIntervalTime, and the setter
     * can assign it without this. because the parameter name differs in case.
     */
    private String IntervalTime;
    private String dynamicId;
    private int dynamicLabel;
    private String dynamicContent;
    private String dynamicName;
    private int likes;
    /**
     * Returned by getItemType, so the value set here decides which row layout the adapter uses.
     */
    private int type;
    private String typeName;
    private int status;
    private String modifiedTime;
    private int dynamicCommentCount;
    /**
     * 是否公开
     */
    private int isPublic;
    /**
     * 图片资源
     */
    private String imageUrl;
    /**
     * Sits with imageUrl and coverUrl as three independent strings; nothing here requires one to
     * be set when another is.
     */
    private String videoUrl;
    private String coverUrl;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadimageUrl() {
        return headimageUrl;
    }

    public void setHeadimageUrl(String headimageUrl) {
        this.headimageUrl = headimageUrl;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getIntervalTime() {
        return IntervalTime;
    }

    public void setIntervalTime(String intervalTime) {
        IntervalTime = intervalTime;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public int getDynamicLabel() {
        return dynamicLabel;
    }

    public void setDynamicLabel(int dynamicLabel) {
        this.dynamicLabel = dynamicLabel;
    }

    public String getDynamicContent() {
        return dynamicContent;
    }

    public void setDynamicContent(String dynamicContent) {
        this.dynamicContent = dynamicContent;
    }

    public String getDynamicName() {
        return dynamicName;
    }

    public void setDynamicName(String dynamicName) {
        this.dynamicName = dynamicName;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public int getDynamicCommentCount() {
        return dynamicCommentCount;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public void setDynamicCommentCount(int dynamicCommentCount) {
        this.dynamicCommentCount = dynamicCommentCount;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * Needed alongside the protected Parcel constructor so the class can still be created empty
     * and filled through setters.
     */
    public DynamicListDto() {
    }

    @Override
    public int getItemType() {
        // Passes the type field straight through with no mapping, so whatever number was set
        // reaches the adapter unchanged.
        return getType();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and ints are interleaved, for example customerId through dynamicId as strings
        // and then dynamicLabel as an int, so a read must use the same type at the same position
        // or every later field is misread.
        dest.writeString(this.customerId);
        dest.writeString(this.nickName);
        dest.writeString(this.headimageUrl);
        dest.writeString(this.loginName);
        dest.writeString(this.IntervalTime);
        dest.writeString(this.dynamicId);
        dest.writeInt(this.dynamicLabel);
        dest.writeString(this.dynamicContent);
        dest.writeString(this.dynamicName);
        dest.writeInt(this.likes);
        dest.writeInt(this.type);
        dest.writeString(this.typeName);
        dest.writeInt(this.status);
        dest.writeString(this.modifiedTime);
        dest.writeInt(this.dynamicCommentCount);
        // written in the same order the Parcel constructor reads
        dest.writeString(this.imageUrl);
        dest.writeString(this.videoUrl);
        dest.writeString(this.coverUrl);
        dest.writeInt(this.isPublic);
    }

    /**
     * Reads the nineteen values back in write order; because isPublic is written after coverUrl it
     * is read last here, and moving either call on one side only would shift the values.
     */
    protected DynamicListDto(Parcel in) {
        this.customerId = in.readString();
        this.nickName = in.readString();
        this.headimageUrl = in.readString();
        this.loginName = in.readString();
        this.IntervalTime = in.readString();
        this.dynamicId = in.readString();
        this.dynamicLabel = in.readInt();
        this.dynamicContent = in.readString();
        this.dynamicName = in.readString();
        this.likes = in.readInt();
        this.type = in.readInt();
        this.typeName = in.readString();
        this.status = in.readInt();
        this.modifiedTime = in.readString();
        this.dynamicCommentCount = in.readInt();
        this.imageUrl = in.readString();
        this.videoUrl = in.readString();
        this.coverUrl = in.readString();
        this.isPublic = in.readInt();
    }

    /**
     * Used by Android to rebuild instances and arrays; the field must be public, static and named
     * CREATOR for the framework to find it.
     */
    public static final Creator<DynamicListDto> CREATOR = new Creator<DynamicListDto>() {
        @Override
        public DynamicListDto createFromParcel(Parcel source) {
            return new DynamicListDto(source);
        }

        @Override
        public DynamicListDto[] newArray(int size) {
            return new DynamicListDto[size];
        }
    };
}
