/*
 * Describes a grant of experience points and diamonds from a customer on a post, assembled through
 * the nested builder. Quantities are held as strings, so the body does no numeric parsing or range
 * checks. Whatever text is passed to withPoint or withDiamond is carried as is.
 */
package com.norvarix.candy.diary.model.body;

public class GivePointBody {
    /**
     当前会员ID
     */
    private String customerId;
    /**
     动态ID
     */
    private String currentId;
    /**
     经验值数量
     */
    private String point;
    /**
     钻石数量
     */
    private String diamond;

    /**
     * The with* setters may be called in any order or repeated, and the last value wins. Fields
     * left unset stay null when build() runs.
     */
    public final static class GivePointBodyBuilder {
        private String customerId;
        private String currentId;
        private String point;
        private String diamond;

        private GivePointBodyBuilder() {
        }

        /**
         * Generate builder with a new requestBody.
         *
         * @return Generate builder.
         */
        public static GivePointBodyBuilder aGivePointBody() {
            return new GivePointBodyBuilder();
        }

        public GivePointBodyBuilder withCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public GivePointBodyBuilder withCurrentId(String currentId) {
            this.currentId = currentId;
            return this;
        }

        public GivePointBodyBuilder withPoint(String point) {
            this.point = point;
            return this;
        }

        public GivePointBodyBuilder withDiamond(String diamond) {
            this.diamond = diamond;
            return this;
        }


        /**
         * Copies all four fields into a new instance. The builder keeps its state, so further
         * builds yield equal but distinct objects.
         */
        public GivePointBody build() {
            GivePointBody givePointBody = new GivePointBody();
            givePointBody.customerId = this.customerId;
            givePointBody.currentId = this.currentId;
            givePointBody.point = this.point;
            givePointBody.diamond = this.diamond;
            return givePointBody;
        }
    }

}
