package com.norvarix.candy.diary.jpush;

/** Event: a push message has arrived; its title and content are in the "Config_JG" preferences. */
public class NewMsgEvent {
}
