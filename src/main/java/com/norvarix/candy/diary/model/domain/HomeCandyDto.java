/*
 * Flat carrier for one person entry: identity, profile text, per-category restriction codes,
 * access and existence flags, status codes, a distance string, and extra id, nickname and avatar
 * trios prefixed black and follower. It has no logic beyond getters and setters. Primitive fields
 * fall back to 0 or false when never set. Two accessor pairs, isVip/setVip and isIsVip/setIsVip,
 * read and write the same vip flag.
 */
package com.norvarix.candy.diary.model.domain;

public class HomeCandyDto {
    /**
     * customerId, nickName and headimageUrl form the main identity trio. The black and follower
     * prefixed fields below repeat the same three parts.
     */
    private String customerId;
    private String nickName;
    private String headimageUrl;
    /**
     * gender and age are plain ints with no range checks here, so an unset value reads as 0.
     */
    private int gender;
    private int age;
    private String profile;
    /**
     * wxStatus and spendStatus are int codes. Their values are not interpreted anywhere in this
     * class.
     */
    private int wxStatus;
    private int spendStatus;
    private String wxAccount;

    /**
     * Integer restriction codes, one for each of six categories: wx, job, income, qualifications,
     * assets and sesame. The boolean access status fields further down cover the same six
     * categories.
     */
    private int wxAccessRestriction;
    private int jobAccessRestriction;
    private int incomeAccessRestriction;
    private int qualificationsAccessRestriction;
    private int assetsAccessRestriction;
    private int sesameAccessRestriction;

    /**
     * memberStatus is an int code kept separate from the boolean vip flag. Nothing here ties one
     * to the other.
     */
    private int memberStatus;

    /**
     * Because the field is named isVip, it has two accessor pairs, isVip/setVip and
     * isIsVip/setIsVip. Both pairs touch this one field, so a value written through either pair is
     * read back through both.
     */
    private boolean isVip;

    /**
     * Accessors for the six boolean access flags, declared ahead of the fields they read.
     */
    public boolean isWxAccessStatus() {
        return wxAccessStatus;
    }

    public void setWxAccessStatus(boolean wxAccessStatus) {
        this.wxAccessStatus = wxAccessStatus;
    }

    public boolean isJobAccessStatus() {
        return jobAccessStatus;
    }

    public void setJobAccessStatus(boolean jobAccessStatus) {
        this.jobAccessStatus = jobAccessStatus;
    }

    public boolean isAssetsAccessStatus() {
        return assetsAccessStatus;
    }

    public void setAssetsAccessStatus(boolean assetsAccessStatus) {
        this.assetsAccessStatus = assetsAccessStatus;
    }

    public boolean isIncomeAccessStatus() {
        return incomeAccessStatus;
    }

    public void setIncomeAccessStatus(boolean incomeAccessStatus) {
        this.incomeAccessStatus = incomeAccessStatus;
    }

    public boolean isQualificationsAccessStatus() {
        return qualificationsAccessStatus;
    }

    public void setQualificationsAccessStatus(boolean qualificationsAccessStatus) {
        this.qualificationsAccessStatus = qualificationsAccessStatus;
    }

    public boolean isSesameAccessStatus() {
        return sesameAccessStatus;
    }

    public void setSesameAccessStatus(boolean sesameAccessStatus) {
        this.sesameAccessStatus = sesameAccessStatus;
    }

    /**
     * Boolean access flags for the same six categories as the integer restriction codes above.
     * Each defaults to false.
     */
    private boolean wxAccessStatus;
    private boolean jobAccessStatus;
    private boolean incomeAccessStatus;
    private boolean qualificationsAccessStatus;
    private boolean assetsAccessStatus;
    private boolean sesameAccessStatus;



    /**
     * Existence flags cover only five categories (qualifications, job, assets, income, sesame).
     * There is no wx entry, unlike the access groups.
     */
    public boolean isExistQualificationsStatus() {
        return existQualificationsStatus;
    }

    public void setExistQualificationsStatus(boolean existQualificationsStatus) {
        this.existQualificationsStatus = existQualificationsStatus;
    }

    public boolean isExistJobStatus() {
        return existJobStatus;
    }

    public void setExistJobStatus(boolean existJobStatus) {
        this.existJobStatus = existJobStatus;
    }

    public boolean isExistAssetsStatus() {
        return existAssetsStatus;
    }

    public void setExistAssetsStatus(boolean existAssetsStatus) {
        this.existAssetsStatus = existAssetsStatus;
    }

    public boolean isExistIncomeStatus() {
        return existIncomeStatus;
    }

    public void setExistIncomeStatus(boolean existIncomeStatus) {
        this.existIncomeStatus = existIncomeStatus;
    }

    public boolean isExistSesameStatus() {
        return existSesameStatus;
    }

    public void setExistSesameStatus(boolean existSesameStatus) {
        this.existSesameStatus = existSesameStatus;
    }
    /**
     * Backing fields for the existence accessors above, each false until set.
     */
    private boolean existQualificationsStatus;
    private boolean existJobStatus;
    private boolean existAssetsStatus;
    private boolean existIncomeStatus;
    private boolean existSesameStatus;
    /**
     * distance is kept as text, so it holds whatever formatting it arrives with. No unit or
     * numeric parsing is applied here.
     */
    private String distance;

    /**
     * First of the two accessor pairs for the vip flag. The isIsVip/setIsVip pair further down
     * reads and writes the same field.
     */
    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadimageUrl() {
        return headimageUrl;
    }

    public void setHeadimageUrl(String headimageUrl) {
        this.headimageUrl = headimageUrl;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public int getWxStatus() {
        return wxStatus;
    }

    public void setWxStatus(int wxStatus) {
        this.wxStatus = wxStatus;
    }

    public String getWxAccount() {
        return wxAccount;
    }

    public void setWxAccount(String wxAccount) {
        this.wxAccount = wxAccount;
    }

    public int getWxAccessRestriction() {
        return wxAccessRestriction;
    }

    public void setWxAccessRestriction(int wxAccessRestriction) {
        this.wxAccessRestriction = wxAccessRestriction;
    }

    public int getJobAccessRestriction() {
        return jobAccessRestriction;
    }

    public void setJobAccessRestriction(int jobAccessRestriction) {
        this.jobAccessRestriction = jobAccessRestriction;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(int memberStatus) {
        this.memberStatus = memberStatus;
    }

    /**
     * Second accessor pair for the same vip field as isVip/setVip above.
     */
    public boolean isIsVip() {
        return isVip;
    }

    public void setIsVip(boolean vip) {
        isVip = vip;
    }

    public int getAssetsAccessRestriction() {
        return assetsAccessRestriction;
    }

    public void setAssetsAccessRestriction(int assetsAccessRestriction) {
        this.assetsAccessRestriction = assetsAccessRestriction;
    }

    /**
     * Integer status codes for job, assets, income and qualifications. sesameStatus is declared
     * separately below, and wx and spend have their own status fields near the top.
     */
    private int jobStatus;
    private int assetsStatus;
    private int incomeStatus;
    private int qualificationsStatus;

    public int getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(int jobStatus) {
        this.jobStatus = jobStatus;
    }

    public int getAssetsStatus() {
        return assetsStatus;
    }

    public void setAssetsStatus(int assetsStatus) {
        this.assetsStatus = assetsStatus;
    }

    public int getIncomeStatus() {
        return incomeStatus;
    }

    public void setIncomeStatus(int incomeStatus) {
        this.incomeStatus = incomeStatus;
    }

    public int getQualificationsStatus() {
        return qualificationsStatus;
    }

    public void setQualificationsStatus(int qualificationsStatus) {
        this.qualificationsStatus = qualificationsStatus;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getSpendStatus() {
        return spendStatus;
    }

    public void setSpendStatus(int spendStatus) {
        this.spendStatus = spendStatus;
    }

    public int getIncomeAccessRestriction() {
        return incomeAccessRestriction;
    }

    public void setIncomeAccessRestriction(int incomeAccessRestriction) {
        this.incomeAccessRestriction = incomeAccessRestriction;
    }

    public int getQualificationsAccessRestriction() {
        return qualificationsAccessRestriction;
    }

    public void setQualificationsAccessRestriction(int qualificationsAccessRestriction) {
        this.qualificationsAccessRestriction = qualificationsAccessRestriction;
    }

    public int getSesameAccessRestriction() {
        return sesameAccessRestriction;
    }

    public void setSesameAccessRestriction(int sesameAccessRestriction) {
        this.sesameAccessRestriction = sesameAccessRestriction;
    }

    public int getSesameStatus() {
        return sesameStatus;
    }

    public void setSesameStatus(int sesameStatus) {
        this.sesameStatus = sesameStatus;
    }
    /**
     * Backing field for getSesameStatus/setSesameStatus above.
     */
    private int sesameStatus;

    /**
     * Two further identity trios in the same shape as customerId, nickName and headimageUrl: one
     * prefixed black and one prefixed follower.
     */
    private String blackId;
    private String blackNickName;
    private String blackHeadimageUrl;
    private String followerId;
    private String followerNickName;
    private String followerHeadimageUrl;

    public String getBlackId() {
        return blackId;
    }

    public void setBlackId(String blackId) {
        this.blackId = blackId;
    }

    public String getBlackNickName() {
        return blackNickName;
    }

    public void setBlackNickName(String blackNickName) {
        this.blackNickName = blackNickName;
    }

    public String getBlackHeadimageUrl() {
        return blackHeadimageUrl;
    }

    public void setBlackHeadimageUrl(String blackHeadimageUrl) {
        this.blackHeadimageUrl = blackHeadimageUrl;
    }

    public String getFollowerId() {
        return followerId;
    }

    public void setFollowerId(String followerId) {
        this.followerId = followerId;
    }

    public String getFollowerNickName() {
        return followerNickName;
    }

    public void setFollowerNickName(String followerNickName) {
        this.followerNickName = followerNickName;
    }

    public String getFollowerHeadimageUrl() {
        return followerHeadimageUrl;
    }

    public void setFollowerHeadimageUrl(String followerHeadimageUrl) {
        this.followerHeadimageUrl = followerHeadimageUrl;
    }
}
