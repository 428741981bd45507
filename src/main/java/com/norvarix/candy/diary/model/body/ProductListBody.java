/*
 * Declares a body type with no fields, so an instance carries no data.
 */
package com.norvarix.candy.diary.model.body;

public class ProductListBody {

}
