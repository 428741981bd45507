/*
 * Holds search criteria (a keyword, a service object, an organ code and a title code) plus paging
 * values. Each field has JavaBean accessors, and a nested builder fills the same fields. build()
 * pushes every builder field through the matching setter, so the builder path and the setter path
 * produce the same state.
 */
package com.norvarix.candy.diary.model.body;

public class QltSearchBody {

    private String keyword; /* 关键词 */
    /**
     * service_object is a boxed Integer, so it stays null when never set. page and pageSize are
     * primitives and default to 0 instead.
     */
    private Integer service_object; /* 服务对象 */
    private String organ_code; /* 器官 */
    private String title_code; /* 疾病名称 */

    /**
     * Primitive int: a search built without withPage has page 0, and the class applies no lower
     * bound.
     */
    private int page;
    private int  pageSize; /* 每页显示条数 */

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Integer getService_object() {
        return service_object;
    }

    public void setService_object(Integer service_object) {
        this.service_object = service_object;
    }

    public String getOrgan_code() {
        return organ_code;
    }

    public void setOrgan_code(String organ_code) {
        this.organ_code = organ_code;
    }

    public String getTitle_code() {
        return title_code;
    }

    public void setTitle_code(String title_code) {
        this.title_code = title_code;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Mirrors the outer fields one to one. A criterion left unset stays null for the strings and
     * service_object, and 0 for the two paging ints.
     */
    public final static class QltSearchBodyBuilder {
        private String keyword;
        private Integer service_object;
        private String organ_code;
        private String title_code;
        private int page;
        private int pageSize;


        private QltSearchBodyBuilder() {
        }

        /**
         * Generate builder with a new requestBody.
         *
         * @return Generate builder.
         */
        public static QltSearchBodyBuilder aQltSearchBody() {
            return new QltSearchBodyBuilder();
        }

        public QltSearchBodyBuilder withKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public QltSearchBodyBuilder withService_object(Integer service_object) {
            this.service_object = service_object;
            return this;
        }

        public QltSearchBodyBuilder withOrgan_code(String organ_code) {
            this.organ_code = organ_code;
            return this;
        }

        public QltSearchBodyBuilder withTitle_code(String title_code) {
            this.title_code = title_code;
            return this;
        }

        public QltSearchBodyBuilder withPage(int page) {
            this.page = page;
            return this;
        }

        public QltSearchBodyBuilder withPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        /**
         * Copies all six values through the outer setters into a new object on each call. For
         * example, withKeyword("k").withPage(2) followed by build() gives keyword "k", page 2,
         * pageSize 0 and null for the other three fields.
         */
        public QltSearchBody build() {
            QltSearchBody homeBody = new QltSearchBody();
            homeBody.setKeyword(keyword);
            homeBody.setService_object(service_object);
            homeBody.setOrgan_code(organ_code);
            homeBody.setTitle_code(title_code);
            homeBody.setPage(page);
            homeBody.setPageSize(pageSize);
            return homeBody;
        }
    }
}
