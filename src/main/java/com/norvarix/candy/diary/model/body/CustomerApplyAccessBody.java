/*
 * Holds an access request: a type, a customer id and an access id, all kept as strings.
 * aCustomerApplyAccessBody() opens a builder, the with methods store values in any order, and
 * build() copies all three onto a new CustomerApplyAccessBody, leaving unset ones null.
 */
package com.norvarix.candy.diary.model.body;

public class CustomerApplyAccessBody {
    private String type;
    private String customerId;
    private String accessId;

    public static final class CustomerApplyAccessBodyBuilder {
        private String type;
        private String customerId;
        private String accessId;

        private CustomerApplyAccessBodyBuilder() {
        }

        public static CustomerApplyAccessBodyBuilder aCustomerApplyAccessBody() {
            return new CustomerApplyAccessBodyBuilder();
        }

        public CustomerApplyAccessBodyBuilder withCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public CustomerApplyAccessBodyBuilder withType(String type) {
            this.type = type;
            return this;
        }

        public CustomerApplyAccessBodyBuilder withAccessId(String accessId) {
            this.accessId = accessId;
            return this;
        }

        /**
         * Each call returns a new object, so bodies built earlier do not change when the builder
         * is modified afterwards.
         */
        public CustomerApplyAccessBody build() {
            CustomerApplyAccessBody customerApplyAccessBody = new CustomerApplyAccessBody();
            customerApplyAccessBody.type = this.type;
            customerApplyAccessBody.accessId = this.accessId;
            customerApplyAccessBody.customerId = this.customerId;
            return customerApplyAccessBody;
        }
    }
}
