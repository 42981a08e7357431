/*
 * View contract for a stock list screen: it shows stocks with a position argument and re-declares
 * setRefreshing from MVPView.
 */
package com.belrara.pegasus.mvp.views;

import com.belrara.model.entities.Stock;

import java.util.List;

public interface IPlayerView extends MVPView {

    /**
     * 设置股票列表
     * @param stocks
     */
    void showList(List<Stock> stocks,int position);


    /**
     * 设置刷新状态
     * @param refreshing
     */
    @Override
    void setRefreshing(boolean refreshing);


}
