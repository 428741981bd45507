/*
 * Collects the fields of a company registration as plain strings: company identity and licence
 * data, account credentials, and personal and legal-person identity numbers. Each field has a
 * getter and a setter. RegisterCompanyBodyBuilder gathers the same eleven values through chained
 * with* calls, and build() routes every one through the matching setter into a new instance. No
 * field is validated or normalised here, so the credit code, phone number and identity numbers are
 * stored exactly as given.
 */
package com.norvarix.candy.diary.model.body;

public class RegisterCompanyBody {

    private String companyName; // 公司名称
    private String businessLicense; // 营业执照
    private String unifiedIdentifyCreditCode; // 公司营业执照统一社会信用代码
    /**
     * The password is held as a plain String like every other field, and getPassword returns it
     * exactly as stored.
     */
    private String password; // 密码
    private String userName; // 用户名
    private String realName; // 真实姓名
    private String legalType; // 法人类型
    private String address; // 地址
    private String cellphone; // 电话
    private String idCard; // 身份证号
    /**
     * idCard and legalPersonId are separate fields. The builder copies each to its own setter, and
     * nothing compares the two.
     */
    private String legalPersonId; // 法人身份证号

    /**
     * The accessors below are plain field reads and writes with no checks. Passing null to a
     * setter is accepted and clears that field.
     */
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getUnifiedIdentifyCreditCode() {
        return unifiedIdentifyCreditCode;
    }

    public void setUnifiedIdentifyCreditCode(String unifiedIdentifyCreditCode) {
        this.unifiedIdentifyCreditCode = unifiedIdentifyCreditCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getLegalType() {
        return legalType;
    }

    public void setLegalType(String legalType) {
        this.legalType = legalType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getLegalPersonId() {
        return legalPersonId;
    }

    public void setLegalPersonId(String legalPersonId) {
        this.legalPersonId = legalPersonId;
    }

    /**
     * The builder's fields duplicate the outer ones. Because the constructor is private, the
     * factory aRegisterCompanyBody() is the only way to get a builder.
     */
    public final static class RegisterCompanyBodyBuilder {
        private String companyName; // 公司名称
        private String businessLicense; // 营业执照
        private String unifiedIdentifyCreditCode; // 公司营业执照统一社会信用代码
        private String password; // 密码
        private String userName; // 用户名
        private String realName; // 真实姓名
        private String legalType; // 法人类型
        private String address; // 地址
        private String cellphone; // 电话
        private String idCard; // 身份证号
        private String legalPersonId; // 法人身份证号

        private RegisterCompanyBodyBuilder() {
        }

        /**
         * Generate builder with a new requestBody.
         *
         * @return Generate builder.
         */
        public static RegisterCompanyBodyBuilder aRegisterCompanyBody() {
            return new RegisterCompanyBodyBuilder();
        }

        /**
         * Every with* method assigns one field and returns this, so calls chain in any order and a
         * repeated call keeps only the last value.
         */
        public RegisterCompanyBodyBuilder withCompanyName(String companyName) {
            this.companyName = companyName;
            return this;
        }

        public RegisterCompanyBodyBuilder withBusinessLicense(String businessLicense) {
            this.businessLicense = businessLicense;
            return this;
        }

        public RegisterCompanyBodyBuilder withUnifiedIdentifyCreditCode(String unifiedIdentifyCreditCode) {
            this.unifiedIdentifyCreditCode = unifiedIdentifyCreditCode;
            return this;
        }

        /**
         * The password stays on the builder after build(), so a reused builder passes it into
         * every later body it produces.
         */
        public RegisterCompanyBodyBuilder withPassword(String password) {
            this.password = password;
            return this;
        }

        public RegisterCompanyBodyBuilder withUserName(String userName) {
            this.userName = userName;
            return this;
        }

        public RegisterCompanyBodyBuilder withRealName(String realName) {
            this.realName = realName;
            return this;
        }

        public RegisterCompanyBodyBuilder withLegalType(String legalType) {
            this.legalType = legalType;
            return this;
        }

        public RegisterCompanyBodyBuilder withAddress(String address) {
            this.address = address;
            return this;
        }

        public RegisterCompanyBodyBuilder withCellphone(String cellphone) {
            this.cellphone = cellphone;
            return this;
        }

        public RegisterCompanyBodyBuilder withIdCard(String idCard) {
            this.idCard = idCard;
            return this;
        }

        public RegisterCompanyBodyBuilder withLegalPersonId(String legalPersonId) {
            this.legalPersonId = legalPersonId;
            return this;
        }


        /**
         * Creates a fresh RegisterCompanyBody on each call and copies all eleven fields through
         * the setters. Any field never given to the builder is null in the result. For example,
         * building after only withCompanyName and withPassword leaves the other nine fields null.
         */
        public RegisterCompanyBody build() {
            RegisterCompanyBody registerBody = new RegisterCompanyBody();
            registerBody.setCompanyName(this.companyName);
            registerBody.setBusinessLicense(this.businessLicense);
            registerBody.setUnifiedIdentifyCreditCode(this.unifiedIdentifyCreditCode);
            registerBody.setPassword(this.password);
            registerBody.setUserName(this.userName);
            registerBody.setRealName(this.realName);
            registerBody.setLegalType(this.legalType);
            registerBody.setAddress(this.address);
            registerBody.setCellphone(this.cellphone);
            registerBody.setIdCard(this.idCard);
            registerBody.setLegalPersonId(this.legalPersonId);
            return registerBody;
        }
    }

}
