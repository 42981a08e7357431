/*
 * Carries the fields of a recharge payment request as text, with plain getters and setters and no
 * checks, so each value keeps whatever form the caller set it in.
 */
package com.belrara.model.entities;

/**
 * 充值订单: every field goes as text into the payment request.
 */
public class RechargeOrder extends BaseBean {

    private String merchant_code;

    private String notify_url;

    private String interface_version;

    private String sign_type;

    /**
     * Nothing here computes the signature, so sign and sign_type stay null until the caller sets
     * them.
     */
    private String sign;

    private String order_no;

    /**
     * No format is imposed on the order time; it is whatever string the caller supplied.
     */
    private String order_time;

    /**
     * Kept as text, so the amount is neither rounded nor reformatted here: "10" and "10.00" stay
     * different strings.
     */
    private String order_amount;

    private String product_name;

    public String getMerchant_code() {
        return merchant_code;
    }

    /**
     * Like every setter here, this accepts null without complaint.
     */
    public void setMerchant_code(String merchant_code) {
        this.merchant_code = merchant_code;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public String getInterface_version() {
        return interface_version;
    }

    public void setInterface_version(String interface_version) {
        this.interface_version = interface_version;
    }

    public String getSign_type() {
        return sign_type;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }
}
