/*
 * Describes a comment to delete: the comment's id, the commenting customer's id, the id of the
 * post it belongs to and the comment text. aDeleteDynamicCommentBody() opens the builder, with
 * methods fill the four fields in any order, and build() copies them onto a new
 * DeleteDynamicCommentBody. Fields not set stay null, and nothing here checks that the ids match
 * each other.
 */
package com.norvarix.candy.diary.model.body;

public class DeleteDynamicCommentBody {
    /**要删除的评论id*/
    private String dynamicCommentId;
    /**来源id(发评论人的id)*/
    private String customerId;
    /**动态id*/
    private String dynamicId;
    /**评论内容*/
    private String content;

    public static final class DeleteDynamicCommentBodyBuilder {
        private String dynamicCommentId;
        private String customerId;
        private String dynamicId;
        private String content;

        private DeleteDynamicCommentBodyBuilder() {
        }

        public static DeleteDynamicCommentBodyBuilder aDeleteDynamicCommentBody() {
            return new DeleteDynamicCommentBodyBuilder();
        }

        public DeleteDynamicCommentBodyBuilder withDynamicCommentId(String dynamicCommentId) {
            this.dynamicCommentId = dynamicCommentId;
            return this;
        }

        public DeleteDynamicCommentBodyBuilder withCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public DeleteDynamicCommentBodyBuilder withDynamicId(String dynamicId) {
            this.dynamicId = dynamicId;
            return this;
        }

        /**
         * The comment text is stored next to the ids without being compared with them, so it may
         * be left unset.
         */
        public DeleteDynamicCommentBodyBuilder withContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * Builds a new object on each call, so later builder changes do not reach bodies already
         * returned.
         */
        public DeleteDynamicCommentBody build() {
            DeleteDynamicCommentBody deleteDynamicCommentBody = new DeleteDynamicCommentBody();
            deleteDynamicCommentBody.dynamicId = this.dynamicId;
            deleteDynamicCommentBody.dynamicCommentId = this.dynamicCommentId;
            deleteDynamicCommentBody.content = this.content;
            deleteDynamicCommentBody.customerId = this.customerId;
            return deleteDynamicCommentBody;
        }
    }
}
