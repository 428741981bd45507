/*
 * Marks fields for PresenterInjector to scan; runtime retention keeps the annotation visible to
 * its reflective lookup.
 */
package com.norvarix.candy.diary.base.mvp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface PresenterLifeCycle {
}
