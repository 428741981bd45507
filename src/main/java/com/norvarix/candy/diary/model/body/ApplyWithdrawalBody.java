package com.norvarix.candy.diary.model.body;

public class ApplyWithdrawalBody {
    private String bankCardNo;
    private String wxAccount;
    private String aliAccount;
    private String bankName;
    private String customerId;
    private String type;
    private String customerName;
    private String diamondAmount;



    public static final class ApplyWithdrawalBodyBuilder {
        private String bankCardNo;
        private String wxAccount;
        private String aliAccount;
        private String bankName;
        private String customerId;
        private String type;
        private String customerName;
        private String diamondAmount;

        private ApplyWithdrawalBodyBuilder() {
        }

        public static ApplyWithdrawalBodyBuilder anApplyWithdrawalBody() {
            return new ApplyWithdrawalBodyBuilder();
        }

        public ApplyWithdrawalBodyBuilder withCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public ApplyWithdrawalBodyBuilder withType(String type) {
            this.type = type;
            return this;
        }

        public ApplyWithdrawalBodyBuilder withCustomerName(String customerName) {
            this.customerName = customerName;
            return this;
        }

        public ApplyWithdrawalBodyBuilder withWxAccount(String wxAccount) {
            this.wxAccount = wxAccount;
            return this;
        }

        public ApplyWithdrawalBodyBuilder withAliAccount(String aliAccount) {
            this.aliAccount = aliAccount;
            return this;
        }

        public ApplyWithdrawalBodyBuilder withBankName(String bankName) {
            this.bankName = bankName;
            return this;
        }

        public ApplyWithdrawalBodyBuilder withBankCardNo(String bankCardNo) {
            this.bankCardNo = bankCardNo;
            return this;
        }

        public ApplyWithdrawalBodyBuilder withDiamondAmount(String diamondAmount) {
            this.diamondAmount = diamondAmount;
            return this;
        }

        public ApplyWithdrawalBody build() {
            ApplyWithdrawalBody applyWithdrawalBody = new ApplyWithdrawalBody();
            applyWithdrawalBody.bankCardNo = this.bankCardNo;
            applyWithdrawalBody.wxAccount = this.wxAccount;
            applyWithdrawalBody.aliAccount = this.aliAccount;
            applyWithdrawalBody.bankName = this.bankName;
            applyWithdrawalBody.customerId = this.customerId;
            applyWithdrawalBody.type = this.type;
            applyWithdrawalBody.diamondAmount = this.diamondAmount;
            applyWithdrawalBody.customerName = this.customerName;
            return applyWithdrawalBody;
        }
    }
}
