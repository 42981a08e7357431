/*
 * Gives subclasses a UserAPI and a StockAPI, each requested from NetEngine.getAPI when a model
 * instance is constructed.
 */
package com.belrara.model.rest;

import com.belrara.model.engine.NetEngine;
import com.belrara.model.rest.api.StockAPI;
import com.belrara.model.rest.api.UserAPI;

public class   BaseModel {
    protected UserAPI userAPI = NetEngine.getAPI(UserAPI.class);
    protected StockAPI stockAPI = NetEngine.getAPI(StockAPI.class);
}
