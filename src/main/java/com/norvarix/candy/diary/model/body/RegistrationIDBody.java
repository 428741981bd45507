/*
 * Pairs a customer id with a device registrationID. The outer class has no setters, so both values
 * are filled through the nested builder.
 */
package com.norvarix.candy.diary.model.body;

public class RegistrationIDBody {

    /**
     当前用户ID
     */
    private String customerId;

    /**
     设备的registrationID
     */
    private String registrationID;


    /**
     * The two values may be supplied in any order. build() copies both into a new
     * RegistrationIDBody, leaves any unset one null, and can be called repeatedly.
     */
    public final static class RegistrationIDBodyBuilder {
        private String customerId;
        private String registrationID;

        private RegistrationIDBodyBuilder() {
        }

        /**
         * Generate builder with a new requestBody.
         *
         * @return Generate builder.
         */
        public static RegistrationIDBodyBuilder aRegistrationIDBody() {
            return new RegistrationIDBodyBuilder();
        }

        public RegistrationIDBodyBuilder withCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public RegistrationIDBodyBuilder withRegistrationID(String registrationID) {
            this.registrationID = registrationID;
            return this;
        }

        /**
         * The unqualified names on the right resolve to the builder's own fields, not to the new
         * object's fields.
         */
        public RegistrationIDBody build() {
            RegistrationIDBody registrationIDBody = new RegistrationIDBody();
            registrationIDBody.customerId = customerId;
            registrationIDBody.registrationID = registrationID;
            return registrationIDBody;
        }
    }
}
