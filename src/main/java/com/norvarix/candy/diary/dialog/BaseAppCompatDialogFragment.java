/*
 * Inflates the layout without attaching it and, once the framework reports the view, passes it on
 * to the subclass.
 */
package com.norvarix.candy.diary.dialog;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A dialog fragment that inflates getLayoutID and hands the view to onCreateView(view, savedInstanceState). */
public abstract class BaseAppCompatDialogFragment extends AppCompatDialogFragment {

    @LayoutRes
    public abstract int getLayoutID();

    /**
     * Not the framework callback: this two-argument overload is called from onViewCreated, after
     * the view exists.
     */
    protected abstract void onCreateView(View view, Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutID(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super so the fragment's view is already set when the subclass binds to it.
        onCreateView(view, savedInstanceState);
    }
}
