/* Small replacement for the Tencent IM SDK (classic TIM API), not served by any registry. */
package com.tencent.imsdk;

/** One part of a message; toString gives the summary a conversation list shows. */
public abstract class TIMElem {
}
