/*
 * Small replacement for lib.demo.spinner.MaterialSpinner (a renamed copy of jaredrummler's MaterialSpinner):
 * a thin subclass of the served com.jaredrummler.materialspinner.MaterialSpinner whose listeners name this class.
 */
package lib.demo.spinner;

import android.content.Context;
import android.util.AttributeSet;

public class MaterialSpinner extends com.jaredrummler.materialspinner.MaterialSpinner {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(MaterialSpinner view, int position, long id, T item);
    }

    public interface OnNothingSelectedListener {
        void onNothingSelected(MaterialSpinner spinner);
    }

    public MaterialSpinner(Context context) {
        super(context);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public <T> void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        super.setOnItemSelectedListener(listener == null ? null
                : (com.jaredrummler.materialspinner.MaterialSpinner.OnItemSelectedListener<T>) (view, position, id, item) ->
                listener.onItemSelected(this, position, id, item));
    }

    public void setOnNothingSelectedListener(OnNothingSelectedListener listener) {
        super.setOnNothingSelectedListener(listener == null ? null : spinner -> listener.onNothingSelected(this));
    }
}
