package com.belrara.common.entities;

/**
 * @描述：行情通信
 */
public class MarketConnection {

 }
