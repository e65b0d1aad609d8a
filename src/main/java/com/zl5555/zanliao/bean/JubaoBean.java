package com.zl5555.zanliao.bean;

import java.util.List;

/**
 * Report reasons: one entry per reason, shown by its name.
 */
public class JubaoBean {

    /**
     * Null until filled, so callers handle a missing list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
