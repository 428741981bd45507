/*
 * Gathers the parameters of album requests: customer and paging values, picture, video and cover
 * addresses, access restriction and mode, a set of album ids, a description, a status and a type.
 * Everything is filled through SubmitAlbumBodyBuilder, whose build() copies all twelve builder
 * fields into a new instance and leaves unset fields null. Three fields (picUrl, accessMode and
 * type) are public, so they can also be read or changed directly on a built object.
 */
package com.norvarix.candy.diary.model.body;

public class SubmitAlbumBody {
    /**
     当前登录会员，获取相册时传递
     */
    private String customerId;
    /**
     页码
     */
    private String page;
    /**
     每页显示个数
     */
    private String pageSize;
    /**
     图片地址
     */
    public  String picUrl;
    /**
     视频地址
     */
    private String videoUrl;
    /**
     视频或图片封面
     */
    private String coverUrl;
    /**
     相册访问限制
     */
    private String albumAccessRestriction;
    /**
     相册访问权限
     */
    public  String accessMode;
    /**
     相册ID
     */
    private String[] albumIds;
    /**
     相册描述
     */
    private String albumDesc;
    /**
     处理操作
     */
    private String status;
    /**
     获取此会员所有相册或公开相册主信息
     */
    public  String type;

    /**
     * The builder lists its fields in a different order from the outer class, but each with*
     * method sets the field of the same name.
     */
    public final static class SubmitAlbumBodyBuilder {
        private String page;
        private String pageSize;
        private String customerId;
        private String type;
        private String accessMode;
        private String albumDesc;
        private String picUrl;
        private String videoUrl;
        private String status;
        private String coverUrl;
        private String albumAccessRestriction;
        private String[] albumIds;

        private SubmitAlbumBodyBuilder() {
        }

        /**
         * Generate builder with a new requestBody.
         *
         * @return Generate builder.
         */
        public static SubmitAlbumBodyBuilder aSubmitAlbumBody() {
            return new SubmitAlbumBodyBuilder();
        }

        public SubmitAlbumBodyBuilder withPage(String page) {
            this.page = page;
            return this;
        }

        public SubmitAlbumBodyBuilder withPageSize(String pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public SubmitAlbumBodyBuilder withCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public SubmitAlbumBodyBuilder withType(String type) {
            this.type = type;
            return this;
        }

        public SubmitAlbumBodyBuilder withAccessMode(String accessMode) {
            this.accessMode = accessMode;
            return this;
        }

        public SubmitAlbumBodyBuilder withAlbumDesc(String albumDesc) {
            this.albumDesc = albumDesc;
            return this;
        }

        public SubmitAlbumBodyBuilder withPicUrl(String picUrl) {
            this.picUrl = picUrl;
            return this;
        }

        public SubmitAlbumBodyBuilder withVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }

        public SubmitAlbumBodyBuilder withStatus(String status) {
            this.status = status;
            return this;
        }

        public SubmitAlbumBodyBuilder withCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
            return this;
        }

        public SubmitAlbumBodyBuilder withAlbumAccessRestriction(String albumAccessRestriction) {
            this.albumAccessRestriction = albumAccessRestriction;
            return this;
        }

        /**
         * Takes the array as given: null is stored as null and an empty array stays empty.
         */
        public SubmitAlbumBodyBuilder withAlbumIds(String[] albumIds) {
            this.albumIds = albumIds;
            return this;
        }

        /**
         * Assignment order does not matter, because each line copies an independent reference. A
         * builder reused after build() still holds its values, so a second build() gives a
         * separate body with the same data, including the same albumIds array.
         */
        public SubmitAlbumBody build() {
            SubmitAlbumBody submitAlbumBody = new SubmitAlbumBody();
            submitAlbumBody.type = this.type;
            submitAlbumBody.customerId = this.customerId;
            submitAlbumBody.videoUrl = this.videoUrl;
            submitAlbumBody.page = this.page;
            submitAlbumBody.albumIds = this.albumIds;
            submitAlbumBody.picUrl = this.picUrl;
            submitAlbumBody.coverUrl = this.coverUrl;
            submitAlbumBody.albumAccessRestriction = this.albumAccessRestriction;
            submitAlbumBody.albumDesc = this.albumDesc;
            submitAlbumBody.pageSize = this.pageSize;
            submitAlbumBody.status = this.status;
            submitAlbumBody.accessMode = this.accessMode;
            return submitAlbumBody;
        }
    }
}
