// Stand-in for BaseRecyclerViewAdapterHelper v2 (com.chad.library): MultiItemEntity.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
