package com.belrara.common.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.reflect.TypeToken;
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
    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case "com.belrara.common.intent.action.STOCKMARK_RECEIVE_MSG":
                Bus.post(new MarketResponse(intent.getStringExtra("message")));
                break;
            case "com.belrara.common.intent.action.STOCKMARK_RECONNECT":
                Bus.post(new MarketConnection());
                break;
            case "com.belrara.common.intent.action.TRADE_RECEIVE_MSG":
                Logger.e("response-->" + intent.getStringExtra("message"));
                TradeResponse response = GsonUtils.getBean(intent.getStringExtra("message"), TradeResponse.class);

                if (response != null) {
                    int type = response.getType();

                    if (type == 0) {
                        Bus.post(GsonUtils.getBean(intent.getStringExtra("message"), new TypeToken<TradeResponse<String>>() {}.getType()
                        ));
                    } else if (type == 1) {
                        Bus.post(GsonUtils.getBean(intent.getStringExtra("message"), new TypeToken<TradeResponse<String>>() {}.getType()
                        ));
                    } else if (3 == type) {
                        Bus.post(GsonUtils.getBean(intent.getStringExtra("message"), new TypeToken<TradeResponse<Positions>>() {}.getType()
                        ));
                    } else if (type ==104){
                        Bus.post(GsonUtils.getBean(intent.getStringExtra("message"), new TypeToken<TradeResponse<String>>() {}.getType()
                        ));
                    }
                }
                break;
            case "com.belrara.common.intent.action.TRADE_RECONNECT":
                Bus.post(new TradeConnection());
                break;
            default:
                break;
        }
    }
}
