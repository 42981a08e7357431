/*
 * Holds a closing price with buy and sell lists of MarketResponse.Stall levels, exposed through
 * plain accessors; the lists are stored by reference and are null until set.
 */
package com.belrara.model.entities;

import com.belrara.common.entities.MarketResponse;

import java.util.List;

public class TenLevel extends BaseBean {

    private float close;

    private List<MarketResponse.Stall> buy;

    private List<MarketResponse.Stall> sell;

    public float getClose() {
        return close;
    }

    public void setClose(float close) {
        this.close = close;
    }

    public List<MarketResponse.Stall> getBuy() {
        return buy;
    }

    public void setBuy(List<MarketResponse.Stall> buy) {
        this.buy = buy;
    }

    public List<MarketResponse.Stall> getSell() {
        return sell;
    }

    public void setSell(List<MarketResponse.Stall> sell) {
        this.sell = sell;
    }

    /**
     * A price-and-count pair built through its constructor; as a non-static inner class it needs a
     * TenLevel instance to be created, and the buy and sell lists hold Stall, not Item.
     */
    public class Item {

        private float price;

        private int num;

        public Item(float price, int num) {
            this.price = price;
            this.num = num;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
