/*
 * Mutable holder for one video entry's display data: like and comment counts, the video id, the
 * cover link, and the poster's avatar and nickname. All of them are kept as strings and exposed
 * through paired getters and setters.
 */
package com.norvarix.candy.diary.model.domain;

public class VideoDto {

    /**
     * The counts are text, so a caller that wants arithmetic or sorting must parse them itself.
     */
    private String likes;
    private String countVideoComment;
    private String id;//当前视频ID
    private String coverUrl;//图片链接
    private String headimageUrl;//用户头像
    private String nickName;//用户姓名

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public String getCountVideoComment() {
        return countVideoComment;
    }

    public void setCountVideoComment(String countVideoComment) {
        this.countVideoComment = countVideoComment;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getHeadimageUrl() {
        return headimageUrl;
    }

    public void setHeadimageUrl(String headimageUrl) {
        this.headimageUrl = headimageUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

}
