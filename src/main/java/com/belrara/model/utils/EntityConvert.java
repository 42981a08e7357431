/*
 * Copies stock data field by field, in both directions, between the REST entity Stock and the
 * greenDAO Stock row, and wraps rows into greenDAO Optional objects. The field names differ:
 * stock_code maps to code, stock_name to name, lotSize to hand and rate_num to rate, while stop
 * and price keep their names. The list methods build a new ArrayList in input order, calling the
 * single-item converter on each element.
 */
package com.belrara.model.utils;

import com.belrara.model.entities.Stock;
import com.belrara.pegasus.greendao.Optional;

import java.util.ArrayList;
import java.util.List;

public class EntityConvert {
    public static com.belrara.pegasus.greendao.Stock convertStockDao(Stock stock) {
        com.belrara.pegasus.greendao.Stock bean =  new com.belrara.pegasus.greendao.Stock();
        bean.setCode(stock.getStock_code());
        bean.setName(stock.getStock_name());
        bean.setHand(stock.getLotSize());
        bean.setStop(stock.getStop());
        bean.setRate(stock.getRate_num());
        bean.setPrice(stock.getPrice());
        return bean;
    }

    public static List<com.belrara.pegasus.greendao.Stock> convertStocksDao(List<Stock> dataList) {
        List<com.belrara.pegasus.greendao.Stock> data = new ArrayList<>();
        // A null list throws NullPointerException at size(); an empty list gives an empty result.
        for (int i = 0; i < dataList.size(); i++) {
            data.add(convertStockDao(dataList.get(i)));
        }
        return data;
    }

    public static Stock convertStock(com.belrara.pegasus.greendao.Stock stock) {
        Stock bean =  new Stock();
        bean.setStock_name(stock.getName());
        bean.setStock_code(stock.getCode());
        bean.setLotSize(stock.getHand());
        bean.setStop(stock.getStop());
        bean.setRate_num(stock.getRate());
        bean.setPrice(stock.getPrice());
        return bean;
    }

    public static List<Stock> convertStocks(List<com.belrara.pegasus.greendao.Stock> dataList) {
        List<Stock> data = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            data.add(convertStock(dataList.get(i)));
        }
        return data;
    }

    public static Optional convertOptionalDao(com.belrara.pegasus.greendao.Stock stock) {
        Optional bean = new Optional();
        // Only the stock is set here; no other Optional field is filled.
        bean.setStock(stock);
        return bean;
    }

    public static List<Optional> convertOptionalsDao(List<com.belrara.pegasus.greendao.Stock> dataList) {
        List<Optional> data = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            data.add(convertOptionalDao(dataList.get(i)));
        }
        return data;
    }
}
