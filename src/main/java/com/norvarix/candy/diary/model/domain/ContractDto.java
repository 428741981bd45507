/*
 * Plain mutable holder for one contract: its id, name, the two parties' ids and info texts, and a
 * numeric status, with getters and setters only. It does not implement Parcelable, unlike
 * ContractDismissDto and CustomerClauseDto beside it, so it cannot be placed in a Parcel or Intent
 * extra as it stands.
 */
package com.norvarix.candy.diary.model.domain;

public class ContractDto {

    /**
     * id : 648757
     * contractName : 合同A
     * originatorInfo : '若口说无凭，但凭空文字说出来，不在嘴上，变成了个印子，印在纸上。'
     * partnerInfo : '有您的世界'
     * status : 0（合同状态 0 合同初始化 10 发起方已签名 11 接收方已签名 20发起合同解除 21 达成合同解除 22 发起合同变更 23 达成合同变更 30合同异常 40 合同完结）
     */

    private String id;
    private String contractName;
    private String originatorId;
    private String originatorInfo;
    private String partnerId;
    private String partnerInfo;
    /**
     * Held as a primitive int, so a new instance, or one whose status was never set, reads 0. The
     * list above calls 0 the initialized state, so "unset" and "initialized" cannot be told apart.
     */
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getOriginatorId() {
        return originatorId;
    }

    public void setOriginatorId(String originatorId) {
        this.originatorId = originatorId;
    }

    public String getOriginatorInfo() {
        return originatorInfo;
    }

    public void setOriginatorInfo(String originatorInfo) {
        this.originatorInfo = originatorInfo;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPartnerInfo() {
        return partnerInfo;
    }

    public void setPartnerInfo(String partnerInfo) {
        this.partnerInfo = partnerInfo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
