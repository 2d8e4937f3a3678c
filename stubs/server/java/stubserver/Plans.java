// Server stand-in (the plan service /MPLAN/Services/API.asmx/*; tests and the start only): operator, plan, R-offer,
// DTH, BSNL, Vodafone and Jio look-ups from the seed. All parameters come inside one "Url" value: "apikey=..|tel=..|operator=..".
// A look-up that finds nothing answers an object without "records", which the app reports as "... Not Available".
package stubserver;

import stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Plans {

    static final String P = "/mplan/services/api.asmx/";

    static void register(StubServer s) {
        State st = s.state;
        s.register(P + "mobile_check", r -> check(st, u(r).get("tel"), "mobile"));
        s.register(P + "dth_check", r -> check(st, u(r).get("tel"), "dth"));
        // SIMPLE: cricle (sic) and operator -> {"records":{"<category>":[{rs,desc,validity,last_update}],...}}
        s.register(P + "simple", r -> {
            Map<String, String> u = u(r);
            String[] op = Recharges.operator(st, u.getOrDefault("operator", ""), null);
            Map<String, List<String>> cats = new LinkedHashMap<>();
            String circle = u.getOrDefault("cricle", u.getOrDefault("circle", "")).trim();
            for (String[] p : st.records("plan"))
                if (op != null && p[0].equals(op[0]) && (p[1].equals("*") || p[1].equalsIgnoreCase(circle)))
                    cats.computeIfAbsent(p[2], k -> new ArrayList<>()).add(Json.obj("rs", p[3], "desc", p[5], "validity", p[4], "last_update", today()));
            if (cats.isEmpty()) return none("Plan Not Available");
            List<Object> kv = new ArrayList<>();
            for (Map.Entry<String, List<String>> e : cats.entrySet()) { kv.add(e.getKey()); kv.add(Json.raw(Json.arr(e.getValue()))); }
            return Json.obj("records", Json.raw(Json.obj(kv.toArray())));
        });
        // ROFFER: tel and operator -> {"tel","operator","records":[{rs,desc}]} (offers of that number, then of every number)
        s.register(P + "roffer", r -> {
            Map<String, String> u = u(r);
            String tel = u.getOrDefault("tel", "");
            String[] op = Recharges.operator(st, u.getOrDefault("operator", ""), null);
            List<String> l = new ArrayList<>();
            for (String[] o : st.records("roffer"))
                if (op != null && o[0].equals(op[0]) && o[1].equals(tel)) l.add(Json.obj("rs", o[2], "desc", o[3]));
            for (String[] o : st.records("roffer"))
                if (op != null && o[0].equals(op[0]) && o[1].equals("*") && tel.matches("\\d{10}")) l.add(Json.obj("rs", o[2], "desc", o[3]));
            if (l.isEmpty()) return none("Plan Not Available");
            return Json.obj("tel", tel, "operator", u.get("operator"), "records", Json.raw(Json.arr(l)));
        });
        // DTH_CUSTOMER_INFO: tel (customer id) and operator
        s.register(P + "dth_customer_info", r -> {
            Map<String, String> u = u(r);
            String tel = u.getOrDefault("tel", "");
            String[] op = Recharges.operator(st, u.getOrDefault("operator", ""), "dth");
            List<String> l = new ArrayList<>();
            for (String[] c : st.records("dthcustomer"))
                if (op != null && c[0].equals(tel) && c[1].equals(op[0]))
                    l.add(Json.obj("customerName", c[2], "MonthlyRecharge", c[3], "Balance", c[4], "status", c[5], "NextRechargeDate", c[6], "planname", c[7]));
            if (l.isEmpty()) return none("Customer Info Not Available");
            return Json.obj("tel", tel, "operator", u.get("operator"), "records", Json.raw(Json.arr(l)));
        });
        // DTH: operator -> {"records":{"Plan":[{rs:{"1 MONTHS",..},desc,plan_name,last_update}],"Add-On Pack":[..]}}
        s.register(P + "dth", r -> {
            String[] op = Recharges.operator(st, u(r).getOrDefault("operator", ""), "dth");
            Map<String, List<String>> cats = new LinkedHashMap<>();
            for (String[] p : st.records("dthplan"))
                if (op != null && p[0].equals(op[0])) {
                    List<Object> rs = new ArrayList<>();
                    String[] periods = {"1 MONTHS", "3 MONTHS", "6 MONTHS", "1 YEAR"};
                    for (int i = 0; i < 4; i++) if (!p[3 + i].isEmpty()) { rs.add(periods[i]); rs.add(p[3 + i]); }
                    cats.computeIfAbsent(p[1], k -> new ArrayList<>()).add(Json.obj("rs", Json.raw(Json.obj(rs.toArray())), "desc", p[7], "plan_name", p[2], "last_update", today()));
                }
            if (cats.isEmpty()) return none("Plan Not Available");
            List<Object> kv = new ArrayList<>();
            for (Map.Entry<String, List<String>> e : cats.entrySet()) { kv.add(e.getKey()); kv.add(Json.raw(Json.arr(e.getValue()))); }
            return Json.obj("records", Json.raw(Json.obj(kv.toArray())));
        });
        // BSNL (operator BsnlPP = prepaid info, Bsnlpost = postpaid) and Validity_Check (BsnlPP or Vodafone)
        s.register(P + "bsnl", r -> bsnl(st, u(r), u(r).getOrDefault("operator", "")));
        s.register(P + "validity_check", r -> {
            Map<String, String> u = u(r);
            if (!u.getOrDefault("operator", "").equalsIgnoreCase("Vodafone")) return bsnl(st, u, "validity");
            String tel = u.getOrDefault("tel", "");
            List<String> l = new ArrayList<>();
            for (String[] v : st.records("vodavalidity"))
                if (v[0].equals(tel)) l.add(Json.obj("Balancetype", v[1], "ExpiryDate", v[2], "Balance", v[3]));
            if (l.isEmpty()) return none("Customer Info Not Available");
            return Json.obj("tel", tel, "operator", "Vodafone", "records", Json.raw(Json.arr(l)));
        });
        s.register(P + "jio_name_check", r -> {
            String tel = u(r).getOrDefault("tel", "");
            String[] j = jio(st, tel);
            if (j == null) return none("Customer Info Not Available");
            return Json.obj("tel", tel, "operator", "jioname", "records", Json.raw(Json.arr(List.of(Json.obj("CustomerName", j[1])))));
        });
        // JIO_OTP: status "1" and an OTP (logged, in state.otps under "jio:"+tel) for a known Jio number; else status "0"
        s.register(P + "jio_otp", r -> {
            String tel = u(r).getOrDefault("tel", "");
            if (jio(st, tel) == null)
                return Json.obj("status", "0", "records", Json.raw(Json.arr(List.of(Json.obj("desc", "Invalid Jio Number " + tel)))));
            st.otp("jio:" + tel);
            return Json.obj("status", "1", "records", Json.raw(Json.arr(List.of(Json.obj("desc", "OTP sent to " + tel)))));
        });
        // JIO_CHECK: accepts only the last OTP made for tel
        s.register(P + "jio_check", r -> {
            Map<String, String> u = u(r);
            String tel = u.getOrDefault("tel", "");
            String[] j = jio(st, tel);
            String otp = st.otps.get("jio:" + tel);
            if (j == null || otp == null || !otp.equals(u.getOrDefault("otp", "").trim())) return none("Invalid OTP");
            st.otps.remove("jio:" + tel);
            return Json.obj("tel", tel, "operator", "RelianceJio", "records", Json.raw(Json.arr(List.of(
                    Json.obj("CustomerName", j[1], "PlanName", j[2], "Balance", j[3], "RemainingData", j[4], "PlanVal", j[5])))));
        });
    }

    /** The inner parameters of the Url value, case-insensitive. */
    static Map<String, String> u(Req r) {
        Map<String, String> m = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (String kv : r.p("Url").split("\\|")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(kv.substring(0, i).trim(), StubServer.dec(kv.substring(i + 1)).trim());
        }
        return m;
    }

    /** Operator of a number of that kind by its longest seed prefix. */
    static String check(State st, String tel, String kind) {
        String[] best = null;
        tel = tel == null ? "" : tel.trim();
        for (String[] n : st.records("number")) {
            String[] op = Recharges.operator(st, n[1], kind);
            if (op != null && tel.startsWith(n[0]) && (best == null || n[0].length() > best[0].length())) best = n;
        }
        if (best == null || tel.length() < (kind.equals("dth") ? 6 : 10)) return none("Operator Not Available");
        String[] op = Recharges.operator(st, best[1], kind);
        return Json.obj("records", Json.raw(Json.obj("Operator", op[2])));
    }

    static String bsnl(State st, Map<String, String> u, String kind) {
        String tel = u.getOrDefault("tel", "");
        List<String> l = new ArrayList<>();
        for (String[] b : st.records("bsnl")) if (b[0].equals(tel) && b[1].equalsIgnoreCase(kind)) l.add(Json.obj("desc", b[2]));
        if (l.isEmpty()) return none("Customer Info Not Available");
        return Json.obj("tel", tel, "operator", u.getOrDefault("operator", ""), "records", Json.raw(Json.arr(l)));
    }

    static String[] jio(State st, String tel) {
        for (String[] j : st.records("jio")) if (j[0].equals(tel)) return j;
        return null;
    }

    /** The failure reply: no "records", so the app's parser fails and shows its "... Not Available" toast. */
    static String none(String message) { return Json.obj("status", "0", "message", message); }

    static String today() { return State.text(System.currentTimeMillis()).substring(0, 10); }
}
