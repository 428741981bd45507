/*
 * Pairs a customerId with a currentId. aCustomerHomepageBody() opens the builder, its with methods
 * set either value, and build() copies both onto a new CustomerHomepageBody, leaving an unset id
 * null.
 */
package com.norvarix.candy.diary.model.body;

public class CustomerHomepageBody {
    private String customerId;
    private String currentId;

    public static final class CustomerHomepageBodyBuilder {
        private String customerId;
        private String currentId;

        private CustomerHomepageBodyBuilder() {
        }

        public static CustomerHomepageBodyBuilder aCustomerHomepageBody() {
            return new CustomerHomepageBodyBuilder();
        }

        public CustomerHomepageBodyBuilder withCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public CustomerHomepageBodyBuilder withCurrentId(String currentId) {
            this.currentId = currentId;
            return this;
        }

        /**
         * No check ties the two ids together, so both may hold the same id or either may be null.
         */
        public CustomerHomepageBody build() {
            CustomerHomepageBody customerHomepageBody = new CustomerHomepageBody();
            customerHomepageBody.currentId = this.currentId;
            customerHomepageBody.customerId = this.customerId;
            return customerHomepageBody;
        }
    }
}
