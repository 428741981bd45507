/*
 * Carries one contract between an originator and a partner: ids, info text, each side's video URL
 * and cover, a status and two int fields. It also holds timestamps as text, applyParty, a
 * customerId and a list of CustomerClauseDto clauses. Besides plain accessors it implements
 * Android's Parcelable: writeToParcel flattens every field in a fixed order, and the protected
 * Parcel constructor, reached through CREATOR, reads them back in that same order. A new field
 * must be written and read at the same position in both methods, or every later value lands in the
 * wrong field.
 */
package com.norvarix.candy.diary.model.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ContractCreateDto implements Parcelable {
    /**
     * id is declared above the field list but is the first value written to and read from the
     * parcel.
     */
    private String id;
    /**
     * contractName : 合同名称
     * originatorId : 债务人id
     * originatorInfo : 债务人信息
     * partnerId : 债权人Id
     * partnerInfo : 债权人信息
     * originatorVideoUrl : 债务人视频地址
     * originatorVideoCover : 债务人视频封面
     * partnerVideoUrl : 债权人视频地址
     * partnerVideoCover : 债权人视频封面
     * status : 状态
     * disOriginator : 视频时长
     * disPartner : 视频时长
     * createTime : 创建时间
     * modifiedTime : 修改时间
     * applyParty : 创建方
     */


    private String contractName;
    private String originatorId;
    private String originatorInfo;
    private String partnerId;
    private String partnerInfo;
    private String originatorVideoUrl;
    private String originatorVideoCover;
    private String partnerVideoUrl;
    private String partnerVideoCover;
    /**
     * status, disOriginator, disPartner and applyParty are ints; the class gives no meaning to
     * particular values, and each defaults to 0.
     */
    private int status;
    private int disOriginator;
    private int disPartner;
    private String createTime;
    private String modifiedTime;
    private int applyParty;
    private String customerId;
    /**
     * customerClause may be null: writeTypedList records a null list as -1 and
     * createTypedArrayList turns that back into null, so null survives a round trip.
     */
    private List<CustomerClauseDto> customerClause;

    public int getApplyParty() {
        return applyParty;
    }

    public void setApplyParty(int applyParty) {
        this.applyParty = applyParty;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getOriginatorId() {
        return originatorId;
    }

    public void setOriginatorId(String originatorId) {
        this.originatorId = originatorId;
    }

    public String getOriginatorInfo() {
        return originatorInfo;
    }

    public void setOriginatorInfo(String originatorInfo) {
        this.originatorInfo = originatorInfo;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPartnerInfo() {
        return partnerInfo;
    }

    public void setPartnerInfo(String partnerInfo) {
        this.partnerInfo = partnerInfo;
    }

    public String getOriginatorVideoUrl() {
        return originatorVideoUrl;
    }

    public void setOriginatorVideoUrl(String originatorVideoUrl) {
        this.originatorVideoUrl = originatorVideoUrl;
    }

    public String getOriginatorVideoCover() {
        return originatorVideoCover;
    }

    public void setOriginatorVideoCover(String originatorVideoCover) {
        this.originatorVideoCover = originatorVideoCover;
    }

    public String getPartnerVideoUrl() {
        return partnerVideoUrl;
    }

    public void setPartnerVideoUrl(String partnerVideoUrl) {
        this.partnerVideoUrl = partnerVideoUrl;
    }

    public String getPartnerVideoCover() {
        return partnerVideoCover;
    }

    public void setPartnerVideoCover(String partnerVideoCover) {
        this.partnerVideoCover = partnerVideoCover;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDisOriginator() {
        return disOriginator;
    }

    public void setDisOriginator(int disOriginator) {
        this.disOriginator = disOriginator;
    }

    public int getDisPartner() {
        return disPartner;
    }

    public void setDisPartner(int disPartner) {
        this.disPartner = disPartner;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public List<CustomerClauseDto> getCustomerClause() {
        return customerClause;
    }

    /**
     * setCustomerClause stores the caller's list reference, so later edits to that list show
     * through getCustomerClause.
     */
    public void setCustomerClause(List<CustomerClauseDto> customerClause) {
        this.customerClause = customerClause;
    }


    /**
     * Returns 0 because no field is a file descriptor that needs special marshalling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is the wire layout: ten Strings from id to partnerVideoCover, then three ints,
     * then createTime and modifiedTime, applyParty, customerId and finally the clause list.
     * writeString accepts null, so unset Strings come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.contractName);
        dest.writeString(this.originatorId);
        dest.writeString(this.originatorInfo);
        dest.writeString(this.partnerId);
        dest.writeString(this.partnerInfo);
        dest.writeString(this.originatorVideoUrl);
        dest.writeString(this.originatorVideoCover);
        dest.writeString(this.partnerVideoUrl);
        dest.writeString(this.partnerVideoCover);
        dest.writeInt(this.status);
        dest.writeInt(this.disOriginator);
        dest.writeInt(this.disPartner);
        dest.writeString(this.createTime);
        dest.writeString(this.modifiedTime);
        dest.writeInt(this.applyParty);
        dest.writeString(this.customerId);
        // writeTypedList requires CustomerClauseDto to implement Parcelable; each element is
        // flattened through its own writeToParcel.
        dest.writeTypedList(this.customerClause);
    }

    /**
     * Declared explicitly because adding the Parcel constructor removes the implicit default
     * constructor, and code that builds a contract by hand needs a no-argument one.
     */
    public ContractCreateDto() {
    }

    /**
     * Reads must mirror writeToParcel exactly. For example, reading status before
     * partnerVideoCover would take values from the wrong slots and misalign every field after it.
     */
    protected ContractCreateDto(Parcel in) {
        this.id = in.readString();
        this.contractName = in.readString();
        this.originatorId = in.readString();
        this.originatorInfo = in.readString();
        this.partnerId = in.readString();
        this.partnerInfo = in.readString();
        this.originatorVideoUrl = in.readString();
        this.originatorVideoCover = in.readString();
        this.partnerVideoUrl = in.readString();
        this.partnerVideoCover = in.readString();
        this.status = in.readInt();
        this.disOriginator = in.readInt();
        this.disPartner = in.readInt();
        this.createTime = in.readString();
        this.modifiedTime = in.readString();
        this.applyParty = in.readInt();
        this.customerId = in.readString();
        // CustomerClauseDto.CREATOR rebuilds each element, so the result is a new list rather than
        // the one originally written.
        this.customerClause = in.createTypedArrayList(CustomerClauseDto.CREATOR);
    }

    /**
     * Android looks this field up by the exact name CREATOR, so it must stay public, static and
     * final under that name.
     */
    public static final Parcelable.Creator<ContractCreateDto> CREATOR = new Parcelable.Creator<ContractCreateDto>() {
        @Override
        public ContractCreateDto createFromParcel(Parcel source) {
            return new ContractCreateDto(source);
        }

        @Override
        public ContractCreateDto[] newArray(int size) {
            return new ContractCreateDto[size];
        }
    };
}
