/*
 * Holds a dream log id and an integer diamond amount and makes them Parcelable, writing the string
 * then the int and reading them back in that same order.
 */
package com.norvarix.candy.diary.model.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class ExtractDreamDto implements Parcelable {

    private String dreamLogId;
    /**
     * An int rather than text, so it is 0, not null, before a setter or the Parcel constructor
     * assigns it.
     */
    private int diamond;

    public String getDreamLogId() {
        return dreamLogId;
    }

    public void setDreamLogId(String dreamLogId) {
        this.dreamLogId = dreamLogId;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dreamLogId);
        dest.writeInt(this.diamond);
    }

    public ExtractDreamDto() {
    }

    protected ExtractDreamDto(Parcel in) {
        this.dreamLogId = in.readString();
        // Read after dreamLogId to match writeToParcel; reversing either side would read the wrong
        // type at each position.
        this.diamond = in.readInt();
    }

    public static final Parcelable.Creator<ExtractDreamDto> CREATOR = new Parcelable.Creator<ExtractDreamDto>() {
        @Override
        public ExtractDreamDto createFromParcel(Parcel source) {
            return new ExtractDreamDto(source);
        }

        @Override
        public ExtractDreamDto[] newArray(int size) {
            return new ExtractDreamDto[size];
        }
    };
}
