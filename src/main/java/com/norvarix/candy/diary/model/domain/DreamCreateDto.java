/*
 * Mutable holder for one dream record between an originator and a partner: names, avatars, ids,
 * each side's rate, a diamond amount, status codes, timestamps, and the dream's list of
 * CustomerClauseDto entries. It only stores and returns values. Nothing here validates rates,
 * links the ids to each other, or parses the time strings. Unlike CustomerClauseDto, it is not
 * Parcelable, so passing one between screens needs another route.
 */
package com.norvarix.candy.diary.model.domain;

import java.util.List;

public class DreamCreateDto {

    /**
     * originatorName : 无用
     * originatorHeadimage : 无用
     * partnerName : 伙伴
     * createTime : 2017-08-31 14:09:30
     * id : 335
     * dreamName : 那些年
     * dreamLogid : 2017083114093000001654
     * originatorRate : 30
     * partnerRate : 20
     * diamond : 123456
     * status : 11
     * applyParty : 0
     * disPartner : 1
     * disOriginator : 0
     * modifiedTime : 2017-08-31 14:09:44
     */

    private String originatorName;
    private String originatorHeadimage;
    private String partnerName;
    private String partnerHeadimage;
    /**
     * createTime and modifiedTime are plain strings, never parsed here. Ordering or comparing them
     * needs parsing first.
     */
    private String createTime;
    private String id;
    private String originatorId;
    private String dreamName;
    /**
     * Kept as a String rather than a number. The sample value has 22 digits, more than a long can
     * hold.
     */
    private String dreamLogid;
    private String partnerId;
    /**
     * Rates are plain ints. Nothing here requires the two to sum to any total; the sample pair 30
     * and 20 gives 50.
     */
    private int originatorRate;
    private int partnerRate;
    /**
     * An int, so it cannot hold more than 2147483647. In contrast, the balance in
     * CustomerDiamondDto is text.
     */
    private int diamond;
    /**
     * status, applyParty, disPartner and disOriginator all start at 0 on a fresh instance, so 0
     * cannot be told apart from never set.
     */
    private int status;
    private int applyParty;
    private int disPartner;
    private int disOriginator;
    private String modifiedTime;
    /**
     * Stored apart from originatorId and partnerId. Nothing in this class says which, if either,
     * it equals.
     */
    private String customerId;
    /**
     * Null until set. The getter hands back the same list object, so edits through it change this
     * dream's clauses, and a null list must be checked before iterating.
     */
    private List<CustomerClauseDto> customerClause;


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

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public int getOriginatorRate() {
        return originatorRate;
    }

    public void setOriginatorRate(int originatorRate) {
        this.originatorRate = originatorRate;
    }

    public int getPartnerRate() {
        return partnerRate;
    }

    public void setPartnerRate(int partnerRate) {
        this.partnerRate = partnerRate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDisOriginator() {
        return disOriginator;
    }

    public void setDisOriginator(int disOriginator) {
        this.disOriginator = disOriginator;
    }

    public int getDisPartner() {
        return disPartner;
    }

    public void setDisPartner(int disPartner) {
        this.disPartner = disPartner;
    }

    public int getApplyParty() {
        return applyParty;
    }

    public void setApplyParty(int applyParty) {
        this.applyParty = applyParty;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getDreamLogid() {
        return dreamLogid;
    }

    public void setDreamLogid(String dreamLogid) {
        this.dreamLogid = dreamLogid;
    }

    public List<CustomerClauseDto> getCustomerClause() {
        return customerClause;
    }

    public void setCustomerClause(List<CustomerClauseDto> customerClause) {
        this.customerClause = customerClause;
    }
}
