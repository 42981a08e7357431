package com.belrara.pegasus.mvp.views;

/**
 * Title, content and time all arrive as ready-made strings.
 */
public interface IMessageDetailView extends MVPView
{
    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title);

    /**
     * 设置详情
     *
     * @param content
     */
    public void setContent(String content);

    /**
     * 设置时间
     *
     * @param time
     */
    public void setTime(String time);
}
