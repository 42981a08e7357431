/*
 * Parses a block of text read from the market socket into a list of Command objects, one per line.
 * The constructor splits the text into lines and parses each line as a JSON array. The array's
 * first element selects which of the other fields that Command fills. A line that fails to parse
 * anywhere, including a malformed stall inside a ten-level line, is dropped whole. Fields that a
 * command does not carry keep the Java defaults, 0 or null. Stall holds one price and volume pair
 * of a ten-level command.
 */
package com.belrara.common.entities;

import com.belrara.common.constants.ConnectServiceConstants;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 行情套接字一次读到的数据. 每行一个 JSON 数组, 即一条命令:
 * [1,"1"] 开市状态, [3,code,newPrice,closePrice] 股价,
 * [4,code,[[price,num],...]] 十档, [6,code,maxPrice,minPrice,volume,closePrice,newPrice,amount,time] 详情,
 * [7,code,name,hand] 股票信息. 解析不了的行被跳过.
 */
public class MarketResponse {

    /**
     * Starts empty, so a null or blank message gives an empty list rather than null.
     */
    private List<Command> commends = new ArrayList<>();

    public MarketResponse(String message) {
        if (message == null) {
            return;
        }
        // A message may hold several lines, one command a line.
        for (String line : message.split("\n")) {
            // Trimming also strips the '\r' of "\r\n" line endings, so either line ending parses
            // the same way.
            line = line.trim();
            if (line.length() == 0) {
                continue;
            }
            try {
                // The Command is added only after its constructor returns. For example,
                // "[3,\"600000\",10.5]" throws while reading index 3 and adds nothing, while the
                // lines after it are still parsed.
                commends.add(new Command(new JSONArray(line)));
            } catch (JSONException e) {
                // 无法解析的行跳过
            }
        }
    }

    /**
     * Returns the list held by this object, not a copy.
     */
    public List<Command> getCommends() {
        return commends;
    }

    /**
     * 一条行情命令, 只有该命令带的字段有值
     */
    public static class Command {
        /**
         * The first element of the array; the switch below compares it with the
         * ConnectServiceConstants values.
         */
        private int command;
        private String code;
        private double newPrice;
        private double closePirce;
        private List<Stall> stalls;
        private double maxPrice;
        private double minPrice;
        private int volume;
        private double amount;
        private long time;
        private String name;
        private int hand;

        /**
         * Throws JSONException when a field of the chosen case is missing or has the wrong type;
         * the MarketResponse loop catches it.
         */
        Command(JSONArray array) throws JSONException {
            command = array.getInt(0);
            switch (command) {
                // For this case only `code` is set, and it holds the status value rather than a
                // stock code.
                case ConnectServiceConstants.MARKET_LOGIN_STATUS:
                    // "1" open, "0" closed
                    code = array.getString(1);
                    break;
                case ConnectServiceConstants.MARKET_STOCK_PRICE:
                    code = array.getString(1);
                    newPrice = array.getDouble(2);
                    closePirce = array.getDouble(3);
                    break;
                case ConnectServiceConstants.MARKET_STOCK_TENLEVEL:
                    code = array.getString(1);
                    JSONArray items = array.getJSONArray(2);
                    // The list is sized to the number of levels, and each level must itself be a
                    // [price, num] array.
                    stalls = new ArrayList<>(items.length());
                    for (int i = 0; i < items.length(); i++) {
                        JSONArray item = items.getJSONArray(i);
                        stalls.add(new Stall(item.getDouble(0), item.getInt(1)));
                    }
                    break;
                case ConnectServiceConstants.MARKET_STOCK_DETAIL:
                    code = array.getString(1);
                    maxPrice = array.getDouble(2);
                    minPrice = array.getDouble(3);
                    volume = array.getInt(4);
                    // The detail command carries both prices too, at indexes 5 and 6, in the
                    // reverse order of the price command.
                    closePirce = array.getDouble(5);
                    newPrice = array.getDouble(6);
                    amount = array.getDouble(7);
                    time = array.getLong(8);
                    break;
                case ConnectServiceConstants.MARKET_STOCK_INFO:
                    code = array.getString(1);
                    name = array.getString(2);
                    hand = array.getInt(3);
                    break;
                default:
                    // An unknown command still keeps its second element if present; optString
                    // gives "" instead of throwing when it is absent.
                    code = array.optString(1);
                    break;
            }
        }

        public int getCommand() {
            return command;
        }

        public String getCode() {
            return code;
        }

        public double getNewPrice() {
            return newPrice;
        }

        public double getClosePirce() {
            return closePirce;
        }

        public List<Stall> getStalls() {
            return stalls;
        }

        public double getMaxPrice() {
            return maxPrice;
        }

        public double getMinPrice() {
            return minPrice;
        }

        public int getVolume() {
            return volume;
        }

        public double getAmount() {
            return amount;
        }

        public long getTime() {
            return time;
        }

        public String getName() {
            return name;
        }

        public int getHand() {
            return hand;
        }
    }

    /**
     * 十档中的一档: 价格和数量
     */
    public static class Stall implements Serializable {
        private double price;
        private int num;

        public Stall() {
        }

        public Stall(double price, int num) {
            this.price = price;
            this.num = num;
        }

        public double getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }
    }
}
