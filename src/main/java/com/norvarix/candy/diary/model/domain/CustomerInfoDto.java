/*
 * Read-only profile holder: private fields exposed by getters, plus two public int flags and a
 * nested CustomerInfoBean holding gender, text fields, location names and points. There are no
 * setters, so values arrive only through direct field filling. Absent numeric fields read 0 and
 * absent strings read null.
 */
package com.norvarix.candy.diary.model.domain;

/**
 * The signed-in customer's own profile. identityStatus (1 = real name verified) and sexStatus are
 * public fields read directly.
 */
public class CustomerInfoDto {
    public int identityStatus;
    public int sexStatus;
    private String nickName;
    private String headimageUrl;
    private int age;
    private int height;
    private String hobby;
    private String marryIds;
    private int constellationId;
    private int feelStatus;
    private String oneSkillName;
    private String twoSkillName;
    private String threeSkillName;
    private int customerLevelTime;
    /**
     * redDot is a primitive boolean, so it reads false when it is not set.
     */
    private boolean redDot;
    /**
     * Can be null if the nested object was never filled, so check it before calling its getters.
     */
    private CustomerInfoBean customerInfo;

    public String getNickName() {
        return nickName;
    }

    public String getHeadimageUrl() {
        return headimageUrl;
    }

    public int getAge() {
        return age;
    }

    public int getHeight() {
        return height;
    }

    public String getHobby() {
        return hobby;
    }

    public String getMarryIds() {
        return marryIds;
    }

    public int getConstellationId() {
        return constellationId;
    }

    public int getFeelStatus() {
        return feelStatus;
    }

    public String getOneSkillName() {
        return oneSkillName;
    }

    public String getTwoSkillName() {
        return twoSkillName;
    }

    public String getThreeSkillName() {
        return threeSkillName;
    }

    public int getCustomerLevelTime() {
        return customerLevelTime;
    }

    public boolean isRedDot() {
        return redDot;
    }

    public CustomerInfoBean getCustomerInfo() {
        return customerInfo;
    }

    /**
     * The nested part of the profile, with getters for everything except vipTime.
     */
    public static class CustomerInfoBean {
        /**
         * vipTime is a public String with no getter, read directly as a field just like
         * identityStatus.
         */
        public String vipTime;
        private String gender;
        private String profile;
        private String requirement;
        private String provinceName;
        private String cityName;
        /**
         * userPoint is an int and reads 0 when it is not set.
         */
        private int userPoint;

        public String getGender() {
            return gender;
        }

        public String getProfile() {
            return profile;
        }

        public String getRequirement() {
            return requirement;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public int getUserPoint() {
            return userPoint;
        }
    }
}
