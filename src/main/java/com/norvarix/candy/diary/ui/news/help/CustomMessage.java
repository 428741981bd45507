package com.norvarix.candy.diary.ui.news.help;

/**
 * Description: 自定义消息内容, sent as its Gson JSON inside a custom chat message and drawn by
 * CustomMessageDraw.
 */
public class CustomMessage {
    /** 1: dream or contract card (CustomHelloTIMUIController), 3: call record (CustomAVCallUIController). */
    public int version = 1;
    public String text;
    /** 200 to 203, see CustomHelloTIMUIController. */
    public int type;
    /** true for a dream card, false for a contract card. */
    public boolean isDream;
    public boolean dreamAll;
    /** The dream id, or the contract id on contract cards. */
    public String dreamId;
    public String dreamName;
    public String dreamLogid;
    public String actionCustomerId;
    public String dynamicOriginatorId;
    public String diamondNum;
}
