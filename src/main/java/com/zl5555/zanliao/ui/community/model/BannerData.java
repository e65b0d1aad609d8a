package com.zl5555.zanliao.ui.community.model;

import java.util.List;

/**
 * Reply body of the advert carousel: list.
 */
public class BannerData {

    /**
     * The reply list as given. It may be null, so check it before iterating.
     */
    private List<BannerBean> list;

    public List<BannerBean> getList() {
        return list;
    }

    public void setList(List<BannerBean> list) {
        this.list = list;
    }

    /**
     * One advert: imags is the picture URL, url where it leads.
     */
    public static class BannerBean {

        private String id;
        /**
         * The spelling must match the reply key, so keep "imags" as it is.
         */
        private String imags;
        /**
         * This is where the advert leads, separate from the picture URL in imags.
         */
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImags() {
            return imags;
        }

        public void setImags(String imags) {
            this.imags = imags;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }
}
