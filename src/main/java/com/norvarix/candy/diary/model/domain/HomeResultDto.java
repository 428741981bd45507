/*
 * Read-only response model with three top-level lists, each holding its own nested bean type, plus
 * a fourth bean type nested inside every layout section. No field has a setter or an initialiser,
 * so each list and string reads as null, and each int as 0, until the private fields are filled
 * from outside this class.
 */
package com.norvarix.candy.diary.model.domain;

import java.util.List;

/**
 * The home index response: banners, subscriptions and layout sections with their children.
 */
public class HomeResultDto {
    /**
     * Null until filled from outside; callers iterating any of the three lists must guard against
     * a missing list as well as an empty one.
     */
    private List<BannerListBean> bannerList;
    private List<SubscribeListBean> subscribeList;
    private List<LayoutListBean> layoutList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<SubscribeListBean> getSubscribeList() {
        return subscribeList;
    }

    public List<LayoutListBean> getLayoutList() {
        return layoutList;
    }

    /**
     * One banner entry with a string id, an image url and a link url, each exposed through a
     * getter only.
     */
    public static class BannerListBean {
        private String id;
        private String imageUrl;
        private String linkUrl;

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }

    /**
     * type is a bare int; this class fixes no meaning for its values, so any branching on it
     * belongs to the caller.
     */
    public static class SubscribeListBean {
        private String id;
        private String url;
        private int type;
        private String title;
        private String image;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }
    }

    /**
     * Section ids are ints, unlike the string ids of banners, subscriptions and children, so
     * matching ids across these beans needs a conversion.
     */
    public static class LayoutListBean {
        private int id;
        private String title;
        private String iconUrl;
        /**
         * Stored as received and never derived from the size of child, so the two can disagree.
         */
        private int countH5Resource;
        private String pageUrl;
        /**
         * getChild hands back this same list reference, so a caller that edits it changes the
         * section itself.
         */
        private List<ChildBean> child;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public int getCountH5Resource() {
            return countH5Resource;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        /**
         * Leaf item of a section, with a category int and a type int, and its own icon and page
         * urls, kept separately from the parent section's.
         */
        public static class ChildBean {
            private String id;
            private int category;
            private String itemCode;
            private String title;
            private String subTitle;
            private int type;
            private String iconUrl;
            private String pageUrl;

            public String getId() {
                return id;
            }

            public int getCategory() {
                return category;
            }

            public String getItemCode() {
                return itemCode;
            }

            public String getTitle() {
                return title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public int getType() {
                return type;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getPageUrl() {
                return pageUrl;
            }
        }
    }
}
