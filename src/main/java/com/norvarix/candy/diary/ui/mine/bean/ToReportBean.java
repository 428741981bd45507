/*
 * Pairs an int type with its display name, plus a selected flag.
 */
package com.norvarix.candy.diary.ui.mine.bean;

public class ToReportBean {
    public ToReportBean(int type, String typeName){
        this.type = type;
        this.typeName = typeName;
    }

    public int type;
    public String typeName;
    public boolean selected;
}
