/*
 * Collects quote, watch-list, search, position and order fields for one stock in a single bean
 * with plain getters and setters and no logic. Since each source fills only its own fields, the
 * rest keep Java defaults: 0 for numbers, false for check and null for strings. A zero or null may
 * therefore mean "not sent" rather than a real value.
 */
package com.belrara.model.entities;

/**
 * 股票: quotes, watch list, search results, positions, orders and the socket pushes all use
 * this one class; each fills only its own fields. twinkle and check are set on the client.
 */
public class Stock extends BaseBean {

    private String stock_code;//股票代码

    private String stock_name;//股票名称

    /**
     * Search results put the code here rather than in stock_code, so code that reads both kinds of
     * rows must look at the field that matches its source.
     */
    private String stock_id;//搜索结果里的代码

    /**
     * An int number of shares per lot, which reads 0 when the source sends none.
     */
    private int lotSize;//每手股数

    /**
     * Tested as equal to 1, while isstop below counts any non-zero value, so a value of 2 would
     * read as suspended in isstop but not in stop.
     */
    private int stop;//1 停牌

    private int isstop;//自选列表: 非0 停牌

    /**
     * The default 0 is not 1, so an unset status does not mark the market open.
     */
    private int status;//市场状态: 1 开市

    /**
     * A fraction, unlike reduce_rate, warning_rate and turnover, which hold percent: -0.005 here
     * is -0.5%, while 1.5 in reduce_rate is already 1.5%.
     */
    private float rate_num;//涨跌幅, 0.0123 即 +1.23%

    private double price;//现价

    /**
     * price and new_price are separate fields, and setting one does not update the other.
     */
    private double new_price;//最新价

    private double lastClose;//昨收

    private double open;//今开

    private double high;//最高

    private double low;//最低

    private int volume;//成交量

    private double amount;//成交额

    /**
     * Milliseconds, while entrust_time counts seconds, so an entrust_time of 1000 equals a time of
     * 1,000,000.
     */
    private long time;//毫秒

    /**
     * In units of 亿 (100,000,000), so 12.5 stands for 1,250,000,000.
     */
    private double totalShare;//总市值(亿)

    private double ttm;//市盈率

    private double turnover;//换手率(%)

    private String leverage;//杠杆倍数

    /**
     * hold, isattention and is_atten read 0 when unset, which is the same as "not held" or "not
     * followed".
     */
    private int hold;//1 持有

    private int isattention;//1 已关注

    private int is_atten;//搜索结果: 1 已关注

    /**
     * Position and order amounts are strings, unlike the double quote fields, so they must be
     * parsed before any arithmetic.
     */
    private String profit;//盈亏

    private String profit_rate;//盈亏比例

    private String stock_value;//市值

    private String cost_price;//成本价

    private String stock_num;//持股数

    /**
     * The default 0 is not 1, so an unset direction reads as a buy.
     */
    private int entrust_direction;//1 卖, 其他 买

    /**
     * The order's price and quantity are strings and are not checked against avail_qty here.
     */
    private String entrust_price;//委托价

    private String entrust_amount;//委托数量

    private long entrust_time;//委托时间(秒)

    private String frozen_money;//冻结资金

    private String entrust_id;//委托编号

    /**
     * An int count, unlike stock_num, which is text.
     */
    private int avail_qty;//可卖数量

    private float reduce_rate;//跌幅(%)

    private float warning_rate;//预警线(%)

    /**
     * The default 0 is neither 1 nor 2 and so means no flash.
     */
    private int twinkle;//本地: 价格闪烁 1 涨 2 跌

    /**
     * Defaults to false, so a fresh instance starts unselected.
     */
    private boolean check;//本地: 是否选中

    public String getStock_code() {
        return stock_code;
    }

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    public String getStock_id() {
        return stock_id;
    }

    public void setStock_id(String stock_id) {
        this.stock_id = stock_id;
    }

    public int getLotSize() {
        return lotSize;
    }

    public void setLotSize(int lotSize) {
        this.lotSize = lotSize;
    }

    public int getStop() {
        return stop;
    }

    public void setStop(int stop) {
        this.stop = stop;
    }

    public int getIsstop() {
        return isstop;
    }

    public void setIsstop(int isstop) {
        this.isstop = isstop;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float getRate_num() {
        return rate_num;
    }

    /**
     * Takes a float, so a double from a parser must be narrowed before it is set.
     */
    public void setRate_num(float rate_num) {
        this.rate_num = rate_num;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getNew_price() {
        return new_price;
    }

    public void setNew_price(double new_price) {
        this.new_price = new_price;
    }

    public double getLastClose() {
        return lastClose;
    }

    public void setLastClose(double lastClose) {
        this.lastClose = lastClose;
    }

    public double getOpen() {
        return open;
    }

    public void setOpen(double open) {
        this.open = open;
    }

    public double getHigh() {
        return high;
    }

    public void setHigh(double high) {
        this.high = high;
    }

    public double getLow() {
        return low;
    }

    public void setLow(double low) {
        this.low = low;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public long getTime() {
        return time;
    }

    /**
     * A seconds value passed here would be read as milliseconds and land near the epoch.
     */
    public void setTime(long time) {
        this.time = time;
    }

    public double getTotalShare() {
        return totalShare;
    }

    public void setTotalShare(double totalShare) {
        this.totalShare = totalShare;
    }

    public double getTtm() {
        return ttm;
    }

    public void setTtm(double ttm) {
        this.ttm = ttm;
    }

    public double getTurnover() {
        return turnover;
    }

    public void setTurnover(double turnover) {
        this.turnover = turnover;
    }

    public String getLeverage() {
        return leverage;
    }

    public void setLeverage(String leverage) {
        this.leverage = leverage;
    }

    public int getHold() {
        return hold;
    }

    public void setHold(int hold) {
        this.hold = hold;
    }

    public int getIsattention() {
        return isattention;
    }

    public void setIsattention(int isattention) {
        this.isattention = isattention;
    }

    public int getIs_atten() {
        return is_atten;
    }

    public void setIs_atten(int is_atten) {
        this.is_atten = is_atten;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getProfit_rate() {
        return profit_rate;
    }

    public void setProfit_rate(String profit_rate) {
        this.profit_rate = profit_rate;
    }

    public String getStock_value() {
        return stock_value;
    }

    public void setStock_value(String stock_value) {
        this.stock_value = stock_value;
    }

    public String getCost_price() {
        return cost_price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public String getStock_num() {
        return stock_num;
    }

    public void setStock_num(String stock_num) {
        this.stock_num = stock_num;
    }

    public int getEntrust_direction() {
        return entrust_direction;
    }

    /**
     * Only 1 means sell, so 2 or -1 would both be read as a buy.
     */
    public void setEntrust_direction(int entrust_direction) {
        this.entrust_direction = entrust_direction;
    }

    public String getEntrust_price() {
        return entrust_price;
    }

    public void setEntrust_price(String entrust_price) {
        this.entrust_price = entrust_price;
    }

    public String getEntrust_amount() {
        return entrust_amount;
    }

    public void setEntrust_amount(String entrust_amount) {
        this.entrust_amount = entrust_amount;
    }

    public long getEntrust_time() {
        return entrust_time;
    }

    public void setEntrust_time(long entrust_time) {
        this.entrust_time = entrust_time;
    }

    public String getFrozen_money() {
        return frozen_money;
    }

    public void setFrozen_money(String frozen_money) {
        this.frozen_money = frozen_money;
    }

    public String getEntrust_id() {
        return entrust_id;
    }

    public void setEntrust_id(String entrust_id) {
        this.entrust_id = entrust_id;
    }

    public int getAvail_qty() {
        return avail_qty;
    }

    public void setAvail_qty(int avail_qty) {
        this.avail_qty = avail_qty;
    }

    public float getReduce_rate() {
        return reduce_rate;
    }

    public void setReduce_rate(float reduce_rate) {
        this.reduce_rate = reduce_rate;
    }

    public float getWarning_rate() {
        return warning_rate;
    }

    public void setWarning_rate(float warning_rate) {
        this.warning_rate = warning_rate;
    }

    public int getTwinkle() {
        return twinkle;
    }

    public void setTwinkle(int twinkle) {
        this.twinkle = twinkle;
    }

    /**
     * Uses the boolean is-prefix, so bean tools see the property as "check".
     */
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
