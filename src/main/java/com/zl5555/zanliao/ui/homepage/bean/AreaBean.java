package com.zl5555.zanliao.ui.homepage.bean;

import java.util.List;

/**
 * Regions for the advanced search's address filter.
 */
public class AreaBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Declares no fields, so each region parses to an empty object.
     */
    public static class DataBean {
    }
}
