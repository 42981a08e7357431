/*
 * A vertical LinearLayoutManager that measures its height from its children. It can also refuse
 * vertical scrolling, so an enclosing scroll container moves the list instead.
 */
package com.belrara.common.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 竖直列表, 高度随内容 (可放在 ScrollView 中).
 * canScroll 为 false 时列表自身不滚动, 交给外层滚动.
 */
public class WrapLinearLayoutManager extends LinearLayoutManager {

    private boolean mCanScroll;

    public WrapLinearLayoutManager(Context context, boolean canScroll) {
        super(context, VERTICAL, false);
        mCanScroll = canScroll;
        // Auto-measure lets a wrap_content RecyclerView take the height of its laid-out children.
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        // Scrolling needs both the constructor flag and the base class's own check.
        return mCanScroll && super.canScrollVertically();
    }
}
