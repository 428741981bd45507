/*
 * Holds the five string fields of a comment request, assembled through the nested builder because
 * the class offers no setters. Any field the caller does not set stays null. Chaining
 * withParentCommentId turns the comment into a reply, and leaving that call out keeps the comment
 * top-level.
 */
package com.norvarix.candy.diary.model.body;

/**
 * Comment on a dynamic, optionally with an image and as a reply to another comment
 * (parentCommentId null for a top-level comment).
 */
public class SubmitDynamicCommentBody {
    private String customerId;
    private String dynamicId;
    private String comment;
    private String imageUrl;
    private String parentCommentId;

    /**
     * Fluent builder mirroring the body's fields; each with method overwrites its value and
     * returns this, so a repeated call replaces the earlier value.
     */
    public final static class SubmitDynamicCommentBodyBuilder {
        private String customerId;
        private String dynamicId;
        private String comment;
        private String imageUrl;
        private String parentCommentId;

        private SubmitDynamicCommentBodyBuilder() {
        }

        public static SubmitDynamicCommentBodyBuilder aSubmitDynamicCommentBody() {
            return new SubmitDynamicCommentBodyBuilder();
        }

        public SubmitDynamicCommentBodyBuilder withCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public SubmitDynamicCommentBodyBuilder withDynamicId(String dynamicId) {
            this.dynamicId = dynamicId;
            return this;
        }

        public SubmitDynamicCommentBodyBuilder withComment(String comment) {
            this.comment = comment;
            return this;
        }

        public SubmitDynamicCommentBodyBuilder withImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        /**
         * Skipping this call leaves the parent null, which has the same effect as passing null.
         */
        public SubmitDynamicCommentBodyBuilder withParentCommentId(String parentCommentId) {
            this.parentCommentId = parentCommentId;
            return this;
        }

        /**
         * Builds a new body from the builder's current values. The builder is not reset, so later
         * with calls affect only bodies built after them.
         */
        public SubmitDynamicCommentBody build() {
            SubmitDynamicCommentBody body = new SubmitDynamicCommentBody();
            body.customerId = this.customerId;
            body.dynamicId = this.dynamicId;
            body.comment = this.comment;
            body.imageUrl = this.imageUrl;
            body.parentCommentId = this.parentCommentId;
            return body;
        }
    }
}
