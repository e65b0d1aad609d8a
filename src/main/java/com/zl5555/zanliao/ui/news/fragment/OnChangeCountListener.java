/*
 * Lets a host activity receive an updated count for a named list type, passed as text.
 */
package com.zl5555.zanliao.ui.news.fragment;

public interface OnChangeCountListener {
    void OnChangeCount(String type,String size);
}
