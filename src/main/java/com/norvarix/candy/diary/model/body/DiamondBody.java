/*
 * Holds a diamond amount for a customer, with the amount kept as text and never parsed here.
 * aDiamondBody() opens the builder, withChangeDiamond and withCustomerId set the values, and
 * build() copies both onto a new DiamondBody.
 */
package com.norvarix.candy.diary.model.body;

public class DiamondBody {
    /** 充多少钢钻 */
    private String changeDiamond;
    /** 用户ID */
    private String customerId;

    public static final class DiamondBodyBuilder {
        private String changeDiamond;
        private String customerId;

        private DiamondBodyBuilder() {
        }

        public static DiamondBodyBuilder aDiamondBody() {
            return new DiamondBodyBuilder();
        }

        public DiamondBodyBuilder withCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public DiamondBodyBuilder withChangeDiamond(String changeDiamond) {
            this.changeDiamond = changeDiamond;
            return this;
        }

        /**
         * Unset values stay null, and an amount such as "50" is passed on as the string "50".
         */
        public DiamondBody build() {
            DiamondBody diamondBody = new DiamondBody();
            diamondBody.changeDiamond = this.changeDiamond;
            diamondBody.customerId = this.customerId;
            return diamondBody;
        }
    }
}
