/*
 * Plain data holder for one product entry: a numeric id plus five text fields. It is filled either
 * through the all-argument constructor or through the no-argument constructor and setters, and
 * read back through the getters.
 */
package com.norvarix.candy.diary.model.domain;

public class ProductListDto {

    private long id;
    private String productName;
    /**
     * Prices are kept as text, so no parsing, rounding or currency handling happens here; callers
     * get back exactly the string that was stored.
     */
    private String price;
    private String zoneId;
    private String applePrice;
    private String descript;

    /**
     * Assigns every field in one step; each argument is stored as given, with no null or format
     * checks.
     */
    public ProductListDto(long id, String productName, String price, String zoneId, String applePrice, String descript) {
        this.id = id;
        this.productName = productName;
        this.price = price;
        this.zoneId = zoneId;
        this.applePrice = applePrice;
        this.descript = descript;
    }
    public ProductListDto() {
    }
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getApplePrice() {
        return applePrice;
    }

    public void setApplePrice(String applePrice) {
        this.applePrice = applePrice;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }
}
