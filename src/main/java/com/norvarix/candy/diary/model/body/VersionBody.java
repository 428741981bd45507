/*
 * Wraps the single platform code of a version-check request, which callers set through the
 * builder.
 */
package com.norvarix.candy.diary.model.body;

/**
 * Version check request; sys names the platform (1 = Android).
 */
public class VersionBody {
    private int sys;

    public final static class VersionBodyBuilder {
        /**
         * sys is a primitive int, so a builder on which withSys is never called builds a body with
         * 0 rather than an absent value.
         */
        private int sys;

        private VersionBodyBuilder() {
        }

        public static VersionBodyBuilder aVersionBody() {
            return new VersionBodyBuilder();
        }

        public VersionBodyBuilder withSys(int sys) {
            this.sys = sys;
            return this;
        }

        public VersionBody build() {
            VersionBody versionBody = new VersionBody();
            versionBody.sys = this.sys;
            return versionBody;
        }
    }
}
