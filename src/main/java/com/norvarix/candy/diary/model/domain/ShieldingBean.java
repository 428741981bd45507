/*
 * Serializable type with no fields, so an instance carries no data beyond its type.
 */
package com.norvarix.candy.diary.model.domain;

import java.io.Serializable;

public class ShieldingBean implements Serializable {


}
