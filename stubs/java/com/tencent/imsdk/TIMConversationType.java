/* Small replacement for the Tencent IM SDK (classic TIM API), not served by any registry. */
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C, Group
}
