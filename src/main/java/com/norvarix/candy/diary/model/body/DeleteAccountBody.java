/*
 * Holds only a customer id, taken from Server.I.getId() when each instance is created, with no way
 * to set it afterwards.
 */
package com.norvarix.candy.diary.model.body;

import com.norvarix.candy.diary.model.Server;

import java.io.Serializable;

public class DeleteAccountBody implements Serializable {
    /** 用户id */
    private String customerId = Server.I.getId();

}
