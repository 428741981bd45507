/*
 * Holds a user profile: id, nickname, avatar address, gender, location, age, height, weight, three
 * skill ids, hobby, constellation id, feelings status, requirement, profile text, marriage ids and
 * an int sexStatus. Every field except sexStatus is a String, so numbers such as age, height and
 * weight are stored as text and never parsed or checked here. CustomerDetailBodyBuilder, opened by
 * aCustomerDetailBody(), collects values through chained with methods, and build() copies each
 * builder field onto a new CustomerDetailBody. A string left unset comes out null, while sexStatus
 * comes out 0 unless withSexStatus was called.
 */
package com.norvarix.candy.diary.model.body;

public class CustomerDetailBody {
    /** 用户id */
    private String customerId;
    /** 昵称 */
    private String nickName;
    /** 头像url */
    private String headimageUrl;
    /** 性别 */
    private String gender;
    /** 区 */
    private String district;
    /** 城市 */
    private String city;
    /** 年龄 */
    private String age;
    /** 身高 */
    private String height;
    /** 体重 */
    private String weight;
    /** 技能一id */
    private String oneSkillId;
    /** 技能二id */
    private String twoSkillId;
    /** 技能三id */
    private String threeSkillId;
    /** 爱好 */
    private String hobby;
    /** 星座信息id */
    private String constellationId;
    /** 情感状况 */
    private String feelStatus;
    /** 要求 */
    private String requirement;
    /** 个人资料 */
    private String profile;
    /** 省 */
    private String province;
    /** 婚姻status */
    private String marryIds;
    private int sexStatus;

    /**
     * Holds a twin of each outer field until build(); the builder adds no validation or defaults
     * of its own.
     */
    public static final class CustomerDetailBodyBuilder {
        private String customerId;
        private String nickName;
        private String headimageUrl;
        private String gender;
        private String district;
        private String city;
        private String age;
        private String height;
        private String weight;
        private String oneSkillId;
        private String twoSkillId;
        private String threeSkillId;
        private String hobby;
        private String constellationId;
        private String feelStatus;
        private String requirement;
        private String profile;
        private String province;
        private String marryIds;
        private int sexStatus;

        /**
         * Private so that code outside this class begins from aCustomerDetailBody().
         */
        private CustomerDetailBodyBuilder() {
        }

        public static CustomerDetailBodyBuilder aCustomerDetailBody() {
            return new CustomerDetailBodyBuilder();
        }

        public CustomerDetailBodyBuilder withCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public CustomerDetailBodyBuilder withNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public CustomerDetailBodyBuilder withHeadimageUrl(String headimageUrl) {
            this.headimageUrl = headimageUrl;
            return this;
        }

        public CustomerDetailBodyBuilder withGender(String gender) {
            this.gender = gender;
            return this;
        }

        public CustomerDetailBodyBuilder withCity(String district) {
            this.district = district;
            return this;
        }

        public CustomerDetailBodyBuilder withProvince(String city) {
            this.city = city;
            return this;
        }

        /**
         * Age is text, so withAge("25") stores the string "25", and a value such as an empty
         * string or null is kept as given.
         */
        public CustomerDetailBodyBuilder withAge(String age) {
            this.age = age;
            return this;
        }

        public CustomerDetailBodyBuilder withHeight(String height) {
            this.height = height;
            return this;
        }

        public CustomerDetailBodyBuilder withWeight(String weight) {
            this.weight = weight;
            return this;
        }

        /**
         * The three skill ids are independent slots; setting only the first leaves the other two
         * null, and nothing stops the same id from being stored in more than one slot.
         */
        public CustomerDetailBodyBuilder withOneSkillId(String oneSkillId) {
            this.oneSkillId = oneSkillId;
            return this;
        }

        public CustomerDetailBodyBuilder withTwoSkillId(String twoSkillId) {
            this.twoSkillId = twoSkillId;
            return this;
        }

        public CustomerDetailBodyBuilder withThreeSkillId(String threeSkillId) {
            this.threeSkillId = threeSkillId;
            return this;
        }

        public CustomerDetailBodyBuilder withHobby(String hobby) {
            this.hobby = hobby;
            return this;
        }

        public CustomerDetailBodyBuilder withConstellationId(String constellationId) {
            this.constellationId = constellationId;
            return this;
        }

        public CustomerDetailBodyBuilder withFeelStatus(String feelStatus) {
            this.feelStatus = feelStatus;
            return this;
        }

        public CustomerDetailBodyBuilder withRequirement(String requirement) {
            this.requirement = requirement;
            return this;
        }

        public CustomerDetailBodyBuilder withProfile(String profile) {
            this.profile = profile;
            return this;
        }

        public CustomerDetailBodyBuilder withDistrict(String district) {
            this.district = district;
            return this;
        }

        /**
         * Stored as one string even though the name is plural; any splitting into several ids
         * happens outside this class.
         */
        public CustomerDetailBodyBuilder withMarryIds(String marryIds) {
            this.marryIds = marryIds;
            return this;
        }

        /**
         * Being a primitive int, this field cannot be null, so a caller that never sets it cannot
         * be told apart from one that passes 0.
         */
        public CustomerDetailBodyBuilder withSexStatus(int sexStatus) {
            this.sexStatus = sexStatus;
            return this;
        }

        /**
         * The outer fields are assigned in a different order from their declaration, which has no
         * effect because each assignment copies an independent value.
         */
        public CustomerDetailBody build() {
            CustomerDetailBody customerDetailBody = new CustomerDetailBody();
            customerDetailBody.province = this.province;
            customerDetailBody.threeSkillId = this.threeSkillId;
            customerDetailBody.feelStatus = this.feelStatus;
            customerDetailBody.customerId = this.customerId;
            customerDetailBody.age = this.age;
            customerDetailBody.height = this.height;
            customerDetailBody.requirement = this.requirement;
            customerDetailBody.constellationId = this.constellationId;
            customerDetailBody.headimageUrl = this.headimageUrl;
            customerDetailBody.twoSkillId = this.twoSkillId;
            customerDetailBody.hobby = this.hobby;
            customerDetailBody.nickName = this.nickName;
            customerDetailBody.weight = this.weight;
            customerDetailBody.oneSkillId = this.oneSkillId;
            customerDetailBody.profile = this.profile;
            customerDetailBody.district = this.district;
            customerDetailBody.gender = this.gender;
            customerDetailBody.city = this.city;
            customerDetailBody.sexStatus = this.sexStatus;
            customerDetailBody.marryIds = this.marryIds;
            return customerDetailBody;
        }
    }
}
