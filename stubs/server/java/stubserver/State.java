// In-memory state of the server stand-in (the app's recharge backend and plan service; tests and the start only):
// users and wallets, ledger, recharges, complaints, payment requests, outstanding rows, OTPs, and the seed records.
package stubserver;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class State {

    public static class User {
        public int id;
        public String mobile, pin, type, userName, firstName, lastName, parent; // parent = parent's mobile, "" at the top
        public double balance, dmrBalance, commission;                          // commission in % of a recharge
        public double bal(boolean dmr) { return dmr ? dmrBalance : balance; }
        public void setBal(boolean dmr, double v) { if (dmr) dmrBalance = round(v); else balance = round(v); }
    }

    /** A balance move: from pays to (either may be null for money from/to outside); closings after the move. */
    public static class Move {
        public int id; public long time; public boolean dmr;
        public String from, to, type, payType, remark; // from/to = mobiles or ""
        public double amount, fromClosing, toClosing;
    }

    public static class Recharge {
        public int id; public long time; public boolean dmr;
        public String user, kind, operator, number, status; // kind: Rr, STV, DTH, BP, PP, ...
        public double amount, opening, closing, commission;
    }

    public static class Complaint {
        public int id, rechargeId; public long time;
        public String user, remarks, status;
    }

    /** Payment request from a child (from) to the admin or its parent (to). Status: "0" requested, "1" rejected, "3" collected with transfer, "4" collected, "5" collected with partial transfer. */
    public static class PayRequest {
        public int id; public long time; public boolean dmr;
        public String from, to, pbank, cbank, cac, tid, ptype, remark, status = "0", processedBy = "";
        public double amount, approveAmount, transferAmount;
    }

    /** A row of the outstanding book of a parent-child pair; amount > 0 raises what the child owes. */
    public static class OutRow {
        public int id, payReqId; public long time; public boolean dmr;
        public String parent, child, kind, remark;
        public double amount, closing;
    }

    public final Map<String, User> users = new LinkedHashMap<>(); // by mobile, seed order
    public final List<Move> ledger = new ArrayList<>();
    public final List<Recharge> recharges = new ArrayList<>();
    public final List<Complaint> complaints = new ArrayList<>();
    public final List<PayRequest> payRequests = new ArrayList<>();
    public final List<OutRow> outRows = new ArrayList<>();
    public final Map<String, String> otps = new HashMap<>();        // key (e.g. mobile or "jio:"+mobile) -> last OTP made
    public final Map<String, List<String[]>> seed = new HashMap<>(); // record kind -> records (fields after the kind)
    private int seq = 100000;
    private final Random random = new Random();

    // ---------- seed ----------

    /** Loads /stubserver/seed.txt from the class path: lines "kind|field|field|...", '#' starts a comment line. */
    public static State load() {
        State s = new State();
        try (InputStream in = State.class.getResourceAsStream("/stubserver/seed.txt")) {
            BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line; (line = r.readLine()) != null; ) {
                if (line.trim().isEmpty() || line.trim().startsWith("#")) continue;
                String[] f = line.split("\\|", -1);
                String[] rest = new String[f.length - 1];
                System.arraycopy(f, 1, rest, 0, rest.length);
                s.seed.computeIfAbsent(f[0].trim().toLowerCase(), k -> new ArrayList<>()).add(rest);
            }
        } catch (Exception e) { throw new RuntimeException("stubserver: cannot read /stubserver/seed.txt", e); }
        // user|id|mobile|pin|type|userName|firstName|lastName|parentMobile|balance|dmrBalance|commission%
        for (String[] f : s.records("user")) {
            User u = new User();
            u.id = Integer.parseInt(f[0]); u.mobile = f[1]; u.pin = f[2]; u.type = f[3]; u.userName = f[4];
            u.firstName = f[5]; u.lastName = f[6]; u.parent = f[7];
            u.balance = Double.parseDouble(f[8]); u.dmrBalance = Double.parseDouble(f[9]); u.commission = Double.parseDouble(f[10]);
            s.users.put(u.mobile, u);
            s.seq = Math.max(s.seq, u.id);
        }
        return s;
    }

    /** Seed records of a kind (never null). */
    public List<String[]> records(String kind) { return seed.getOrDefault(kind.toLowerCase(), new ArrayList<>()); }

    // ---------- users ----------

    public User user(String mobile) { return mobile == null ? null : users.get(mobile.trim()); }

    /** The user with this mobile and PIN, or null. */
    public User auth(String mobile, String pin) {
        User u = user(mobile);
        return u != null && u.pin.equals(pin == null ? "" : pin.trim()) ? u : null;
    }

    public User userById(String id) {
        for (User u : users.values()) if (String.valueOf(u.id).equals(id == null ? "" : id.trim())) return u;
        return null;
    }

    public User parent(User u) { return user(u.parent); }

    public User admin() {
        for (User u : users.values()) if (u.type.equalsIgnoreCase("admin")) return u;
        return null;
    }

    public List<User> children(User u) {
        List<User> l = new ArrayList<>();
        for (User c : users.values()) if (c.parent.equals(u.mobile)) l.add(c);
        return l;
    }

    /** True when u is below top in the tree (child, grandchild, ...). */
    public boolean inDownline(User top, User u) {
        for (User p = u == null ? null : parent(u); p != null; p = parent(p)) if (p == top) return true;
        return false;
    }

    /** Adds a user under parent; type from the caller's level unless given. */
    public User addUser(User parent, String type, String userName, String mobile, double balance, double dmrBalance) {
        User u = new User();
        u.id = nextId(); u.mobile = mobile; u.pin = String.format("%04d", random.nextInt(10000)); u.type = type;
        u.userName = userName; u.firstName = userName; u.lastName = ""; u.parent = parent == null ? "" : parent.mobile;
        u.balance = balance; u.dmrBalance = dmrBalance; u.commission = parent == null ? 0 : parent.commission;
        users.put(mobile, u);
        log("new user " + mobile + " (" + type + ", " + userName + ") PIN " + u.pin);
        return u;
    }

    // ---------- money ----------

    /** Moves amount from one user to another on one wallet (either side may be null) and records it. No checks. */
    public Move move(User from, User to, double amount, boolean dmr, String type, String payType, String remark) {
        Move m = new Move();
        m.id = nextId(); m.time = now(); m.dmr = dmr; m.amount = round(amount);
        m.type = type; m.payType = payType; m.remark = remark;
        m.from = from == null ? "" : from.mobile; m.to = to == null ? "" : to.mobile;
        if (from != null) { from.setBal(dmr, from.bal(dmr) - amount); m.fromClosing = from.bal(dmr); }
        if (to != null) { to.setBal(dmr, to.bal(dmr) + amount); m.toClosing = to.bal(dmr); }
        ledger.add(m);
        return m;
    }

    /** Moves on one user's wallet (credits to = the user, debits from = the user), newest first. */
    public List<Move> moves(User u, boolean dmr, boolean credits) {
        List<Move> l = new ArrayList<>();
        for (Move m : ledger) if (m.dmr == dmr && (credits ? m.to : m.from).equals(u.mobile)) l.add(0, m);
        return l;
    }

    /** Debits amount, credits the user's commission, records the recharge with status "Success". No checks. */
    public Recharge recharge(User u, boolean dmr, String kind, String operator, String number, double amount) {
        Recharge r = new Recharge();
        r.id = nextId(); r.time = now(); r.dmr = dmr; r.user = u.mobile; r.kind = kind;
        r.operator = operator; r.number = number; r.amount = round(amount); r.status = "Success";
        r.opening = u.bal(dmr);
        r.commission = round(amount * u.commission / 100);
        u.setBal(dmr, r.opening - amount + r.commission);
        r.closing = u.bal(dmr);
        recharges.add(r);
        return r;
    }

    /** The user's recharges on one wallet, newest first. */
    public List<Recharge> recharges(User u, boolean dmr) {
        List<Recharge> l = new ArrayList<>();
        for (Recharge r : recharges) if (r.dmr == dmr && r.user.equals(u.mobile)) l.add(0, r);
        return l;
    }

    public Recharge rechargeById(String id) {
        for (Recharge r : recharges) if (String.valueOf(r.id).equals(id == null ? "" : id.trim())) return r;
        return null;
    }

    /** What child owes parent on one wallet (sum of its outstanding rows). */
    public double outstanding(String parent, String child, boolean dmr) {
        double t = 0;
        for (OutRow o : outRows) if (o.dmr == dmr && o.parent.equals(parent) && o.child.equals(child)) t += o.amount;
        return round(t);
    }

    public OutRow addOutstanding(User parent, User child, boolean dmr, double amount, String kind, String remark, int payReqId) {
        OutRow o = new OutRow();
        o.id = nextId(); o.time = now(); o.dmr = dmr; o.parent = parent.mobile; o.child = child.mobile;
        o.amount = round(amount); o.kind = kind; o.remark = remark; o.payReqId = payReqId;
        o.closing = round(outstanding(parent.mobile, child.mobile, dmr) + o.amount);
        outRows.add(o);
        return o;
    }

    // ---------- OTPs, ids, time, formats ----------

    /** Makes a 6-digit OTP for key, keeps it in otps and logs it. */
    public String otp(String key) {
        String o = String.format("%06d", random.nextInt(1000000));
        otps.put(key, o);
        log("OTP for " + key + ": " + o);
        return o;
    }

    public String newPin(User u) {
        u.pin = String.format("%04d", random.nextInt(10000));
        log("PIN of " + u.mobile + " reset to " + u.pin);
        return u.pin;
    }

    public int nextId() { return ++seq; }

    public long now() { return System.currentTimeMillis(); }

    public static void log(String s) { System.out.println("[stubserver] " + s); }

    public static double round(double v) { return Math.round(v * 100) / 100.0; }

    /** 2 decimals, e.g. "1234.50". */
    public static String money(double v) { return String.format(Locale.US, "%.2f", v); }

    /** "/Date(ms)/" as .NET JSON writes dates. */
    public static String jsonDate(long ms) { return "/Date(" + ms + ")/"; }

    /** "/Date(ms+0530)/" for the parsers that cut at the last '+'. */
    public static String jsonDateTz(long ms) { return "/Date(" + ms + "+0530)/"; }

    /** "dd-MM-yyyy HH:mm:ss". */
    public static String text(long ms) { return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(new Date(ms)); }

    /** Parses the dates the app sends ("yyyy-MM-dd[ HH:mm:ss]", "MM-dd-yyyy", "dd-MM-yyyy", "yyyy/MM/dd", "dd/MM/yyyy"); -1 when none fits. Day start. */
    public static long day(String s) {
        s = s == null ? "" : s.trim();
        if (s.length() > 10) s = s.substring(0, 10);
        String fmt = s.matches("\\d{4}-\\d\\d-\\d\\d") ? "yyyy-MM-dd" : s.matches("\\d{4}/\\d\\d/\\d\\d") ? "yyyy/MM/dd"
                : s.matches("\\d\\d/\\d\\d/\\d{4}") ? "dd/MM/yyyy" : s.matches("\\d\\d-\\d\\d-\\d{4}") ? "MM-dd-yyyy" : null;
        if (fmt == null) return -1;
        try { return new SimpleDateFormat(fmt, Locale.US).parse(s).getTime(); } catch (Exception e) { return -1; }
    }

    /** True when ms falls on a day from start to end (both "day" strings; a blank or bad bound is open). */
    public static boolean inRange(long ms, String start, String end) {
        long a = day(start), b = day(end);
        return (a < 0 || ms >= a) && (b < 0 || ms < b + 86400000L);
    }
}
