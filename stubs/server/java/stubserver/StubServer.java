// Stand-in for the app's recharge backend and plan service, for tests and the start only (not part of the app).
// One HTTP context answers by path, whatever the host, case-insensitively; the app reaches it through http.proxyHost/http.proxyPort.
// https:// calls come through https.proxyHost/https.proxyPort = tunnelPort(): the tunnel answers CONNECT with 200 and relays the
// bytes to an HTTPS listener with the same dispatch, whose self-signed certificate (stub-https.p12 beside the seed, password
// "stubpass", SANs: each host that the app calls over https://) the JVM trusts through javax.net.ssl.trustStore (pom.xml).
// Requests that carry an account's number or PIN over plain HTTP are listed in cleartext (the tests check it stays empty).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    /** A handler answers one path; it returns a String (sent as text) or a byte[] (sent as is, type from Req.contentType). */
    public interface Handler { Object handle(Req r) throws Exception; }

    /** A text command of APIs.aspx (w = the words of the decoded message, w[0] the keyword). */
    public interface Command { String run(Req r, String[] w) throws Exception; }

    /** One request: lower-cased path, method, and query + form parameters in one case-insensitive map. */
    public static class Req {
        public final String path, method;
        public final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        public String contentType = "text/plain; charset=utf-8";
        Req(String path, String method) { this.path = path; this.method = method; }
        /** The parameter, or "" when absent. */
        public String p(String name) { String v = params.get(name); return v == null ? "" : v; }
        /** True when the request names the DMR wallet (balance=DMR or Balance=DMR). */
        public boolean dmr() { return p("balance").equalsIgnoreCase("DMR"); }
    }

    public final State state;
    public final List<String> cleartext = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private HttpsServer https;
    private ServerSocket tunnel;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Handler> cmds = new HashMap<>();

    public StubServer() {
        state = State.load();
        register("/recharge/apis.aspx", this::textCommand);
        register("/recharge/apiandroid.aspx", this::cmdCall);
        // ---- areas register their paths, text commands and Cmd values here ----
        Accounts.register(this);
        Recharges.register(this);
        Plans.register(this);
        Downline.register(this);
        Reports.register(this);
        Offers.register(this);
        Outstanding.register(this);
        MoneyTransfer.register(this);
        Bills.register(this);
        // other areas: add one line each, e.g. Reports.register(this);
    }

    /** Answers a path (matched lower-cased; also when the request path ends with it). */
    public void register(String path, Handler h) { handlers.put(path.toLowerCase(), h); }
    /** Answers a keyword of the APIs.aspx text channel (matched case-insensitively). */
    public void command(String keyword, Command c) { commands.put(keyword.toLowerCase(), c); }
    /** Answers a Cmd value of APIAndroid.aspx, GET or POST (matched case-insensitively). */
    public void cmd(String cmd, Handler h) { cmds.put(cmd.toLowerCase(), h); }

    /** The caller of an AndroidApi.asmx call (MobileNo/PinNo) or APIAndroid.aspx call (Mob/pin), or null when unknown or the PIN is wrong. */
    public State.User caller(Req r) {
        return r.params.containsKey("MobileNo") ? state.auth(r.p("MobileNo"), r.p("PinNo")) : state.auth(r.p("Mob"), r.p("pin"));
    }

    public static StubServer start(int port) throws Exception {
        StubServer s = new StubServer();
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.server.createContext("/", s::serve);
        s.server.start();
        s.startTunnel();
        System.out.println("[stubserver] listening on 127.0.0.1:" + s.port() + ", CONNECT tunnel on " + s.tunnelPort());
        return s;
    }

    public int port() { return server.getAddress().getPort(); }

    /** The port for https.proxyPort. */
    public int tunnelPort() { return tunnel.getLocalPort(); }

    public void stop() {
        server.stop(0);
        https.stop(0);
        try { tunnel.close(); } catch (Exception ignored) { }
    }

    private void startTunnel() throws Exception {
        char[] pass = "stubpass".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/stub-https.p12")) { ks.load(in, pass); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::serve);
        https.start();
        tunnel = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            while (!tunnel.isClosed()) {
                try {
                    Socket c = tunnel.accept();
                    InputStream in = c.getInputStream();
                    for (int last = 0, b; (b = in.read()) >= 0 && (last = last << 8 | b) != 0x0d0a0d0a; ) { }  // skip the CONNECT head
                    c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    Socket h = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort());
                    pipe(c, h);
                    pipe(h, c);
                } catch (Exception e) { if (!tunnel.isClosed()) e.printStackTrace(); }
            }
        });
        t.setDaemon(true);
        t.start();
    }

    /** Copies one way until either side closes, then closes both. */
    private static void pipe(Socket from, Socket to) {
        Thread t = new Thread(() -> {
            try { from.getInputStream().transferTo(to.getOutputStream()); } catch (Exception ignored) { }
            try { from.close(); to.close(); } catch (Exception ignored) { }
        });
        t.setDaemon(true);
        t.start();
    }

    public static void main(String[] a) throws Exception { start(a.length > 0 ? Integer.parseInt(a[0]) : 0); }

    private Object textCommand(Req r) throws Exception {
        String[] w = r.p("message").trim().split("\\s+");
        Command c = commands.get(w[0].toLowerCase());
        return c == null ? "Invalid Command" : c.run(r, w);
    }

    private Object cmdCall(Req r) throws Exception {
        Handler h = cmds.get(r.p("Cmd").toLowerCase());
        return h == null ? "Invalid Command" : h.handle(r);
    }

    private Handler find(String path) {
        Handler h = handlers.get(path);
        if (h != null) return h;
        String best = null;
        for (String k : handlers.keySet())
            if ((path.endsWith(k) || (k.endsWith("/") && path.startsWith(k))) && (best == null || k.length() > best.length())) best = k;
        return best == null ? null : handlers.get(best);
    }

    private void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            Req r = new Req(path == null ? "" : path.toLowerCase(), ex.getRequestMethod());
            parse(ex.getRequestURI().getRawQuery(), r.params);
            try (InputStream in = ex.getRequestBody()) { parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), r.params); }
            if (!(ex instanceof HttpsExchange) && (r.params.containsKey("MobileNo") || r.params.containsKey("PinNo") || r.params.containsKey("Mob") || r.params.containsKey("pin")))
                cleartext.add(ex.getRequestURI().getPath());
            Object out;
            int code = 200;
            Handler h = find(r.path);
            if (h == null) { out = "Not found"; code = 404; }
            else synchronized (state) { out = h.handle(r); }
            byte[] b = out instanceof byte[] ? (byte[]) out : String.valueOf(out).getBytes(StandardCharsets.UTF_8);
            System.out.println("[stubserver] " + ex.getRequestMethod() + " " + (ex instanceof HttpsExchange ? "https://" + ex.getRequestHeaders().getFirst("Host") : "") + ex.getRequestURI() + " -> " + (out instanceof byte[] ? b.length + " bytes" : out));
            ex.getResponseHeaders().set("Content-Type", r.contentType);
            ex.sendResponseHeaders(code, b.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(b); }
        } catch (Exception e) {
            e.printStackTrace();
            try { ex.sendResponseHeaders(500, -1); } catch (Exception ignored) { }
        } finally { ex.close(); }
    }

    static void parse(String q, Map<String, String> m) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i < 0) { if (!kv.isEmpty()) m.put(dec(kv), ""); continue; }
            m.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
        }
    }

    static String dec(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; }
    }
}
