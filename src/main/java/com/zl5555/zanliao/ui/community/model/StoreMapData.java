/*
 * Models store search results: a list of StoreMapBean. Each entry has identity, images, distance
 * and coordinates kept as text, ready for a list or map view.
 */
package com.zl5555.zanliao.ui.community.model;

import java.util.List;

/**
 * Reply body of the store searches: list.
 */
public class StoreMapData {

    /**
     * Null when the reply has none; results stay in the order sent.
     */
    private List<StoreMapBean> list;

    public List<StoreMapBean> getList() {
        return list;
    }

    public void setList(List<StoreMapBean> list) {
        this.list = list;
    }

    /**
     * One store; distance is in km, latitude and longitude in degrees, all as text.
     */
    public static class StoreMapBean {

        private String id;
        private String name;
        /**
         * logo and pic are two separate image references, as sent.
         */
        private String logo;
        private String pic;
        /**
         * Text, so parse it before sorting; compared as strings, "10" sorts before "9".
         */
        private String distance;
        /**
         * Latitude and longitude must both be parsed, e.g. Double.parseDouble("31.2"). A null or
         * empty value throws, so check before placing a marker.
         */
        private String latitude;
        private String longitude;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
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

    }
}
