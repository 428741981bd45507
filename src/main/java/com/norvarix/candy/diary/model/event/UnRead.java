package com.norvarix.candy.diary.model.event;

/**
 * Posted by NewsFragment with the total unread count of the loaded conversations.
 */
public class UnRead {
    private int unRead;

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }
}
