/* Small replacement for the Tencent IM SDK (classic TIM API), not served by any registry. */
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
