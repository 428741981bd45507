/*
 * Holds twenty text values in five groups: academic qualification, the wxAccount value, job,
 * assets, income, plus the two sesame values. Each value has its own getter and setter, which read
 * or write only that field with no checks or conversion. Every field is a String with no
 * initializer, so it reads as null until its setter is called. The accessors share no state, so
 * they can be called in any order.
 */
package com.norvarix.candy.diary.model.domain;

public class AccessInfoDto {

    /**
     * academicDegree : 学历
     * qualificationsCover : 学历封面
     * qualificationsVideo : 学历视频
     * qualificationsImage : 学历证明
     * qualificationsDescribe : 学历说明
     * wxAccount : 微信号
     * jobCover : 工作封面
     * jobVideo : 工作视频
     * jobImage : 工作证明
     * jobDescribe : 工作说明
     * assetsCover : 资产封面
     * assetsVideo : 资产视频
     * assetsImage : 资产证明
     * assetsDescribe : 资产说明
     * incomeCover : 收入封面
     * incomeVideo : 收入视频
     * incomeImage : 收入证明
     * incomeDescribe : 收入说明
     * sesamePoint : 芝麻分
     * sesameLevel : 芝麻等级
     */

    private String academicDegree;
    /**
     * The qualifications, job, assets and income groups each repeat the same four slots: cover,
     * video, image and describe. Code that fills one group therefore lines up field for field with
     * the other three.
     */
    private String qualificationsCover;
    private String qualificationsVideo;
    private String qualificationsImage;
    private String qualificationsDescribe;
    /**
     * wxAccount is a lone account string with no cover, video or image slot, unlike the four
     * groups around it.
     */
    private String wxAccount;
    private String jobCover;
    private String jobVideo;
    private String jobImage;
    private String jobDescribe;
    private String assetsCover;
    private String assetsVideo;
    private String assetsImage;
    private String assetsDescribe;
    private String incomeCover;
    private String incomeVideo;
    private String incomeImage;
    private String incomeDescribe;
    /**
     * sesamePoint and sesameLevel are Strings here, while AuthenticationInfoDto keeps int fields
     * with the same names. Moving a value between the two classes needs Integer.parseInt, which
     * throws NumberFormatException on non-numeric text, or String.valueOf in the other direction.
     */
    private String sesamePoint;
    private String sesameLevel;

    /**
     * Accessors are listed in a different order from the fields, starting with the cover and video
     * pairs. Each one touches only its own field, so their order has no effect.
     */
    public String getQualificationsCover() {
        return qualificationsCover;
    }

    public void setQualificationsCover(String qualificationsCover) {
        this.qualificationsCover = qualificationsCover;
    }

    public String getQualificationsVideo() {
        return qualificationsVideo;
    }

    public void setQualificationsVideo(String qualificationsVideo) {
        this.qualificationsVideo = qualificationsVideo;
    }

    public String getJobCover() {
        return jobCover;
    }

    public void setJobCover(String jobCover) {
        this.jobCover = jobCover;
    }

    public String getJobVideo() {
        return jobVideo;
    }

    public void setJobVideo(String jobVideo) {
        this.jobVideo = jobVideo;
    }

    public String getIncomeCover() {
        return incomeCover;
    }

    public void setIncomeCover(String incomeCover) {
        this.incomeCover = incomeCover;
    }

    public String getIncomeVideo() {
        return incomeVideo;
    }

    public void setIncomeVideo(String incomeVideo) {
        this.incomeVideo = incomeVideo;
    }

    public String getAssetsCover() {
        return assetsCover;
    }

    public void setAssetsCover(String assetsCover) {
        this.assetsCover = assetsCover;
    }

    public String getAssetsVideo() {
        return assetsVideo;
    }

    public void setAssetsVideo(String assetsVideo) {
        this.assetsVideo = assetsVideo;
    }

    public String getWxAccount() {
        return wxAccount;
    }

    public void setWxAccount(String wxAccount) {
        this.wxAccount = wxAccount;
    }

    public String getQualificationsImage() {
        return qualificationsImage;
    }

    public void setQualificationsImage(String qualificationsImage) {
        this.qualificationsImage = qualificationsImage;
    }

    public String getQualificationsDescribe() {
        return qualificationsDescribe;
    }

    public void setQualificationsDescribe(String qualificationsDescribe) {
        this.qualificationsDescribe = qualificationsDescribe;
    }

    /**
     * getAcademicDegree returns null until setAcademicDegree is called, because the field has no
     * initializer.
     */
    public String getAcademicDegree() {
        return academicDegree;
    }

    public void setAcademicDegree(String academicDegree) {
        this.academicDegree = academicDegree;
    }

    public String getJobImage() {
        return jobImage;
    }

    public void setJobImage(String jobImage) {
        this.jobImage = jobImage;
    }

    public String getJobDescribe() {
        return jobDescribe;
    }

    public void setJobDescribe(String jobDescribe) {
        this.jobDescribe = jobDescribe;
    }

    public String getAssetsImage() {
        return assetsImage;
    }

    public void setAssetsImage(String assetsImage) {
        this.assetsImage = assetsImage;
    }

    public String getAssetsDescribe() {
        return assetsDescribe;
    }

    public void setAssetsDescribe(String assetsDescribe) {
        this.assetsDescribe = assetsDescribe;
    }

    public String getIncomeImage() {
        return incomeImage;
    }

    public void setIncomeImage(String incomeImage) {
        this.incomeImage = incomeImage;
    }

    public String getIncomeDescribe() {
        return incomeDescribe;
    }

    public void setIncomeDescribe(String incomeDescribe) {
        this.incomeDescribe = incomeDescribe;
    }

    /**
     * getSesamePoint returns the stored text unchanged with no numeric check, so an empty or
     * non-numeric value passes straight through.
     */
    public String getSesamePoint() {
        return sesamePoint;
    }

    public void setSesamePoint(String sesamePoint) {
        this.sesamePoint = sesamePoint;
    }

    public String getSesameLevel() {
        return sesameLevel;
    }

    /**
     * setSesameLevel keeps whatever String it is given, null included; a caller that needs an int
     * must convert it.
     */
    public void setSesameLevel(String sesameLevel) {
        this.sesameLevel = sesameLevel;
    }
}
