/*
 * View contract for a paged message list: the refresh methods replace the shown data after a
 * pull-down, and the append methods add a loaded page. Trade records come grouped as maps from a
 * string key to messages, while other message types come as flat lists.
 */
package com.belrara.pegasus.mvp.views;

import com.belrara.model.entities.MessageInformation;

import java.util.List;
import java.util.Map;

public interface IMessageListView extends MVPView
{
    /**
     * 交易记录数据下拉刷新
     *
     * @param records
     */
    public void refreshRecordList(List<Map<String, List<MessageInformation>>> records);

    /**
     * 交易记录数据上拉加载
     *
     * @param records
     */
    public void appendRecordList(List<Map<String, List<MessageInformation>>> records);

    /**
     * 其他类型消息数据下拉刷新
     *
     * @param datas
     */
    public void refreshList(List<MessageInformation> datas);

    /**
     * 其他类型消息数据上拉加载
     *
     * @param datas
     */
    public void appendList(List<MessageInformation> datas);
}
