package com.zl5555.zanliao.ui.mine.bean;

/**
 * Reply of other/insertSuggestion (100): status only.
 */
public class FeedBackBean extends ResultBean {
}
