/*
 * Small replacement for the private com.ray.common base library (not served by any registry):
 * a dialog whose subclass gives the content view; it is made and bound on the first show().
 */
package com.ray.common.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public abstract class BaseDialog extends Dialog {

    protected Context context;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected abstract View getContentView(ViewGroup parent);

    protected abstract void bindView(View view);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getContentView((ViewGroup) getWindow().getDecorView());
        setContentView(view);
        bindView(view);
    }

    /** The window's width in pixels. */
    public void setWidth(int width) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = width;
        getWindow().setAttributes(params);
    }
}
