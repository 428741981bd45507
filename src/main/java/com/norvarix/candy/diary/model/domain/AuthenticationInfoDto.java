/*
 * Gathers verification state for one record: identity details and a face image, plus
 * qualifications, wx, job, assets, income and sesame groups. Each group carries an int status and
 * most carry media references, description text and an int access restriction. Every getter and
 * setter only reads or writes its own field, with no validation, so the object holds whatever the
 * caller put in. Unset ints read as 0, booleans as false and Strings as null, so an absent value
 * cannot be told apart from an explicit 0 or false.
 */
package com.norvarix.candy.diary.model.domain;

public class AuthenticationInfoDto {

    /**
     * qualificationsStatus : 学历状态
     * qualificationsCover : 封面文件
     * qualificationsVideo : 视频文件
     * qualificationsImage : 证明文件
     * qualificationsDescribe : 说明
     * qualificationsAccessRestriction : 准入限制
     * wxAccount : 微信
     * wxAccessRestriction : 准入限制
     * academicDegree : 学历
     * jobStatus : 工作状态
     * jobImage : 证明
     * jobVideo : 视频
     * jobAccessRestriction : 准入限制
     * incomeStatus : 收入状态
     * assetsAccessRestriction : 准入限制
     */
    private String identityCardNo;
    /**
     * identityCardNo, customerName and faceImage, together with identityStatus, make up the
     * identity part. They are plain Strings, and the card number gets no format check.
     */
    private String customerName;
    private String faceImage;
    /**
     * The cover and video pairs for qualifications, assets, job and income are declared here. Each
     * group's image, describe and status fields sit further down.
     */
    private String qualificationsCover;
    private String qualificationsVideo;
    private String assetsCover;
    private String assetsVideo;
    private String jobCover;
    private String jobVideo;
    private String incomeCover;
    private String incomeVideo;
    /**
     * customerLevelStatus is a boolean while identityStatus is an int code. The class gives no
     * meaning to particular int values.
     */
    private boolean customerLevelStatus;
    private int identityStatus;
    /**
     * The five exist flags are booleans kept apart from the matching int status fields. Nothing
     * here keeps a flag and its status in step, so setting one leaves the other unchanged.
     */
    private boolean existQualificationsStatus;
    private boolean existJobStatus;
    private boolean existAssetsStatus;
    private boolean existIncomeStatus;
    private boolean existSesameStatus;
    private int qualificationsStatus;
    private String qualificationsImage;
    private String qualificationsDescribe;
    /**
     * Access restriction codes are plain ints, one each for qualifications, wx, job, assets and
     * income; the sesame group has none.
     */
    private int qualificationsAccessRestriction;
    private int wxStatus;
    private String wxAccount;
    private int wxAccessRestriction;
    private String academicDegree;
    private int jobStatus;
    private String jobImage;
    private String jobDescribe;
    private int jobAccessRestriction;
    private int assetsStatus;
    private String assetsImage;
    private String assetsDescribe;
    private int assetsAccessRestriction;
    private int incomeStatus;
    private String incomeImage;
    private String incomeDescribe;
    private int incomeAccessRestriction;
    private int sesameStatus;
    /**
     * sesamePoint and sesameLevel are int here, unlike the String fields of the same names in
     * AccessInfoDto. Copying from that class needs Integer.parseInt, which throws
     * NumberFormatException on non-numeric text; copying back needs String.valueOf.
     */
    private int sesamePoint;
    private String sesameImage;
    private int sesameLevel;
    /**
     * sesameCover and sesameVideo give the sesame group the same cover and video pair the other
     * groups have, alongside sesameImage.
     */
    private String sesameCover;
    private String sesameVideo;
    /**
     * marryIds is held as one String; the class neither splits nor joins it, so any structure
     * inside it is left to callers.
     */
    private String marryIds;

    /**
     * Accessors follow JavaBeans naming, with get for int and String fields and is for boolean
     * fields. This matters to any tool that finds properties by those prefixes.
     */
    public String getMarryIds() {
        return marryIds;
    }

    public void setMarryIds(String marryIds) {
        this.marryIds = marryIds;
    }

    public String getSesameCover() {
        return sesameCover;
    }

    public void setSesameCover(String sesameCover) {
        this.sesameCover = sesameCover;
    }

    public String getSesameVideo() {
        return sesameVideo;
    }

    public void setSesameVideo(String sesameVideo) {
        this.sesameVideo = sesameVideo;
    }

    public String getIdentityCardNo() {
        return identityCardNo;
    }

    public void setIdentityCardNo(String identityCardNo) {
        this.identityCardNo = identityCardNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getFaceImage() {
        return faceImage;
    }

    public void setFaceImage(String faceImage) {
        this.faceImage = faceImage;
    }

    /**
     * getIdentityStatus returns 0 when the status was never set, the int default.
     */
    public int getIdentityStatus() {
        return identityStatus;
    }

    public void setIdentityStatus(int identityStatus) {
        this.identityStatus = identityStatus;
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

    /**
     * qualificationsStatus is independent of existQualificationsStatus; changing one through its
     * setter does not touch the other.
     */
    public int getQualificationsStatus() {
        return qualificationsStatus;
    }

    public void setQualificationsStatus(int qualificationsStatus) {
        this.qualificationsStatus = qualificationsStatus;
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

    public int getQualificationsAccessRestriction() {
        return qualificationsAccessRestriction;
    }

    public void setQualificationsAccessRestriction(int qualificationsAccessRestriction) {
        this.qualificationsAccessRestriction = qualificationsAccessRestriction;
    }

    public String getAcademicDegree() {
        return academicDegree;
    }

    public void setAcademicDegree(String academicDegree) {
        this.academicDegree = academicDegree;
    }

    public int getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(int jobStatus) {
        this.jobStatus = jobStatus;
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

    public int getJobAccessRestriction() {
        return jobAccessRestriction;
    }

    public void setJobAccessRestriction(int jobAccessRestriction) {
        this.jobAccessRestriction = jobAccessRestriction;
    }

    public int getAssetsStatus() {
        return assetsStatus;
    }

    public void setAssetsStatus(int assetsStatus) {
        this.assetsStatus = assetsStatus;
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

    public int getAssetsAccessRestriction() {
        return assetsAccessRestriction;
    }

    public void setAssetsAccessRestriction(int assetsAccessRestriction) {
        this.assetsAccessRestriction = assetsAccessRestriction;
    }

    public int getIncomeStatus() {
        return incomeStatus;
    }

    public void setIncomeStatus(int incomeStatus) {
        this.incomeStatus = incomeStatus;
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

    public int getIncomeAccessRestriction() {
        return incomeAccessRestriction;
    }

    public void setIncomeAccessRestriction(int incomeAccessRestriction) {
        this.incomeAccessRestriction = incomeAccessRestriction;
    }

    public int getSesameStatus() {
        return sesameStatus;
    }

    public void setSesameStatus(int sesameStatus) {
        this.sesameStatus = sesameStatus;
    }

    public int getSesamePoint() {
        return sesamePoint;
    }

    public void setSesamePoint(int sesamePoint) {
        this.sesamePoint = sesamePoint;
    }

    public String getSesameImage() {
        return sesameImage;
    }

    public void setSesameImage(String sesameImage) {
        this.sesameImage = sesameImage;
    }

    public int getSesameLevel() {
        return sesameLevel;
    }

    public void setSesameLevel(int sesameLevel) {
        this.sesameLevel = sesameLevel;
    }

    /**
     * isExistQualificationsStatus reads only the boolean flag and never looks at
     * qualificationsStatus, so the two can disagree.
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
     * isCustomerLevelStatus returns false until set, the boolean default.
     */
    public boolean isCustomerLevelStatus() {
        return customerLevelStatus;
    }

    public void setCustomerLevelStatus(boolean customerLevelStatus) {
        this.customerLevelStatus = customerLevelStatus;
    }


    /**
     * The cover and video accessors come last although their fields are declared near the top;
     * method order has no effect.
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

    public String getIncomeCover() {
        return incomeCover;
    }

    public void setIncomeCover(String incomeCover) {
        this.incomeCover = incomeCover;
    }

    /**
     * getIncomeVideo returns the stored reference unchanged, or null if setIncomeVideo was never
     * called.
     */
    public String getIncomeVideo() {
        return incomeVideo;
    }

    public void setIncomeVideo(String incomeVideo) {
        this.incomeVideo = incomeVideo;
    }
}
