/*
 * Request body carrying a single cellphone String, settable directly through setCellphone or
 * through the builder.
 */
package com.norvarix.candy.diary.model.body;

/**
 * 手机号
 */
public class CellPhoneBody {


    private String cellphone;

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public static final class CellPhoneBodyBuilder {
        private String cellphone;

        private CellPhoneBodyBuilder() {
        }

        public static CellPhoneBodyBuilder aCellPhoneBody() {
            return new CellPhoneBodyBuilder();
        }

        public CellPhoneBodyBuilder withCellphone(String cellphone) {
            this.cellphone = cellphone;
            return this;
        }

        /**
         * Copies the value through setCellphone into a new body; no format check is done, so a
         * null or empty number is passed on as given.
         */
        public CellPhoneBody build() {
            CellPhoneBody cellPhoneBody = new CellPhoneBody();
            cellPhoneBody.setCellphone(cellphone);
            return cellPhoneBody;
        }
    }
}
