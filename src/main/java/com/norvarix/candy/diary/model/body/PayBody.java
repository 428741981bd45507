/*
 * Payment request body holding an order id and order type, filled only through PayBodyBuilder
 * since the fields have no setters.
 */
package com.norvarix.candy.diary.model.body;

public class PayBody {
    private String orderId;
    private String orderType;

    public final static class PayBodyBuilder {
        private String orderId;
        private String orderType;

        private PayBodyBuilder() {
        }

        public static PayBodyBuilder aPayBody() {
            return new PayBodyBuilder();
        }

        public PayBodyBuilder withOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public PayBodyBuilder withOrderType(String orderType) {
            this.orderType = orderType;
            return this;
        }

        /**
         * Each call makes a new body from the builder's current values; fields never set stay
         * null.
         */
        public PayBody build() {
            PayBody payBody = new PayBody();
            payBody.orderId = this.orderId;
            payBody.orderType = this.orderType;
            return payBody;
        }
    }
}
