/*
 * Holds one contract's ids, info text, video URLs, status, the two disOriginator and disPartner
 * ints, text timestamps, and a list of clauses of the nested CustomerClauseBean type. It has plain
 * accessors only and, unlike ContractCreateDto, is not Parcelable. It also lacks that class's
 * video covers, applyParty and customerId. Its clause list uses a different element type from
 * ContractCreateDto's, so moving data between the two means copying field by field.
 */
package com.norvarix.candy.diary.model.domain;

import java.util.List;

public class ContractDetailDto {
    /**
     * contractName : 合同名称
     * originatorId : 债务人id
     * originatorInfo : 债务人信息
     * partnerId : 债权人Id
     * partnerInfo : 债权人信息
     * originatorVideoUrl : 债务人视频地址
     * partnerVideoUrl : 债权人视频地址
     * status : 状态
     * disOriginator : 视频时长
     * disPartner : 视频时长
     * createTime : 创建时间
     * modifiedTime : 修改时间
     * customerClause : 约定条款
     */

    private String id;
    /**
     * Like id above it, contractName is a plain String that starts as null.
     */
    private String contractName;
    private String originatorId;
    private String originatorInfo;
    private String partnerId;
    private String partnerInfo;
    private String originatorVideoUrl;
    private String partnerVideoUrl;
    /**
     * status, disOriginator and disPartner default to 0, so a zero value cannot be told apart from
     * one never set.
     */
    private int status;
    private int disOriginator;
    private int disPartner;
    private String createTime;
    private String modifiedTime;
    /**
     * customerClause stays null until set, so code that iterates it must check for null first.
     */
    private List<CustomerClauseBean> customerClause;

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

    public String getOriginatorVideoUrl() {
        return originatorVideoUrl;
    }

    public void setOriginatorVideoUrl(String originatorVideoUrl) {
        this.originatorVideoUrl = originatorVideoUrl;
    }

    public String getPartnerVideoUrl() {
        return partnerVideoUrl;
    }

    public void setPartnerVideoUrl(String partnerVideoUrl) {
        this.partnerVideoUrl = partnerVideoUrl;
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

    public List<CustomerClauseBean> getCustomerClause() {
        return customerClause;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list are visible through
     * getCustomerClause.
     */
    public void setCustomerClause(List<CustomerClauseBean> customerClause) {
        this.customerClause = customerClause;
    }

    /**
     * Static, so a CustomerClauseBean can be created with new CustomerClauseBean() without an
     * enclosing ContractDetailDto instance.
     */
    public static class CustomerClauseBean {
        /**
         * type : 条款所属方
         * contractId : 合同ID
         * dreamId : 梦想ID
         * clauseName : 约定主题
         * clauseContent : 约定内容
         */

        private String id;
        /**
         * contractId and dreamId are plain Strings and are not checked against the enclosing
         * contract's id.
         */
        private String contractId;
        private String dreamId;
        /**
         * type is an int code with no meaning defined here; when unset it reads as 0.
         */
        private int type;
        private String clauseName;
        private String clauseContent;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContractId() {
            return contractId;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        public String getDreamId() {
            return dreamId;
        }

        public void setDreamId(String dreamId) {
            this.dreamId = dreamId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getClauseName() {
            return clauseName;
        }

        public void setClauseName(String clauseName) {
            this.clauseName = clauseName;
        }

        public String getClauseContent() {
            return clauseContent;
        }

        /**
         * Stores the text as given, null or empty included.
         */
        public void setClauseContent(String clauseContent) {
            this.clauseContent = clauseContent;
        }
    }
}
