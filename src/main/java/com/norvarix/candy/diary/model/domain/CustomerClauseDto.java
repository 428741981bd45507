/*
 * Holds one custom clause tied to a contract and a dream, with a side marker in type. It
 * implements Parcelable so clauses can cross Activity or Bundle boundaries. Parcel reads are
 * positional, not keyed, so writeToParcel and the Parcel constructor must handle the six fields in
 * exactly the same order.
 */
package com.norvarix.candy.diary.model.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 梦想合同里的自定义条款
 */
public class CustomerClauseDto implements Parcelable {

    /**
     * id : 9076
     * contractId : 319
     * dreamId : 315
     * type : 0
     * clauseContent : 问问人
     */

    private String id;  // 自定义条款id，在用户自定义时，是null，梦想列表获取时，才会有合同id
    private String contractId;
    private String dreamId;
    /**
     * A primitive int, so a clause whose type was never set defaults to 0, the first side in the
     * list beside it.
     */
    private int type;   // 0我方、1对方
    private String clauseName;
    private String clauseContent;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getDreamId() {
        return dreamId;
    }

    public void setDreamId(String dreamId) {
        this.dreamId = dreamId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this order: id, contractId, dreamId, type, clauseName,
        // clauseContent. Adding, removing or reordering one here means changing the protected
        // constructor the same way. Otherwise every later read picks up the wrong value.
        dest.writeString(this.id);
        dest.writeString(this.contractId);
        dest.writeString(this.dreamId);
        dest.writeInt(this.type);
        dest.writeString(this.clauseName);
        dest.writeString(this.clauseContent);
    }

    public CustomerClauseDto() {
    }

    protected CustomerClauseDto(Parcel in) {
        // writeString and readString carry null through, so a clause whose id is still null before
        // it is saved comes back with a null id.
        this.id = in.readString();
        this.contractId = in.readString();
        this.dreamId = in.readString();
        this.type = in.readInt();
        this.clauseName = in.readString();
        this.clauseContent = in.readString();
    }

    public static final Creator<CustomerClauseDto> CREATOR = new Creator<CustomerClauseDto>() {
        @Override
        public CustomerClauseDto createFromParcel(Parcel source) {
            return new CustomerClauseDto(source);
        }

        @Override
        public CustomerClauseDto[] newArray(int size) {
            return new CustomerClauseDto[size];
        }
    };
}
