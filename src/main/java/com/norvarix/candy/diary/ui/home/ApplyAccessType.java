package com.norvarix.candy.diary.ui.home;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Verification type codes passed as applyAccessTyp.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplyAccessType {
    /**
     * These codes are strings compared with equals() and sent as the request type.
     * getApplyAccessTyp only labels wx, xl, gz, zc and sr.
     */
    String
            // 微信
            wx = "1",
            // 学历
            xl = "2",
            // 工作
            gz = "3",
            // 资产
            zc = "4",
            gkzp = "5",
            lt = "6",
            // 收入
            sr = "7",
            zm = "8",
            smxc = "9";

}
