/*
 * Holds a set of filter values, gender, age and height ranges, a constellation id, feel and sex
 * statuses, a sesame level range and marry ids, all as strings. The object can cross Android
 * components as a Parcelable and can also go through Java serialization. A nested builder creates
 * instances, and the Parcel constructor and writeToParcel move all eleven fields in one shared
 * order.
 */
package com.norvarix.candy.diary.model.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Parcelable and Serializable are independent formats here; Java serialization writes the instance
 * fields by default, while the static CREATOR is not part of it.
 */
public class FilterSexDto implements Parcelable, Serializable {

    private String gender;
    /**
     * Ages and heights are kept as first and end text pairs, with no check here that either is
     * numeric or that first is not above end.
     */
    private String firstAge;
    private String endAge;
    private String firstHeight;
    private String endHeight;
    private String constellationId;
    private String feelStatus;
    /**
     * Starts as "0" on a directly constructed object, but the Parcel constructor and build both
     * replace it, with whatever was written or with null.
     */
    private String sexStatus = "0";
    private String sesameLevelStart;
    private String sesameLevelEnd;
    /**
     * Starts empty rather than null, so a directly constructed object gives a non-null value from
     * getMarryIds until something replaces it.
     */
    private String marryIds = "";

    public FilterSexDto() {
    }

    /**
     * Reads the eleven strings in the order writeToParcel writes them; each assignment overrides
     * the field initialisers, so a null written for sexStatus comes back as null, not "0".
     */
    protected FilterSexDto(Parcel in) {
        this.gender = in.readString();
        this.firstAge = in.readString();
        this.endAge = in.readString();
        this.firstHeight = in.readString();
        this.endHeight = in.readString();
        this.constellationId = in.readString();
        this.feelStatus = in.readString();
        this.sexStatus = in.readString();
        this.sesameLevelStart = in.readString();
        this.sesameLevelEnd = in.readString();
        this.marryIds = in.readString();
    }

    public String getSesameLevelStart() {
        return sesameLevelStart;
    }

    public String getSesameLevelEnd() {
        return sesameLevelEnd;
    }

    public void setSesameLevelStart(String sesameLevelStart) {
        this.sesameLevelStart = sesameLevelStart;
    }

    public void setSesameLevelEnd(String sesameLevelEnd) {
        this.sesameLevelEnd = sesameLevelEnd;
    }

    public String getMarryIds() {
        return marryIds;
    }

    public void setMarryIds(String marryIds) {
        this.marryIds = marryIds;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getFirstAge() {
        return firstAge;
    }

    public void setFirstAge(String firstAge) {
        this.firstAge = firstAge;
    }

    public String getEndAge() {
        return endAge;
    }

    public void setEndAge(String endAge) {
        this.endAge = endAge;
    }

    public String getFirstHeight() {
        return firstHeight;
    }

    public void setFirstHeight(String firstHeight) {
        this.firstHeight = firstHeight;
    }

    public String getEndHeight() {
        return endHeight;
    }

    public void setEndHeight(String endHeight) {
        this.endHeight = endHeight;
    }

    public String getConstellationId() {
        return constellationId;
    }

    public void setConstellationId(String constellationId) {
        this.constellationId = constellationId;
    }

    public String getFeelStatus() {
        return feelStatus;
    }

    public String getSexStatus() {
        return sexStatus;
    }

    public void setFeelStatus(String feelStatus) {
        this.feelStatus = feelStatus;
    }

    public void setSexStatus(String sexStatus) {
        this.sexStatus = sexStatus;
    }

    @Override
    public String toString() {
        // Lists gender through feelStatus only; sexStatus, the sesame levels and marryIds do not
        // appear in the text.
        return "FilterSexDto{" +
                "gender='" + gender + '\'' +
                ", firstAge='" + firstAge + '\'' +
                ", endAge='" + endAge + '\'' +
                ", firstHeight='" + firstHeight + '\'' +
                ", endHeight='" + endHeight + '\'' +
                ", constellationId='" + constellationId + '\'' +
                ", feelStatus='" + feelStatus + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the Parcel constructor field for field; since all eleven are
        // strings, a swap would raise no error and only show up as wrong values.
        dest.writeString(this.gender);
        dest.writeString(this.firstAge);
        dest.writeString(this.endAge);
        dest.writeString(this.firstHeight);
        dest.writeString(this.endHeight);
        dest.writeString(this.constellationId);
        dest.writeString(this.feelStatus);
        dest.writeString(this.sexStatus);
        dest.writeString(this.sesameLevelStart);
        dest.writeString(this.sesameLevelEnd);
        dest.writeString(this.marryIds);
    }

    /**
     * Lets Android rebuild instances through the Parcel constructor and allocate arrays of this
     * type.
     */
    public static final Parcelable.Creator<FilterSexDto> CREATOR = new Parcelable.Creator<FilterSexDto>() {
        @Override
        public FilterSexDto createFromParcel(Parcel source) {
            return new FilterSexDto(source);
        }

        @Override
        public FilterSexDto[] newArray(int size) {
            return new FilterSexDto[size];
        }
    };

    /**
     * Builder reached only through aFilterSexDto; its with-methods cover the first eight fields
     * and each returns the builder for chaining.
     */
    public static final class FilterSexDtoBuilder {
        private String gender;
        private String firstAge;
        private String endAge;
        private String firstHeight;
        private String endHeight;
        private String constellationId;
        private String feelStatus;
        /**
         * Unlike the class field, this starts null, not "0".
         */
        private String sexStatus;
        /**
         * These three have no with-method, so they keep their null start values when build copies
         * them.
         */
        private String sesameLevelStart;
        private String sesameLevelEnd;
        private String marryIds;

        private FilterSexDtoBuilder() {
        }

        public static FilterSexDtoBuilder aFilterSexDto() {
            return new FilterSexDtoBuilder();
        }

        public FilterSexDtoBuilder withGender(String gender) {
            this.gender = gender;
            return this;
        }

        public FilterSexDtoBuilder withFirstAge(String firstAge) {
            this.firstAge = firstAge;
            return this;
        }

        public FilterSexDtoBuilder withEndAge(String endAge) {
            this.endAge = endAge;
            return this;
        }

        public FilterSexDtoBuilder withFirstHeight(String firstHeight) {
            this.firstHeight = firstHeight;
            return this;
        }

        public FilterSexDtoBuilder withEndHeight(String endHeight) {
            this.endHeight = endHeight;
            return this;
        }

        public FilterSexDtoBuilder withConstellationId(String constellationId) {
            this.constellationId = constellationId;
            return this;
        }

        public FilterSexDtoBuilder withFeelStatus(String feelStatus) {
            this.feelStatus = feelStatus;
            return this;
        }

        public FilterSexDtoBuilder withSexStatus(String sexStatus) {
            this.sexStatus = sexStatus;
            return this;
        }

        /**
         * Copies all eleven builder fields into a new object through the setters, so the class
         * defaults are replaced: for example aFilterSexDto().withGender("1").build() gives gender
         * "1" and null for sexStatus and marryIds instead of "0" and "".
         */
        public FilterSexDto build() {
            FilterSexDto filterSexDto = new FilterSexDto();
            filterSexDto.setGender(gender);
            filterSexDto.setFirstAge(firstAge);
            filterSexDto.setEndAge(endAge);
            filterSexDto.setFirstHeight(firstHeight);
            filterSexDto.setEndHeight(endHeight);
            filterSexDto.setConstellationId(constellationId);
            filterSexDto.setFeelStatus(feelStatus);
            filterSexDto.setSexStatus(sexStatus);
            filterSexDto.setSesameLevelStart(sesameLevelStart);
            filterSexDto.setSesameLevelEnd(sesameLevelEnd);
            filterSexDto.setMarryIds(marryIds);
            return filterSexDto;
        }
    }
}
