/*
 * Holds seven status strings, identity, qualifications, income, assets, job, wx and member, filled
 * through a nested builder or setters. Each getter substitutes "0" when its field is null, so
 * readers get a non-null string even for values never set, while the stored field itself stays
 * null. toString reads the raw fields, so it can show null where the getters report "0".
 */
package com.norvarix.candy.diary.model.domain;

public class FilterAuthenticationDto {
    private String identityStatus;
    private String qualificationsStatus;
    private String incomeStatus;
    private String assetsStatus;
    private String jobStatus;
    private String wxStatus;
    private String memberStatus;

    public String getIdentityStatus() {
        // For example, on a fresh object or after setIdentityStatus(null) this returns "0"; an
        // empty string is not null and is returned as is.
        return identityStatus == null ? "0" : identityStatus;
    }

    /**
     * Stores the value unchanged, null included; the null-to-"0" substitution happens only in the
     * getter.
     */
    public void setIdentityStatus(String identityStatus) {
        this.identityStatus = identityStatus;
    }

    public String getQualificationsStatus() {
        return qualificationsStatus == null ? "0" : qualificationsStatus;
    }

    public void setQualificationsStatus(String qualificationsStatus) {
        this.qualificationsStatus = qualificationsStatus;
    }

    public String getIncomeStatus() {
        return incomeStatus == null ? "0" : incomeStatus;
    }

    public void setIncomeStatus(String incomeStatus) {
        this.incomeStatus = incomeStatus;
    }

    public String getAssetsStatus() {
        return assetsStatus == null ? "0" : assetsStatus;
    }

    public void setAssetsStatus(String assetsStatus) {
        this.assetsStatus = assetsStatus;
    }

    public String getJobStatus() {
        return jobStatus == null ? "0" : jobStatus;
    }

    public void setJobStatus(String jobStatus) {
        this.jobStatus = jobStatus;
    }

    public String getWxStatus() {
        return wxStatus == null ? "0" : wxStatus;
    }

    public void setWxStatus(String wxStatus) {
        this.wxStatus = wxStatus;
    }

    public String getMemberStatus() {
        return memberStatus == null ? "0" : memberStatus;
    }

    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }

    @Override
    public String toString() {
        // Uses the fields, not the getters, so unset values print as null rather than "0".
        return "FilterAuthenticationDto{" +
                "identityStatus='" + identityStatus + '\'' +
                ", qualificationsStatus='" + qualificationsStatus + '\'' +
                ", incomeStatus='" + incomeStatus + '\'' +
                ", assetsStatus='" + assetsStatus + '\'' +
                ", jobStatus='" + jobStatus + '\'' +
                ", wxStatus='" + wxStatus + '\'' +
                ", memberStatus='" + memberStatus + '\'' +
                '}';
    }

    /**
     * Builder with a private constructor reached through aFilterAuthenticationDto; each
     * with-method overwrites one field and returns this for chaining.
     */
    public static final class FilterAuthenticationDtoBuilder {
        private String identityStatus;
        private String qualificationsStatus;
        private String incomeStatus;
        private String assetsStatus;
        private String jobStatus;
        private String wxStatus;
        private String memberStatus;

        private FilterAuthenticationDtoBuilder() {
        }

        /**
         * Each call returns a new empty builder, so separate callers never share builder state.
         */
        public static FilterAuthenticationDtoBuilder aFilterAuthenticationDto() {
            return new FilterAuthenticationDtoBuilder();
        }

        public FilterAuthenticationDtoBuilder withIdentityStatus(String identityStatus) {
            this.identityStatus = identityStatus;
            return this;
        }

        public FilterAuthenticationDtoBuilder withQualificationsStatus(String qualificationsStatus) {
            this.qualificationsStatus = qualificationsStatus;
            return this;
        }

        public FilterAuthenticationDtoBuilder withIncomeStatus(String incomeStatus) {
            this.incomeStatus = incomeStatus;
            return this;
        }

        public FilterAuthenticationDtoBuilder withAssetsStatus(String assetsStatus) {
            this.assetsStatus = assetsStatus;
            return this;
        }

        public FilterAuthenticationDtoBuilder withJobStatus(String jobStatus) {
            this.jobStatus = jobStatus;
            return this;
        }

        public FilterAuthenticationDtoBuilder withWxStatus(String wxStatus) {
            this.wxStatus = wxStatus;
            return this;
        }

        public FilterAuthenticationDtoBuilder withMemberStatus(String memberStatus) {
            this.memberStatus = memberStatus;
            return this;
        }

        /**
         * Creates a new object per call and copies all seven fields through the setters; fields
         * never given stay null and read as "0" through the getters. For example,
         * withIdentityStatus("1").build() gives "1" from getIdentityStatus() and "0" from the
         * other six getters.
         */
        public FilterAuthenticationDto build() {
            FilterAuthenticationDto filterAuthenticationDto = new FilterAuthenticationDto();
            filterAuthenticationDto.setIdentityStatus(identityStatus);
            filterAuthenticationDto.setQualificationsStatus(qualificationsStatus);
            filterAuthenticationDto.setIncomeStatus(incomeStatus);
            filterAuthenticationDto.setAssetsStatus(assetsStatus);
            filterAuthenticationDto.setJobStatus(jobStatus);
            filterAuthenticationDto.setWxStatus(wxStatus);
            filterAuthenticationDto.setMemberStatus(memberStatus);
            return filterAuthenticationDto;
        }
    }
}
