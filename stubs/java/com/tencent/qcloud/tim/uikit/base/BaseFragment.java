/* Small replacement for Tencent TUIKit 4.x (IM chat UI), not served by any registry. */
package com.tencent.qcloud.tim.uikit.base;

/** TUIKit's fragments are platform fragments, added with Activity.getFragmentManager(). */
public class BaseFragment extends android.app.Fragment {
}
