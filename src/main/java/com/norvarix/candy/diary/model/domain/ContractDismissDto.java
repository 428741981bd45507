/*
 * Carries one yes-or-no answer to a request to end a contract. As a Parcelable, it can travel in
 * an Intent or Bundle. writeToParcel flattens the flag to a single byte, and CREATOR rebuilds the
 * object through the protected constructor.
 */
package com.norvarix.candy.diary.model.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 解除合同反馈信息
 */
public class ContractDismissDto implements Parcelable {

    private boolean status; //true 同意解除 false 婉拒解除

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public ContractDismissDto() {
    }

    protected ContractDismissDto(Parcel in) {
        // Any nonzero byte reads back as true. writeToParcel only ever writes 1 or 0, so the value
        // survives a round trip unchanged.
        this.status = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
    }

    public static final Creator<ContractDismissDto> CREATOR = new Creator<ContractDismissDto>() {
        @Override
        public ContractDismissDto createFromParcel(Parcel source) {
            return new ContractDismissDto(source);
        }

        @Override
        public ContractDismissDto[] newArray(int size) {
            return new ContractDismissDto[size];
        }
    };
}
