/*
 * Holds a paged query built around two user ids, customerId and currentId, with page and pageSize
 * as ints. aCustomerDiamondBody() opens the builder, the with methods set values in any order, and
 * build() copies all four onto a new CustomerDiamondBody. Unset ids stay null and unset paging
 * values stay 0, since nothing here sets defaults or bounds.
 */
package com.norvarix.candy.diary.model.body;

public class CustomerDiamondBody {
    private String customerId;
    private int page;
    private int pageSize;
    private String currentId;

    public static final class CustomerDiamondBodyBuilder {

        private String customerId;
        private int page;
        private int pageSize;
        private String currentId;

        private CustomerDiamondBodyBuilder() {
        }

        public static CustomerDiamondBodyBuilder aCustomerDiamondBody() {
            return new CustomerDiamondBodyBuilder();
        }

        public CustomerDiamondBodyBuilder withPage(int page) {
            this.page = page;
            return this;
        }

        public CustomerDiamondBodyBuilder withPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public CustomerDiamondBodyBuilder withCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public CustomerDiamondBodyBuilder withCurrentId(String currentId) {
            this.currentId = currentId;
            return this;
        }

        /**
         * Returns a separate object on every call, so several queries, for example page 1 and then
         * page 2, can come from one builder by changing withPage between builds.
         */
        public CustomerDiamondBody build() {
            CustomerDiamondBody customerDiamondBody = new CustomerDiamondBody();
            customerDiamondBody.currentId = this.currentId;
            customerDiamondBody.page = this.page;
            customerDiamondBody.pageSize = this.pageSize;
            customerDiamondBody.customerId = this.customerId;
            return customerDiamondBody;
        }
    }
}
