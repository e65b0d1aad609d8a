/*
 * Wraps one row for a multi-type list adapter. The constructor fixes an integer type, which
 * getItemType reports to the adapter, and an untyped payload.
 */
package com.zl5555.zanliao.ui.community.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SectionEntity implements MultiItemEntity {
    public static final int LIST_TYPE = 4;
    public static final int GRID_TYPE = 5;
    public static final int HEAD = 0;
    public static final int BODY = 1;
    public static final int FOOT = 2;
    public static final int DIVIDE = 3;//分割线
    /**
     * Held as Object, so whoever binds the row must cast it to the type its itemType implies.
     */
    private Object itemData;
    private int itemType;//类型

    public SectionEntity(int itemType, Object itemData) {
        this.itemType = itemType;
        this.itemData = itemData;
    }

    public Object getItemData() {
        return itemData;
    }

    public void setItemData(Object itemData) {
        this.itemData = itemData;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
