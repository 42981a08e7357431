/*
 * Checks how NetEngine turns a model interface call into an HTTP request, using a local HttpServer
 * that records each request. It also checks how the update and trading models share the local
 * stock table. serve() must run before any model call, because it points NetEngine's base URL at
 * the recorder. Each call is made blocking, so mRequests holds one entry per call in call order,
 * which the assertions index by position. The stock table test needs no server. tearDown stops any
 * server and logs out so later tests start clean.
 */
package com.belrara.pegasus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.belrara.model.engine.NetEngine;
import com.belrara.model.entities.Stock;
import com.belrara.model.entities.User;
import com.belrara.model.rest.IDealModel;
import com.belrara.model.rest.ILoginModel;
import com.belrara.model.rest.IStockMarkModel;
import com.belrara.model.rest.impl.DealStockModelImpl;
import com.belrara.model.rest.impl.UpdateInfoModelImpl;
import com.belrara.pegasus.application.PegasusApp;
import com.belrara.pegasus.utils.UserUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Issue 5: NetEngine's model proxies (API path, form fields, signature, session) and the local
 * stock table as the update and trading models use it.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {

    /**
     * Stays null in tests that never call serve(), which is why tearDown checks it.
     */
    private HttpServer mServer;
    /**
     * Each entry is "path|cookie|body". The assertions split it with a limit of 3, so a '|' in the
     * body stays in the body part.
     */
    private final List<String> mRequests = new ArrayList<>();

    @After
    public void tearDown() {
        if (mServer != null) {
            // A delay of 0 closes the server at once, without waiting for exchanges still running.
            mServer.stop(0);
        }
        // Clears the session that proxyMapsMethodsOntoApiPathsWithSignedFormAndSession leaves
        // behind.
        PegasusApp.logout();
    }

    /** A server that records "path|cookie|form" and answers an empty success. */
    private void serve() throws Exception {
        // Port 0 lets the system pick a free port, and the backlog of 0 takes the system default.
        // The real port is read back below.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", ex -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = ex.getRequestBody()) {
                byte[] buf = new byte[4096];
                // read returns -1 at the end of the stream, so the loop stops there or on a
                // zero-length read.
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            // A request without a Cookie header is recorded with the text "null" in its middle
            // part.
            mRequests.add(ex.getRequestURI().getPath() + "|" + ex.getRequestHeaders().getFirst("Cookie") + "|"
                    + new String(body.toByteArray(), StandardCharsets.UTF_8));
            // Every request gets the same answer, with error 0 and empty lists. Here the models
            // only need to complete, not to return data.
            byte[] answer = "{\"error\":0,\"msg\":\"\",\"btninfo\":[],\"dataList\":[]}".getBytes(StandardCharsets.UTF_8);
            // The length sent must match the bytes written, or the client would wait for more
            // body.
            ex.sendResponseHeaders(200, answer.length);
            ex.getResponseBody().write(answer);
            ex.close();
        });
        mServer.start();
        // The trailing slash is kept so that API paths resolve under the root, as "/User/login"
        // below shows.
        NetEngine.setBaseUrl(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + mServer.getAddress().getPort() + "/");
    }

    /**
     * Splits the body on '&' and then on the first '=' only, so a '=' inside a value stays in it.
     * Only values are URL-decoded. A pair without '=' throws ArrayIndexOutOfBoundsException. The
     * LinkedHashMap keeps the fields in the order they were sent.
     */
    private static Map<String, String> form(String text) throws Exception {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        return form;
    }

    /**
     * Writes each digest byte as two lowercase hex digits. The mask turns a negative byte such as
     * -1 into 255, written "ff", rather than a sign-extended value.
     */
    private static String md5(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    @Test
    public void proxyMapsMethodsOntoApiPathsWithSignedFormAndSession() throws Exception {
        serve();
        User user = new User();
        user.setSession_id("abc123");
        // Saves a user with session abc123 and then logs out. The cookie assertion below shows
        // that the login request still carries this session.
        UserUtils.saveUser(RuntimeEnvironment.getApplication(), user);
        PegasusApp.logout();

        // login takes the password first and the phone second, as the form fields checked below
        // show.
        NetEngine.create(ILoginModel.class).login("123456", "13800000000").toBlocking().first();
        NetEngine.create(IStockMarkModel.class).getStockInfo("00700").toBlocking().first();
        NetEngine.create(IDealModel.class).getBindStatus().toBlocking().first();
        new DealStockModelImpl().buyStock("200", "10.5", "00700").toBlocking().first();

        // Four blocking calls must give exactly four requests, with no retries or extra calls.
        assertEquals(4, mRequests.size());
        String[] login = mRequests.get(0).split("\\|", 3);
        assertEquals("/User/login", login[0]);
        assertEquals("htg_session=abc123", login[1]);
        Map<String, String> f = form(login[2]);
        assertEquals("123456", f.get("password"));
        assertEquals("13800000000", f.get("phone"));
        // The token is the MD5 of the fields sorted by name, joined with '&', with tm last. Here
        // that is "password=123456&phone=13800000000&tm=" followed by the tm the request carried.
        assertEquals(md5("password=123456&phone=13800000000&tm=" + f.get("tm")), f.get("token"));

        String[] detail = mRequests.get(1).split("\\|", 3);
        assertEquals("/stock/index", detail[0]);
        assertEquals("00700", form(detail[2]).get("symbol"));

        String[] bind = mRequests.get(2).split("\\|", 3);
        assertEquals("/trade/is_bind", bind[0]);
        f = form(bind[2]);
        // A call without parameters sends only tm and token. Sorting the keys makes the string
        // check independent of field order.
        assertEquals("[tm, token]", new TreeSet<>(f.keySet()).toString());
        // With tm as the only field, the signed text is just "tm=" plus its value.
        assertEquals(md5("tm=" + f.get("tm")), f.get("token"));

        // The trading implementation goes through the same proxy: its amount and code arrive as
        // entrust_amount and stock_code.
        f = form(mRequests.get(3).split("\\|", 3)[2]);
        assertEquals("200", f.get("entrust_amount"));
        assertEquals("00700", f.get("stock_code"));
    }

    @Test
    public void stockTableIsReplacedAndQueriedByCode() throws Exception {
        UpdateInfoModelImpl update = new UpdateInfoModelImpl();
        // The second save replaces the whole table rather than merging: afterwards 00941 and 00005
        // are stored and 00700 is not.
        update.saveAllStockInfo(Arrays.asList(stock("00700", "腾讯控股", 100), stock("00005", "汇丰控股", 400)));
        update.saveAllStockInfo(Arrays.asList(stock("00941", "中国移动", 500), stock("00005", "汇丰控股", 400)));

        DealStockModelImpl deal = new DealStockModelImpl();
        Stock found = deal.getStockByCode("00941");
        assertEquals("中国移动", found.getStock_name());
        assertEquals(500, found.getLotSize());
        // Rate and price are read back exactly, with a delta of 0, so storage must not round them.
        assertEquals(0.0123f, found.getRate_num(), 0);
        assertEquals(1.5, found.getPrice(), 0);
        assertEquals(400, deal.getStockByCode("00005").getLotSize());
        // Looking up a code that is no longer stored must throw; returning null would reach fail.
        try {
            deal.getStockByCode("00700");
            fail("a stock of the replaced list is still stored");
        } catch (Exception expected) {
            // uniqueOrThrow finds no row
        }
    }

    /**
     * Every stock built here has the same rate of 0.0123 and price of 1.5, so only the code, name
     * and lot size tell them apart.
     */
    private static Stock stock(String code, String name, int lot) {
        Stock s = new Stock();
        s.setStock_code(code);
        s.setStock_name(name);
        s.setLotSize(lot);
        s.setRate_num(0.0123f);
        s.setPrice(1.5);
        return s;
    }
}
