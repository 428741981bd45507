/*
 * Request body for paged queries: page and page size, customer, current and dynamic ids,
 * coordinates, keyword, type, label and sort order, plus four optional filter objects (skill,
 * authentication, customer info, city range). The nested builder gathers these values and build()
 * copies all fifteen into a new body through its setters. clean() clears only the four filter
 * objects, so one builder can be reused for an unfiltered query while keeping paging and search
 * terms.
 */
package com.norvarix.candy.diary.model.domain;

public class PageIndexBody {
    /**
     * page starts at 1, while pageSize starts at 0 unless set. The builder uses the same defaults.
     */
    private int page = 1;
    private int pageSize;
    private String customerId;
    /**
     * Coordinates are held as strings and passed on without parsing or range checks.
     */
    private String latitude;
    private String longitude;

    public String getOrderby() {
        return orderby;
    }

    public void setOrderby(String orderby) {
        this.orderby = orderby;
    }

    private String currentId;

    public String getCurrentId() {
        return currentId;
    }

    public void setCurrentId(String currentId) {
        this.currentId = currentId;
    }

    private String dynamicId;
    private String keyword;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * type and label are free strings. This class gives neither a fixed set of values.
     */
    private String type;
    private String label;

    public FilterSkillDto getSkill() {
        return skill;
    }

    public void setSkill(FilterSkillDto skill) {
        this.skill = skill;
    }

    public FilterAuthenticationDto getAuthentication() {
        return authentication;
    }

    public void setAuthentication(FilterAuthenticationDto authentication) {
        this.authentication = authentication;
    }

    /**
     * Filter objects are held by reference and are null when no filter applies.
     */
    private FilterSkillDto skill;

    private FilterAuthenticationDto authentication;

    public FilterSexDto getCustomerInfo() {
        return customerInfo;
    }

    public FilterCityDto getCityRange() {
        return cityRange;
    }

    public void setCityRange(FilterCityDto cityRange) {
        this.cityRange = cityRange;
    }

    public void setCustomerInfo(FilterSexDto customerInfo) {
        this.customerInfo = customerInfo;
    }

    private FilterSexDto customerInfo;
    private FilterCityDto cityRange;


    /**
     * Set through setOrderby, or through the builder's withOrderBy, whose method name uses a
     * capital B.
     */
    private String orderby;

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

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Unlike the other fields, skill, authentication, customerInfo, cityRange and label are
     * public, so callers can assign them directly as well as through the with methods. build()
     * copies them either way.
     */
    public static final class PageIndexBodyBuilder {
        public FilterSkillDto skill;
        public FilterAuthenticationDto authentication;
        public FilterSexDto customerInfo;
        public FilterCityDto cityRange;
        public String label;
        /**
         * Defaults to 1 here as well, so a body built without withPage asks for page 1 and
         * pageSize 0.
         */
        private int page = 1;
        private int pageSize;
        private String customerId;
        private String currentId;
        private String dynamicId;
        private String orderby;
        private String latitude;
        private String longitude;
        private String keyword;
        private String type;

        /**
         * Builders are obtained only through aPageIndexBody().
         */
        private PageIndexBodyBuilder() {
        }

        public static PageIndexBodyBuilder aPageIndexBody() {
            return new PageIndexBodyBuilder();
        }

        /**
         * Stored in orderby and later passed to setOrderby in build().
         */
        public PageIndexBodyBuilder withOrderBy(String orderby) {
            this.orderby = orderby;
            return this;
        }

        public PageIndexBodyBuilder withPage(int page) {
            this.page = page;
            return this;
        }

        public PageIndexBodyBuilder withPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public PageIndexBodyBuilder withCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public PageIndexBodyBuilder withCurrentId(String currentId) {
            this.currentId = currentId;
            return this;
        }

        public PageIndexBodyBuilder withDynamicId(String dynamicId) {
            this.dynamicId = dynamicId;
            return this;
        }

        public PageIndexBodyBuilder withLatitude(String latitude) {
            this.latitude = latitude;
            return this;
        }

        public PageIndexBodyBuilder withLongitude(String longitude) {
            this.longitude = longitude;
            return this;
        }


        public PageIndexBodyBuilder withKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public PageIndexBodyBuilder withType(String type) {
            this.type = type;
            return this;
        }

        public PageIndexBodyBuilder withLabel(String label) {
            this.label = label;
            return this;
        }

        public PageIndexBodyBuilder withCustomerInfo(FilterSexDto customerInfo) {
            this.customerInfo = customerInfo;
            return this;
        }
        public PageIndexBodyBuilder withCityRange(FilterCityDto cityRange) {
            this.cityRange = cityRange;
            return this;
        }
        public PageIndexBodyBuilder withAuthentication(FilterAuthenticationDto authentication) {
            this.authentication = authentication;
            return this;
        }
        public PageIndexBodyBuilder withSkill(FilterSkillDto skill) {
            this.skill = skill;
            return this;
        }

        /**
         * Resets just the four filter objects to null and leaves every other value in place.
         * Example: a builder holding page 3, keyword "tea" and a skill filter gives page 3,
         * keyword "tea" and a null skill after clean().build(). It returns the builder so the call
         * can sit inside a chain.
         */
        public PageIndexBodyBuilder clean() {
            this.withCustomerInfo(null);
            this.withCityRange(null);
            this.withAuthentication(null);
            this.withSkill(null);
            return this;
        }

        /**
         * Copies every builder field into a fresh body. The filter objects are passed by
         * reference, so a FilterSkillDto or other filter changed after build() also changes in
         * every body built with it.
         */
        public PageIndexBody build() {
            PageIndexBody pageIndexBody = new PageIndexBody();
            pageIndexBody.setPage(page);
            pageIndexBody.setPageSize(pageSize);
            pageIndexBody.setCustomerId(customerId);
            pageIndexBody.setCurrentId(currentId);
            pageIndexBody.setDynamicId(dynamicId);
            pageIndexBody.setLatitude(latitude);
            pageIndexBody.setLongitude(longitude);
            pageIndexBody.setKeyword(keyword);
            pageIndexBody.setType(type);
            pageIndexBody.setLabel(label);
            pageIndexBody.setCustomerInfo(customerInfo);
            pageIndexBody.setCityRange(cityRange);
            pageIndexBody.setAuthentication(authentication);
            pageIndexBody.setSkill(skill);
            pageIndexBody.setOrderby(orderby);
            return pageIndexBody;
        }
    }
}
