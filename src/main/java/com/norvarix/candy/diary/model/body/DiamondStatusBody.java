/*
 * Holds a customer id, a status and a payment type, all as strings that nothing here checks
 * against fixed values. aDiamondStatusBody() opens the builder, the with methods set values in any
 * order, and build() copies all three onto a new DiamondStatusBody.
 */
package com.norvarix.candy.diary.model.body;

public class DiamondStatusBody {
    /** 用户id */
    private String customerId;
    /** 状态 */
    private String status;
    /** 支付类型 */
    private String type;

    public static final class DiamondStatusBodyBuilder {
        private String customerId;
        private String status;
        private String type;

        private DiamondStatusBodyBuilder() {
        }

        public static DiamondStatusBodyBuilder aDiamondStatusBody() {
            return new DiamondStatusBodyBuilder();
        }

        public DiamondStatusBodyBuilder withCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public DiamondStatusBodyBuilder withType(String type) {
            this.type = type;
            return this;
        }

        public DiamondStatusBodyBuilder withStatus(String status) {
            this.status = status;
            return this;
        }

        /**
         * Fields never set are null in the result, and each call produces a new object.
         */
        public DiamondStatusBody build() {
            DiamondStatusBody diamondStatusBody = new DiamondStatusBody();
            diamondStatusBody.type = this.type;
            diamondStatusBody.customerId = this.customerId;
            diamondStatusBody.status = this.status;
            return diamondStatusBody;
        }
    }
}
