/*
 * Implements both refresh callbacks as empty methods, so a subclass can override only one.
 */
package com.belrara.common.widget;

public class OnRefreshAdapter implements PtrRecyclerView.OnRefreshListener {
    @Override
    public void onPullDownToRefresh() {

    }

    @Override
    public void onPullUpToRefresh() {

    }
}
