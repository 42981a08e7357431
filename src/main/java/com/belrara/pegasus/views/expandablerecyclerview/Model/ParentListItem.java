/*
 * Contract for a parent row that may start expanded and that owns a list of child items.
 */
package com.belrara.pegasus.views.expandablerecyclerview.Model;

import java.util.List;

public interface ParentListItem {

    /**
     * 是否初始化打开
     */
    boolean isInitiallyExpanded();

    /**
     * 子项列表
     */
    List<?> getChildItemList();
}
