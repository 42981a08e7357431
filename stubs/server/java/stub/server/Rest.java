// Stand-in for the app's backend (local runs and tests): every REST path of the app's StockAPI and
// UserAPI (form POSTs answering the {"error","msg","btninfo","data","dataList","list"} envelope) and
// the plain web pages the app opens.
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Rest implements HttpHandler {

    private static final int PAGE = 15;
    private static final String[] LIST_PATHS = {"message/getNewsList", "message/getNotice",
            "message/tradeRecord", "message/moneyChangeMsg", "message/riskMsg"};

    private final StubServer server;
    private final Bank bank;
    private final Market market;
    private final List<Object> news, notices, events;
    private final Map<String, Object> pay;

    Rest(StubServer server, Bank bank, Map<String, Object> data) {
        this.server = server;
        this.bank = bank;
        this.market = bank.market;
        this.news = Json.cast(data.get("news"));
        this.notices = Json.cast(data.get("notices"));
        this.events = Json.cast(data.get("events"));
        this.pay = Json.cast(data.get("pay"));
    }

    /** One request: path without the leading slash, form and query fields, session id. */
    private final class Req {
        String path;
        Map<String, String> form = new HashMap<String, String>();
        String session;

        String get(String k) {
            String v = form.get(k);
            return v == null ? "" : v;
        }

        Bank.User user() {
            Bank.User u = bank.bySession(session);
            if (u == null) {
                throw new Bank.Fail(10001, "登录已失效，请重新登录");
            }
            return u;
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            parse(ex.getRequestURI().getRawQuery(), r.form);
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            parse(new String(body.toByteArray(), StandardCharsets.UTF_8), r.form);
            r.session = session(ex.getRequestHeaders().getFirst("Cookie"));
            if (r.session == null) {
                r.session = session(ex.getRequestHeaders().getFirst("Sid"));
            }
            String page = Pages.page(this, r.path, r.form, bank.bySession(r.session));
            if (page != null) {
                send(ex, 200, "text/html; charset=utf-8", page);
                return;
            }
            Object answer;
            try {
                answer = call(r);
            } catch (Bank.Fail f) {
                Map<String, Object> failed = envelope(f.code, f.getMessage(), null, new ArrayList<Object>());
                failed.put("btninfo", f.buttons);
                if (f.code == 10001) {
                    // one button, so that the login screen the app returns to shows the reason
                    failed.put("btninfo", Collections.singletonList(Json.obj("确定", "")));
                }
                answer = failed;
            }
            if (answer == null) {
                send(ex, 404, "application/json; charset=utf-8",
                        Json.write(envelope(404, "no such path: " + r.path, null, new ArrayList<Object>())));
            } else {
                send(ex, 200, "application/json; charset=utf-8", Json.write(answer));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8",
                    Json.write(envelope(500, "服务器错误", null, new ArrayList<Object>())));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        OutputStream out = ex.getResponseBody();
        out.write(b);
        out.close();
    }

    private static void parse(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.put(k, v);
            } catch (IOException | IllegalArgumentException e) {
                // a malformed pair is skipped
            }
        }
    }

    /** The htg_session value of a Cookie or Sid header. */
    private static String session(String header) {
        if (header == null) {
            return null;
        }
        for (String part : header.split(";")) {
            String p = part.trim();
            if (p.startsWith("htg_session=")) {
                return p.substring("htg_session=".length());
            }
        }
        return null;
    }

    static Map<String, Object> envelope(int error, String msg, Object data, Object list) {
        return Json.obj("error", error, "msg", msg, "btninfo", new ArrayList<Object>(), "data", data,
                "dataList", list, "list", list);
    }

    private static Map<String, Object> ok(Object data) {
        return envelope(0, "", data, new ArrayList<Object>());
    }

    private static Map<String, Object> ok(Object data, List<?> list) {
        return envelope(0, "", data, list);
    }

    private Market.Stock stock(String code) {
        Market.Stock s = market.get(code);
        if (s == null) {
            throw new Bank.Fail("股票代码不存在");
        }
        return s;
    }

    private Object call(Req r) {
        switch (r.path) {
            // ---- no session needed ----
            case "stock/getSocket":
                return ok(Json.obj(
                        "market", Collections.singletonList(Json.obj("host", "127.0.0.1", "port", String.valueOf(server.marketPort()))),
                        "trade", Collections.singletonList(Json.obj("host", "127.0.0.1", "port", String.valueOf(server.tradePort())))));
            case "stock/getStockStatus":
                return ok(Json.obj("status", Market.isOpen(Market.now()) ? 1 : 0));
            case "stock/basicInformation": {
                List<Object> l = new ArrayList<Object>();
                for (Market.Stock s : market.stocks.values()) {
                    Market.Quote q = market.now(s);
                    l.add(Json.obj("stock_code", s.code, "stock_name", s.name, "lotSize", s.lotSize, "stop", s.stop,
                            "rate_num", rate(q), "price", q.price));
                }
                return ok(null, l);
            }
            case "User/getRegSms":
                bank.sendSms(r.get("phone"), "reg");
                return ok(null);
            case "User/regUser":
                return ok(bank.register(r.get("phone"), r.get("password"), r.get("code")));
            case "User/login":
                return ok(bank.login(r.get("phone"), r.get("password")));
            case "User/getFindPwdSms":
                bank.sendSms(r.get("phone"), "find");
                return ok(null);
            case "User/chkFindPwdCode":
                bank.checkFindCode(r.get("phone"), r.get("code"));
                return ok(null);
            case "User/changePwd":
                bank.resetPassword(r.get("phone"), r.get("code"), r.get("password"));
                return ok(null);
            default:
                break;
        }
        if (!known(r.path)) {
            return null;
        }
        Bank.User u = r.user();
        switch (r.path) {
            // ---- quotes ----
            case "stock/index":
                return ok(detail(stock(r.get("symbol")), u));
            case "stock/timeline": {
                Market.Stock s = stock(r.get("symbol"));
                List<Object> rows = market.timeline(s);
                return ok(Json.obj("volume", market.dayVolume(s)), rows);
            }
            case "stock/allline": {
                Market.Stock s = stock(r.get("symbol"));
                // The app reads data.volume into an int: the day's volume, as for the timeline.
                return ok(Json.obj("volume", market.dayVolume(s)), market.allLine(s));
            }
            case "stock/dayline":
                return ok(null, market.dayLine(stock(r.get("symbol"))));
            case "stock/weekline":
                return ok(null, market.weekLine(stock(r.get("symbol"))));
            case "stock/orderlist": {
                Market.Stock s = stock(r.get("symbol"));
                return ok(Json.obj("close", market.now(s).prevClose, "buy", stalls(market.book(s, true)),
                        "sell", stalls(market.book(s, false))));
            }
            // ---- watch list and search ----
            case "UserStock/listStock": {
                List<Object> l = new ArrayList<Object>();
                for (String c : bank.watch(u)) {
                    Market.Stock s = market.get(c);
                    Market.Quote q = market.now(s);
                    l.add(Json.obj("stock_code", s.code, "stock_name", s.name, "isstop", s.stop, "rate_num", rate(q),
                            "new_price", q.price, "lastClose", q.prevClose, "lotSize", s.lotSize));
                }
                return ok(null, l);
            }
            case "UserStock/sortStock":
                bank.sortWatch(u, r.get("sortcode"));
                return ok(null);
            case "UserStock/addStock":
                bank.addWatch(u, r.get("stock_code"));
                return ok(Json.obj());
            case "UserStock/delStock":
                bank.delWatch(u, r.get("stock_code"));
                return ok(Json.obj());
            case "UserStock/chkAttention": {
                Market.Stock s = stock(r.get("stock_code"));
                return ok(Json.obj("stock_code", s.code, "isattention", bank.watch(u).contains(s.code) ? 1 : 0));
            }
            case "userStock/searchStockInfo": {
                String k = r.get("kwd").trim().toLowerCase();
                List<Object> l = new ArrayList<Object>();
                List<String> watch = bank.watch(u);
                for (Market.Stock s : market.stocks.values()) {
                    if (!k.isEmpty() && (s.code.contains(k) || s.name.toLowerCase().contains(k))) {
                        l.add(Json.obj("stock_id", s.code, "stock_code", s.code, "stock_name", s.name,
                                "is_atten", watch.contains(s.code) ? 1 : 0));
                    }
                }
                return ok(null, l);
            }
            // ---- trading ----
            case "trade/entrust":
            case "trade/entrust_sell": {
                int dir = r.path.equals("trade/entrust") ? Bank.BUY : Bank.SELL;
                Bank.Entrust e = bank.entrust(u, r.get("stock_code"), dir, r.get("entrust_price"), r.get("entrust_amount"));
                return envelope(0, e.status == Bank.FILLED ? "委托成功，已成交" : "委托成功", Json.obj("entrust_id", e.id),
                        new ArrayList<Object>());
            }
            case "Trade/batch_entrust_sell":
                bank.batchSell(u, r.get("data"));
                return ok(null);
            case "trade/cancel":
                bank.cancel(u, r.get("entrust_id"));
                return ok(null);
            case "trade/getUserAsset": {
                double cash = bank.cash(u);
                String code = r.get("stock_code");
                Market.Stock s = market.get(code);
                return ok(Json.obj("avail_cash", cash, "max_cash", s == null ? cash : bank.maxCash(u, s),
                        "num", code.isEmpty() ? 0 : bank.sellable(u, code)));
            }
            case "trade/sell_num":
                return ok(Json.obj("num", bank.sellable(u, stock(r.get("stock_code")).code)));
            case "trade/trade_entrust": {
                List<Object> l = new ArrayList<Object>();
                for (Bank.Entrust e : bank.entrusts(u, true)) {
                    l.add(Json.obj("entrust_id", e.id, "entrust_direction", e.dir, "stock_code", e.code,
                            "stock_name", e.name, "entrust_price", Bank.priceText(e.price),
                            "entrust_amount", String.valueOf(e.amount), "entrust_time", e.time,
                            "frozen_money", Bank.money(e.frozenMoney)));
                }
                return ok(null, l);
            }
            case "trade/trade_position":
                return ok(position(u));
            case "Trade/getStockData": {
                double net = netAsset(u);
                List<Object> l = new ArrayList<Object>();
                double value = 0;
                for (Bank.Position p : bank.positions(u)) {
                    long avail = bank.sellable(u, p.code);
                    Market.Stock s = market.get(p.code);
                    double price = market.price(s);
                    value += p.qty * price;
                    if (avail > 0) {
                        l.add(Json.obj("stock_code", s.code, "stock_name", s.name, "price", price,
                                "avail_qty", avail, "reduce_rate", pct(avail * price, net)));
                    }
                }
                return ok(Json.obj("warning_rate", pct(value, net)), l);
            }
            case "trade/is_bind":
                return ok(Json.obj("scalar", u.isbind));
            // ---- profile, assets, messages ----
            case "HomeCenter/index":
                return ok(Json.obj("username", u.username, "phone", u.phone, "isbind", u.isbind, "avatar", u.avatar,
                        "total_assets", Bank.money(totalAssets(u)), "msgNumber", unreadTotal(u)));
            case "HomeCenter/changeMyPwd":
                bank.changePassword(u, r.get("oldpwd"), r.get("newpwd"), r.get("repeatpwd"));
                return ok(null);
            case "HomeCenter/feedBack":
                bank.feedback(u, r.get("content"));
                return ok(null);
            case "homeCenter/accountAssetsMoney":
                return accountAssets(u);
            case "message/index": {
                int[] totals = totals(u);
                return ok(Json.obj("newsnum", bank.unread(u, 0, totals[0]), "noticenum", bank.unread(u, 1, totals[1]),
                        "tradenum", bank.unread(u, 2, totals[2]), "fundnum", bank.unread(u, 3, totals[3]),
                        "risknum", bank.unread(u, 4, totals[4])), events);
            }
            case "message/getNewsList":
            case "message/getNotice":
            case "message/tradeRecord":
            case "message/moneyChangeMsg":
            case "message/riskMsg":
                return messages(u, listType(r.path), r.get("page"));
            case "message/getContent":
                return content(u, r.get("id"));
            case "pay/pay_page_data":
                return ok(Json.obj("hk_rate", pay.get("hk_rate"), "limit_amount", pay.get("limit_amount"),
                        "fee_rate", pay.get("fee_rate"), "info", pay.get("info")));
            case "pay/get_paydata":
                return ok(bank.payOrder(u, r.get("hkd"), r.get("order_amount"),
                        ((Number) pay.get("hk_rate")).doubleValue(), ((Number) pay.get("fee_rate")).doubleValue(),
                        "http://127.0.0.1:" + server.httpPort() + "/pay/notify"));
            default:
                return null;
        }
    }

    private static final String KNOWN = " stock/index stock/timeline stock/allline stock/dayline stock/weekline"
            + " stock/orderlist UserStock/listStock UserStock/sortStock UserStock/addStock UserStock/delStock"
            + " UserStock/chkAttention userStock/searchStockInfo trade/entrust trade/entrust_sell"
            + " Trade/batch_entrust_sell trade/cancel trade/getUserAsset trade/sell_num trade/trade_entrust"
            + " trade/trade_position Trade/getStockData trade/is_bind HomeCenter/index HomeCenter/changeMyPwd"
            + " HomeCenter/feedBack homeCenter/accountAssetsMoney message/index message/getNewsList"
            + " message/getNotice message/tradeRecord message/moneyChangeMsg message/riskMsg message/getContent"
            + " pay/pay_page_data pay/get_paydata ";

    private static boolean known(String path) {
        return !path.isEmpty() && !path.contains(" ") && KNOWN.contains(" " + path + " ");
    }

    // ---- quote helpers ----

    private static double rate(Market.Quote q) {
        return Math.round((q.price / q.prevClose - 1) * 10000) / 10000.0;
    }

    private static double pct(double part, double whole) {
        return whole <= 0 ? 0 : Math.round(part / whole * 10000) / 100.0;
    }

    private static List<Object> stalls(List<double[]> book) {
        List<Object> l = new ArrayList<Object>();
        for (double[] x : book) {
            l.add(Json.obj("price", x[0], "num", (long) x[1]));
        }
        return l;
    }

    private Map<String, Object> detail(Market.Stock s, Bank.User u) {
        Market.Quote q = market.now(s);
        return Json.obj("stock_code", s.code, "stock_name", s.name, "stop", s.stop, "isstop", s.stop,
                "price", q.price, "new_price", q.price, "lastClose", q.prevClose, "rate_num", rate(q),
                "open", q.open, "high", q.high, "low", q.low, "amount", q.amount, "volume", q.volume,
                "totalShare", Math.round(s.shares * q.price / 1e6) / 100.0,
                "ttm", Math.round(q.price / s.eps * 100) / 100.0,
                "turnover", Math.round(q.volume / s.shares * 1e6) / 1e4,
                "lotSize", s.lotSize, "leverage", String.valueOf(s.leverage), "hold", bank.sellable(u, s.code) > 0 ? 1 : 0,
                "time", q.time);
    }

    // ---- assets ----

    private double marketValue(Bank.User u) {
        double v = 0;
        for (Bank.Position p : bank.positions(u)) {
            v += p.qty * market.price(market.get(p.code));
        }
        return Bank.round2(v);
    }

    private double totalAssets(Bank.User u) {
        return Bank.round2(bank.cash(u) + bank.frozenMoney(u) + marketValue(u));
    }

    /** The assets less the margin loan; the warning rate is the holdings' value over it. */
    private double netAsset(Bank.User u) {
        return Bank.round2(totalAssets(u) - bank.loan(u));
    }

    private Map<String, Object> position(Bank.User u) {
        List<Object> l = new ArrayList<Object>();
        double profit = 0;
        double value = 0;
        for (Bank.Position p : bank.positions(u)) {
            Market.Stock s = market.get(p.code);
            double price = market.price(s);
            double v = Bank.round2(p.qty * price);
            double pr = Bank.round2(v - p.cost * p.qty);
            profit += pr;
            value += v;
            l.add(Json.obj("stock_code", s.code, "stock_name", s.name, "stock_num", String.valueOf(p.qty),
                    "avail_qty", p.qty - p.frozen, "cost_price", Bank.priceText(p.cost), "price", price,
                    "stock_value", Bank.money(v), "profit", Bank.money(pr),
                    "profit_rate", String.format("%.2f", p.cost <= 0 ? 0 : (price / p.cost - 1) * 100)));
        }
        // The trading tab shows total_assets as the net asset.
        double net = netAsset(u);
        return Json.obj("cash_balance", Bank.money(bank.cash(u)), "avail_cash", Bank.money(bank.cash(u)),
                "financing_money", Bank.money(bank.loan(u)), "total_assets", Bank.money(net),
                "total_profit", Bank.money(profit), "total_value", Bank.money(value), "warning_rate",
                pct(value, net), "stk_list", l);
    }

    private Map<String, Object> accountAssets(Bank.User u) {
        double total = totalAssets(u);
        double cash = bank.cash(u);
        List<Object> points = new ArrayList<Object>();
        LocalDate d = Market.tradingDay(Market.now());
        List<LocalDate> days = new ArrayList<LocalDate>();
        for (int k = 0; k < 7; k++, d = Market.prevWeekday(d)) {
            days.add(0, d);
        }
        List<Bank.Position> positions = bank.positions(u);
        for (int k = 0; k < days.size(); k++) {
            double income = 0;
            for (Bank.Position p : positions) {
                Market.Stock s = market.get(p.code);
                double close = k == days.size() - 1 ? market.price(s) : market.close(s, days.get(k));
                income += p.qty * (close - market.prevClose(s, days.get(k)));
            }
            points.add(Json.obj("stat_date", String.format("%02d-%02d", days.get(k).getMonthValue(),
                    days.get(k).getDayOfMonth()), "income", Bank.round2(income)));
        }
        return ok(Json.obj("total_assets", total, "cash_balance", cash, "net_asset", netAsset(u),
                "financing_money", bank.loan(u), "cash_withdraw", Bank.money(cash)), points);
    }

    // ---- messages ----

    private static int listType(String path) {
        for (int k = 0; k < LIST_PATHS.length; k++) {
            if (LIST_PATHS[k].equals(path)) {
                return k;
            }
        }
        return -1;
    }

    private int[] totals(Bank.User u) {
        return new int[] {news.size(), notices.size(), bank.msgs(u, 2).size(), bank.msgs(u, 3).size(),
                bank.msgs(u, 4).size()};
    }

    private int unreadTotal(Bank.User u) {
        int[] t = totals(u);
        int n = 0;
        for (int k = 0; k < 5; k++) {
            n += bank.unread(u, k, t[k]);
        }
        return n;
    }

    /** News (ids 1001..) and notices (ids 2001..) from the data file, newest first. */
    private List<Map<String, Object>> articles(int type) {
        List<Object> src = type == 0 ? news : notices;
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (int k = src.size() - 1; k >= 0; k--) {
            Map<String, Object> a = Json.cast(src.get(k));
            Map<String, Object> m = Json.obj("id", (type == 0 ? 1001 : 2001) + k, "title", a.get("title"),
                    "guideread", a.get("guideread"), "pubtime", a.get("pubtime"), "content", a.get("content"));
            if (type == 0) {
                m.put("tags", a.get("tags"));
            }
            out.add(m);
        }
        return out;
    }

    private static Map<String, Object> msgJson(Bank.Msg m) {
        long t = m.time;
        Map<String, Object> o = Json.obj("id", m.id, "title", m.title, "content", m.content,
                "pubtime", Bank.time("yyyy-MM-dd HH:mm:ss", t), "system_date", Bank.time("yyyy-MM-dd", t),
                "inserttime", Bank.time("yyyy-MM-dd HH:mm:ss", t));
        if (m.type == 2) {
            o.put("entrust_direction", m.direction);
            o.put("color", m.color);
            o.put("stock_name", m.stockName);
        }
        return o;
    }

    private Map<String, Object> messages(Bank.User u, int type, String pageText) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(pageText.trim()));
        } catch (NumberFormatException e) {
            page = 1;
        }
        List<Map<String, Object>> all = new ArrayList<Map<String, Object>>();
        if (type < 2) {
            all = articles(type);
        } else {
            for (Bank.Msg m : bank.msgs(u, type)) {
                all.add(msgJson(m));
            }
        }
        if (page == 1) {
            bank.seen(u, type, all.size());
        }
        int from = Math.min(all.size(), (page - 1) * PAGE);
        List<Map<String, Object>> rows = all.subList(from, Math.min(all.size(), from + PAGE));
        if (type != 2) {
            return ok(Json.obj("totalRows", all.size()), new ArrayList<Object>(rows));
        }
        List<Object> groups = new ArrayList<Object>();
        Map<String, Object> group = null;
        List<Object> items = null;
        String date = null;
        for (Map<String, Object> row : rows) {
            String d = ((String) row.get("inserttime")).substring(0, 10);
            if (!d.equals(date)) {
                date = d;
                items = new ArrayList<Object>();
                group = Json.obj(d, items);
                groups.add(group);
            }
            items.add(row);
        }
        return ok(Json.obj("totalRows", all.size(), "list", groups));
    }

    private Map<String, Object> content(Bank.User u, String idText) {
        long id;
        try {
            id = Long.parseLong(idText.trim());
        } catch (NumberFormatException e) {
            throw new Bank.Fail("消息不存在");
        }
        for (int type = 0; type < 2; type++) {
            for (Map<String, Object> a : articles(type)) {
                if (((Number) a.get("id")).longValue() == id) {
                    return ok(a);
                }
            }
        }
        Bank.Msg m = bank.msg(u, id);
        if (m == null) {
            throw new Bank.Fail("消息不存在");
        }
        return ok(msgJson(m));
    }

    // ---- for the web pages ----

    Bank bank() {
        return bank;
    }

    double totalAssetsOf(Bank.User u) {
        return totalAssets(u);
    }
}
