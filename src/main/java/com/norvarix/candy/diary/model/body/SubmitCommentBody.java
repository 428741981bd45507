/*
 * Carries a comment on a post: the commenting customer, the post id, an optional id of the comment
 * being answered, and the comment text. Values go in only through SubmitCommentBodyBuilder.
 */
package com.norvarix.candy.diary.model.body;

public class SubmitCommentBody {

    /**
     当前会员ID
     */
    private String customerId;

    /**
     动态ID
     */
    private String dynamicId;
    /**
     要回复的评论ID ( 回复评论时传递)
     */
    private String id;
    /**
     评论内容
     */
    private String comment;

    public final static class SubmitCommentBodyBuilder {
        private String customerId;
        private String dynamicId;
        private String id;
        private String comment;

        private SubmitCommentBodyBuilder() {
        }

        /**
         * Generate builder with a new requestBody.
         *
         * @return Generate builder.
         */
        public static SubmitCommentBodyBuilder aSubmitCommentBody() {
            return new SubmitCommentBodyBuilder();
        }

        public SubmitCommentBodyBuilder withCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public SubmitCommentBodyBuilder withDynamicId(String dynamicId) {
            this.dynamicId = dynamicId;
            return this;
        }

        /**
         * If this is never called, id stays null in the built body. The builder does not require
         * it, and the other three values can be set independently.
         */
        public SubmitCommentBodyBuilder withId(String id) {
            this.id = id;
            return this;
        }

        public SubmitCommentBodyBuilder withComment(String comment) {
            this.comment = comment;
            return this;
        }


        /**
         * Returns a new SubmitCommentBody on each call with the builder's current four values,
         * leaving any unset one null.
         */
        public SubmitCommentBody build() {
            SubmitCommentBody submitCommentBody = new SubmitCommentBody();
            submitCommentBody.customerId = this.customerId;
            submitCommentBody.dynamicId = this.dynamicId;
            submitCommentBody.id = this.id;
            submitCommentBody.comment = this.comment;
            return submitCommentBody;
        }
    }
}
