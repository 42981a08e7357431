/*
 * Plain data holder for one STOCK row, with no logic beyond getting and setting fields. Each
 * column uses a boxed type, so a value that was never set reads back as null rather than zero.
 * Optional rows point to a Stock through its id.
 */
package com.belrara.pegasus.greendao;

/**
 * Entity mapped to table "STOCK".
 */
public class Stock {

    /**
     * Null until the row is saved. Optional.setStock copies this id, so linking a stock that has
     * not been saved gives a null stockId.
     */
    private Long id;
    /** Not-null value. */
    private String code;
    private String name;
    /**
     * The numeric fields are boxed; unboxing one that is null, for example with int h = getHand(),
     * throws NullPointerException.
     */
    private Integer hand;
    private Integer stop;
    private Float rate;
    private Double price;
    private Double openPrice;
    private Double closePrice;
    private Double value;
    private Double volume;
    /**
     * The four String fields are stored exactly as given; nothing here reads or checks their
     * contents.
     */
    private String timeLine;
    private String dayK;
    private String weekK;
    private String bothK;

    public Stock() {
    }

    /**
     * Arguments are stored in the order of the fields above. There is no checking, so code may
     * still be null at this point.
     */
    public Stock(Long id, String code, String name, Integer hand, Integer stop, Float rate, Double price, Double openPrice, Double closePrice, Double value, Double volume, String timeLine, String dayK, String weekK, String bothK) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.hand = hand;
        this.stop = stop;
        this.rate = rate;
        this.price = price;
        this.openPrice = openPrice;
        this.closePrice = closePrice;
        this.value = value;
        this.volume = volume;
        this.timeLine = timeLine;
        this.dayK = dayK;
        this.weekK = weekK;
        this.bothK = bothK;
    }

    public Long getId() {
        return id;
    }

    /**
     * Changing the id does not update the stockId already stored on any Optional that points to
     * this stock.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /** Not-null value. */
    public String getCode() {
        return code;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setCode(String code) {
        // There is no null check here; the not-null rule is only enforced when the row is saved.
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getHand() {
        return hand;
    }

    public void setHand(Integer hand) {
        this.hand = hand;
    }

    public Integer getStop() {
        return stop;
    }

    public void setStop(Integer stop) {
        this.stop = stop;
    }

    public Float getRate() {
        return rate;
    }

    public void setRate(Float rate) {
        this.rate = rate;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(Double openPrice) {
        this.openPrice = openPrice;
    }

    public Double getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(Double closePrice) {
        this.closePrice = closePrice;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public Double getVolume() {
        return volume;
    }

    public void setVolume(Double volume) {
        this.volume = volume;
    }

    public String getTimeLine() {
        return timeLine;
    }

    public void setTimeLine(String timeLine) {
        this.timeLine = timeLine;
    }

    public String getDayK() {
        return dayK;
    }

    public void setDayK(String dayK) {
        this.dayK = dayK;
    }

    public String getWeekK() {
        return weekK;
    }

    public void setWeekK(String weekK) {
        this.weekK = weekK;
    }

    public String getBothK() {
        return bothK;
    }

    public void setBothK(String bothK) {
        this.bothK = bothK;
    }
}
