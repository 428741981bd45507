/*
 * Carries the ids for a follow or block request: the following customer, the followed user and a
 * blocked member id. The outer class has no setters, so values enter only through
 * FollowBodyBuilder. Its build() copies the three fields into a new FollowBody.
 */
package com.norvarix.candy.diary.model.body;

public class FollowBody {

    /**
     关注用户
     */
    private String customerId;

    /**
     被关注用户
     */
    private String fansId;

    /**
     进入黑名单的会员id
     */
    private String blackId;

    public final static class FollowBodyBuilder {
        private String customerId;
        private String fansId;
        private String blackId;

        private FollowBodyBuilder() {
        }

        /**
         * Generate builder with a new requestBody.
         *
         * @return Generate builder.
         */
        public static FollowBodyBuilder aFollowBody() {
            return new FollowBodyBuilder();
        }

        public FollowBodyBuilder withCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public FollowBodyBuilder withFansId(String fansId) {
            this.fansId = fansId;
            return this;
        }

        public FollowBodyBuilder withBlackId(String blackId) {
            this.blackId = blackId;
            return this;
        }


        /**
         * Each call creates a separate FollowBody from the builder's current values, so one
         * builder can be reused. Any id that was never set comes out null.
         */
        public FollowBody build() {
            FollowBody followBody = new FollowBody();
            followBody.customerId = this.customerId;
            followBody.fansId = this.fansId;
            followBody.blackId = this.blackId;
            return followBody;
        }
    }
}
