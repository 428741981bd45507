/*
 * Request body carrying a customer id and the access-restriction values for WeChat,
 * qualifications, job, assets and income, all as Strings; it has the same restriction fields as
 * AuthenticationBody except the sesame one. The class declares no getters or setters, so the
 * nested builder fills its private fields directly, which Java allows because the builder is
 * nested in the class.
 */
package com.norvarix.candy.diary.model.body;

public class AuthenticationStatusBody {

    private String customerId;
    private String wxAccessRestriction;
    private String qualificationsAccessRestriction;
    private String jobAccessRestriction;
    private String assetsAccessRestriction;
    private String incomeAccessRestriction;

    /**
     * Holds the same six fields as the body; a field added to the body must also be added here and
     * copied in build, or it stays null.
     */
    public static final class AuthenticationStatusBodyBuilder {
        private String customerId;
        private String wxAccessRestriction;
        private String qualificationsAccessRestriction;
        private String jobAccessRestriction;
        private String assetsAccessRestriction;
        private String incomeAccessRestriction;

        /**
         * Private, so a builder is obtained only through anAuthenticationStatusBody.
         */
        private AuthenticationStatusBodyBuilder() {
        }

        public static AuthenticationStatusBodyBuilder anAuthenticationStatusBody() {
            return new AuthenticationStatusBodyBuilder();
        }

        /**
         * Each with method overwrites one value and returns this for chaining; values never set
         * are null in the built body.
         */
        public AuthenticationStatusBodyBuilder withCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public AuthenticationStatusBodyBuilder withWxAccessRestriction(String wxAccessRestriction) {
            this.wxAccessRestriction = wxAccessRestriction;
            return this;
        }

        public AuthenticationStatusBodyBuilder withQualificationsAccessRestriction(String qualificationsAccessRestriction) {
            this.qualificationsAccessRestriction = qualificationsAccessRestriction;
            return this;
        }

        public AuthenticationStatusBodyBuilder withJobAccessRestriction(String jobAccessRestriction) {
            this.jobAccessRestriction = jobAccessRestriction;
            return this;
        }

        public AuthenticationStatusBodyBuilder withAssetsAccessRestriction(String assetsAccessRestriction) {
            this.assetsAccessRestriction = assetsAccessRestriction;
            return this;
        }

        public AuthenticationStatusBodyBuilder withIncomeAccessRestriction(String incomeAccessRestriction) {
            this.incomeAccessRestriction = incomeAccessRestriction;
            return this;
        }

        /**
         * Creates a new body on each call and copies all six values; the copy order has no effect
         * because the fields are independent.
         */
        public AuthenticationStatusBody build() {
            AuthenticationStatusBody authenticationStatusBody = new AuthenticationStatusBody();
            authenticationStatusBody.incomeAccessRestriction = this.incomeAccessRestriction;
            authenticationStatusBody.assetsAccessRestriction = this.assetsAccessRestriction;
            authenticationStatusBody.jobAccessRestriction = this.jobAccessRestriction;
            authenticationStatusBody.qualificationsAccessRestriction = this.qualificationsAccessRestriction;
            authenticationStatusBody.customerId = this.customerId;
            authenticationStatusBody.wxAccessRestriction = this.wxAccessRestriction;
            return authenticationStatusBody;
        }
    }
}
