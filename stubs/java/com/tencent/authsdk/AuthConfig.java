/* Plain stand-in for Tencent AuthSDK (face check, not served): the check's settings. */
package com.tencent.authsdk;

public class AuthConfig {
    final String bizToken;

    private AuthConfig(String bizToken) {
        this.bizToken = bizToken;
    }

    public static class Builder {
        private final String bizToken;

        public Builder(String bizToken) {
            this.bizToken = bizToken;
        }

        /** The calling app's package; the stand-in has no SDK screen to hand it to. */
        public Builder packageName(String packageName) {
            return this;
        }

        public AuthConfig build() {
            return new AuthConfig(bizToken);
        }
    }
}
