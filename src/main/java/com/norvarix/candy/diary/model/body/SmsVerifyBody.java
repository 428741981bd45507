/*
 * Carries a phone number, a type and an SMS code for verification. The values can be read and
 * written through accessors or set with SmsVerifyBodyBuilder, whose build() forwards each of the
 * three builder fields through the matching setter.
 */
package com.norvarix.candy.diary.model.body;

public class SmsVerifyBody {

    private String cellphone;
    /**
     * type is a free string, and the class does not restrict it to particular values.
     */
    private String type;
    private String smsCaptcha;

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSmsCaptcha() {
        return smsCaptcha;
    }

    public void setSmsCaptcha(String smsCaptcha) {
        this.smsCaptcha = smsCaptcha;
    }

    /**
     * The builder keeps its values after build(). Changing only withSmsCaptcha and building again
     * therefore yields a body with the same cellphone and type.
     */
    public final static class SmsVerifyBodyBuilder {
        /**
         * 首登输入的账号
         */
        private String cellphone;
        private String type;
        private String smsCaptcha;

        private SmsVerifyBodyBuilder() {
        }

        /**
         * Generate builder with a new requestBody.
         *
         * @return Generate builder.
         */
        public static SmsVerifyBodyBuilder aSmsVerifyBody() {
            return new SmsVerifyBodyBuilder();
        }

        public SmsVerifyBodyBuilder withCellphone(String cellphone) {
            this.cellphone = cellphone;
            return this;
        }

        public SmsVerifyBodyBuilder withType(String type) {
            this.type = type;
            return this;
        }

        public SmsVerifyBodyBuilder withSmsCaptcha(String smsCaptcha) {
            this.smsCaptcha = smsCaptcha;
            return this;
        }

        /**
         * Produces a new object on each call. If only withCellphone and withSmsCaptcha were
         * called, type comes out null.
         */
        public SmsVerifyBody build() {
            SmsVerifyBody smsVerifyBody = new SmsVerifyBody();
            smsVerifyBody.setCellphone(this.cellphone);
            smsVerifyBody.setType(this.type);
            smsVerifyBody.setSmsCaptcha(this.smsCaptcha);
            return smsVerifyBody;
        }
    }

}
