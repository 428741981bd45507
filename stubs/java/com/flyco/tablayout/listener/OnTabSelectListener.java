/* Small replacement for FlycoTabLayout (not served for the support library): tab tap callbacks. */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
