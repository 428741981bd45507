/*
 * Carries a status update: the id whose status changes, the new status as text, a customer id, and
 * for both originator and partner an id, verification info, video address and video cover. Values
 * are set only through ContractStatusBodyBuilder, obtained from aContractStatusBody(), whose with
 * methods each fill one field and return the builder. build() then copies all eleven fields onto a
 * new ContractStatusBody. No field is checked or defaulted, so any field not set stays null.
 */
package com.norvarix.candy.diary.model.body;

public class ContractStatusBody {
    /**发起人id*/
    private String originatorId;
    /**接收人id*/
    private String partnerId;
    /**状态更改id*/
    private String id;
    /**状态*/
    private String status;
    /**接收人认证信息*/
    private String  partnerInfo;
    /**发起人视频认证*/
    private String originatorVideoUrl;
    /**接收人视频封面*/
    private String partnerVideoCover;
    /**用户id*/
    private String customerId;
    /**发起人认证信息*/
    private String originatorInfo;
    /**接收人视频认证*/
    private String partnerVideoUrl;
    /**发起人视频封面*/
    private String originatorVideoCover;

    /**
     * The private constructor leaves aContractStatusBody() as the entry point for code outside
     * this class.
     */
    public static final class ContractStatusBodyBuilder {
        private String originatorId;
        private String partnerId;
        private String id;
        private String status;
        private String partnerInfo;
        private String originatorVideoUrl;
        private String partnerVideoCover;
        private String customerId;
        private String originatorInfo;
        private String partnerVideoUrl;
        private String originatorVideoCover;

        private ContractStatusBodyBuilder() {
        }

        public static ContractStatusBodyBuilder aContractStatusBody() {
            return new ContractStatusBodyBuilder();
        }

        /**
         * Returning this lets calls chain, as in
         * aContractStatusBody().withId(a).withStatus(b).build(); the order of with calls does not
         * matter because each writes a different field.
         */
        public ContractStatusBodyBuilder withId(String id) {
            this.id = id;
            return this;
        }

        public ContractStatusBodyBuilder withCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        /**
         * The status is a plain String with no check against a fixed set, so whatever is passed,
         * null included, reaches the built body unchanged.
         */
        public ContractStatusBodyBuilder withStatus(String status) {
            this.status = status;
            return this;
        }
        public ContractStatusBodyBuilder withOriginatorId(String originatorId) {
            this.originatorId = originatorId;
            return this;
        }

        public ContractStatusBodyBuilder withOriginatorInfo(String originatorInfo) {
            this.originatorInfo = originatorInfo;
            return this;
        }

        public ContractStatusBodyBuilder withOriginatorVideoUrl(String originatorVideoUrl) {
            this.originatorVideoUrl = originatorVideoUrl;
            return this;
        }

        public ContractStatusBodyBuilder withOriginatorVideoCover(String originatorVideoCover) {
            this.originatorVideoCover = originatorVideoCover;
            return this;
        }

        public ContractStatusBodyBuilder withPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public ContractStatusBodyBuilder withPartnerInfo(String partnerInfo) {
            this.partnerInfo = partnerInfo;
            return this;
        }

        public ContractStatusBodyBuilder withPartnerVideoUrl(String partnerVideoUrl) {
            this.partnerVideoUrl = partnerVideoUrl;
            return this;
        }

        public ContractStatusBodyBuilder withPartnerVideoCover(String partnerVideoCover) {
            this.partnerVideoCover = partnerVideoCover;
            return this;
        }

        /**
         * Every field is a String, so each one the caller skipped is null in the result rather
         * than some default value.
         */
        public ContractStatusBody build() {
            ContractStatusBody contractStatusBody = new ContractStatusBody();
            contractStatusBody.originatorId = this.originatorId;
            contractStatusBody.partnerId = this.partnerId;
            contractStatusBody.id = this.id;
            contractStatusBody.status = this.status;
            contractStatusBody.partnerInfo = this.partnerInfo;
            contractStatusBody.originatorVideoUrl = this.originatorVideoUrl;
            contractStatusBody.partnerVideoCover = this.partnerVideoCover;
            contractStatusBody.customerId = this.customerId;
            contractStatusBody.originatorInfo = this.originatorInfo;
            contractStatusBody.partnerVideoUrl = this.partnerVideoUrl;
            contractStatusBody.originatorVideoCover = this.originatorVideoCover;
            return contractStatusBody;
        }
    }
}
