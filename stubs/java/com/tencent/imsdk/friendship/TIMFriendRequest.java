/* Small replacement for the Tencent IM SDK (classic TIM API), not served by any registry. */
package com.tencent.imsdk.friendship;

public class TIMFriendRequest {
    private final String identifier;
    private String addWording, addSource;

    public TIMFriendRequest(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setAddWording(String addWording) {
        this.addWording = addWording;
    }

    public void setAddSource(String addSource) {
        this.addSource = addSource;
    }
}
