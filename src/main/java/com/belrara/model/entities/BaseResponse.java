/*
 * A generic response envelope holding an error code, a message, popup button data, and a payload
 * as either a single object or a list of the same type.
 */
package com.belrara.model.entities;

import java.util.List;
import java.util.Map;

/**
 * 接口返回的统一结构: error 0 is success, 10001 means the session is missing or expired.
 */
public class BaseResponse<T> {

    private int error;

    private String msg;

    // 弹窗按钮: each map holds one label -> link pair
    private List<Map<String, String>> btninfo;

    /**
     * The single-object form of the payload.
     */
    private T data;

    /**
     * The list form of the payload, of the same element type as data.
     */
    private List<T> dataList;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<Map<String, String>> getBtninfo() {
        return btninfo;
    }

    public void setBtninfo(List<Map<String, String>> btninfo) {
        this.btninfo = btninfo;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }
}
