/*
 * Carries five text amounts for a dream log, a diamond value plus a deposit and take-out figure
 * for the customer and for the other side, and lets Android pass them between components as a
 * Parcelable. writeToParcel and the Parcel constructor move the five strings in one fixed order,
 * and that order is the whole wire format.
 */
package com.norvarix.candy.diary.model.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class DreamLogDto implements Parcelable {

    private String dremDiamond;
    private String customerDeposit;
    private String customerTakeOut;
    private String otherDeposit;
    private String otherTakeOut;

    public String getDremDiamond() {
        return dremDiamond;
    }

    public void setDremDiamond(String dremDiamond) {
        this.dremDiamond = dremDiamond;
    }

    public String getCustomerDeposit() {
        return customerDeposit;
    }

    public void setCustomerDeposit(String customerDeposit) {
        this.customerDeposit = customerDeposit;
    }

    public String getCustomerTakeOut() {
        return customerTakeOut;
    }

    public void setCustomerTakeOut(String customerTakeOut) {
        this.customerTakeOut = customerTakeOut;
    }

    public String getOtherDeposit() {
        return otherDeposit;
    }

    public void setOtherDeposit(String otherDeposit) {
        this.otherDeposit = otherDeposit;
    }

    public String getOtherTakeOut() {
        return otherTakeOut;
    }

    public void setOtherTakeOut(String otherTakeOut) {
        this.otherTakeOut = otherTakeOut;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels carry no field names, so this order must stay identical to the reads in the
        // Parcel constructor; swapping two writes would silently swap those fields on the
        // receiving side.
        dest.writeString(this.dremDiamond);
        dest.writeString(this.customerDeposit);
        dest.writeString(this.customerTakeOut);
        dest.writeString(this.otherDeposit);
        dest.writeString(this.otherTakeOut);
    }

    public DreamLogDto() {
    }

    protected DreamLogDto(Parcel in) {
        this.dremDiamond = in.readString();
        this.customerDeposit = in.readString();
        this.customerTakeOut = in.readString();
        this.otherDeposit = in.readString();
        this.otherTakeOut = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild an instance from the stream and newArray to
     * allocate arrays of this type.
     */
    public static final Parcelable.Creator<DreamLogDto> CREATOR = new Parcelable.Creator<DreamLogDto>() {
        @Override
        public DreamLogDto createFromParcel(Parcel source) {
            return new DreamLogDto(source);
        }

        @Override
        public DreamLogDto[] newArray(int size) {
            return new DreamLogDto[size];
        }
    };
}
