/*
 * Receives each annotated presenter that PresenterInjector finds on the implementing object.
 */
package com.norvarix.candy.diary.base.mvp;

public interface PresenterSetter {
    void addPresenter(Presenter presenter);
}
