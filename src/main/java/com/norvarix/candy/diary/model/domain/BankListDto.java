/*
 * Holds a single bank name, exposed through a getter only.
 */
package com.norvarix.candy.diary.model.domain;

public class BankListDto {
    private String bankName;

    public String getBankName() {
        return bankName;
    }
}
