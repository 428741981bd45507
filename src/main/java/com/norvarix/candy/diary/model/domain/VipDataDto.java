/*
 * Read-only response model with two lists: products that have a name and a price, and entries that
 * have only a price. Prices are kept as strings, so any arithmetic on them needs parsing first.
 */
package com.norvarix.candy.diary.model.domain;

import java.util.List;

/**
 * VIP offers (vipList) and candy packs (pointList) shown on the VIP introduction screen.
 */
public class VipDataDto {
    private List<VipListBean> vipList;
    private List<PointListBean> pointList;

    public List<VipListBean> getVipList() {
        return vipList;
    }

    public List<PointListBean> getPointList() {
        return pointList;
    }

    public static class VipListBean {
        private String productName;
        private String price;

        public String getProductName() {
            return productName;
        }

        public String getPrice() {
            return price;
        }
    }

    public static class PointListBean {
        private String price;

        public String getPrice() {
            return price;
        }
    }
}
