/*
 * Holds a withdrawal request: the customer's id and name, an amount, a type, and account details
 * in wxAccount, aliAccount or bankCardNo with bankName. Every value is a String, including the
 * amount and the type. The class has no setters, so the body is filled only through its builder.
 */
package com.norvarix.candy.diary.model.body;

public class WithdrawalBody {
    private String bankCardNo;
    private String wxAccount;
    private String aliAccount;
    private String bankName;
    private String customerId;
    private String type;
    private String customerName;
    /**
     * The amount travels as text, so a value of 100 is stored as "100" and must be parsed before
     * any arithmetic.
     */
    private String diamondAmount;



    /**
     * Builder with the same eight fields. Each with method overwrites its value and returns this,
     * so the last call for a field wins.
     */
    public static final class WithdrawalBodyBuilder {
        private String bankCardNo;
        private String wxAccount;
        private String aliAccount;
        private String bankName;
        private String customerId;
        private String type;
        private String customerName;
        private String diamondAmount;

        private WithdrawalBodyBuilder() {
        }

        public static WithdrawalBodyBuilder aWithdrawalBody() {
            return new WithdrawalBodyBuilder();
        }

        public WithdrawalBodyBuilder withCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public WithdrawalBodyBuilder withType(String type) {
            this.type = type;
            return this;
        }

        public WithdrawalBodyBuilder withCustomerName(String customerName) {
            this.customerName = customerName;
            return this;
        }

        public WithdrawalBodyBuilder withWxAccount(String wxAccount) {
            this.wxAccount = wxAccount;
            return this;
        }

        /**
         * Writes the aliAccount field even though the method name differs, so trace this value
         * under the field name.
         */
        public WithdrawalBodyBuilder withAlipayAccount(String aliAccount) {
            this.aliAccount = aliAccount;
            return this;
        }

        public WithdrawalBodyBuilder withBankName(String bankName) {
            this.bankName = bankName;
            return this;
        }

        public WithdrawalBodyBuilder withBankCardNo(String bankCardNo) {
            this.bankCardNo = bankCardNo;
            return this;
        }

        public WithdrawalBodyBuilder withDiamondAmount(String diamondAmount) {
            this.diamondAmount = diamondAmount;
            return this;
        }

        /**
         * Copies all eight values into a new body. The copy order differs from the declaration
         * order, but this has no effect because each field is assigned exactly once.
         */
        public WithdrawalBody build() {
            WithdrawalBody applyWithdrawalBody = new WithdrawalBody();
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
