/*
 * Serves stock trading. Searching, buying, selling and reading the usable money or sellable
 * quantity each go out as a request through the stockAPI inherited from BaseModel, and each
 * returns an Observable of a BaseResponse. Looking up one stock by code reads the local greenDAO
 * table instead. Every request body comes from Params.getParams, so it carries a tm timestamp and
 * a token besides its named fields.
 */
package com.belrara.model.rest.impl;

import com.belrara.model.database.DBEngine;
import com.belrara.model.entities.BaseBean;
import com.belrara.model.entities.BaseResponse;
import com.belrara.model.entities.DealStockInfo;
import com.belrara.model.entities.Stock;
import com.belrara.model.rest.BaseModel;
import com.belrara.model.rest.IDealStockModel;
import com.belrara.model.utils.EntityConvert;
import com.belrara.model.utils.Params;
import com.belrara.pegasus.greendao.StockDao;

import de.greenrobot.dao.query.QueryBuilder;

import rx.Observable;

public class DealStockModelImpl extends BaseModel implements IDealStockModel {

    @Override
    public Observable<BaseResponse<Stock>> searchStock(String keyWord) {
        return stockAPI.searchStock(Params.getParams("kwd", keyWord));
    }

    @Override
    public Observable<BaseResponse<BaseBean>> buyStock(String num, String price, String code) {
        // Amount, price and code are sent as strings, unparsed, under the entrust_amount,
        // entrust_price and stock_code keys; sellStock uses the same three keys.
        return stockAPI.buyStock(Params.getParams("entrust_amount", num, "entrust_price", price, "stock_code", code));
    }

    @Override
    public Observable<BaseResponse<BaseBean>> sellStock(String num, String price, String code) {
        return stockAPI.sellStock(Params.getParams("entrust_amount", num, "entrust_price", price, "stock_code", code));
    }

    @Override
    public Observable<BaseResponse<DealStockInfo>> getUsableMoney() {
        return stockAPI.getUsableMoney(Params.getParams());
    }

    @Override
    public Observable<BaseResponse<DealStockInfo>> getUsableSellNum(String code) {
        return stockAPI.getUsableSellNum(Params.getParams("stock_code", code));
    }

    @Override
    public Stock getStockByCode(String code) throws Exception {
        QueryBuilder<com.belrara.pegasus.greendao.Stock> qb = DBEngine.getStockDao().queryBuilder();
        // uniqueOrThrow throws when no row has this code, so callers handle an exception rather
        // than a null result.
        com.belrara.pegasus.greendao.Stock stock = qb.where(StockDao.Properties.Code.eq(code)).uniqueOrThrow();
        return EntityConvert.convertStock(stock);
    }
}
