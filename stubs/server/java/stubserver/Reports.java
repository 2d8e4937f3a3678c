// Server stand-in (the app's recharge backend; tests and the start only): the reports of the Reports dialog and the FOS
// statements, computed from the ledger and the recharges, on the main wallet or, with balance=DMR, the DMR wallet:
// MyTopUp[Date], MydownLinePayment[Date], RefundReport[Date], OTFCommissionList, CommissionList, DateWiseCommission
// (AndroidApi.asmx) and Cmd FosStatement, StatementReport, DailyStatement, RechargeReport (APIAndroid.aspx).
// Dates: blank = no bound; both ends inclusive, by day.
package stubserver;

import stubserver.State.Move;
import stubserver.State.Recharge;
import stubserver.State.User;
import stubserver.StubServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Reports {

    static final String P = "/androidapi.asmx/";
    static final List<String> KINDS = Arrays.asList("Transfer", "Revert", "Payment Request", "Recharge", "Refund", "Offer Booking");
    static final String[] DAY = {"openingbal", "compayin", "compayout", "Bookingin", "surchargein", "surchargeout",
            "paymentin", "paymentout", "revertin", "revertout", "refundin", "refundout", "closingbal"};

    /** A line of a user's ledger: a balance move (m) or a recharge (x); net = its effect on the balance. */
    static class Entry {
        long time; int id; boolean credit; String kind; double amount, net, closing; Move m; Recharge x;
        double opening() { return State.round(closing - net); }
    }

    static void register(StubServer s) {
        State st = s.state;
        Map<Integer, Recharge> refunds = new HashMap<>(); // refund move id -> the failed recharge
        // refund|mobile|wallet (main or DMR)|kind|operator code|number|amount|days ago: a failed recharge and its refund
        for (String[] f : st.records("refund")) {
            User u = st.user(f[0]);
            boolean dmr = f[1].equalsIgnoreCase("DMR");
            Recharge x = st.recharge(u, dmr, f[2], f[3], f[4], Double.parseDouble(f[5]));
            x.status = "Failure";
            x.time -= Long.parseLong(f[6]) * 86400000L;
            Move m = st.move(null, u, x.amount - x.commission, dmr, "Refund", "Refund", "Refund of failed recharge " + x.id);
            m.time = x.time + 60000;
            refunds.put(m.id, x);
        }
        for (String p : new String[] {"mytopup", "mytopupdate"}) s.register(P + p, r -> moves(st, s.caller(r), r, true));
        for (String p : new String[] {"mydownlinepayment", "mydownlinepaymentdate"}) s.register(P + p, r -> moves(st, s.caller(r), r, false));
        for (String p : new String[] {"refundreport", "refundreportdate"})
            s.register(P + p, r -> {
                User u = s.caller(r);
                if (u == null) return Json.smd(false, Accounts.BAD_PIN, new ArrayList<>());
                List<String> d = new ArrayList<>();
                for (Move m : st.moves(u, r.dmr(), true)) {
                    Recharge x = refunds.get(m.id);
                    if (x != null && State.inRange(m.time, r.p("StartDate"), r.p("EndDate")))
                        d.add(Json.obj("Amount", State.money(m.amount), "CurrentAmount", State.money(m.toClosing), "MobileNo", x.number,
                                "RechargeId", x.id, "Remark", m.remark, "CreatedDate", State.jsonDate(m.time)));
                }
                return Json.smd(true, "Success", d);
            });
        // OTF commission: the commission credited with each successful recharge
        s.register(P + "otfcommissionlist", r -> {
            User u = s.caller(r);
            if (u == null) return Json.smd(false, Accounts.BAD_PIN, new ArrayList<>());
            List<String> d = new ArrayList<>();
            for (Recharge x : st.recharges(u, r.dmr()))
                if (x.status.equals("Success") && x.commission > 0 && State.inRange(x.time, r.p("StartDate"), r.p("EndDate")))
                    d.add(Json.obj("OTFAmount", State.money(x.commission), "CreatedDate", State.jsonDate(x.time)));
            return Json.smd(true, "Success", d);
        });
        // commission slabs: the caller's commission % on every operator
        s.register(P + "commissionlist", r -> {
            User u = s.caller(r);
            if (u == null) return Json.smd(false, Accounts.BAD_PIN, new ArrayList<>());
            List<String> d = new ArrayList<>();
            for (String[] o : st.records("operator")) d.add(Json.obj("ServiceName", o[2], "Commission", u.commission));
            return Json.smd(true, "Success", d);
        });
        // Date=MM-dd-yyyy: the successful recharges of that day, by operator
        s.register(P + "datewisecommission", r -> {
            User u = s.caller(r);
            if (u == null) return Json.smd(false, Accounts.BAD_PIN, new ArrayList<>());
            if (State.day(r.p("Date")) < 0) return Json.smd(false, "Invalid Date.", new ArrayList<>());
            Map<String, double[]> ops = new LinkedHashMap<>();
            for (Recharge x : st.recharges(u, r.dmr()))
                if (x.status.equals("Success") && State.inRange(x.time, r.p("Date"), r.p("Date"))) {
                    double[] v = ops.computeIfAbsent(x.operator, k -> new double[2]);
                    v[0] += x.amount;
                    v[1] += x.commission;
                }
            List<String> d = new ArrayList<>();
            for (Map.Entry<String, double[]> e : ops.entrySet())
                d.add(Json.obj("ServiceName", e.getKey(), "RechargeAmount", State.money(e.getValue()[0]), "Commission", State.money(e.getValue()[1])));
            return Json.smd(true, "Success", d);
        });
        // the ledger rows (top-level arrays, no wrapper; a wrong PIN gets text, which the screens read as no data)
        for (String c : new String[] {"FosStatement", "StatementReport"})
            s.cmd(c, r -> {
                User u = s.caller(r);
                if (u == null) return Accounts.BAD_PIN;
                List<String> d = new ArrayList<>();
                for (Entry e : ledger(st, u, r)) d.add(row(st, u, e));
                return Json.arr(d);
            });
        s.cmd("DailyStatement", r -> {
            User u = s.caller(r);
            if (u == null) return Accounts.BAD_PIN;
            Map<String, double[]> days = new LinkedHashMap<>();
            for (Entry e : ledger(st, u, r)) {
                double[] v = days.computeIfAbsent(new SimpleDateFormat("yyyy-MM-dd").format(new Date(e.time)), k -> {
                    double[] a = new double[DAY.length];
                    a[0] = e.opening();
                    return a;
                });
                if (e.x != null) { v[3] += e.x.amount; v[1] += e.x.commission; }
                else {
                    int i = e.kind.equals("Revert") ? 8 : e.kind.equals("Refund") ? 10 : 6;
                    v[e.credit ? i : i + 1] += e.amount;
                }
                v[12] = e.closing;
            }
            List<String> d = new ArrayList<>();
            for (Map.Entry<String, double[]> e : days.entrySet()) {
                List<Object> kv = new ArrayList<>(Arrays.asList("CreatedDate", State.jsonDateTz(State.day(e.getKey()))));
                for (int i = 0; i < DAY.length; i++) { kv.add(DAY[i]); kv.add(State.money(e.getValue()[i])); }
                d.add(Json.obj(kv.toArray()));
            }
            return Json.arr(d);
        });
        // Status: 7 success, 6 failure (the codes of the DMR transaction list)
        s.cmd("RechargeReport", r -> {
            User u = s.caller(r);
            if (u == null) return Accounts.BAD_PIN;
            List<String> d = new ArrayList<>();
            for (Recharge x : st.recharges(u, r.dmr()))
                if (State.inRange(x.time, r.p("StartDate"), r.p("EndDate")))
                    d.add(Json.obj("Id", x.id, "Status", x.status.equals("Success") ? 7 : 6, "ServiceName", x.operator, "MobileNo", x.number,
                            "RechargeType", x.kind, "Commission", State.money(x.commission), "RequestDate", State.jsonDateTz(x.time),
                            "TransactionId", x.id, "OpeningBal", State.money(x.opening), "Amount", State.money(x.amount), "ClosingBal", State.money(x.closing)));
            return Json.arr(d);
        });
    }

    /** Credit (received from a user) or debit (paid to a user) report of the caller, in the SMD wrapper. */
    static String moves(State st, User u, Req r, boolean credits) {
        if (u == null) return Json.smd(false, Accounts.BAD_PIN, new ArrayList<>());
        List<String> d = new ArrayList<>();
        for (Move m : st.moves(u, r.dmr(), credits)) {
            User o = st.user(credits ? m.from : m.to);
            if (o != null && State.inRange(m.time, r.p("StartDate"), r.p("EndDate")))
                d.add(Json.obj("Amount", State.money(m.amount), "CurrentAmount", State.money(credits ? m.toClosing : m.fromClosing),
                        "Remark", m.remark, "UserName", u.userName, credits ? "DebitUserName" : "CreditUserName", o.userName, "PayTrfId", m.id,
                        credits ? "CreditTypeName" : "DebitTypeName", m.type, "PaymentTypeName", m.payType, "CreatedDate", State.jsonDate(m.time)));
        }
        return Json.smd(true, "Success", d);
    }

    /** The caller's moves and recharges on one wallet between StartDate and EndDate, oldest first. */
    static List<Entry> ledger(State st, User u, Req r) {
        List<Entry> l = new ArrayList<>();
        for (Move m : st.ledger)
            if (m.dmr == r.dmr() && (m.to.equals(u.mobile) || m.from.equals(u.mobile))) {
                Entry e = new Entry();
                e.m = m; e.time = m.time; e.id = m.id; e.credit = m.to.equals(u.mobile); e.kind = m.type; e.amount = m.amount;
                e.net = e.credit ? m.amount : -m.amount;
                e.closing = e.credit ? m.toClosing : m.fromClosing;
                l.add(e);
            }
        for (Recharge x : st.recharges(u, r.dmr())) {
            Entry e = new Entry();
            e.x = x; e.time = x.time; e.id = x.id; e.kind = "Recharge"; e.amount = x.amount; e.net = x.closing - x.opening; e.closing = x.closing;
            l.add(e);
        }
        l.removeIf(e -> !State.inRange(e.time, r.p("StartDate"), r.p("EndDate")));
        l.sort(Comparator.comparingLong(e -> e.time));
        return l;
    }

    /** A ledger row as FosStatement / StatementReport send it; TransactionType 1 = credit, 2 = debit; difference = the change. */
    static String row(State st, User u, Entry e) {
        User o = e.m == null ? null : st.user(e.credit ? e.m.from : e.m.to);
        return Json.obj("Id", e.id, "CreateDate", State.jsonDateTz(e.time), "Remark", e.m != null ? e.m.remark : "Recharge " + e.x.status,
                "Type", e.kind, "PaymentTypeId", KINDS.indexOf(e.kind) + 1, "PaymentType", e.m != null ? e.m.payType : e.x.kind,
                "Amount", State.money(e.amount), "UserAmount", State.money(Math.abs(e.net)), "UserName", u.userName,
                "TransactionType", e.net >= 0 ? 1 : 2, "RechargeId", e.x == null ? 0 : e.x.id, "PayTrfId", e.m == null ? 0 : e.m.id,
                "RechargeInfo", e.x == null ? "" : e.x.operator + " " + e.x.number + " Rs " + State.money(e.x.amount) + " " + e.x.status,
                "PayTransferInfo", o == null ? "" : (e.credit ? "From " : "To ") + o.userName + " (" + o.mobile + ")",
                "MobileNo", e.x != null ? e.x.number : o == null ? "" : o.mobile, "POSName", e.x != null ? e.x.operator : o == null ? "" : o.userName,
                "OpeningBal", State.money(e.opening()), "difference", State.money(e.net));
    }
}
