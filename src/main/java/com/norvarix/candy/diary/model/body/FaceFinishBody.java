/*
 * Pairs a customer id with a bizToken. aFaceFinishBody() opens the builder, withCustomerId and
 * withBizToken set the two values in any order, and build() copies both onto a new FaceFinishBody.
 */
package com.norvarix.candy.diary.model.body;

public class FaceFinishBody {
    /** 用户id */
    private String customerId;
    private String bizToken;

    public static final class FaceFinishBodyBuilder {
        private String customerId;
        private String bizToken;

        private FaceFinishBodyBuilder() {
        }

        public static FaceFinishBodyBuilder aFaceFinishBody() {
            return new FaceFinishBodyBuilder();
        }

        public FaceFinishBodyBuilder withCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public FaceFinishBodyBuilder withBizToken(String bizToken) {
            this.bizToken = bizToken;
            return this;
        }

        /**
         * An unset token or id stays null, and each call returns a separate object.
         */
        public FaceFinishBody build() {
            FaceFinishBody faceFinishBody = new FaceFinishBody();
            faceFinishBody.bizToken = this.bizToken;
            faceFinishBody.customerId = this.customerId;
            return faceFinishBody;
        }
    }
}
