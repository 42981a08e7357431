// Stand-in for the app's backend (local runs and tests): starts the REST and web server, the market
// socket and the trade socket on 127.0.0.1, with the data of stub-data.json. JDK only.
package stub.server;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class StubServer {

    /** Period of the market pushes and of the matching of open entrusts. */
    private static final long TICK_MS = 3000;

    private final HttpServer http;
    private final ExecutorService httpThreads;
    private final ScheduledExecutorService timer;
    private final Sockets sockets;
    private final Bank bank;

    private StubServer(int httpPort, int marketPort, int tradePort) throws IOException {
        Map<String, Object> data = Json.cast(Json.parse(resource("stub-data.json")));
        sockets = new Sockets(marketPort, tradePort);
        try {
            Market market = new Market(Json.<List<Object>>cast(data.get("stocks")));
            bank = new Bank(market, Json.<List<Object>>cast(data.get("accounts")), sockets);
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), httpPort), 0);
        } catch (IOException | RuntimeException e) {
            sockets.stop();
            throw e;
        }
        httpThreads = Executors.newCachedThreadPool(daemon("stub-http"));
        http.setExecutor(httpThreads);
        http.createContext("/", new Rest(this, bank, data));
        http.start();
        sockets.start(bank);
        timer = Executors.newSingleThreadScheduledExecutor(daemon("stub-timer"));
        timer.scheduleWithFixedDelay(new Runnable() {
            public void run() {
                try {
                    bank.matchAll();
                    sockets.tick();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }, TICK_MS, TICK_MS, TimeUnit.MILLISECONDS);
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port (see the port getters). */
    public static StubServer start(int httpPort, int marketPort, int tradePort) {
        try {
            return new StubServer(httpPort, marketPort, tradePort);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Stops everything and frees the ports at once. */
    public void stop() {
        timer.shutdownNow();
        sockets.stop();
        http.stop(0);
        httpThreads.shutdownNow();
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int marketPort() {
        return sockets.marketPort();
    }

    public int tradePort() {
        return sockets.tradePort();
    }

    /** The last SMS code printed for this phone (registration or password retrieval), or null. */
    public String lastSmsCode(String phone) {
        return bank.lastSms(phone);
    }

    private static String resource(String name) throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/stub/server/" + name);
        if (in == null) {
            throw new IOException("missing resource stub/server/" + name);
        }
        try {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                b.write(buf, 0, n);
            }
            return new String(b.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    private static ThreadFactory daemon(final String name) {
        return new ThreadFactory() {
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, name);
                t.setDaemon(true);
                return t;
            }
        };
    }

    /** Runs on 18080 (REST and pages), 16000 (market) and 2345 (trade), or the ports given, until killed. */
    public static void main(String[] args) throws InterruptedException {
        int h = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        int m = args.length > 1 ? Integer.parseInt(args[1]) : 16000;
        int t = args.length > 2 ? Integer.parseInt(args[2]) : 2345;
        final StubServer s = start(h, m, t);
        Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
            public void run() {
                s.stop();
            }
        }));
        System.out.println("[stub-server] http://127.0.0.1:" + s.httpPort() + "/  market " + s.marketPort()
                + "  trade " + s.tradePort());
        Thread.currentThread().join();
    }
}
