package com.norvarix.candy.diary.base.mvp;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * The presenters of one screen, highest priority first, to hand each lifecycle step to.
 */
public class Presenters {

    private final ArrayList<Presenter> list = new ArrayList<>();

    public void add(Presenter presenter) {
        int i = 0;
        while (i < list.size() && list.get(i).priority() >= presenter.priority()) {
            i++;
        }
        list.add(i, presenter);
    }

    public void each(Consumer<Presenter> step) {
        list.forEach(step);
    }

    public void clear() {
        list.clear();
    }
}
