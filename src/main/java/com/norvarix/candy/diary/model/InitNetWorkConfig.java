/*
 * Keeps process-wide static networking state: the application Context, and an optional listener
 * that loginAgain forwards to.
 */
package com.norvarix.candy.diary.model;

import android.content.Context;

public class InitNetWorkConfig {

    public static Context mContext;
    private static InitNetWorkConfig init;
    private static LoginAgainListener mLoginAgainListener;

    /**
     * Does nothing when no listener has been set.
     */
    public static void loginAgain(){
        if(mLoginAgainListener != null){
            mLoginAgainListener.loginAgain();
        }
    }

    private InitNetWorkConfig() {
    }

    /**
     * Because of the double-checked locking, only the first call stores a context; later calls
     * return the same instance and ignore their argument.
     */
    public static InitNetWorkConfig init(Context context) {
        if (init == null) {
            synchronized (InitNetWorkConfig.class) {
                if (init == null) {
                    // Keeps the application context rather than the caller's context.
                    mContext = context.getApplicationContext();
                    init = new InitNetWorkConfig();
                }
            }
        }
        return init;
    }

    public static void setLoginAgainListener(LoginAgainListener loginAgainListener){
        mLoginAgainListener = loginAgainListener;
    }

    public interface LoginAgainListener{
        void loginAgain();
    }
}
