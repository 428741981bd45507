/*
 * Class with no members and therefore no state.
 */
package com.norvarix.candy.diary.model.domain;

public class WorkDto {
}
