/*
 * Empty type with no fields, so an instance carries nothing but its type.
 */
package com.norvarix.candy.diary.model.event;

public class LoginEvent {
}
