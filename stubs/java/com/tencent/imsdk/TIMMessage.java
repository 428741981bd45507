/* Small replacement for the Tencent IM SDK (classic TIM API), not served by any registry. */
package com.tencent.imsdk;

/** A message: one element, filled with sender, peer, number and time by IMStore when sent. */
public class TIMMessage {
    final TIMElem elem;
    String sender, peer;
    long seq, time;

    public TIMMessage(TIMElem elem) {
        this.elem = elem;
    }

    public TIMElem getElement() {
        return elem;
    }

    public String getSender() {
        return sender;
    }

    /** Milliseconds since the epoch; 0 until sent. */
    public long timestamp() {
        return time;
    }

    @Override
    public String toString() {
        return "TIMMessage{" + seq + " " + sender + "->" + peer + " " + elem + "}";
    }
}
