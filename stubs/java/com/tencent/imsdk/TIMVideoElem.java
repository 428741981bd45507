/* Small replacement for the Tencent IM SDK (classic TIM API), not served by any registry. */
package com.tencent.imsdk;

public class TIMVideoElem extends TIMElem {
    private final String snapshotPath, videoPath;
    private final int width, height;
    private final long duration;

    public TIMVideoElem(String snapshotPath, String videoPath, int width, int height, long duration) {
        this.snapshotPath = snapshotPath;
        this.videoPath = videoPath;
        this.width = width;
        this.height = height;
        this.duration = duration;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

    @Override
    public String toString() {
        return "[视频]";
    }
}
