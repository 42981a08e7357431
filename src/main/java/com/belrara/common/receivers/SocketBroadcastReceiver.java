/*
 * Turns the broadcasts sent by BackMarketService and BackTradeService into events on Bus. Market
 * lines are wrapped unchanged in a MarketResponse, and reconnect broadcasts become empty
 * connection events. Trade lines are parsed once to read their type, then parsed again with the
 * generic payload type that this type calls for.
 */
package com.belrara.common.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.belrara.common.constants.ConnectServiceConstants;
import com.belrara.common.constants.IntentConstant;
import com.belrara.common.constants.SocketConstant;
import com.belrara.common.entities.MarketConnection;
import com.belrara.common.entities.MarketResponse;
import com.belrara.common.entities.Positions;
import com.belrara.common.entities.TradeConnection;
import com.belrara.common.entities.TradeResponse;
import com.belrara.common.utils.Bus;
import com.belrara.common.utils.GsonUtils;
import com.belrara.common.utils.Logger;

/**
 * 套接字广播接收器
 */
public class SocketBroadcastReceiver extends BroadcastReceiver {
    /**
     * The action must not be null, since a switch on a null String throws NullPointerException.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case IntentConstant.ACTION_SOCKETMARK_RECEIVE_MSG:
                Bus.post(new MarketResponse(intent.getStringExtra(SocketConstant.MESSAGE)));
                break;
            case IntentConstant.ACTION_STOCKMARK_RECONNECT:
                Bus.post(new MarketConnection());
                break;
            case IntentConstant.ACTION_TRADE_RECEIVE_MSG:
                Logger.e("response-->" + intent.getStringExtra(SocketConstant.MESSAGE));
                // This first parse only reads the type field; its generic data is not typed yet.
                TradeResponse response = GsonUtils.getBean(intent.getStringExtra(SocketConstant.MESSAGE), TradeResponse.class);

                // When the first parse gives null, no event is posted for this line.
                if (response != null) {
                    int type = response.getType();

                    // Each known type is parsed a second time with a TypeToken, so subscribers get
                    // TradeResponse<String> or, for positions, TradeResponse<Positions>; types not
                    // listed here are dropped without an event.
                    if (type == ConnectServiceConstants.TRADE_ENTRUST_NUMBER) {
                        Bus.post(GsonUtils.getBean(intent.getStringExtra(SocketConstant.MESSAGE), new TypeToken<TradeResponse<String>>() {}.getType()
                        ));
                    } else if (type == ConnectServiceConstants.TRADE_BIND_CHANGE) {
                        Bus.post(GsonUtils.getBean(intent.getStringExtra(SocketConstant.MESSAGE), new TypeToken<TradeResponse<String>>() {}.getType()
                        ));
                    } else if (type == ConnectServiceConstants.TRADE_STOCK_POSITIONS) {
                        Bus.post(GsonUtils.getBean(intent.getStringExtra(SocketConstant.MESSAGE), new TypeToken<TradeResponse<Positions>>() {}.getType()
                        ));
                    } else if (type == ConnectServiceConstants.TRADE_GOTO_RECHARGE){
                        Bus.post(GsonUtils.getBean(intent.getStringExtra(SocketConstant.MESSAGE), new TypeToken<TradeResponse<String>>() {}.getType()
                        ));
                    }
                }
                break;
            case IntentConstant.ACTION_TRADE_RECONNECT:
                Bus.post(new TradeConnection());
                break;
            default:
                break;
        }
    }
}
