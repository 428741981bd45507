/*
 * Requests one page of messages for a target user id. The outer class has no setters, so the body
 * is built only through the nested builder.
 */
package com.norvarix.candy.diary.model.body;

public class MsgListBody {

    /**
     接收用户ID
     */
    private String sendTargetId;
    /**
     页码
     */
    private int page;
    /**
     每页显示条数
     */
    private int pageSize;

    /**
     * page and pageSize are primitive ints, so leaving withPage or withPageSize uncalled yields 0
     * rather than null. Nothing here checks that either value is positive.
     */
    public final static class MsgListBodyBuilder {
        private String sendTargetId;
        private int page;
        private int pageSize;

        private MsgListBodyBuilder() {
        }

        /**
         * Generate builder with a new requestBody.
         *
         * @return Generate builder.
         */
        public static MsgListBodyBuilder aMsgListBody() {
            return new MsgListBodyBuilder();
        }

        public MsgListBodyBuilder withPage(int page) {
            this.page = page;
            return this;
        }

        public MsgListBodyBuilder withPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public MsgListBodyBuilder withSendTargetId(String sendTargetId) {
            this.sendTargetId = sendTargetId;
            return this;
        }


        /**
         * The order of these assignments does not matter, because each one copies an independent
         * value.
         */
        public MsgListBody build() {
            MsgListBody msgListBody = new MsgListBody();
            msgListBody.sendTargetId = this.sendTargetId;
            msgListBody.pageSize = this.pageSize;
            msgListBody.page = this.page;
            return msgListBody;
        }
    }
}
