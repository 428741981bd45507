/* Small replacement for the Tencent IM SDK (classic TIM API), not served by any registry. */
package com.tencent.imsdk;

/** Session of the IM client; the logged-in user is kept in IMStore. */
public class TIMManager {
    private static final TIMManager I = new TIMManager();

    public static TIMManager getInstance() {
        return I;
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            callBack.onError(IMStore.ERR_PARAMS, "invalid identifier or userSig");
            return;
        }
        IMStore.get().login(identifier);
        callBack.onSuccess();
    }

    public void logout(TIMCallBack callBack) {
        IMStore.get().logout();
        callBack.onSuccess();
    }
}
