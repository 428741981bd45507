/*
 * Holds one tile through setters only, with no getters declared. It has several link fields (url,
 * linkUrl, pageUrl) and several image fields (imageUrl, image, iconUrl) side by side, and the
 * class itself does not say which of them apply to which tile.
 */
package com.norvarix.candy.diary.model.domain;

/**
 * One tile of a home section (banner, subscription or service), filled by HomeManager.
 */
public class HomeItemDto {
    private String id;
    private String imageUrl;
    private String linkUrl;
    private String url;
    /**
     * type is an int and reads 0 until setType is called.
     */
    private int type;
    private String title;
    private String subTitle;
    private String image;
    private String pageUrl;
    private String iconUrl;
    /**
     * category is an int and reads 0 until setCategory is called, so 0 cannot be told apart from
     * unset.
     */
    private int category;
    private String itemCode;

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }
}
