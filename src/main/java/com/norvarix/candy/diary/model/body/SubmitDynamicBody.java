/*
 * Carries the fields of a dynamic request and is filled only through its builder, because the
 * class has no setters. A caller sets just the fields the action at hand needs, so one type covers
 * several requests. toString prints every field, including those still null.
 */
package com.norvarix.candy.diary.model.body;

/**
 * One body for publishing, deleting, reporting and changing the visibility of a dynamic. type:
 * 0 images, 1 video, 2 text only; isPublic "1" public, "0" private. Unset fields stay null and
 * are left out of the JSON.
 */
public class SubmitDynamicBody {
    private String id;
    private String customerId;
    private String dynamicContent;
    private Integer type;
    private String imageUrl;
    private String videoUrl;
    private String coverUrl;
    private Integer label;
    private String isPublic;

    /**
     * Renders each field as name=value in declaration order and prints null for unset ones, for
     * example SubmitDynamicBody{id=null, customerId=null, ...}.
     */
    @Override
    public String toString() {
        return "SubmitDynamicBody{id=" + id + ", customerId=" + customerId + ", dynamicContent=" + dynamicContent
                + ", type=" + type + ", imageUrl=" + imageUrl + ", videoUrl=" + videoUrl + ", coverUrl=" + coverUrl
                + ", label=" + label + ", isPublic=" + isPublic + '}';
    }

    /**
     * Builder holding the same nine fields. Each with method overwrites its value and returns
     * this, so calls chain in any order and the last call for a field wins.
     */
    public final static class SubmitDynamicBodyBuilder {
        private String id;
        private String customerId;
        private String dynamicContent;
        private Integer type;
        private String imageUrl;
        private String videoUrl;
        private String coverUrl;
        private Integer label;
        private String isPublic;

        private SubmitDynamicBodyBuilder() {
        }

        public static SubmitDynamicBodyBuilder aSubmitDynamicBody() {
            return new SubmitDynamicBodyBuilder();
        }

        public SubmitDynamicBodyBuilder withId(String id) {
            this.id = id;
            return this;
        }

        public SubmitDynamicBodyBuilder withCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public SubmitDynamicBodyBuilder withDynamicContent(String dynamicContent) {
            this.dynamicContent = dynamicContent;
            return this;
        }

        /**
         * Takes a primitive int and autoboxes it into the Integer field, so once this is called
         * the type can no longer be null. Skipping the call is the only way to leave it unset.
         */
        public SubmitDynamicBodyBuilder withType(int type) {
            this.type = type;
            return this;
        }

        public SubmitDynamicBodyBuilder withImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public SubmitDynamicBodyBuilder withVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }

        public SubmitDynamicBodyBuilder withCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
            return this;
        }

        /**
         * Same boxing as withType: after this call label is never null, even if the value passed
         * is 0.
         */
        public SubmitDynamicBodyBuilder withLabel(int label) {
            this.label = label;
            return this;
        }

        public SubmitDynamicBodyBuilder withIsPublic(String isPublic) {
            this.isPublic = isPublic;
            return this;
        }

        /**
         * Copies all nine builder fields into a new body by direct field access, which works
         * because the builder is nested in the class. The builder keeps its values, so it can
         * build again.
         */
        public SubmitDynamicBody build() {
            SubmitDynamicBody body = new SubmitDynamicBody();
            body.id = this.id;
            body.customerId = this.customerId;
            body.dynamicContent = this.dynamicContent;
            body.type = this.type;
            body.imageUrl = this.imageUrl;
            body.videoUrl = this.videoUrl;
            body.coverUrl = this.coverUrl;
            body.label = this.label;
            body.isPublic = this.isPublic;
            return body;
        }
    }
}
