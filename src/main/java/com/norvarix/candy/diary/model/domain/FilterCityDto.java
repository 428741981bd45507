/*
 * Mutable holder for a location filter that pairs each province and city id with its display name.
 * All fields are plain strings with setters, and nothing here checks that a city belongs to its
 * province.
 */
package com.norvarix.candy.diary.model.domain;

/**
 * Chosen province and city ("-1" = any), with their names; saved as JSON by PopProvince.
 */
public class FilterCityDto {
    private String province;
    private String provinceName;
    /**
     * city uses the same "-1" marker as province, so province 5 with city -1 means the whole of
     * that province.
     */
    private String city;
    private String cityName;
    private String district;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
