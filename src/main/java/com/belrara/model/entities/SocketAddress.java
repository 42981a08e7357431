/*
 * Holds the market and trade endpoint lists and flattens them into parallel host and port lists.
 * Each of the four derived getters builds a new ArrayList on every call by walking its stored list
 * in order. As a result, index i of getMarketHosts matches index i of getMarkPorts, and the trade
 * pair lines up the same way.
 */
package com.belrara.model.entities;

import java.util.ArrayList;
import java.util.List;

public class SocketAddress extends BaseBean {

    // market : 行情IP和端口，可能有多个
    // trade : 交易IP和端口,可能有多个

    private List<Address> market;

    private List<Address> trade;

    public List<Address> getMarket() {
        return market;
    }

    public void setMarket(List<Address> market) {
        this.market = market;
    }

    public List<Address> getTrade() {
        return trade;
    }

    public void setTrade(List<Address> trade) {
        this.trade = trade;
    }

    /**
     * A null market list yields an empty list rather than null; an Address with a null host still
     * adds a null entry, which keeps positions aligned with the ports.
     */
    public ArrayList<String> getMarketHosts() {
        ArrayList<String> hosts = new ArrayList<String>();
        if (market != null) {
            for (Address addr : market) {
                hosts.add(addr.getHost());
            }
        }
        return hosts;
    }

    public ArrayList<String> getTradeHosts() {
        ArrayList<String> hosts = new ArrayList<String>();
        if (trade != null) {
            for (Address addr : trade) {
                hosts.add(addr.getHost());
            }
        }
        return hosts;
    }

    /**
     * Ports stay Strings, so a caller opening a socket must parse each one; the list is empty when
     * market is null.
     */
    public ArrayList<String> getMarkPorts() {
        ArrayList<String> ports = new ArrayList<String>();
        if (market != null) {
            for (Address addr : market) {
                ports.add(addr.getPort());
            }
        }
        return ports;
    }

    public ArrayList<String> getTradePorts() {
        ArrayList<String> ports = new ArrayList<String>();
        if (trade != null) {
            for (Address addr : trade) {
                ports.add(addr.getPort());
            }
        }
        return ports;
    }


    /**
     * A non-static inner class, so each Address is tied to an enclosing SocketAddress instance.
     */
    public class Address extends BaseBean {

        private String host;//ip地址或url

        private String port;//端口号

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public String getPort() {
            return port;
        }

        public void setPort(String port) {
            this.port = port;
        }
    }
}
