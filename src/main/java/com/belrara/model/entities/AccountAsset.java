/*
 * Holds an account's asset figures as six String fields with plain getters and setters, so amounts
 * keep whatever text form they were set with and any arithmetic needs parsing first. Extending
 * BaseBean makes instances Serializable.
 */
package com.belrara.model.entities;

public class AccountAsset extends BaseBean {
    private String total_assets;//总资产
    private String stock_mv;//总证券市值
    private String cash_balance;//可用资金
    private String avail_cash;//可取资金
    /**
     * cash_withdraw carries the same 可取资金 note as avail_cash, but the two are separate fields and
     * setting one never changes the other.
     */
    private String cash_withdraw;//可取资金
    private String frozen_amount;//冻结资金


    public String getTotal_assets() {
        return total_assets;
    }

    public void setTotal_assets(String total_assets) {
        this.total_assets = total_assets;
    }

    public String getStock_mv() {
        return stock_mv;
    }

    public void setStock_mv(String stock_mv) {
        this.stock_mv = stock_mv;
    }

    public String getCash_balance() {
        return cash_balance;
    }

    public void setCash_balance(String cash_balance) {
        this.cash_balance = cash_balance;
    }

    public String getAvail_cash() {
        return avail_cash;
    }

    public void setAvail_cash(String avail_cash) {
        this.avail_cash = avail_cash;
    }

    public String getCash_withdraw() {
        return cash_withdraw;
    }

    public void setCash_withdraw(String cash_withdraw) {
        this.cash_withdraw = cash_withdraw;
    }

    public String getFrozen_amount() {
        return frozen_amount;
    }

    public void setFrozen_amount(String frozen_amount) {
        this.frozen_amount = frozen_amount;
    }
}
