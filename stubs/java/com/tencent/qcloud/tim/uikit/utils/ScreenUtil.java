/* Small replacement for Tencent TUIKit 4.x (IM chat UI), not served by any registry. */
package com.tencent.qcloud.tim.uikit.utils;

import android.content.res.Resources;

public class ScreenUtil {
    public static int getPxByDp(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
