/*
 * Describes one section of a home listing. It has a view type code, an id, a name and icon with an
 * optional page link and right-side text, a more flag, a server count, a status code and a nested
 * list of HomeItemDto entries. Only getters and setters are present, and the list is stored and
 * returned as the same reference.
 */
package com.norvarix.candy.diary.model.domain;

import java.util.List;

public class HomeDto {

    /**
     * Int code, 0 when unset. This class does not interpret the value.
     */
    private int itemViewType;
    private String id;
    private String lifeName;//多项状态名
    private String lifeIcon;
    private String pageUrl;//指定页面

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    /**
     * Field named isMore, exposed as isMore()/setMore(). Defaults to false.
     */
    private boolean isMore;
    /**
     * Stored by reference, so changes made to the list after setItemDtos are visible through
     * getItemDtos. Stays null until set.
     */
    private List<HomeItemDto> itemDtos;

    /**
     * serverCount is an independent int and is not derived from the size of itemDtos.
     */
    private int serverCount;

    public int getItemViewType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public String getLifeName() {
        return lifeName;
    }

    public void setLifeName(String lifeName) {
        this.lifeName = lifeName;
    }

    public String getLifeIcon() {
        return lifeIcon;
    }

    public void setLifeIcon(String lifeIcon) {
        this.lifeIcon = lifeIcon;
    }

    private String rightText;

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<HomeItemDto> getItemDtos() {
        return itemDtos;
    }

    public void setItemDtos(List<HomeItemDto> itemDtos) {
        this.itemDtos = itemDtos;
    }

    public int getServerCount() {
        return serverCount;
    }

    public void setServerCount(int serverCount) {
        this.serverCount = serverCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Int status code, 0 when unset. It is declared after its accessors.
     */
    private int status;

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }
}
