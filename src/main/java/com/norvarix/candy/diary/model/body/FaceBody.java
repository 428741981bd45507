/*
 * Holds the data for a face verification request: customer id, customer name, identity card number
 * and a face image, all as strings. aFaceBody() opens the builder, the with methods store values
 * in any order, and build() copies all four onto a new FaceBody, leaving unset ones null.
 */
package com.norvarix.candy.diary.model.body;

public class FaceBody {
    /** 用户id */
    private String customerId;
    /** 用户名 */
    private String customerName;
    /** 用户身份证号 */
    private String identityCardNo;
    /** 认证照片 */
    private String faceImage;

    public static final class FaceBodyBuilder {
        private String customerId;
        private String customerName;
        private String identityCardNo;
        private String faceImage;

        private FaceBodyBuilder() {
        }

        public static FaceBodyBuilder aFaceBody() {
            return new FaceBodyBuilder();
        }

        public FaceBodyBuilder withCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public FaceBodyBuilder withCustomerName(String customerName) {
            this.customerName = customerName;
            return this;
        }

        public FaceBodyBuilder withIdentityCardNo(String identityCardNo) {
            this.identityCardNo = identityCardNo;
            return this;
        }

        /**
         * The image is held as a string, so it arrives already encoded or referenced; nothing here
         * reads or checks it.
         */
        public FaceBodyBuilder withFaceImage(String faceImage) {
            this.faceImage = faceImage;
            return this;
        }

        /**
         * No format check is made on any field, so an identity card number of any length is copied
         * as given.
         */
        public FaceBody build() {
            FaceBody faceBody = new FaceBody();
            faceBody.identityCardNo = this.identityCardNo;
            faceBody.customerId = this.customerId;
            faceBody.faceImage = this.faceImage;
            faceBody.customerName = this.customerName;
            return faceBody;
        }
    }
}
