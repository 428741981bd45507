/*
 * Small replacement for the private com.ray.common base library (not served by any registry):
 * item click callback of the library's RecyclerView adapters.
 */
package com.ray.common.ui.adapter;

import android.view.View;

public interface OnRecyclerItemClickListener {
    void onItemClick(View view, int position);
}
