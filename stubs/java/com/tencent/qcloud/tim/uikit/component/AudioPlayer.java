/* Plain stand-in for TUIKit 4.x's AudioPlayer: this replacement has no voice messages, so nothing ever plays. */
package com.tencent.qcloud.tim.uikit.component;

public class AudioPlayer {
    private static final AudioPlayer I = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return I;
    }

    public void stopPlay() {
    }
}
