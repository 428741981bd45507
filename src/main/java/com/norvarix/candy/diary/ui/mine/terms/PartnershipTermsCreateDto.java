/*
 * A Parcelable holder for one clause's number, name and content, used to pass clauses between
 * Android components. writeToParcel and the Parcel constructor must read and write the fields in
 * the same order: num, clauseName, clauseContent.
 */
package com.norvarix.candy.diary.ui.mine.terms;

import android.os.Parcel;
import android.os.Parcelable;

public class PartnershipTermsCreateDto implements Parcelable {
    private String num;
    private String clauseName;
    private String clauseContent;

    /**
     * Android uses CREATOR to rebuild instances and arrays of them from a Parcel.
     */
    public static final Creator<PartnershipTermsCreateDto> CREATOR = new Creator<PartnershipTermsCreateDto>() {
        @Override
        public PartnershipTermsCreateDto createFromParcel(Parcel source) {
            return new PartnershipTermsCreateDto(source);
        }

        @Override
        public PartnershipTermsCreateDto[] newArray(int size) {
            return new PartnershipTermsCreateDto[size];
        }
    };

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getClauseName() {
        return clauseName;
    }

    public void setClauseName(String clauseName) {
        this.clauseName = clauseName;
    }

    public String getClauseContent() {
        return clauseContent;
    }

    public void setClauseContent(String clauseContent) {
        this.clauseContent = clauseContent;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.num);
        dest.writeString(this.clauseName);
        dest.writeString(this.clauseContent);
    }

    public PartnershipTermsCreateDto() {
    }

    /**
     * The read order must match writeToParcel exactly. Swapping two lines would silently swap the
     * values.
     */
    protected PartnershipTermsCreateDto(Parcel in) {
        this.num = in.readString();
        this.clauseName = in.readString();
        this.clauseContent = in.readString();
    }
}
