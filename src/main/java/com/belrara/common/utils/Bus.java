package com.belrara.common.utils;

import de.greenrobot.event.EventBus;

/**
 * 事件总线, 订阅者以 public void onEventMainThread(事件) 接收
 */
public class Bus {

    /**
     * Registering an object that is already registered does nothing.
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
