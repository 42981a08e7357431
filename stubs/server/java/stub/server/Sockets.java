// Stand-in for the app's backend (local runs and tests): the market socket (login, subscriptions,
// pushes of commands 1, 3, 4, 6, 7) and the trade socket (TradeRequest objects in, TradeResponse
// lines out), in the wire format of stubs/PROTOCOL.md.
package stub.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

final class Sockets implements Bank.Pusher {

    private static final String DES_KEY = "CHANGEME";
    private static final long PACE_MS = 50;

    private Bank bank;
    private Market market;
    private final ServerSocket marketServer;
    private final ServerSocket tradeServer;
    private final List<Conn> conns = new CopyOnWriteArrayList<Conn>();
    private volatile boolean running = true;

    Sockets(int marketPort, int tradePort) throws IOException {
        marketServer = listen(marketPort);
        try {
            tradeServer = listen(tradePort);
        } catch (IOException e) {
            marketServer.close();
            throw e;
        }
    }

    void start(Bank bank) {
        this.bank = bank;
        this.market = bank.market;
        thread("stub-market-accept", new Runnable() {
            public void run() {
                accept(marketServer, true);
            }
        });
        thread("stub-trade-accept", new Runnable() {
            public void run() {
                accept(tradeServer, false);
            }
        });
    }

    private static ServerSocket listen(int port) throws IOException {
        ServerSocket s = new ServerSocket();
        s.setReuseAddress(true);
        s.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        return s;
    }

    private static Thread thread(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
        return t;
    }

    int marketPort() {
        return marketServer.getLocalPort();
    }

    int tradePort() {
        return tradeServer.getLocalPort();
    }

    void stop() {
        running = false;
        close(marketServer);
        close(tradeServer);
        for (Conn c : conns) {
            c.close();
        }
        conns.clear();
    }

    private static void close(java.io.Closeable c) {
        try {
            c.close();
        } catch (IOException e) {
            // already closed
        }
    }

    private void accept(ServerSocket server, boolean isMarket) {
        while (running) {
            try {
                Socket s = server.accept();
                s.setTcpNoDelay(true);
                final Conn c = isMarket ? new MarketConn(s) : new TradeConn(s);
                conns.add(c);
                thread("stub-conn-writer", new Runnable() {
                    public void run() {
                        c.writeLoop();
                    }
                });
                thread("stub-conn-reader", new Runnable() {
                    public void run() {
                        try {
                            c.readLoop();
                        } catch (IOException | RuntimeException e) {
                            // connection gone
                        } finally {
                            c.close();
                            conns.remove(c);
                        }
                    }
                });
            } catch (IOException e) {
                if (!running) {
                    return;
                }
            }
        }
    }

    /** Sends the periodic market pushes of every subscription (called every few seconds). */
    void tick() {
        for (Conn c : conns) {
            if (c instanceof MarketConn) {
                ((MarketConn) c).pushAll();
            }
        }
    }

    @Override
    public void toUser(String uid, Map<String, Object> msg) {
        for (Conn c : conns) {
            if (c instanceof TradeConn && uid.equals(((TradeConn) c).uid)) {
                c.send(Json.write(msg));
            }
        }
    }

    /** One client connection: a reader, and a writer that sends one line per write, paced. */
    private abstract class Conn {
        final Socket socket;
        final BlockingQueue<String> out = new LinkedBlockingQueue<String>();

        Conn(Socket socket) {
            this.socket = socket;
        }

        abstract void readLoop() throws IOException;

        void send(String line) {
            if (out.size() < 200) {
                out.offer(line + "\n");
            }
        }

        void writeLoop() {
            try {
                OutputStream os = socket.getOutputStream();
                while (running && !socket.isClosed()) {
                    String line = out.take();
                    os.write(line.getBytes(StandardCharsets.UTF_8));
                    os.flush();
                    Thread.sleep(PACE_MS);
                }
            } catch (IOException | InterruptedException e) {
                // connection gone or stopped
            } finally {
                close();
            }
        }

        void close() {
            Sockets.close(socket);
            out.clear();
            out.offer("");
        }
    }

    private final class MarketConn extends Conn {
        volatile String uid;
        private final Set<String> subs = new LinkedHashSet<String>();

        MarketConn(Socket s) {
            super(s);
        }

        @Override
        void readLoop() throws IOException {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                List<Object> msg = Json.parseArray(line);
                if (msg == null || msg.isEmpty() || !(msg.get(0) instanceof Number)) {
                    continue;
                }
                int cmd = ((Number) msg.get(0)).intValue();
                if (cmd == 1 && msg.size() > 1) {
                    uid = decrypt(String.valueOf(msg.get(1)));
                    boolean ok = uid != null && bank.byUid(uid) != null;
                    send("[1,\"" + (ok && Market.isOpen(Market.now()) ? "1" : "0") + "\"]");
                } else if ((cmd == 3 || cmd == 4 || cmd == 6 || cmd == 7) && msg.size() > 1) {
                    for (String code : codes(msg.get(1))) {
                        if (market.get(code) != null) {
                            if (cmd != 7) {
                                synchronized (subs) {
                                    subs.add(cmd + ":" + code);
                                }
                            }
                            push(cmd, market.get(code));
                        }
                    }
                } else if (cmd == 99 && msg.size() > 2 && msg.get(1) instanceof Number) {
                    int n = ((Number) msg.get(1)).intValue();
                    for (String code : codes(msg.get(2))) {
                        synchronized (subs) {
                            subs.remove(n + ":" + code);
                        }
                    }
                }
            }
        }

        void pushAll() {
            List<String> l;
            synchronized (subs) {
                l = new ArrayList<String>(subs);
            }
            for (String sub : l) {
                int colon = sub.indexOf(':');
                push(Integer.parseInt(sub.substring(0, colon)), market.get(sub.substring(colon + 1)));
            }
        }

        private void push(int cmd, Market.Stock s) {
            Market.Quote q = market.now(s);
            String code = Json.write(s.code);
            switch (cmd) {
                case 3:
                    send("[3," + code + "," + Json.write(q.price) + "," + Json.write(q.prevClose) + "]");
                    break;
                case 4: {
                    StringBuilder b = new StringBuilder("[4," + code + ",[");
                    List<double[]> stalls = new ArrayList<double[]>(market.book(s, true));
                    stalls.addAll(market.book(s, false));
                    for (int k = 0; k < stalls.size(); k++) {
                        b.append(k == 0 ? "[" : ",[").append(Json.write(stalls.get(k)[0])).append(',')
                                .append((long) stalls.get(k)[1]).append(']');
                    }
                    send(b.append("]]").toString());
                    break;
                }
                case 6:
                    send("[6," + code + "," + Json.write(q.high) + "," + Json.write(q.low) + "," + q.volume + ","
                            + Json.write(q.prevClose) + "," + Json.write(q.price) + "," + Json.write(q.amount) + ","
                            + q.time + "]");
                    break;
                case 7:
                    send("[7," + code + "," + Json.write(s.name) + "," + s.lotSize + "]");
                    break;
                default:
                    break;
            }
        }
    }

    private static List<String> codes(Object o) {
        List<String> l = new ArrayList<String>();
        if (o instanceof List) {
            for (Object c : (List<?>) o) {
                l.add(String.valueOf(c));
            }
        } else if (o != null) {
            l.add(String.valueOf(o));
        }
        return l;
    }

    private static String decrypt(String b64) {
        try {
            Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(DES_KEY.getBytes(StandardCharsets.US_ASCII))));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(b64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private final class TradeConn extends Conn {
        volatile String uid;

        TradeConn(Socket s) {
            super(s);
        }

        /** Reads concatenated JSON objects by brace matching; text outside them (heartbeats) is skipped. */
        @Override
        void readLoop() throws IOException {
            Reader in = new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8);
            StringBuilder obj = new StringBuilder();
            int depth = 0;
            boolean str = false;
            boolean esc = false;
            for (int ch; (ch = in.read()) >= 0; ) {
                char c = (char) ch;
                if (depth == 0) {
                    if (c == '{') {
                        depth = 1;
                        obj.setLength(0);
                        obj.append(c);
                    }
                    continue;
                }
                obj.append(c);
                if (str) {
                    if (esc) {
                        esc = false;
                    } else if (c == '\\') {
                        esc = true;
                    } else if (c == '"') {
                        str = false;
                    }
                } else if (c == '"') {
                    str = true;
                } else if (c == '{') {
                    depth++;
                } else if (c == '}' && --depth == 0) {
                    request(obj.toString());
                }
            }
        }

        private void request(String text) {
            Map<String, Object> m;
            try {
                Object o = Json.parse(text);
                if (!(o instanceof Map)) {
                    return;
                }
                m = Json.cast(o);
            } catch (IllegalArgumentException e) {
                return;
            }
            List<Object> values = new ArrayList<Object>(m.values());
            Object command = m.containsKey("command") ? m.get("command") : values.isEmpty() ? null : values.get(0);
            Object id = m.containsKey("uid") ? m.get("uid") : values.size() > 1 ? values.get(1) : null;
            if (command == null || id == null) {
                return;
            }
            uid = text(id);
            Bank.User u = bank.byUid(uid);
            if (u == null) {
                return;
            }
            switch (text(command)) {
                case "0":
                    send(Json.write(Json.obj("type", 0, "data", String.valueOf(bank.openEntrusts(u)))));
                    break;
                case "1":
                    send(Json.write(Json.obj("type", 1, "data", String.valueOf(u.isbind))));
                    break;
                case "105":
                    bank.clearFirstAccount(u);
                    send(Json.write(bank.state104(u)));
                    break;
                case "104":
                    send(Json.write(bank.state104(u)));
                    break;
                default:
                    break;
            }
        }

        private String text(Object o) {
            if (o instanceof Double && ((Double) o) == Math.rint((Double) o)) {
                return String.valueOf(((Double) o).longValue());
            }
            return String.valueOf(o).trim();
        }
    }
}
