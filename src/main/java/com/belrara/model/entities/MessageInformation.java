/*
 * Holds one message's fields together with paging data, as plain getters and setters with no
 * logic, so whatever a caller sets is what is read back. The list field nests this same class, so
 * one instance can carry grouped rows of other instances.
 */
package com.belrara.model.entities;

import java.util.List;
import java.util.Map;

/**
 * One message row, the message detail, and also the page data of the lists (totalRows, and for
 * the trade record the grouped rows in list).
 */
public class MessageInformation extends BaseBean {

    private String id;

    /**
     * An int, so it reads 0 when never set, which cannot be told apart from an empty page.
     */
    private int totalRows;

    // 交易记录: [{"<group title>": [rows]}, ...]
    private List<Map<String, List<MessageInformation>>> list;

    private String title;

    private String pubtime;

    private String content;

    private String guideread;

    private String tags;

    /**
     * Dates and times here are kept as text, and nothing in this class parses or checks their
     * format.
     */
    private String system_date;

    private String inserttime;

    /**
     * This is text, while Stock keeps its entrust_direction as an int, so the two cannot be
     * compared directly without converting one of them.
     */
    private String entrust_direction;//买入、卖出、撤单

    /**
     * Any code that needs the '#'-prefixed form must add the '#' itself, so "ff0000" becomes
     * "#ff0000".
     */
    private String color;//不带#的十六进制颜色

    private String stock_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list also change this
     * object.
     */
    public List<Map<String, List<MessageInformation>>> getList() {
        return list;
    }

    public void setList(List<Map<String, List<MessageInformation>>> list) {
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPubtime() {
        return pubtime;
    }

    public void setPubtime(String pubtime) {
        this.pubtime = pubtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGuideread() {
        return guideread;
    }

    public void setGuideread(String guideread) {
        this.guideread = guideread;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getSystem_date() {
        return system_date;
    }

    public void setSystem_date(String system_date) {
        this.system_date = system_date;
    }

    public String getInserttime() {
        return inserttime;
    }

    public void setInserttime(String inserttime) {
        this.inserttime = inserttime;
    }

    public String getEntrust_direction() {
        return entrust_direction;
    }

    public void setEntrust_direction(String entrust_direction) {
        this.entrust_direction = entrust_direction;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }
}
