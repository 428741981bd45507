/* Small replacement for the Tencent IM SDK (classic TIM API), not served by any registry. */
package com.tencent.imsdk;

public class TIMImageElem extends TIMElem {
    private final String path;

    public TIMImageElem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return "[图片]";
    }
}
