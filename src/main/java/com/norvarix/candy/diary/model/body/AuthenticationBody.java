/*
 * Request body for a verification submission: a customer id, a WeChat account, an academic degree,
 * and per proof category (qualifications, job, assets, income, sesame) its image, cover, video,
 * description or score, an access restriction and, except for sesame, a cost in candy coins. Every
 * value is a String. The class declares no getters or setters; the nested builder fills its
 * private fields directly, which Java allows because the builder is nested in the class.
 */
package com.norvarix.candy.diary.model.body;

public class AuthenticationBody {


    private String customerId;
    /**
     * WeChat has only this account plus an access restriction and a cost further down; it has no
     * image, cover, video or description.
     */
    private String wxAccount;
    /**
     * Qualifications, job, assets and income each pair an Image with a Describe field; sesame
     * pairs a point value with an image and has no description.
     */
    private String qualificationsImage;
    private String qualificationsDescribe;
    private String jobImage;
    private String jobDescribe;
    private String assetsImage;
    private String assetsDescribe;
    /**
     * Kept as a String like every field here, so a score such as 700 travels as the text "700" and
     * no range or format is checked in this class.
     */
    private String sesamePoint;
    private String sesameImage;
    private String incomeImage;
    private String incomeDescribe;
    /**
     * 学历
     */
    private String academicDegree;

    /**
     * 芝麻信用访问权限
     */
    private String sesameAccessRestriction;
    /**
     * 微信访问权限
     */
    private String wxAccessRestriction;
    /**
     * 微信查阅偷瓜币
     */
    private String wxCostCandy;
    /**
     * 资格证书（毕业证、荣誉证）访问权限
     */
    private String qualificationsAccessRestriction;
    /**
     * 资格证书（毕业证、荣誉证）偷瓜币
     */
    private String qualificationsCostCandy;
    /**
     * 工作收入证明访问权限
     */
    private String jobAccessRestriction;
    /**
     * 工作收入证明偷瓜币
     */
    private String jobCostCandy;
    /**
     * 资产证明访问权限
     */
    private String assetsAccessRestriction;
    /**
     * 资产证明偷瓜币
     */
    private String assetsCostCandy;
    /**
     * 收入证明访问权限
     */
    private String incomeAccessRestriction;
    /**
     * 收入证明偷瓜币
     */
    private String incomeCostCandy;

    /**
     * 收入证明-图片
     */
    private String incomeCover;
    /**
     * 收入证明-视频
     */
    private String incomeVideo;
    /**
     * 资格证书（毕业证、荣誉证）-视频
     */
    private String qualificationsVideo;
    /**
     * 资格证书（毕业证、荣誉证）-图片
     */
    private String qualificationsCover;
    /**
     * 工作收入证明-图片
     */
    private String jobCover;
    /**
     * 工作收入证明-视频
     */
    private String jobVideo;
    /**
     * 资产证明-图片
     */
    private String assetsCover;
    /**
     * 资产证明-视频
     */
    private String assetsVideo;
    /**
     * 芝麻信用-图片
     */
    private String sesameCover;
    /**
     * 芝麻信用-视频
     */
    private String sesameVideo;


    /**
     * Mirrors all 34 fields of AuthenticationBody one to one; a field added to the body must also
     * be added here, given a with method and copied in build, or it stays null in every built
     * body.
     */
    public static final class AuthenticationBodyBuilder {
        private String customerId;
        private String wxAccount;
        private String qualificationsImage;
        private String qualificationsDescribe;
        private String jobImage;
        private String jobDescribe;
        private String assetsImage;
        private String assetsDescribe;
        private String sesamePoint;
        private String sesameImage;
        private String incomeImage;
        private String incomeDescribe;
        private String academicDegree;
        private String sesameAccessRestriction;
        private String wxAccessRestriction;
        private String wxCostCandy;
        private String qualificationsAccessRestriction;
        private String qualificationsCostCandy;
        private String jobAccessRestriction;
        private String jobCostCandy;
        private String assetsAccessRestriction;
        private String assetsCostCandy;
        private String incomeAccessRestriction;
        private String incomeCostCandy;
        private String incomeCover;
        private String incomeVideo;
        private String qualificationsVideo;
        private String qualificationsCover;
        private String jobCover;
        private String jobVideo;
        private String assetsCover;
        private String assetsVideo;
        private String sesameCover;
        private String sesameVideo;

        /**
         * Private, so a builder is obtained only through anAuthenticationBody.
         */
        private AuthenticationBodyBuilder() {
        }

        /**
         * Returns a fresh builder on each call with all 34 values null; any with method not called
         * leaves that field null in the built body.
         */
        public static AuthenticationBodyBuilder anAuthenticationBody() {
            return new AuthenticationBodyBuilder();
        }

        /**
         * Every with method assigns one field, overwriting any earlier value, and returns this so
         * calls chain, e.g. anAuthenticationBody().withCustomerId(a).withWxAccount(b).build() sets
         * two fields and leaves 32 null.
         */
        public AuthenticationBodyBuilder withCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public AuthenticationBodyBuilder withWxAccount(String wxAccount) {
            this.wxAccount = wxAccount;
            return this;
        }

        public AuthenticationBodyBuilder withQualificationsImage(String qualificationsImage) {
            this.qualificationsImage = qualificationsImage;
            return this;
        }

        public AuthenticationBodyBuilder withQualificationsDescribe(String qualificationsDescribe) {
            this.qualificationsDescribe = qualificationsDescribe;
            return this;
        }

        public AuthenticationBodyBuilder withJobImage(String jobImage) {
            this.jobImage = jobImage;
            return this;
        }

        public AuthenticationBodyBuilder withJobDescribe(String jobDescribe) {
            this.jobDescribe = jobDescribe;
            return this;
        }

        public AuthenticationBodyBuilder withAssetsImage(String assetsImage) {
            this.assetsImage = assetsImage;
            return this;
        }

        public AuthenticationBodyBuilder withAssetsDescribe(String assetsDescribe) {
            this.assetsDescribe = assetsDescribe;
            return this;
        }

        /**
         * Takes the score as given; no parsing or validation happens in the builder, so empty or
         * non-numeric text is passed on unchanged.
         */
        public AuthenticationBodyBuilder withSesamePoint(String sesamePoint) {
            this.sesamePoint = sesamePoint;
            return this;
        }

        public AuthenticationBodyBuilder withSesameImage(String sesameImage) {
            this.sesameImage = sesameImage;
            return this;
        }

        public AuthenticationBodyBuilder withIncomeImage(String incomeImage) {
            this.incomeImage = incomeImage;
            return this;
        }

        public AuthenticationBodyBuilder withIncomeDescribe(String incomeDescribe) {
            this.incomeDescribe = incomeDescribe;
            return this;
        }

        public AuthenticationBodyBuilder withAcademicDegree(String academicDegree) {
            this.academicDegree = academicDegree;
            return this;
        }

        /**
         * Access-restriction setters exist for sesame, WeChat, qualifications, job, assets and
         * income; cost setters exist for each of these except sesame.
         */
        public AuthenticationBodyBuilder withSesameAccessRestriction(String sesameAccessRestriction) {
            this.sesameAccessRestriction = sesameAccessRestriction;
            return this;
        }

        public AuthenticationBodyBuilder withWxAccessRestriction(String wxAccessRestriction) {
            this.wxAccessRestriction = wxAccessRestriction;
            return this;
        }

        /**
         * The cost is a String like the rest, so a value such as "10" is not checked to be a
         * number or to be non-negative.
         */
        public AuthenticationBodyBuilder withWxCostCandy(String wxCostCandy) {
            this.wxCostCandy = wxCostCandy;
            return this;
        }

        public AuthenticationBodyBuilder withQualificationsAccessRestriction(String qualificationsAccessRestriction) {
            this.qualificationsAccessRestriction = qualificationsAccessRestriction;
            return this;
        }

        public AuthenticationBodyBuilder withQualificationsCostCandy(String qualificationsCostCandy) {
            this.qualificationsCostCandy = qualificationsCostCandy;
            return this;
        }

        public AuthenticationBodyBuilder withJobAccessRestriction(String jobAccessRestriction) {
            this.jobAccessRestriction = jobAccessRestriction;
            return this;
        }

        public AuthenticationBodyBuilder withJobCostCandy(String jobCostCandy) {
            this.jobCostCandy = jobCostCandy;
            return this;
        }

        public AuthenticationBodyBuilder withAssetsAccessRestriction(String assetsAccessRestriction) {
            this.assetsAccessRestriction = assetsAccessRestriction;
            return this;
        }

        public AuthenticationBodyBuilder withAssetsCostCandy(String assetsCostCandy) {
            this.assetsCostCandy = assetsCostCandy;
            return this;
        }

        public AuthenticationBodyBuilder withIncomeAccessRestriction(String incomeAccessRestriction) {
            this.incomeAccessRestriction = incomeAccessRestriction;
            return this;
        }

        public AuthenticationBodyBuilder withIncomeCostCandy(String incomeCostCandy) {
            this.incomeCostCandy = incomeCostCandy;
            return this;
        }

        /**
         * Cover and video setters come in pairs for income, qualifications, job, assets and
         * sesame; each is set on its own and none is derived from the matching Image value.
         */
        public AuthenticationBodyBuilder withIncomeCover(String incomeCover) {
            this.incomeCover = incomeCover;
            return this;
        }

        public AuthenticationBodyBuilder withIncomeVideo(String incomeVideo) {
            this.incomeVideo = incomeVideo;
            return this;
        }

        public AuthenticationBodyBuilder withQualificationsVideo(String qualificationsVideo) {
            this.qualificationsVideo = qualificationsVideo;
            return this;
        }

        public AuthenticationBodyBuilder withQualificationsCover(String qualificationsCover) {
            this.qualificationsCover = qualificationsCover;
            return this;
        }

        public AuthenticationBodyBuilder withJobCover(String jobCover) {
            this.jobCover = jobCover;
            return this;
        }

        public AuthenticationBodyBuilder withJobVideo(String jobVideo) {
            this.jobVideo = jobVideo;
            return this;
        }

        public AuthenticationBodyBuilder withAssetsCover(String assetsCover) {
            this.assetsCover = assetsCover;
            return this;
        }

        public AuthenticationBodyBuilder withAssetsVideo(String assetsVideo) {
            this.assetsVideo = assetsVideo;
            return this;
        }

        public AuthenticationBodyBuilder withSesameCover(String sesameCover) {
            this.sesameCover = sesameCover;
            return this;
        }

        public AuthenticationBodyBuilder withSesameVideo(String sesameVideo) {
            this.sesameVideo = sesameVideo;
            return this;
        }

        /**
         * Makes a new body on each call holding the builder's current values, so the builder can
         * be reused: build, change one with value, build again, and the first body keeps its old
         * value.
         */
        public AuthenticationBody build() {
            AuthenticationBody authenticationBody = new AuthenticationBody();
            // The assignment order differs from the declaration order but has no effect, since
            // each line copies one independent field and each of the 34 appears exactly once.
            authenticationBody.assetsDescribe = this.assetsDescribe;
            authenticationBody.sesameImage = this.sesameImage;
            authenticationBody.qualificationsAccessRestriction = this.qualificationsAccessRestriction;
            authenticationBody.qualificationsImage = this.qualificationsImage;
            authenticationBody.assetsAccessRestriction = this.assetsAccessRestriction;
            authenticationBody.sesamePoint = this.sesamePoint;
            authenticationBody.qualificationsCover = this.qualificationsCover;
            authenticationBody.jobDescribe = this.jobDescribe;
            authenticationBody.incomeImage = this.incomeImage;
            authenticationBody.jobCostCandy = this.jobCostCandy;
            authenticationBody.sesameCover = this.sesameCover;
            authenticationBody.incomeCostCandy = this.incomeCostCandy;
            authenticationBody.jobCover = this.jobCover;
            authenticationBody.jobImage = this.jobImage;
            authenticationBody.assetsCover = this.assetsCover;
            authenticationBody.academicDegree = this.academicDegree;
            authenticationBody.wxAccessRestriction = this.wxAccessRestriction;
            authenticationBody.qualificationsDescribe = this.qualificationsDescribe;
            authenticationBody.assetsCostCandy = this.assetsCostCandy;
            authenticationBody.incomeCover = this.incomeCover;
            authenticationBody.wxAccount = this.wxAccount;
            authenticationBody.customerId = this.customerId;
            authenticationBody.sesameAccessRestriction = this.sesameAccessRestriction;
            authenticationBody.sesameVideo = this.sesameVideo;
            authenticationBody.wxCostCandy = this.wxCostCandy;
            authenticationBody.jobAccessRestriction = this.jobAccessRestriction;
            authenticationBody.incomeVideo = this.incomeVideo;
            authenticationBody.qualificationsCostCandy = this.qualificationsCostCandy;
            authenticationBody.incomeAccessRestriction = this.incomeAccessRestriction;
            authenticationBody.incomeDescribe = this.incomeDescribe;
            authenticationBody.jobVideo = this.jobVideo;
            authenticationBody.assetsVideo = this.assetsVideo;
            authenticationBody.assetsImage = this.assetsImage;
            authenticationBody.qualificationsVideo = this.qualificationsVideo;
            // The builder keeps its values after build; nothing is reset, so a later build without
            // new with calls gives an equal body.
            return authenticationBody;
        }
    }
}
