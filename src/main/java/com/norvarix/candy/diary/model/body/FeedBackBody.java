/*
 * Holds a feedback submission: the submitter id, the feedback text, a contact value and image
 * addresses. The outer class has no setters, so its fields are filled only through the nested
 * builder. A caller gets a builder from aFeedBackBody(), chains with* calls in any order, then
 * calls build(), which copies the four values into a fresh FeedBackBody.
 */
package com.norvarix.candy.diary.model.body;

public class FeedBackBody {
    /**
     共建议者
     */
    private String customerId;
    /**
     反馈内容
     */
    private String content;
    /**
     联系方式
     */
    private String contact;
    /**
     图片地址
     */
    private String[] images;

    /**
     * Each with* method overwrites its field and returns the same builder, so a repeated call
     * keeps only the last value. Fields that are never set stay null in the built object.
     */
    public final static class FeedBackBodyBuilder {
        private String customerId;
        private String content;
        private String contact;
        private String[] images;

        private FeedBackBodyBuilder() {
        }

        /**
         * Generate builder with a new requestBody.
         *
         * @return Generate builder.
         */
        public static FeedBackBodyBuilder aFeedBackBody() {
            return new FeedBackBodyBuilder();
        }

        public FeedBackBodyBuilder withCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public FeedBackBodyBuilder withContent(String content) {
            this.content = content;
            return this;
        }

        public FeedBackBodyBuilder withContact(String contact) {
            this.contact = contact;
            return this;
        }

        /**
         * Stores the array reference itself, not a copy. Changes made to the caller's array after
         * this call therefore show up in every body built from this builder.
         */
        public FeedBackBodyBuilder withImgUrl(String[] images) {
            this.images = images;
            return this;
        }


        public FeedBackBody build() {
            FeedBackBody feedBackBody = new FeedBackBody();
            feedBackBody.customerId = this.customerId;
            feedBackBody.content = this.content;
            feedBackBody.contact = this.contact;
            feedBackBody.images = this.images;
            return feedBackBody;
        }
    }
}
