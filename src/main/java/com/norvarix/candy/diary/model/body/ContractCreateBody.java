/*
 * Gathers the data for creating a contract between an originator and a partner: a contract name,
 * each side's id, verification info, video address and video cover, plus an id, a customer id and
 * a list of CustomerClauseDto clauses. The class has no setters, so values arrive through
 * ContractCreateBodyBuilder. aContractCreateBody() opens a builder, each with method stores one
 * value and returns the same builder for chaining, and build() copies all twelve stored values
 * onto a new ContractCreateBody. Anything never set stays null, and nothing here validates the
 * values.
 */
package com.norvarix.candy.diary.model.body;

import com.norvarix.candy.diary.model.domain.CustomerClauseDto;

import java.util.List;

public class ContractCreateBody {
    /**合同名称*/
    private String contractName;
    /** 发起人id*/
    private String originatorId;
    /**发起人认证信息*/
    private String originatorInfo;
    /**发起人视频地址*/
    private String originatorVideoUrl;
    /**发起人视频封面*/
    private String originatorVideoCover;
    /**接收人id*/
    private String partnerId;
    /**接收人认证信息*/
    private String partnerInfo;
    /**接收人视频地址*/
    private String partnerVideoUrl;
    /**接收人视频封面*/
    private String partnerVideoCover;
    /**合同id*/
    private String id;
    /**用户id*/
    private String customerId;
    /**合同*/
    private List<CustomerClauseDto> customerClause;

    /**
     * Mirrors the outer class field for field; its constructor is private, so code outside
     * ContractCreateBody has to start from aContractCreateBody().
     */
    public static final class ContractCreateBodyBuilder {
        private String contractName;
        private String originatorId;
        private String originatorInfo;
        private String originatorVideoUrl;
        private String originatorVideoCover;
        private String partnerId;
        private String partnerInfo;
        private String partnerVideoUrl;
        private String partnerVideoCover;
        private String id;
        private String customerId;
        private List<CustomerClauseDto> customerClause;

        private ContractCreateBodyBuilder() {
        }

        public static ContractCreateBodyBuilder aContractCreateBody() {
            return new ContractCreateBodyBuilder();
        }

        /**
         * Later calls overwrite earlier ones, so withContractName("A") followed by
         * withContractName("B") builds a body whose contractName is "B".
         */
        public ContractCreateBodyBuilder withContractName(String contractName) {
            this.contractName = contractName;
            return this;
        }

        public ContractCreateBodyBuilder withOriginatorId(String originatorId) {
            this.originatorId = originatorId;
            return this;
        }

        public ContractCreateBodyBuilder withOriginatorInfo(String originatorInfo) {
            this.originatorInfo = originatorInfo;
            return this;
        }

        public ContractCreateBodyBuilder withOriginatorVideoUrl(String originatorVideoUrl) {
            this.originatorVideoUrl = originatorVideoUrl;
            return this;
        }

        public ContractCreateBodyBuilder withOriginatorVideoCover(String originatorVideoCover) {
            this.originatorVideoCover = originatorVideoCover;
            return this;
        }

        public ContractCreateBodyBuilder withPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public ContractCreateBodyBuilder withPartnerInfo(String partnerInfo) {
            this.partnerInfo = partnerInfo;
            return this;
        }

        public ContractCreateBodyBuilder withPartnerVideoUrl(String partnerVideoUrl) {
            this.partnerVideoUrl = partnerVideoUrl;
            return this;
        }

        public ContractCreateBodyBuilder withPartnerVideoCover(String partnerVideoCover) {
            this.partnerVideoCover = partnerVideoCover;
            return this;
        }

        public ContractCreateBodyBuilder withId(String id) {
            this.id = id;
            return this;
        }

        public ContractCreateBodyBuilder withCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        /**
         * Stores the list reference as given, without copying it, so changes made later through
         * the caller's reference also show in every body built from this builder; null is accepted
         * and passed through.
         */
        public ContractCreateBodyBuilder withCustomerClause(List<CustomerClauseDto> customerClause) {
            this.customerClause = customerClause;
            return this;
        }

        /**
         * Two build calls give two distinct bodies that share the same clause list object, while
         * the string fields cannot change and so need no copying.
         */
        public ContractCreateBody build() {
            ContractCreateBody contractCreateBody = new ContractCreateBody();
            contractCreateBody.originatorVideoUrl = this.originatorVideoUrl;
            contractCreateBody.partnerInfo = this.partnerInfo;
            contractCreateBody.contractName = this.contractName;
            contractCreateBody.partnerId = this.partnerId;
            contractCreateBody.partnerVideoCover = this.partnerVideoCover;
            contractCreateBody.originatorId = this.originatorId;
            contractCreateBody.id = this.id;
            contractCreateBody.customerId = this.customerId;
            contractCreateBody.customerClause = this.customerClause;
            contractCreateBody.originatorInfo = this.originatorInfo;
            contractCreateBody.partnerVideoUrl = this.partnerVideoUrl;
            contractCreateBody.originatorVideoCover = this.originatorVideoCover;
            return contractCreateBody;
        }
    }
}
