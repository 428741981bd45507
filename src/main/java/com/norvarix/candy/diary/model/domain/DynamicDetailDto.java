/*
 * Declares an empty type with no fields or behaviour of its own.
 */
package com.norvarix.candy.diary.model.domain;

public class DynamicDetailDto {
}
