/*
 * Collects presenters from a PresenterSetter by reflection. Each field of the setter's class that
 * is marked with PresenterLifeCycle and holds a non-null Presenter is passed to addPresenter.
 */
package com.norvarix.candy.diary.base.mvp;

import java.lang.reflect.Field;

public class PresenterInjector {
    public static void injectPresenter(PresenterSetter presenterSetter) {
        if (presenterSetter == null) {
            return;
        }
        Class<?> clazz = presenterSetter.getClass();
        // getDeclaredFields returns only fields declared in the concrete class, so annotated
        // fields inherited from a superclass are not found.
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            PresenterLifeCycle annotation = field.getAnnotation(PresenterLifeCycle.class);
            if (annotation != null) {
                field.setAccessible(true);
                try {
                    // The field is read at call time, so it must already be assigned; a field that
                    // is still null is skipped.
                    Object presenter = field.get(presenterSetter);
                    if (presenter != null && presenter instanceof Presenter) {
                        presenterSetter.addPresenter((Presenter) presenter);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
