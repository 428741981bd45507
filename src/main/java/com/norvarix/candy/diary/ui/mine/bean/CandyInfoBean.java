/*
 * Serializable holder for a count, price and product id, all strings, plus a selected flag that
 * starts false.
 */
package com.norvarix.candy.diary.ui.mine.bean;

import java.io.Serializable;

public class CandyInfoBean implements Serializable {

    public CandyInfoBean(String count, String price, String productId){
        this.count = count;
        this.price = price;
        this.productId = productId;
    }

    public String count;
    public String price;
    public String productId;
    public boolean selected;


}
