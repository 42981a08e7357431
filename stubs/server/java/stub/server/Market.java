// Stand-in for the app's backend (local runs and tests): the stock list and its price process.
// Prices are a seeded random walk per stock and trading day (weekdays), mean-reverting to the
// reference close of the data file, so every answer is the same for the same minute.
package stub.server;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.TimeZone;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Market {

    /** One minute slot per minute from 09:30 to 12:00 and from 13:00 to 16:00. */
    static final int SLOTS = 332;
    private static final int MORNING = 151;
    private static final LocalDate ANCHOR = LocalDate.of(2020, 1, 6);

    static final class Stock {
        String code;
        String name;
        int lotSize;
        double base;
        double shares;
        double eps;
        int stop;
        /** Buying power as a multiple of the cash; 0 when the stock is not financed. */
        double leverage;
        /** closes[k] = close of the k-th weekday after ANCHOR; grown on demand. */
        final List<Double> closes = new ArrayList<Double>();
        final Map<Long, Day> days = new HashMap<Long, Day>();
    }

    /** The minute path of one trading day. */
    static final class Day {
        LocalDate date;
        double prevClose;
        double[] price = new double[SLOTS];
        long[] volume = new long[SLOTS];
        double[] amount = new double[SLOTS];
    }

    /** A stock's state at one moment. */
    static final class Quote {
        Stock stock;
        Day day;
        int slot;
        double price, prevClose, open, high, low, amount;
        long volume;
        long time;
    }

    final Map<String, Stock> stocks = new LinkedHashMap<String, Stock>();

    Market(List<Object> defs) {
        for (Object o : defs) {
            Map<String, Object> m = Json.cast(o);
            Stock s = new Stock();
            s.code = (String) m.get("code");
            s.name = (String) m.get("name");
            s.lotSize = ((Number) m.get("lotSize")).intValue();
            s.base = ((Number) m.get("close")).doubleValue();
            s.shares = ((Number) m.get("shares")).doubleValue();
            s.eps = ((Number) m.get("eps")).doubleValue();
            s.stop = ((Number) m.get("stop")).intValue();
            s.leverage = ((Number) m.get("leverage")).doubleValue();
            stocks.put(s.code, s);
        }
    }

    Stock get(String code) {
        return code == null ? null : stocks.get(code.trim());
    }

    // ---- calendar ----

    static boolean isOpen(LocalDateTime t) {
        if (!weekday(t.toLocalDate())) {
            return false;
        }
        LocalTime x = t.toLocalTime();
        return !x.isBefore(LocalTime.of(9, 30)) && x.isBefore(LocalTime.of(12, 0))
                || !x.isBefore(LocalTime.of(13, 0)) && x.isBefore(LocalTime.of(16, 0));
    }

    static boolean weekday(LocalDate d) {
        return d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY;
    }

    static LocalDate prevWeekday(LocalDate d) {
        LocalDate x = d.minusDays(1);
        while (!weekday(x)) {
            x = x.minusDays(1);
        }
        return x;
    }

    /** The trading day shown at t: today from 09:30 on a weekday, else the last weekday. */
    static LocalDate tradingDay(LocalDateTime t) {
        LocalDate d = t.toLocalDate();
        if (weekday(d) && !t.toLocalTime().isBefore(LocalTime.of(9, 30))) {
            return d;
        }
        return prevWeekday(d);
    }

    /** The last slot reached at t on the trading day of t. */
    static int slot(LocalDateTime t) {
        if (!tradingDay(t).equals(t.toLocalDate())) {
            return SLOTS - 1;
        }
        int m = t.getHour() * 60 + t.getMinute();
        if (m < 12 * 60) {
            return m - (9 * 60 + 30);
        }
        if (m < 13 * 60) {
            return MORNING - 1;
        }
        return Math.min(SLOTS - 1, MORNING + m - 13 * 60);
    }

    static LocalTime slotTime(int slot) {
        return slot < MORNING ? LocalTime.of(9, 30).plusMinutes(slot)
                : LocalTime.of(13, 0).plusMinutes(slot - MORNING);
    }

    /** The local time in the JVM's default time zone (any offset, not only those java.time knows). */
    static LocalDateTime now() {
        long utc = System.currentTimeMillis();
        return LocalDateTime.ofEpochSecond((utc + TimeZone.getDefault().getOffset(utc)) / 1000, 0, ZoneOffset.UTC);
    }

    static long millis(LocalDate d, LocalTime t) {
        long local = d.atTime(t).toEpochSecond(ZoneOffset.UTC) * 1000;
        return local - TimeZone.getDefault().getOffset(local);
    }

    private static long weekdayIndex(LocalDate d) {
        long days = d.toEpochDay() - ANCHOR.toEpochDay();
        return days / 7 * 5 + Math.min(days % 7, 5);
    }

    // ---- price process ----

    static double tick(double p) {
        if (p >= 5000) return 5;
        if (p >= 2000) return 2;
        if (p >= 1000) return 1;
        if (p >= 500) return 0.5;
        if (p >= 200) return 0.2;
        if (p >= 100) return 0.1;
        if (p >= 20) return 0.05;
        if (p >= 10) return 0.02;
        if (p >= 0.5) return 0.01;
        if (p >= 0.25) return 0.005;
        return 0.001;
    }

    static double roundTick(double p) {
        double t = tick(p);
        return round3(Math.max(t, Math.round(p / t) * t));
    }

    static double round3(double v) {
        return Math.round(v * 1000) / 1000.0;
    }

    private static Random rnd(String code, long day, int salt) {
        return new Random(code.hashCode() * 1000003L + day * 7919L + salt);
    }

    /** Close of the weekday d (the previous close of the next weekday). */
    synchronized double close(Stock s, LocalDate d) {
        if (s.stop != 0 || d.isBefore(ANCHOR)) {
            return s.base;
        }
        long k = weekdayIndex(d);
        while (s.closes.size() <= k) {
            int n = s.closes.size();
            double prev = n == 0 ? s.base : s.closes.get(n - 1);
            double r = -0.08 * Math.log(prev / s.base) + 0.014 * rnd(s.code, n, 1).nextGaussian();
            s.closes.add(roundTick(prev * Math.exp(r)));
        }
        return s.closes.get((int) k);
    }

    double prevClose(Stock s, LocalDate d) {
        return close(s, prevWeekday(d));
    }

    /** The full minute path of the weekday d. */
    synchronized Day day(Stock s, LocalDate d) {
        Day day = s.days.get(d.toEpochDay());
        if (day != null) {
            return day;
        }
        day = new Day();
        day.date = d;
        double prev = prevClose(s, d);
        day.prevClose = prev;
        if (s.stop != 0) {
            for (int i = 0; i < SLOTS; i++) {
                day.price[i] = prev;
            }
        } else {
            double end = Math.log(close(s, d) / prev);
            Random r = rnd(s.code, d.toEpochDay(), 2);
            double gap = 0.004 * r.nextGaussian();
            double[] w = new double[SLOTS];
            for (int i = 1; i < SLOTS; i++) {
                w[i] = w[i - 1] + 0.0011 * r.nextGaussian();
            }
            double dailyVol = s.shares * 0.002;
            for (int i = 0; i < SLOTS; i++) {
                double f = i / (double) (SLOTS - 1);
                double x = gap * (1 - f) + end * f + (w[i] - f * w[SLOTS - 1]);
                day.price[i] = i == SLOTS - 1 ? close(s, d) : roundTick(prev * Math.exp(x));
                double v = dailyVol / SLOTS * (0.3 + 1.4 * r.nextDouble()) * (1 + 2 * Math.exp(-i / 20.0));
                day.volume[i] = Math.max(1, Math.round(v / s.lotSize)) * s.lotSize;
                day.amount[i] = day.volume[i] * day.price[i];
            }
        }
        if (s.days.size() > 2000) {
            s.days.clear();
        }
        s.days.put(d.toEpochDay(), day);
        return day;
    }

    /** The quote of s on day d up to slot (inclusive). */
    Quote quote(Stock s, LocalDate d, int slot) {
        Quote q = new Quote();
        q.stock = s;
        q.day = day(s, d);
        q.slot = slot;
        q.prevClose = q.day.prevClose;
        q.price = q.day.price[slot];
        q.open = q.day.price[0];
        q.high = q.open;
        q.low = q.open;
        for (int i = 0; i <= slot; i++) {
            q.high = Math.max(q.high, q.day.price[i]);
            q.low = Math.min(q.low, q.day.price[i]);
            q.volume += q.day.volume[i];
            q.amount += q.day.amount[i];
        }
        q.amount = Math.round(q.amount * 100) / 100.0;
        q.time = millis(d, slotTime(slot));
        return q;
    }

    Quote now(Stock s) {
        LocalDateTime t = now();
        return quote(s, tradingDay(t), slot(t));
    }

    double price(Stock s) {
        return now(s).price;
    }

    // ---- charts ----

    private static String str(double v) {
        return Json.write(round3(v));
    }

    /** Intraday rows up to now: time, price, average, minute volume, change, previous close, up flag. */
    List<Object> timeline(Stock s) {
        Quote q = now(s);
        List<Object> rows = new ArrayList<Object>();
        double amount = 0;
        long volume = 0;
        for (int i = 0; i <= q.slot; i++) {
            amount += q.day.amount[i];
            volume += q.day.volume[i];
            double p = q.day.price[i];
            double before = i == 0 ? q.prevClose : q.day.price[i - 1];
            rows.add(row(String.valueOf(millis(q.day.date, slotTime(i))), str(p),
                    str(volume == 0 ? p : amount / volume), String.valueOf(q.day.volume[i]),
                    Json.write(Math.round((p / q.prevClose - 1) * 10000) / 10000.0), str(q.prevClose),
                    p >= before ? "1" : "0"));
        }
        return rows;
    }

    long dayVolume(Stock s) {
        return now(s).volume;
    }

    /** Daily bars, oldest first, ending with the current trading day. */
    private List<Quote> bars(Stock s, int n) {
        LocalDateTime t = now();
        LocalDate d = tradingDay(t);
        List<Quote> out = new ArrayList<Quote>();
        out.add(quote(s, d, slot(t)));
        for (int k = 1; k < n; k++) {
            d = prevWeekday(d);
            out.add(0, quote(s, d, SLOTS - 1));
        }
        return out;
    }

    /** All-days line: one row a day (close), same layout as the intraday rows. */
    List<Object> allLine(Stock s) {
        List<Quote> bars = bars(s, 120);
        double base = bars.get(0).prevClose;
        List<Object> rows = new ArrayList<Object>();
        double amount = 0;
        long volume = 0;
        double before = base;
        for (Quote q : bars) {
            amount += q.amount;
            volume += q.volume;
            rows.add(row(String.valueOf(millis(q.day.date, slotTime(q.slot))), str(q.price),
                    str(volume == 0 ? q.price : amount / volume), String.valueOf(q.volume),
                    Json.write(Math.round((q.price / base - 1) * 10000) / 10000.0), str(base),
                    q.price >= before ? "1" : "0"));
            before = q.price;
        }
        return rows;
    }

    /** K rows: time, open, high, low, close, volume, MA5, MA10, MA20, amount, change %, previous close. */
    List<Object> dayLine(Stock s) {
        return kRows(bars(s, 140), 120);
    }

    List<Object> weekLine(Stock s) {
        List<Quote> days = bars(s, 80 * 5 + 5);
        List<Quote> weeks = new ArrayList<Quote>();
        Quote w = null;
        LocalDate monday = null;
        for (Quote q : days) {
            LocalDate m = q.day.date.with(DayOfWeek.MONDAY);
            if (w == null || !m.equals(monday)) {
                w = new Quote();
                w.day = q.day;
                w.prevClose = q.prevClose;
                w.open = q.open;
                w.high = q.high;
                w.low = q.low;
                monday = m;
                weeks.add(w);
            }
            w.high = Math.max(w.high, q.high);
            w.low = Math.min(w.low, q.low);
            w.price = q.price;
            w.volume += q.volume;
            w.amount += q.amount;
        }
        return kRows(weeks, 60);
    }

    private List<Object> kRows(List<Quote> bars, int n) {
        List<Object> rows = new ArrayList<Object>();
        for (int k = Math.max(0, bars.size() - n); k < bars.size(); k++) {
            Quote q = bars.get(k);
            rows.add(row(String.valueOf(millis(q.day.date, LocalTime.MIDNIGHT)), str(q.open), str(q.high),
                    str(q.low), str(q.price), String.valueOf(q.volume), str(ma(bars, k, 5)),
                    str(ma(bars, k, 10)), str(ma(bars, k, 20)), Json.write(Math.round(q.amount * 100) / 100.0),
                    Json.write(Math.round((q.price / q.prevClose - 1) * 10000) / 100.0), str(q.prevClose)));
        }
        return rows;
    }

    private static double ma(List<Quote> bars, int k, int n) {
        double sum = 0;
        int c = 0;
        for (int j = k; j >= 0 && c < n; j--, c++) {
            sum += bars.get(j).price;
        }
        return sum / c;
    }

    private static List<Object> row(String... cells) {
        List<Object> l = new ArrayList<Object>();
        for (String c : cells) {
            l.add(c);
        }
        return l;
    }

    /** Ten-level book around the current price: 10 bids from the price down, 10 asks above; {price, num}. */
    List<double[]> book(Stock s, boolean buy) {
        Quote q = now(s);
        Random r = rnd(s.code, System.currentTimeMillis() / 3000, buy ? 3 : 4);
        List<double[]> l = new ArrayList<double[]>();
        double p = buy ? q.price : roundTick(q.price + tick(q.price));
        for (int k = 0; k < 10; k++) {
            long lots = s.stop != 0 ? 0 : 1 + r.nextInt(40);
            l.add(new double[] {p, lots * s.lotSize});
            p = buy ? roundTick(p - tick(p - 1e-9)) : roundTick(p + tick(p));
        }
        return l;
    }
}
