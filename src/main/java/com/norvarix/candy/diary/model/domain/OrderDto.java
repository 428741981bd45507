/*
 * Holds a single order id string, null until it is filled from outside.
 */
package com.norvarix.candy.diary.model.domain;

public class OrderDto {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
