/*
 * Declares the lifecycle callbacks a presenter receives, from view creation through destruction,
 * plus new intents, activity results and a priority value.
 */
package com.norvarix.candy.diary.base.mvp;

import android.content.Intent;
import android.view.View;

public interface Presenter {

    void willDestroy();

    void createdView(View view);

    void start();

    void resume();

    void pause();

    void stop();

    void destroy();

    void newIntent(Intent intent);

    void activityResult(int requestCode, int resultCode, Intent data);

    int priority();
}
