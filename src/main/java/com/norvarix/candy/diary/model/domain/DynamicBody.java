/*
 * Collects the five string fields of a post, customer id, social id, name, content and image URL,
 * with a nested builder as the way to fill them. The builder keeps values in its own fields and
 * build copies them into a fresh instance through the setters, so one builder can produce several
 * independent objects.
 */
package com.norvarix.candy.diary.model.domain;

public class DynamicBody {
    private String customerId;
    private String socialId;
    private String dynamicName;
    private String dynamicContent;
    private String imageUrl;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getSocialId() {
        return socialId;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public String getDynamicName() {
        return dynamicName;
    }

    public void setDynamicName(String dynamicName) {
        this.dynamicName = dynamicName;
    }

    public String getDynamicContent() {
        return dynamicContent;
    }

    public void setDynamicContent(String dynamicContent) {
        this.dynamicContent = dynamicContent;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Mutable and not thread-safe; each with-method overwrites its field and returns the same
     * builder so calls can be chained.
     */
    public static final class DynamicBodyBuilder {
        private String customerId;
        private String socialId;
        private String dynamicName;
        private String dynamicContent;
        private String imageUrl;

        /**
         * Private so instances are only obtained through aDynamicBody.
         */
        private DynamicBodyBuilder() {
        }

        public static DynamicBodyBuilder aDynamicBody() {
            return new DynamicBodyBuilder();
        }

        public DynamicBodyBuilder withCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public DynamicBodyBuilder withSocialId(String socialId) {
            this.socialId = socialId;
            return this;
        }

        public DynamicBodyBuilder withDynamicName(String dynamicName) {
            this.dynamicName = dynamicName;
            return this;
        }

        public DynamicBodyBuilder withDynamicContent(String dynamicContent) {
            this.dynamicContent = dynamicContent;
            return this;
        }

        public DynamicBodyBuilder withImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        /**
         * Any field never set stays null in the result; for example
         * aDynamicBody().withCustomerId("7").build() yields an object whose other four fields are
         * null. Later with-calls do not change objects already built.
         */
        public DynamicBody build() {
            DynamicBody dynamicBody = new DynamicBody();
            dynamicBody.setCustomerId(customerId);
            dynamicBody.setSocialId(socialId);
            dynamicBody.setDynamicName(dynamicName);
            dynamicBody.setDynamicContent(dynamicContent);
            dynamicBody.setImageUrl(imageUrl);
            return dynamicBody;
        }
    }
}
