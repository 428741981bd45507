/*
 * The builder never touches openId, and setOpenId is the only way to set it.
 */
package com.norvarix.candy.diary.model.body;

/**
 * Carries either a WeChat auth code with the customer id (builder) or an openId (setter).
 */
public class OpenIdBody {
    private String code;
    private String customerId;
    private String openId;

    /**
     * Writes only openId; code and customerId keep whatever the builder gave.
     */
    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public final static class OpenIdBodyBuilder {
        private String code;
        private String customerId;

        private OpenIdBodyBuilder() {
        }

        public static OpenIdBodyBuilder anOpenIdBody() {
            return new OpenIdBodyBuilder();
        }

        public OpenIdBodyBuilder withCode(String code) {
            this.code = code;
            return this;
        }

        public OpenIdBodyBuilder withCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        /**
         * openId stays null here; call setOpenId on the result if it is needed.
         */
        public OpenIdBody build() {
            OpenIdBody openIdBody = new OpenIdBody();
            openIdBody.code = this.code;
            openIdBody.customerId = this.customerId;
            return openIdBody;
        }
    }
}
