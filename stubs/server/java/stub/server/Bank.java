// Stand-in for the app's backend (local runs and tests): accounts, sessions, SMS codes, watch
// lists, entrusts, positions, cash and the messages made from them, all in memory.
package stub.server;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Bank {

    /** Delivers a trade-socket push to every connection of a user. */
    interface Pusher {
        void toUser(String uid, Map<String, Object> msg);
    }

    /** A refused request: error code, message and the dialog's buttons (or none) for the envelope. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        List<Object> buttons = new ArrayList<Object>();

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this(1, msg);
        }
    }

    static final int BUY = 0;
    static final int SELL = 1;
    static final int OPEN = 0;
    static final int FILLED = 1;
    static final int CANCELLED = 2;

    static final class User {
        String uid, username, phone, password, avatar = "";
        int isbind, isFirstAccount, isMoney;
        double cash;
        /** Margin financing owed; sales repay it before they add to the cash. */
        double loan;
        final List<String> watch = new ArrayList<String>();
        final Map<String, Position> positions = new LinkedHashMap<String, Position>();
        final List<Entrust> entrusts = new ArrayList<Entrust>();
        final List<Msg> msgs = new ArrayList<Msg>();
        final int[] seen = new int[5];
        final List<Map<String, Object>> payOrders = new ArrayList<Map<String, Object>>();
        final List<String> feedback = new ArrayList<String>();
    }

    static final class Position {
        String code;
        long qty;
        long frozen;
        double cost;
    }

    static final class Entrust {
        String id, code, name;
        int dir, status;
        double price, frozenMoney, borrowed;
        long amount, time;
    }

    /** A user message: type 2 trade record, 3 cash change, 4 risk notice. */
    static final class Msg {
        long id;
        int type;
        long time;
        String title, content, direction, color, stockName;
    }

    final Market market;
    private final Pusher pusher;
    private final Map<String, User> users = new LinkedHashMap<String, User>();
    private final Map<String, String> sessions = new HashMap<String, String>();
    private final Map<String, String[]> smsCodes = new HashMap<String, String[]>();
    private final Map<String, String> lastSms = new HashMap<String, String>();
    private final SecureRandom random = new SecureRandom();
    private long nextUid = 100001;
    private long nextEntrust = 1001;
    private long nextMsg = 100000;
    private long nextOrder = 1;

    Bank(Market market, List<Object> accounts, Pusher pusher) {
        this.market = market;
        this.pusher = pusher;
        for (Object o : accounts) {
            Map<String, Object> m = Json.cast(o);
            User u = new User();
            u.uid = (String) m.get("uid");
            u.username = (String) m.get("username");
            u.phone = (String) m.get("phone");
            u.password = (String) m.get("password");
            u.isbind = ((Number) m.get("isbind")).intValue();
            u.isMoney = ((Number) m.get("isMoney")).intValue();
            u.isFirstAccount = ((Number) m.get("isFirstAccount")).intValue();
            u.cash = ((Number) m.get("cash")).doubleValue();
            u.loan = ((Number) m.get("loan")).doubleValue();
            for (Object c : (List<?>) m.get("watch")) {
                u.watch.add((String) c);
            }
            for (Object p : (List<?>) m.get("positions")) {
                Map<String, Object> pm = Json.cast(p);
                Position pos = new Position();
                pos.code = (String) pm.get("code");
                pos.qty = ((Number) pm.get("qty")).longValue();
                pos.cost = ((Number) pm.get("cost")).doubleValue();
                u.positions.put(pos.code, pos);
            }
            users.put(u.uid, u);
            nextUid = Math.max(nextUid, Long.parseLong(u.uid) + 1);
        }
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static String time(String pattern, long ms) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    // ---- accounts and sessions ----

    synchronized User bySession(String sid) {
        String uid = sid == null ? null : sessions.get(sid);
        return uid == null ? null : users.get(uid);
    }

    synchronized User byUid(String uid) {
        return uid == null ? null : users.get(uid);
    }

    private User byPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    synchronized String lastSms(String phone) {
        return lastSms.get(phone);
    }

    private static void checkPhone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号");
        }
    }

    private static void checkPassword(String pwd) {
        if (pwd == null || pwd.length() < 6 || pwd.length() > 16) {
            throw new Fail("密码长度须为6-16位");
        }
    }

    /** Makes a 6-digit code for the phone and prints it (no SMS gateway here). */
    synchronized void sendSms(String phone, String purpose) {
        checkPhone(phone);
        boolean exists = byPhone(phone) != null;
        if ("reg".equals(purpose) && exists) {
            throw new Fail("该手机号已注册");
        }
        if ("find".equals(purpose) && !exists) {
            throw new Fail("该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, new String[] {code, purpose});
        lastSms.put(phone, code);
        System.out.println("[stub-server] SMS to " + phone + ": " + code);
    }

    private void checkCode(String phone, String code, String purpose) {
        String[] c = smsCodes.get(phone);
        if (c == null || !c[1].equals(purpose) || !c[0].equals(code == null ? "" : code.trim())) {
            throw new Fail("验证码错误");
        }
    }

    private String newSession(User u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x & 0xff));
        }
        sessions.put(s.toString(), u.uid);
        return s.toString();
    }

    synchronized Map<String, Object> register(String phone, String password, String code) {
        checkPhone(phone);
        if (byPhone(phone) != null) {
            throw new Fail("该手机号已注册");
        }
        checkCode(phone, code, "reg");
        checkPassword(password);
        smsCodes.remove(phone);
        User u = new User();
        u.uid = String.valueOf(nextUid++);
        u.username = phone;
        u.phone = phone;
        u.password = password;
        u.isMoney = 1;
        users.put(u.uid, u);
        return userJson(u, newSession(u));
    }

    synchronized Map<String, Object> login(String name, String password) {
        User u = byPhone(name);
        if (u == null) {
            for (User x : users.values()) {
                if (x.username.equals(name)) {
                    u = x;
                }
            }
        }
        if (u == null || !u.password.equals(password)) {
            Fail f = new Fail("账号或密码错误");
            // a cancel button, and one that opens password retrieval
            f.buttons.add(Json.obj("取消", ""));
            f.buttons.add(Json.obj("找回密码", "pegasus://GetBackPwd/?"));
            throw f;
        }
        return userJson(u, newSession(u));
    }

    private static Map<String, Object> userJson(User u, String session) {
        return Json.obj("uid", u.uid, "username", u.username, "phone", u.phone, "avatar", u.avatar,
                "phone_verify", 1, "isbind", u.isbind, "isFirstAccount", u.isFirstAccount,
                "isMoney", u.isMoney, "session_id", session);
    }

    synchronized void checkFindCode(String phone, String code) {
        checkPhone(phone);
        checkCode(phone, code, "find");
    }

    synchronized void resetPassword(String phone, String code, String password) {
        checkFindCode(phone, code);
        checkPassword(password);
        byPhone(phone).password = password;
        smsCodes.remove(phone);
    }

    synchronized void changePassword(User u, String old, String pwd, String repeat) {
        if (!u.password.equals(old)) {
            throw new Fail("原密码错误");
        }
        checkPassword(pwd);
        if (!pwd.equals(repeat)) {
            throw new Fail("两次输入的新密码不一致");
        }
        u.password = pwd;
    }

    /** Opens (binds) the user's account; pushes the new state on the trade socket. */
    synchronized boolean openAccount(User u) {
        if (u.isbind == 1) {
            return false;
        }
        u.isbind = 1;
        u.isFirstAccount = 1;
        pusher.toUser(u.uid, Json.obj("type", 1, "data", "1"));
        pusher.toUser(u.uid, state104(u));
        return true;
    }

    synchronized Map<String, Object> state104(User u) {
        return Json.obj("type", 104, "data", "", "isFirstAccount", u.isFirstAccount, "isMoney", u.isMoney);
    }

    synchronized void clearFirstAccount(User u) {
        u.isFirstAccount = 0;
    }

    synchronized void feedback(User u, String content) {
        if (content == null || content.trim().isEmpty()) {
            throw new Fail("请输入反馈内容");
        }
        if (content.length() > 200) {
            throw new Fail("反馈内容不能超过200字");
        }
        u.feedback.add(content);
    }

    // ---- watch list ----

    private Market.Stock stock(String code) {
        Market.Stock s = market.get(code);
        if (s == null) {
            throw new Fail("股票代码不存在");
        }
        return s;
    }

    /** A code list from JSON array text, or a single plain code. */
    static List<String> codes(String text) {
        List<String> out = new ArrayList<String>();
        List<Object> arr = Json.parseArray(text);
        if (arr != null) {
            for (Object o : arr) {
                out.add(String.valueOf(o).trim());
            }
        } else if (text != null && !text.trim().isEmpty()) {
            out.add(text.trim());
        }
        return out;
    }

    synchronized List<String> watch(User u) {
        return new ArrayList<String>(u.watch);
    }

    synchronized void addWatch(User u, String text) {
        List<String> codes = codes(text);
        if (codes.isEmpty()) {
            throw new Fail("股票代码不存在");
        }
        for (String c : codes) {
            stock(c);
        }
        for (String c : codes) {
            if (!u.watch.contains(c)) {
                u.watch.add(0, c);
            }
        }
    }

    synchronized void delWatch(User u, String text) {
        u.watch.removeAll(codes(text));
    }

    synchronized void sortWatch(User u, String text) {
        if (Json.parseArray(text) == null) {
            throw new Fail("参数错误");
        }
        List<String> order = new ArrayList<String>();
        for (String c : codes(text)) {
            if (market.get(c) != null && !order.contains(c)) {
                order.add(c);
            }
        }
        u.watch.clear();
        u.watch.addAll(order);
    }

    // ---- trading ----

    private int openCount(User u) {
        int n = 0;
        for (Entrust e : u.entrusts) {
            if (e.status == OPEN) {
                n++;
            }
        }
        return n;
    }

    synchronized int openEntrusts(User u) {
        return openCount(u);
    }

    synchronized List<Entrust> entrusts(User u, boolean openOnly) {
        List<Entrust> out = new ArrayList<Entrust>();
        for (int k = u.entrusts.size() - 1; k >= 0; k--) {
            Entrust e = u.entrusts.get(k);
            if (!openOnly || e.status == OPEN) {
                out.add(e);
            }
        }
        return out;
    }

    synchronized List<Position> positions(User u) {
        return new ArrayList<Position>(u.positions.values());
    }

    synchronized double cash(User u) {
        return u.cash;
    }

    synchronized double loan(User u) {
        return u.loan;
    }

    /** What the user can spend on the stock: the cash times its leverage, or the cash alone. */
    synchronized double maxCash(User u, Market.Stock s) {
        return round2(u.cash * Math.max(1, s.leverage));
    }

    synchronized double frozenMoney(User u) {
        double f = 0;
        for (Entrust e : u.entrusts) {
            if (e.status == OPEN) {
                f += e.frozenMoney;
            }
        }
        return round2(f);
    }

    synchronized long sellable(User u, String code) {
        Position p = u.positions.get(code);
        return p == null ? 0 : p.qty - p.frozen;
    }

    private static double number(String text, String what) {
        try {
            double v = Double.parseDouble(text.trim());
            if (v > 0 && !Double.isInfinite(v)) {
                return v;
            }
        } catch (RuntimeException e) {
            // fall through
        }
        throw new Fail(what + "有误");
    }

    /** Checks and places an entrust; it fills at once when its price crosses the current price. */
    synchronized Entrust entrust(User u, String code, int dir, String priceText, String amountText) {
        int before = openCount(u);
        Entrust e = place(u, code, dir, priceText, amountText);
        match(u, e);
        countChanged(u, before);
        return e;
    }

    /** Sells every entry of the JSON array, or none when one is refused. */
    synchronized void batchSell(User u, String data) {
        List<Object> arr = Json.parseArray(data);
        if (arr == null || arr.isEmpty()) {
            throw new Fail("请选择要卖出的股票");
        }
        Map<String, Long> want = new HashMap<String, Long>();
        for (Object o : arr) {
            if (!(o instanceof Map)) {
                throw new Fail("参数错误");
            }
            Map<String, Object> m = Json.cast(o);
            String code = String.valueOf(m.get("stock_code"));
            long n = (long) number(String.valueOf(m.get("entrust_amount")), "委托数量");
            number(String.valueOf(m.get("entrust_price")), "委托价格");
            Long prev = want.get(code);
            want.put(code, (prev == null ? 0 : prev) + n);
        }
        for (Map.Entry<String, Long> w : want.entrySet()) {
            stock(w.getKey());
            if (w.getValue() > sellable(u, w.getKey())) {
                risk(u, market.get(w.getKey()), "可卖股数不足，批量卖出未执行");
                throw new Fail("可卖股数不足");
            }
        }
        int before = openCount(u);
        for (Object o : arr) {
            Map<String, Object> m = Json.cast(o);
            Entrust e = place(u, String.valueOf(m.get("stock_code")), SELL,
                    String.valueOf(m.get("entrust_price")), String.valueOf(m.get("entrust_amount")));
            match(u, e);
        }
        countChanged(u, before);
    }

    private Entrust place(User u, String code, int dir, String priceText, String amountText) {
        if (u.isbind != 1) {
            throw new Fail("请先开户");
        }
        Market.Stock s = stock(code);
        if (s.stop != 0) {
            throw new Fail("该股票停牌，暂停交易");
        }
        double price = Market.round3(number(priceText == null ? "" : priceText, "委托价格"));
        double amountD = number(amountText == null ? "" : amountText, "委托数量");
        long amount = (long) amountD;
        if (amount != amountD) {
            throw new Fail("委托数量有误");
        }
        Entrust e = new Entrust();
        e.code = s.code;
        e.name = s.name;
        e.dir = dir;
        e.price = price;
        e.amount = amount;
        if (dir == BUY) {
            if (amount % s.lotSize != 0) {
                throw new Fail("买入数量须为每手股数(" + s.lotSize + ")的整数倍");
            }
            double cost = round2(price * amount);
            if (cost > maxCash(u, s)) {
                risk(u, s, "可用资金不足，买入委托未受理（需 " + money(cost) + "，可用 " + money(maxCash(u, s)) + "）");
                throw new Fail("可用资金不足");
            }
            // Beyond the cash, the rest is borrowed.
            e.borrowed = round2(Math.max(0, cost - u.cash));
            u.loan = round2(u.loan + e.borrowed);
            u.cash = round2(u.cash - cost + e.borrowed);
            e.frozenMoney = cost;
        } else {
            long avail = sellable(u, s.code);
            if (amount > avail) {
                risk(u, s, "可卖股数不足，卖出委托未受理（委托 " + amount + " 股，可卖 " + avail + " 股）");
                throw new Fail("可卖股数不足");
            }
            if (amount % s.lotSize != 0 && amount != avail) {
                throw new Fail("卖出数量须为整手，零股须一次全部卖出");
            }
            u.positions.get(s.code).frozen += amount;
        }
        e.id = String.valueOf(nextEntrust++);
        e.time = System.currentTimeMillis() / 1000;
        e.status = OPEN;
        u.entrusts.add(e);
        trade(u, e, "委托" + side(e) + " " + e.amount + "股，委托价 " + priceText(e.price) + "，委托编号 " + e.id);
        return e;
    }

    private static String side(Entrust e) {
        return e.dir == BUY ? "买入" : "卖出";
    }

    static String priceText(double p) {
        return String.format("%.3f", p);
    }

    private boolean match(User u, Entrust e) {
        if (e.status != OPEN) {
            return false;
        }
        double now = market.price(market.get(e.code));
        if (e.dir == BUY ? e.price < now : e.price > now) {
            return false;
        }
        e.status = FILLED;
        double value = round2(e.price * e.amount);
        Position p = u.positions.get(e.code);
        if (e.dir == BUY) {
            if (p == null) {
                p = new Position();
                p.code = e.code;
                u.positions.put(e.code, p);
            }
            p.cost = (p.cost * p.qty + value) / (p.qty + e.amount);
            p.qty += e.amount;
            e.frozenMoney = 0;
            fund(u, "买入成交扣款", "买入 " + e.name + "(" + e.code + ") " + e.amount + "股，成交价 "
                    + priceText(e.price) + "，资金 -" + money(value) + "，可用资金 " + money(u.cash));
        } else {
            p.frozen -= e.amount;
            p.qty -= e.amount;
            if (p.qty <= 0) {
                u.positions.remove(e.code);
            }
            double repaid = Math.min(u.loan, value);
            u.loan = round2(u.loan - repaid);
            u.cash = round2(u.cash + value - repaid);
            fund(u, "卖出成交入账", "卖出 " + e.name + "(" + e.code + ") " + e.amount + "股，成交价 "
                    + priceText(e.price) + "，资金 +" + money(value) + (repaid > 0 ? "，归还借款 " + money(repaid) : "")
                    + "，可用资金 " + money(u.cash));
        }
        trade(u, e, "成交" + side(e) + " " + e.amount + "股，成交价 " + priceText(e.price) + "，委托编号 " + e.id);
        return true;
    }

    synchronized void cancel(User u, String id) {
        for (Entrust e : u.entrusts) {
            if (e.id.equals(id)) {
                if (e.status != OPEN) {
                    throw new Fail("该委托已成交或已撤销");
                }
                int before = openCount(u);
                e.status = CANCELLED;
                if (e.dir == BUY) {
                    double repaid = Math.min(u.loan, e.borrowed);
                    u.loan = round2(u.loan - repaid);
                    u.cash = round2(u.cash + e.frozenMoney - repaid);
                    e.frozenMoney = 0;
                } else {
                    u.positions.get(e.code).frozen -= e.amount;
                }
                Msg m = msg(u, 2, "撤单", "撤销" + side(e) + "委托 " + e.amount + "股，委托价 "
                        + priceText(e.price) + "，委托编号 " + e.id);
                m.direction = "撤单";
                m.color = "999999";
                m.stockName = e.name;
                countChanged(u, before);
                return;
            }
        }
        throw new Fail("委托不存在");
    }

    /** Fills the open entrusts whose price the market has crossed since. */
    synchronized void matchAll() {
        for (User u : users.values()) {
            int before = openCount(u);
            for (Entrust e : new ArrayList<Entrust>(u.entrusts)) {
                match(u, e);
            }
            countChanged(u, before);
        }
    }

    private void countChanged(User u, int before) {
        int now = openCount(u);
        if (now != before) {
            pusher.toUser(u.uid, Json.obj("type", 0, "data", String.valueOf(now)));
        }
    }

    // ---- messages ----

    private Msg msg(User u, int type, String title, String content) {
        Msg m = new Msg();
        m.id = nextMsg++;
        m.type = type;
        m.time = System.currentTimeMillis();
        m.title = title;
        m.content = content;
        u.msgs.add(m);
        return m;
    }

    private void trade(User u, Entrust e, String content) {
        Msg m = msg(u, 2, e.name + "(" + e.code + ")", content);
        m.direction = side(e);
        m.color = e.dir == BUY ? "E53935" : "2E7D32";
        m.stockName = e.name;
    }

    private void fund(User u, String title, String content) {
        msg(u, 3, title, content);
    }

    private void risk(User u, Market.Stock s, String content) {
        msg(u, 4, "风控提示：" + s.name + "(" + s.code + ")", content);
    }

    /** The user's messages of one type, newest first. */
    synchronized List<Msg> msgs(User u, int type) {
        List<Msg> out = new ArrayList<Msg>();
        for (int k = u.msgs.size() - 1; k >= 0; k--) {
            if (u.msgs.get(k).type == type) {
                out.add(u.msgs.get(k));
            }
        }
        return out;
    }

    synchronized Msg msg(User u, long id) {
        for (Msg m : u.msgs) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    /** Unread count: total minus what the user had when he last opened that list. */
    synchronized int unread(User u, int type, int total) {
        return Math.max(0, total - u.seen[type]);
    }

    synchronized void seen(User u, int type, int total) {
        u.seen[type] = total;
    }

    // ---- recharge ----

    synchronized Map<String, Object> payOrder(User u, String hkdText, String amountText, double rate, double fee,
                                              String notifyUrl) {
        double hkd = number(hkdText == null ? "" : hkdText, "充值金额");
        double amount = number(amountText == null ? "" : amountText, "支付金额");
        if (hkd < 1000 || hkd > 2200) {
            throw new Fail("单笔充值金额须为1000-2200港元");
        }
        if (Math.abs(round2(hkd * rate / (1 - fee)) - amount) > 0.011) {
            throw new Fail("支付金额有误");
        }
        long now = System.currentTimeMillis();
        String orderNo = time("yyyyMMddHHmmss", now) + String.format("%06d", nextOrder++);
        Map<String, Object> o = Json.obj("merchant_code", "1000000001", "notify_url", notifyUrl,
                "interface_version", "V3.0", "sign_type", "RSA-S", "sign", "",
                "order_no", orderNo, "order_time", time("yyyy-MM-dd HH:mm:ss", now),
                "order_amount", money(amount), "product_name", "账户充值");
        o.put("sign", Integer.toHexString((u.uid + "|" + orderNo + "|" + money(amount)).hashCode()));
        Map<String, Object> record = new LinkedHashMap<String, Object>(o);
        record.put("hkd", money(hkd));
        record.put("status", "待支付");
        u.payOrders.add(record);
        return o;
    }

    synchronized List<Map<String, Object>> payOrders(User u) {
        return new ArrayList<Map<String, Object>>(u.payOrders);
    }
}
