/*
 * Holds one dream record as a plain mutable bean: an id and name, an originator side and a partner
 * side each described by an id, name, head image and rate, and a diamond value. Every field,
 * including the numeric-looking diamond and rates, is a String that starts null and is only read
 * or replaced through its getter and setter, with no checks or conversions.
 */
package com.norvarix.candy.diary.model.domain;

public class DreamDto {

    private String id;
    private String dreamName;
    private String originatorId;
    private String partnerId;
    /**
     * Kept as text, so any caller doing arithmetic on it must parse it first and deal with null or
     * non-numeric values itself.
     */
    private String diamond;
    /**
     * The originator fields and the partner fields form two parallel sets; setting a value on one
     * side never touches the other.
     */
    private String originatorRate;
    private String partnerRate;
    private String originatorName;
    private String originatorHeadimage;
    private String partnerName;
    private String partnerHeadimage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDreamName() {
        return dreamName;
    }

    public void setDreamName(String dreamName) {
        this.dreamName = dreamName;
    }

    public String getOriginatorId() {
        return originatorId;
    }

    public void setOriginatorId(String originatorId) {
        this.originatorId = originatorId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public String getOriginatorRate() {
        return originatorRate;
    }

    public void setOriginatorRate(String originatorRate) {
        this.originatorRate = originatorRate;
    }

    public String getPartnerRate() {
        return partnerRate;
    }

    public void setPartnerRate(String partnerRate) {
        this.partnerRate = partnerRate;
    }

    public String getOriginatorName() {
        return originatorName;
    }

    public void setOriginatorName(String originatorName) {
        this.originatorName = originatorName;
    }

    public String getOriginatorHeadimage() {
        return originatorHeadimage;
    }

    public void setOriginatorHeadimage(String originatorHeadimage) {
        this.originatorHeadimage = originatorHeadimage;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getPartnerHeadimage() {
        return partnerHeadimage;
    }

    public void setPartnerHeadimage(String partnerHeadimage) {
        this.partnerHeadimage = partnerHeadimage;
    }
}
