// Stand-in for the app's backend (local runs and tests): the plain HTML pages the app opens in its
// web view (the user comes from the "Sid: htg_session=<id>" header).
package stub.server;

import java.util.List;
import java.util.Map;

final class Pages {

    private Pages() {
    }

    /** The page for a web path, or null when the path is not a page. */
    static String page(Rest rest, String path, Map<String, String> form, Bank.User u) {
        Bank bank = rest.bank();
        switch (path) {
            case "MyWeb/openaccountTutorial":
                return html("开户教程", "<ol><li>登录或注册账户。</li><li>进入“开户”页面，确认个人资料。</li>"
                        + "<li>开户成功后充值，即可买卖港股。</li></ol>"
                        + "<p><a href=\"/MyWeb/openAccount\">立即开户</a></p>");
            case "MyWeb/openAccount": {
                if (u == null) {
                    return html("开户", "<p>请先登录。</p><p><a href=\"pegasus://p_login\">登录</a></p>");
                }
                boolean opened = bank.openAccount(u);
                return html("开户", "<p>" + (opened ? "开户成功！" : "您的账户已开通。") + "</p>"
                        + "<p>账户：" + esc(u.phone) + "</p>"
                        + "<p><a href=\"/MyWeb/topUpCapital\">去充值</a></p>");
            }
            case "MyWeb/topUpCapital": {
                StringBuilder b = new StringBuilder("<p>单笔充值 1000-2200 港元，按当日汇率以人民币支付。</p>"
                        + "<p><a href=\"pegasus://charge\">立即充值</a></p>");
                if (u != null) {
                    List<Map<String, Object>> orders = bank.payOrders(u);
                    b.append("<h4>充值记录</h4>");
                    if (orders.isEmpty()) {
                        b.append("<p>暂无记录</p>");
                    } else {
                        b.append("<table border=\"1\"><tr><th>订单号</th><th>时间</th><th>港元</th><th>人民币</th><th>状态</th></tr>");
                        for (Map<String, Object> o : orders) {
                            b.append("<tr><td>").append(o.get("order_no")).append("</td><td>").append(o.get("order_time"))
                                    .append("</td><td>").append(o.get("hkd")).append("</td><td>").append(o.get("order_amount"))
                                    .append("</td><td>").append(o.get("status")).append("</td></tr>");
                        }
                        b.append("</table>");
                    }
                }
                return html("充值", b.toString());
            }
            case "MyWeb/withdrawCapital":
                return html("提现", u == null ? "<p>请先登录。</p>"
                        : "<p>可提现金额：" + Bank.money(bank.cash(u)) + " 港元</p><p>提现申请请联系客服办理。</p>");
            case "MyWeb/help":
                return html("帮助", "<h4>如何开户？</h4><p>在“我的”页面点击“立即开户”。</p>"
                        + "<h4>交易时间？</h4><p>周一至周五 09:30-12:00、13:00-16:00。</p>"
                        + "<h4>委托何时成交？</h4><p>买入价不低于现价、卖出价不高于现价时即时成交，否则挂单等待，可撤单。</p>");
            case "MyWeb/disclaimer":
            case "H5/disclaimer.html":
                return html("免责声明", "<p>本服务提供的行情与资讯仅供参考，不构成投资建议。投资有风险，入市需谨慎。</p>");
            case "QueryWeb/index": {
                if (u == null) {
                    return html("委托查询", "<p>请先登录。</p>");
                }
                StringBuilder b = new StringBuilder();
                List<Bank.Entrust> all = bank.entrusts(u, false);
                if (all.isEmpty()) {
                    b.append("<p>暂无委托</p>");
                } else {
                    b.append("<table border=\"1\"><tr><th>编号</th><th>时间</th><th>股票</th><th>方向</th>"
                            + "<th>价格</th><th>数量</th><th>状态</th></tr>");
                    for (Bank.Entrust e : all) {
                        b.append("<tr><td>").append(e.id).append("</td><td>")
                                .append(Bank.time("yyyy-MM-dd HH:mm:ss", e.time * 1000)).append("</td><td>")
                                .append(esc(e.name)).append("(").append(e.code).append(")</td><td>")
                                .append(e.dir == Bank.BUY ? "买入" : "卖出").append("</td><td>")
                                .append(Bank.priceText(e.price)).append("</td><td>").append(e.amount).append("</td><td>")
                                .append(e.status == Bank.OPEN ? "未成交" : e.status == Bank.FILLED ? "已成交" : "已撤单")
                                .append("</td></tr>");
                    }
                    b.append("</table>");
                }
                return html("委托查询", b.toString());
            }
            default:
                return null;
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + title + "</title>"
                + "<script>function goback(u){history.back();}</script></head><body><h3>" + title + "</h3>"
                + body + "</body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
