/*
 * Declares a request body type that has no fields or methods.
 */
package com.norvarix.candy.diary.model.body;

public class WorkBody {
}
