/*
 * Holds the phone number, password and SMS code of an app sign-up or reset request. The class has
 * no setters, so callers fill it through the nested builder: call aRegisterAppBody, chain the with
 * methods in any order, then call build.
 */
package com.norvarix.candy.diary.model.body;

/**
 * Phone number, password and SMS code; serves both registration and password reset.
 */
public class RegisterAppBody {
    private String loginName;
    private String loginPassword;
    private String smsCode;

    /**
     * Fluent builder whose fields mirror the body's; each with method overwrites its field and
     * returns the same builder, so a second call for one field wins.
     */
    public final static class RegisterAppBodyBuilder {
        private String loginName;
        private String loginPassword;
        private String smsCode;

        private RegisterAppBodyBuilder() {
        }

        public static RegisterAppBodyBuilder aRegisterAppBody() {
            return new RegisterAppBodyBuilder();
        }

        public RegisterAppBodyBuilder withLoginName(String loginName) {
            this.loginName = loginName;
            return this;
        }

        public RegisterAppBodyBuilder withLoginPassword(String loginPassword) {
            this.loginPassword = loginPassword;
            return this;
        }

        public RegisterAppBodyBuilder withSmsCode(String smsCode) {
            this.smsCode = smsCode;
            return this;
        }

        /**
         * Copies the three current values into a new body, and fields that were never set stay
         * null. The builder is not reset, so it can go on to build further bodies.
         */
        public RegisterAppBody build() {
            RegisterAppBody registerAppBody = new RegisterAppBody();
            registerAppBody.loginName = this.loginName;
            registerAppBody.loginPassword = this.loginPassword;
            registerAppBody.smsCode = this.smsCode;
            return registerAppBody;
        }
    }
}
