// Server stand-in (the app's recharge backend; tests and the start only): the outstanding book of each parent-child pair
// (State.outRows: amount > 0 raises what the child owes, shown "Dr"; below 0 "Cr"), on the main wallet or, with
// Balance=DMR (the ...DMR paths), the DMR wallet: OutstadingBalance, GetDownlineOutstandingList, GetMyOutstandingStatement,
// GetDownlineOutstandingStatement, AddOutstanding, OutstadingAdjustment, UpdateOutstandingCommission, GetMyBankDetail,
// PaymentCollection, PaymentCollectionWithTransfer, PaymentCollectionWithPartialTransfer. A collection is kept as a
// processed payment request (the statement's PayRequestInfo); its transfer moves balance to the child and adds a
// "Balance Transfer" row, so that the transfer is owed as a purchase.
package stubserver;

import stubserver.State.Move;
import stubserver.State.OutRow;
import stubserver.State.PayRequest;
import stubserver.State.User;
import stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Outstanding {

    static final String P = "/androidapi.asmx/";

    static void register(StubServer s) {
        State st = s.state;
        Map<String, String> comm = new HashMap<>(); // parent|child|dmr -> advance commission %
        Map<Integer, Integer> trf = new HashMap<>(); // "Balance Transfer" row id -> its ledger move id
        // outstanding|parentMobile|childMobile|wallet (main or DMR)|amount (> 0: owed by the child)|advance commission %|remark
        for (String[] f : st.records("outstanding")) {
            boolean dmr = f[2].equalsIgnoreCase("DMR");
            st.addOutstanding(st.user(f[0]), st.user(f[1]), dmr, Double.parseDouble(f[3]), "Opening Outstanding", f[5], 0);
            comm.put(f[0] + "|" + f[1] + "|" + dmr, f[4]);
        }
        both(s, "outstadingbalance", r -> {
            User u = s.caller(r);
            if (u == null) return Json.smd(false, Accounts.BAD_PIN, new ArrayList<>());
            Set<String> parents = new LinkedHashSet<>();
            if (st.parent(u) != null) parents.add(u.parent);
            for (OutRow o : st.outRows) if (o.dmr == r.dmr() && o.child.equals(u.mobile)) parents.add(o.parent);
            List<String> d = new ArrayList<>();
            for (String p : parents) d.add(pair(st, st.user(p), u, r.dmr(), comm));
            return Json.smd(true, "Success", d);
        });
        both(s, "getdownlineoutstandinglist", r -> {
            User u = s.caller(r);
            if (u == null) return Json.smd(false, Accounts.BAD_PIN, new ArrayList<>());
            Set<User> children = new LinkedHashSet<>(st.children(u));
            for (OutRow o : st.outRows) if (o.dmr == r.dmr() && o.parent.equals(u.mobile)) children.add(st.user(o.child));
            List<String> d = new ArrayList<>();
            for (User c : children) d.add(pair(st, u, c, r.dmr(), comm));
            return Json.smd(true, "Success", d);
        });
        both(s, "getmyoutstandingstatement", r -> statement(st, s.caller(r), st.userById(r.p("Pid")), true, r, trf));
        both(s, "getdownlineoutstandingstatement", r -> statement(st, s.caller(r), st.userById(r.p("Cid")), false, r, trf));
        both(s, "addoutstanding", r -> {
            User u = s.caller(r), c = st.user(r.p("RequestedMoNo"));
            if (u == null) return msg(false, Accounts.BAD_PIN);
            if (c == null || !st.inDownline(u, c)) return msg(false, "Mobile No " + r.p("RequestedMoNo") + " is not in your downline.");
            double a = Recharges.amount(r.p("Amount"));
            if (a <= 0) return msg(false, "Invalid Amount.");
            if (Recharges.amount(r.p("AdvanceCommision")) < 0) return msg(false, "Invalid Advance Commission.");
            comm.put(u.mobile + "|" + c.mobile + "|" + r.dmr(), r.p("AdvanceCommision").trim());
            OutRow o = st.addOutstanding(u, c, r.dmr(), r.p("CrDr").equalsIgnoreCase("CR") ? -a : a, "Add Outstanding", r.p("Remark").replace('_', ' '), 0);
            return msg(true, "Outstanding added: " + c.userName + " (" + c.mobile + ") now owes Rs " + State.money(o.closing) + ".");
        });
        both(s, "outstadingadjustment", r -> {
            User u = s.caller(r), c = st.userById(r.p("ChildId"));
            if (u == null) return msg(false, Accounts.BAD_PIN);
            if (c == null || !st.inDownline(u, c)) return msg(false, "Invalid Child.");
            double a = Recharges.amount(r.p("Amount"));
            if (a <= 0) return msg(false, "Invalid Amount.");
            OutRow o = st.addOutstanding(u, c, r.dmr(), r.p("CrDr").equalsIgnoreCase("CR") ? -a : a, "Adjustment", r.p("Remark").replace('_', ' '), 0);
            return msg(true, "Outstanding adjusted: " + c.userName + " now owes Rs " + State.money(o.closing) + ".");
        });
        both(s, "updateoutstandingcommission", r -> {
            User u = s.caller(r), c = st.userById(r.p("CId"));
            if (u == null) return msg(false, Accounts.BAD_PIN);
            if (c == null || !st.inDownline(u, c)) return msg(false, "Invalid Child.");
            if (Recharges.amount(r.p("AdvanceCommision")) < 0) return msg(false, "Invalid Advance Commission.");
            comm.put(u.mobile + "|" + c.mobile + "|" + r.dmr(), r.p("AdvanceCommision").trim());
            return msg(true, "Advance Commission of " + c.userName + " updated to " + r.p("AdvanceCommision").trim() + " %.");
        });
        // the caller's own bank accounts (seed kind "bank")
        s.register(P + "getmybankdetail", r -> {
            User u = s.caller(r);
            if (u == null) return Json.smd(false, Accounts.BAD_PIN, new ArrayList<>());
            List<String> d = new ArrayList<>();
            for (String[] f : st.records("bank")) if (f[0].equals(u.mobile)) d.add(Json.obj("Id", f[1], "CommonBankDetails", f[2]));
            return Json.smd(true, "Success", d);
        });
        both(s, "paymentcollection", r -> collect(st, s.caller(r), r, "4", trf));
        both(s, "paymentcollectionwithtransfer", r -> collect(st, s.caller(r), r, "3", trf));
        both(s, "paymentcollectionwithpartialtransfer", r -> collect(st, s.caller(r), r, "5", trf));
    }

    /** Registers name and its DMR twin (nameDMR, which the app sends with Balance=DMR). */
    static void both(StubServer s, String name, StubServer.Handler h) {
        s.register(P + name, h);
        s.register(P + name + "dmr", h);
    }

    static String msg(boolean ok, String m) { return Json.obj("Status", ok ? "True" : "False", "Message", m); }

    /** A book as the balance and downline lists send it. */
    static String pair(State st, User p, User c, boolean dmr, Map<String, String> comm) {
        return Json.obj("ParentId", p.id, "ChildId", c.id, "ParentUsername", p.userName, "ChildUsername", c.userName,
                "Outstatding", State.money(st.outstanding(p.mobile, c.mobile, dmr)), "Id", c.id, "Type", c.type, "MobileNo", c.mobile,
                "AdvanceCommision", comm.getOrDefault(p.mobile + "|" + c.mobile + "|" + dmr, "0"));
    }

    /** The rows between StartDate and EndDate (blank: all) of the book of the caller with its parent (mine) or its child. */
    static String statement(State st, User u, User other, boolean mine, Req r, Map<Integer, Integer> trf) {
        if (u == null || other == null) return Json.smd(false, u == null ? Accounts.BAD_PIN : mine ? "Invalid Parent." : "Invalid Child.", new ArrayList<>());
        User p = mine ? other : u, c = mine ? u : other;
        List<String> d = new ArrayList<>();
        for (OutRow o : st.outRows) {
            if (o.dmr != r.dmr() || !o.parent.equals(p.mobile) || !o.child.equals(c.mobile) || !State.inRange(o.time, r.p("StartDate"), r.p("EndDate")))
                continue;
            PayRequest q = null;
            for (PayRequest x : st.payRequests) if (x.id == o.payReqId) q = x;
            List<Object> kv = new ArrayList<>(Arrays.asList("Id", o.id, "ParentId", p.id, "ChildId", c.id, "ParentUsername", p.userName,
                    "ChildUsername", c.userName, "CrDr", o.amount < 0 ? "Cr" : "Dr", "BalanceTrnsType", o.kind,
                    "Amount", State.money(Math.abs(o.amount)), "OpeningBal", State.money(State.round(o.closing - o.amount)),
                    "ClosingBal", State.money(o.closing), "DateTime", State.jsonDate(o.time), "PayTrnsId", trf.containsKey(o.id) ? trf.get(o.id) : "",
                    "PaysReqId", q == null ? "" : q.id, "Remark", o.remark));
            if (q != null) {
                kv.add("PayRequestInfo");
                kv.add(Json.raw(Json.obj("parentBankDetails", q.pbank, "ChildBankName", q.cbank, "ChildAccountNo", q.cac,
                        "TransferId", q.tid, "PaymentType", q.ptype, "CreatedDate", State.jsonDate(q.time))));
            }
            d.add(Json.obj(kv.toArray()));
        }
        return Json.smd(true, "Success", d);
    }

    /** A payment collected by u from its downline user ChildId: status 4 plain, 3 with transfer of the whole, 5 with a partial transfer. */
    static String collect(State st, User u, Req r, String status, Map<Integer, Integer> trf) {
        if (u == null) return msg(false, Accounts.BAD_PIN);
        User c = st.userById(r.p("ChildId"));
        if (c == null || !st.inDownline(u, c)) return msg(false, "Invalid Child.");
        double a = Recharges.amount(r.p("AmountWithCommission")), paid = Recharges.amount(r.p("Amounts"));
        double t = status.equals("4") ? 0 : status.equals("3") ? a : Recharges.amount(r.p("PartialBalanceTransfer"));
        if (a <= 0 || paid <= 0) return msg(false, "Invalid Amount.");
        if (t < 0) return msg(false, "Invalid Transfer Amount.");
        if (t > u.bal(r.dmr())) return msg(false, "Insufficient Balance: your balance is Rs " + State.money(u.bal(r.dmr())) + ".");
        PayRequest q = new PayRequest();
        q.id = st.nextId(); q.time = st.now(); q.dmr = r.dmr(); q.from = c.mobile; q.to = u.mobile;
        q.pbank = r.p("ParentBankDetail"); q.cbank = r.p("ChildBankName"); q.cac = r.p("ChildAccountNo"); q.tid = r.p("TransferId");
        q.ptype = r.p("Paymenttype"); q.remark = r.p("Remarks").replace('_', ' '); q.status = status; q.processedBy = u.mobile;
        q.amount = paid; q.approveAmount = a; q.transferAmount = t;
        st.payRequests.add(q);
        OutRow o = st.addOutstanding(u, c, r.dmr(), -a, "Payment Collection", q.remark, q.id);
        if (t > 0) {
            Move m = st.move(u, c, t, r.dmr(), "Transfer", q.ptype, "Transfer with payment collection " + q.id);
            o = st.addOutstanding(u, c, r.dmr(), t, "Balance Transfer", q.remark, 0);
            trf.put(o.id, m.id);
        }
        return msg(true, "Payment of Rs " + State.money(a) + " collected from " + c.userName + (t > 0 ? ", Rs " + State.money(t) + " transferred" : "")
                + ". Outstanding: Rs " + State.money(o.closing) + ".");
    }
}
