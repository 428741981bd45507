/*
 * Flat, mutable snapshot of one customer's homepage: profile facts, verification states,
 * per-section visibility and access values, counters, three skill slots and red-dot data, nearly
 * all with a plain getter and setter. Assets, income, job and qualifications each have four
 * separate values: an int verification status, a boolean for whether the section shows, an int
 * access restriction, and a boolean access result. No accessor cross-checks these, so code
 * deciding what to display must read the related fields together. On a fresh instance, primitives
 * are 0 or false and objects are null.
 */
package com.norvarix.candy.diary.model.domain;

import java.util.List;

public class CustomerHomepageDto {

    /**
     * userStatus : 0    用户认证信息
     * authentication : 1     填写章状态显示 0为显示添加认证章 1为正常认证
     * identityStatus : 1      实名认证状态显示 0为显示添加认证章 1为正常认证
     * riseDiamondNum : 0
     * declineDiamondNum : 0
     * messageNum : 3
     * dynamicNum : 11
     * sesamePoint : 801
     * gender : 1
     * age : 28
     * height : 160
     * weight : 55
     * assetsStatus : 0     个人填写信息  0 未认证 1 已认证
     * incomeStatus : 0        0 未认证 1 已认证
     * sesameStatus : 2     0 未认证 1 由于你的信用分不够未上传芝麻信用  2 已认证
     * spendStatus : 0   0 未认证 只显示显示已认证芝麻信用的用户
     * photoNum:3     客户满意度 0：客户为未创建相册或已创建相册但未发布相片  >0：相片数量 1:普通满意级  2:高度满意级 3以及以上:极力认可级]
     *                          1:普通满意级（创建相册）  2:高度满意级（相册有相片）  3以及以上:情有独钟级（相册有3张以及以上相片）  4：极力认可级  优质用户（已完成高度满意级但未完成极力认可级 ）
     * identityStatus:0       0：客户没通过实名认证 >0：客户已通过实名认证
     * constellationName : 处女座
     * city : 100000
     * cityName : 安徽
     * constellationId : 3
     * requirement : 对朋友对人不错
     * wxAccessRestriction : 0           访问类型 0、不允许随意访问 1:申请后访问
     * wxStatus : 0               0：可申请或待申请 1:申请被拒绝后30天 2:已申请未处理 3:访问后可查看  4申请并查看后可立即查看
     * wxAccount : 微信号
     * profile : 我么我么
     * existAssetsStatus:是否显示资产 false 不显示 true 显示
     * assetsAccessRestriction : 1、不允许随意访问 0:申请后访问
     * incomeAccessRestriction : 0、不允许随意访问 1:申请后访问
     * albumAccessRestriction : 0、不允许随意访问 1:申请后访问
     * existQualificationsStatus:是否显示资质 false 不显示 true 显示
     * qualificationsAccessRestriction : 0、不允许随意访问 1:申请后访问
     * qualificationsStatus : 0     0未认证 1已认证
     * jobStatus : 0      0为未认证 1为已认证
     * existSesameStatus:是否显示芝麻信息 false 不显示 true 显示
     * existJobStatus:是否显示工作信息 false 不显示 true 显示
     * jobAccessRestriction : 0、不允许随意访问 1:申请后访问
     * existIncomeStatus:是否显示收入信息 false 不显示 true 显示
     * oneSkillId : 1
     * twoSkillId : 2
     * threeSkillId : 3
     * oneSkillName : 游泳
     * twoSkillName : 跑步
     * threeSkillName : 台球
     * followStatus : false      false 未关注 true 关注中
     * blackStatus : false     false 未拉黑 true 拉黑了
     * chatStatus : true      false 未聊天 true 聊天
     * isVip : true          是否是专属服务
     * wxAccessStatus : true     访问微信状态 true 可以直接访问 false 未申请或申请未通过
     * jobAccessStatus : false    访问工作信息 true 可以直接访问 false 未申请或申请未通过
     * albumAccessStatus : false       访问相册 true 可以直接访问 false 未申请或申请未通过
     * assetsAccessStatus : false      访问财产 true 可以直接访问 false 未申请或申请未通过
     * incomeAccessStatus : false        访问收入 true 可以直接访问 false 未申请或申请未通过
     * qualificationsAccessStatus : false  访问资质 true 可以直接访问 false 未申请或申请未通过
     * currentBlackStatus : true    拉黑状态 true 可以从拉黑中移除 false无法拉黑
     * customerLevelStatus : false   true 客户满意度已升级 false客户满意度未升级
     * sexStatus:性取向 异性 等
     */

    private String customerId;
    private String loginName;
    private String nickName;
    private String headimageUrl;
    /**
     * userStatus, authentication and identityStatus are three independent ints. Setting one never
     * changes the others.
     */
    private int userStatus;
    private int authentication;
    /**
     * A bare int code; this class defines no values for it and checks none.
     */
    private int gender;
    private String profile;
    /**
     * age, height and weight are ints with no range check or unit conversion. 0 is both the
     * default and a storable value.
     */
    private int age;
    private int height;
    private int weight;
    private String hobby;
    /**
     * feelStatus holds the code and feelStatusName the display text. They are set separately, so
     * nothing keeps them in agreement.
     */
    private int feelStatus;
    private String feelStatusName;
    private int assetsStatus;
    private int incomeStatus;
    private int sesameStatus;
    private int spendStatus;
    /**
     * city is a numeric code and cityName its display text. As with constellationId and
     * constellationName below, neither setter updates its partner field.
     */
    private int city;
    private String cityName;
    private int constellationId;
    private String constellationName;
    private String requirement;
    /**
     * wxAccessRestriction and wxStatus are int codes, while wxAccessStatus further down is a
     * separate boolean. Nothing in this class derives one from another, so all three must come
     * from the same source to agree.
     */
    private int wxAccessRestriction;
    private int wxStatus;
    /**
     * Plain text. Whether a caller may show it depends on the WeChat status fields, not on
     * anything this class checks.
     */
    private String wxAccount;
    /**
     * existQualificationsStatus is a boolean display switch, distinct from the int
     * qualificationsStatus two fields down. A section can be verified yet hidden, or shown yet
     * unverified.
     */
    private boolean existQualificationsStatus;
    private int qualificationsAccessRestriction;
    private int qualificationsStatus;
    private int jobStatus;
    private boolean existJobStatus;
    private int jobAccessRestriction;
    private boolean existAssetsStatus;
    /**
     * By the list above, this field uses 1 for no free access and 0 for access after applying.
     * That is the reverse of the income, album, job and qualifications restrictions, so code
     * shared across sections must not read the values alike.
     */
    private int assetsAccessRestriction;
    private boolean existIncomeStatus;
    /**
     * The sesame section has a display switch, a status and an access boolean but no restriction
     * int, unlike the four sections with all four values.
     */
    private boolean existSesameStatus;
    private int incomeAccessRestriction;
    /**
     * The album has only a restriction and an access boolean here. Its photo count is held
     * separately in photoNum.
     */
    private int albumAccessRestriction;
    /**
     * messageNum and dynamicNum are plain counters with no link to redNum or redList.
     */
    private int messageNum;
    private int dynamicNum;
    /**
     * Stored apart from sesameStatus, so a nonzero score can sit beside a status that says
     * unverified. This class does not reconcile them.
     */
    private int sesamePoint;
    /**
     * Skills are three fixed id/name slots rather than a list, so a fourth skill needs new fields.
     * An empty slot reads as id 0 and name null.
     */
    private int oneSkillId;
    private int twoSkillId;
    private int threeSkillId;
    private String oneSkillName;
    private String twoSkillName;
    private String threeSkillName;
    /**
     * followStatus, blackStatus and chatStatus all default to false, so an object built without
     * them reads as not followed, not blocked and no chat.
     */
    private boolean followStatus;
    private boolean blackStatus;
    private boolean chatStatus;
    /**
     * A single String, not a collection. Any splitting into separate ids is left to the caller.
     */
    private String marryIds;
    /**
     * Its accessors are isIsVip and setIsVip. Bean-style introspection therefore sees a property
     * named isVip, matching the field; renaming either accessor changes that property name.
     */
    private boolean isVip;
    /**
     * By the list above, 0 covers both no album and an album with no published photos, so this
     * value alone cannot separate those two cases.
     */
    private int photoNum;
    private int identityStatus;  // 0为未实名 1为已实名
    /**
     * Kept as Strings, as in CustomerDiamondDto, so they must be parsed before any sum or
     * comparison.
     */
    private String riseDiamondNum;
    private String declineDiamondNum;
    /**
     * With sesameAccessStatus, there are seven access booleans. Per the list above, false means
     * both "never applied" and "applied but not granted", so a false value alone cannot show
     * which.
     */
    private boolean wxAccessStatus;
    private boolean jobAccessStatus;
    private boolean albumAccessStatus;
    private boolean assetsAccessStatus;
    private boolean incomeAccessStatus;
    private boolean qualificationsAccessStatus;
    private boolean sesameAccessStatus;
    /**
     * Independent of blackStatus. Each can be true while the other is false, so neither can stand
     * in for the other.
     */
    private boolean currentBlackStatus;
    private boolean customerLevelStatus;
    /**
     * The only public field and the only one with no getter or setter, so callers read and write
     * it directly.
     */
    public int sexStatus;//性取向 异性 等
    /**
     * Declared as List<?>, so its element type is unknown here and reading items needs a cast.
     * Null until set.
     */
    private List<?> redList;
    private int redNum;
    /**
     * redNum, redDot and redList are set independently. A nonzero redNum or a non-empty redList
     * does not turn redDot on.
     */
    private boolean redDot;   // true 显示红点

    public String getMarryIds() {
        return marryIds;
    }

    public void setMarryIds(String marryIds) {
        this.marryIds = marryIds;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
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

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public int getAuthentication() {
        return authentication;
    }

    public void setAuthentication(int authentication) {
        this.authentication = authentication;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public int getFeelStatus() {
        return feelStatus;
    }

    public void setFeelStatus(int feelStatus) {
        this.feelStatus = feelStatus;
    }

    public String getFeelStatusName() {
        return feelStatusName;
    }

    public void setFeelStatusName(String feelStatusName) {
        this.feelStatusName = feelStatusName;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getConstellationId() {
        return constellationId;
    }

    public void setConstellationId(int constellationId) {
        this.constellationId = constellationId;
    }

    public String getConstellationName() {
        return constellationName;
    }

    public void setConstellationName(String constellationName) {
        this.constellationName = constellationName;
    }

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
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

    public int getQualificationsStatus() {
        return qualificationsStatus;
    }

    public void setQualificationsStatus(int qualificationsStatus) {
        this.qualificationsStatus = qualificationsStatus;
    }

    public boolean isExistQualificationsStatus() {
        return existQualificationsStatus;
    }

    public void setExistQualificationsStatus(boolean existQualificationsStatus) {
        this.existQualificationsStatus = existQualificationsStatus;
    }

    public int getQualificationsAccessRestriction() {
        return qualificationsAccessRestriction;
    }

    public void setQualificationsAccessRestriction(int qualificationsAccessRestriction) {
        this.qualificationsAccessRestriction = qualificationsAccessRestriction;
    }

    public int getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(int jobStatus) {
        this.jobStatus = jobStatus;
    }

    public boolean isExistJobStatus() {
        return existJobStatus;
    }

    public void setExistJobStatus(boolean existJobStatus) {
        this.existJobStatus = existJobStatus;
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

    public boolean isExistAssetsStatus() {
        return existAssetsStatus;
    }

    public void setExistAssetsStatus(boolean existAssetsStatus) {
        this.existAssetsStatus = existAssetsStatus;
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

    public boolean isExistIncomeStatus() {
        return existIncomeStatus;
    }

    public void setExistIncomeStatus(boolean existIncomeStatus) {
        this.existIncomeStatus = existIncomeStatus;
    }

    public int getSesameStatus() {
        return sesameStatus;
    }

    public void setSesameStatus(int sesameStatus) {
        this.sesameStatus = sesameStatus;
    }

    public boolean isExistSesameStatus() {
        return existSesameStatus;
    }

    public void setExistSesameStatus(boolean existSesameStatus) {
        this.existSesameStatus = existSesameStatus;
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

    public int getAlbumAccessRestriction() {
        return albumAccessRestriction;
    }

    public void setAlbumAccessRestriction(int albumAccessRestriction) {
        this.albumAccessRestriction = albumAccessRestriction;
    }

    public int getMessageNum() {
        return messageNum;
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
    }

    public int getDynamicNum() {
        return dynamicNum;
    }

    public void setDynamicNum(int dynamicNum) {
        this.dynamicNum = dynamicNum;
    }

    public int getSesamePoint() {
        return sesamePoint;
    }

    public void setSesamePoint(int sesamePoint) {
        this.sesamePoint = sesamePoint;
    }

    public int getOneSkillId() {
        return oneSkillId;
    }

    public void setOneSkillId(int oneSkillId) {
        this.oneSkillId = oneSkillId;
    }

    public int getTwoSkillId() {
        return twoSkillId;
    }

    public void setTwoSkillId(int twoSkillId) {
        this.twoSkillId = twoSkillId;
    }

    public int getThreeSkillId() {
        return threeSkillId;
    }

    public void setThreeSkillId(int threeSkillId) {
        this.threeSkillId = threeSkillId;
    }

    public String getOneSkillName() {
        return oneSkillName;
    }

    public void setOneSkillName(String oneSkillName) {
        this.oneSkillName = oneSkillName;
    }

    public String getTwoSkillName() {
        return twoSkillName;
    }

    public void setTwoSkillName(String twoSkillName) {
        this.twoSkillName = twoSkillName;
    }

    public String getThreeSkillName() {
        return threeSkillName;
    }

    public void setThreeSkillName(String threeSkillName) {
        this.threeSkillName = threeSkillName;
    }

    /**
     * The doubled "Is" keeps the bean property name equal to the field name isVip.
     */
    public boolean isIsVip() {
        return isVip;
    }

    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    public int getPhotoNum() {
        return photoNum;
    }

    public void setPhotoNum(int photoNum) {
        this.photoNum = photoNum;
    }

    public int getIdentityStatus() {
        return identityStatus;
    }

    public void setIdentityStatus(int identityStatus) {
        this.identityStatus = identityStatus;
    }

    public String getRiseDiamondNum() {
        return riseDiamondNum;
    }

    public void setRiseDiamondNum(String riseDiamondNum) {
        this.riseDiamondNum = riseDiamondNum;
    }

    public String getDeclineDiamondNum() {
        return declineDiamondNum;
    }

    public void setDeclineDiamondNum(String declineDiamondNum) {
        this.declineDiamondNum = declineDiamondNum;
    }

    public boolean isFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(boolean followStatus) {
        this.followStatus = followStatus;
    }

    public boolean isBlackStatus() {
        return blackStatus;
    }

    public void setBlackStatus(boolean blackStatus) {
        this.blackStatus = blackStatus;
    }

    public boolean isChatStatus() {
        return chatStatus;
    }

    public void setChatStatus(boolean chatStatus) {
        this.chatStatus = chatStatus;
    }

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

    public boolean isAlbumAccessStatus() {
        return albumAccessStatus;
    }

    public void setAlbumAccessStatus(boolean albumAccessStatus) {
        this.albumAccessStatus = albumAccessStatus;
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

    public boolean isCurrentBlackStatus() {
        return currentBlackStatus;
    }

    public void setCurrentBlackStatus(boolean currentBlackStatus) {
        this.currentBlackStatus = currentBlackStatus;
    }

    public boolean isCustomerLevelStatus() {
        return customerLevelStatus;
    }

    public void setCustomerLevelStatus(boolean customerLevelStatus) {
        this.customerLevelStatus = customerLevelStatus;
    }

    public boolean isRedDot() {
        return redDot;
    }

    public void setRedDot(boolean redDot) {
        this.redDot = redDot;
    }

    public int getRedNum() {
        return redNum;
    }

    public void setRedNum(int redNum) {
        this.redNum = redNum;
    }

    /**
     * Returns the stored reference, so changes to the returned list affect this object.
     */
    public List<?> getRedList() {
        return redList;
    }

    public void setRedList(List<?> redList) {
        this.redList = redList;
    }

}
