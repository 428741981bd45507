/*
 * Built only through LoginBodyBuilder; the fields have no setters or getters, so build is the only
 * place they are written.
 */
package com.norvarix.candy.diary.model.body;

/**
 * Login request: loginType "1" signs in with an SMS code as the password, "2" with the password.
 */
public class LoginBody {
    private String loginName;
    private String loginPassword;
    private String loginType;

    public final static class LoginBodyBuilder {
        private String loginName;
        private String loginPassword;
        private String loginType;

        /**
         * Private so aLoginBody is the only entry point.
         */
        private LoginBodyBuilder() {
        }

        public static LoginBodyBuilder aLoginBody() {
            return new LoginBodyBuilder();
        }

        public LoginBodyBuilder withLoginName(String loginName) {
            this.loginName = loginName;
            return this;
        }

        public LoginBodyBuilder withLoginPassword(String loginPassword) {
            this.loginPassword = loginPassword;
            return this;
        }

        public LoginBodyBuilder withLoginType(String loginType) {
            this.loginType = loginType;
            return this;
        }

        /**
         * Copies the current values into a new body, so one builder can make several bodies;
         * fields never set stay null.
         */
        public LoginBody build() {
            LoginBody loginBody = new LoginBody();
            loginBody.loginName = this.loginName;
            loginBody.loginPassword = this.loginPassword;
            loginBody.loginType = this.loginType;
            return loginBody;
        }
    }
}
