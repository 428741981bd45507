/*
 * Read-only holder for one comment row: its author, text, optional image, like count and the
 * comment it answers, exposed only through getters. Every field is a String, including likes and
 * modifiedTime, so counts and times arrive as text.
 */
package com.norvarix.candy.diary.model.domain;

/**
 * A comment under a dynamic; the parent* fields describe the comment it replies to, if any.
 */
public class DynamicCommentListDto {
    private String id;
    private String customerId;
    private String nickName;
    private String headimageUrl;
    private String comment;
    private String imageUrl;
    /**
     * likes is text, for example "12", so parse it before changing or comparing the count.
     */
    private String likes;
    private String modifiedTime;
    private String parentNickName;
    private String parentComment;
    private String parentImageUrl;

    public String getId() {
        return id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadimageUrl() {
        return headimageUrl;
    }

    public String getComment() {
        return comment;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLikes() {
        return likes;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public String getParentNickName() {
        return parentNickName;
    }

    public String getParentComment() {
        return parentComment;
    }

    public String getParentImageUrl() {
        return parentImageUrl;
    }
}
