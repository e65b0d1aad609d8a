/* Replaces BaseRecyclerViewAdapterHelper's MultiItemEntity for this build: a row that names its item type. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
