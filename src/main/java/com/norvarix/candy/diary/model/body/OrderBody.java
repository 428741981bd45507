/*
 * Describes a purchase request naming the customer, the product and the amount. It is assembled
 * only through OrderBodyBuilder, because the outer class has no setters.
 */
package com.norvarix.candy.diary.model.body;

public class OrderBody {
    /**
     当前会员ID
     */
    private String customerId;
    /**
     产品ID
     */
    private String productId;
    /**
     充值金额
     */
    private String productAmount;

    /**
     * The amount is kept as a string, so no formatting or numeric check happens here. Each with*
     * call replaces the earlier value.
     */
    public final static class OrderBodyBuilder {
        private String customerId;
        private String productId;
        private String productAmount;

        private OrderBodyBuilder() {
        }

        /**
         * Generate builder with a new requestBody.
         *
         * @return Generate builder.
         */
        public static OrderBodyBuilder anOrderBody() {
            return new OrderBodyBuilder();
        }

        public OrderBodyBuilder withCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public OrderBodyBuilder withProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public OrderBodyBuilder withProductAmount(String productAmount) {
            this.productAmount = productAmount;
            return this;
        }


        /**
         * Builds a new OrderBody from the builder's current state. Any id or amount that was never
         * set comes through as null.
         */
        public OrderBody build() {
            OrderBody orderBody = new OrderBody();
            orderBody.productId = this.productId;
            orderBody.productAmount = this.productAmount;
            orderBody.customerId = this.customerId;
            return orderBody;
        }
    }

}
