package com.belrara.common.entities;

/**
 * 交易通信
 */
public class TradeConnection {
}
