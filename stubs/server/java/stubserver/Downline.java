// Server stand-in (the app's recharge backend; tests and the start only): downline and payment requests.
// TFR/RET, GetchiledTree, GetChildDetail(DMR), Cmd GETCHILD/PSM/BNMADMIN/BNM, PayReqAdmin/PayReq, PaymentRequestList,
// ChiledPaymentRequestList, PaymentRequestProcessNew. '#' lists end with a non-empty tail, since the app skips the last piece.
package stubserver;

import stubserver.State.PayRequest;
import stubserver.State.User;

import java.util.ArrayList;
import java.util.List;

public class Downline {

    static final String API = "/recharge/androidapi.asmx/";

    static void register(StubServer s) {
        State st = s.state;
        // TFR|RET <mobile (URL-encoded once more)> <amount> <pin>
        for (String kind : new String[] {"TFR", "RET"})
            s.command(kind, (r, w) -> {
                User u = Accounts.caller(st, r, w, 3);
                if (u == null) return Accounts.BAD_PIN;
                User c = st.user(StubServer.dec(w[1]));
                if (c == null) return "Invalid Mobile Number " + StubServer.dec(w[1]) + ".";
                if (!st.inDownline(u, c)) return "Mobile Number " + c.mobile + " is not in your downline.";
                double amt = Recharges.amount(w[2]);
                if (amt <= 0) return "Invalid Amount.";
                boolean dmr = r.dmr();
                if (kind.equals("TFR")) {
                    if (amt > u.bal(dmr)) return "Insufficient Balance: your balance is Rs " + State.money(u.bal(dmr)) + ".";
                    State.Move m = st.move(u, c, amt, dmr, "Transfer", "Cash", "Transfer by " + u.userName);
                    return "Transfer Successful. Rs " + State.money(amt) + " to " + c.userName + " (" + c.mobile + "), Txn ID " + m.id
                            + ". Your Balance is Rs " + State.money(m.fromClosing) + ".";
                }
                if (amt > c.bal(dmr)) return "Insufficient Balance of " + c.userName + ": Rs " + State.money(c.bal(dmr)) + ".";
                State.Move m = st.move(c, u, amt, dmr, "Revert", "Cash", "Revert by " + u.userName);
                return "Revert Successful. Rs " + State.money(amt) + " from " + c.userName + " (" + c.mobile + "), Txn ID " + m.id
                        + ". Your Balance is Rs " + State.money(m.toClosing) + ".";
            });
        // GetchiledTree: children of the caller, or of UserId/UserMobileNo (the caller or one of its downline)
        s.register(API + "getchiledtree", r -> {
            User u = s.caller(r);
            if (u == null) return Json.smd(false, Accounts.BAD_PIN, new ArrayList<>());
            User t = !r.p("UserMobileNo").trim().isEmpty() ? st.user(r.p("UserMobileNo")) : !r.p("UserId").trim().isEmpty() ? st.userById(r.p("UserId")) : u;
            List<String> d = new ArrayList<>();
            if (t != null && (t == u || st.inDownline(u, t)))
                for (User c : st.children(t))
                    d.add(Json.obj("UserId", c.id, "UserName", c.userName, "FirstName", c.firstName, "LastName", c.lastName,
                            "MobileNo", c.mobile, "Balance", State.money(c.bal(r.dmr()))));
            return d.isEmpty() ? Json.smd(false, "Child not available.", d) : Json.smd(true, "Success", d);
        });
        s.register(API + "getchilddetail", r -> childDetail(s, r, "Balance", false));
        s.register(API + "getchilddetaildmr", r -> childDetail(s, r, "DMRBalance", true));
        // Cmd lists "id,name#...#" + tail
        s.cmd("GETCHILD", r -> {
            User u = s.caller(r);
            if (u == null) return Accounts.BAD_PIN;
            StringBuilder b = new StringBuilder();
            for (User c : st.children(u)) b.append(c.userName.replace(",", " ")).append(',').append(c.mobile).append(',').append(State.money(c.bal(r.dmr()))).append('#');
            return b.length() == 0 ? "Child not available." : b.append("END").toString();
        });
        s.cmd("PSM", r -> {
            if (s.caller(r) == null) return Accounts.BAD_PIN;
            StringBuilder b = new StringBuilder();
            int i = 0;
            for (String[] o : st.records("operator")) { i++; if (("," + o[1] + ",").contains(",mobile,")) b.append(i).append(',').append(o[0]).append('#'); }
            return b.append("END").toString();
        });
        s.cmd("BNMADMIN", r -> banks(s, r, true));
        s.cmd("BNM", r -> banks(s, r, false));
        // POST PayReqAdmin|PayReq: Mob, pin, Amount, PBank, CBank, CAC, TID, PType, Remark [, balance=DMR]
        for (String kind : new String[] {"PayReqAdmin", "PayReq"})
            s.cmd(kind, r -> {
                User u = s.caller(r);
                if (u == null) return Accounts.BAD_PIN;
                User to = kind.equals("PayReqAdmin") ? st.admin() : st.parent(u);
                if (to == null || to == u) return "Parent not available for a payment request.";
                double amt = Recharges.amount(r.p("Amount"));
                if (amt <= 0) return "Invalid Amount.";
                PayRequest p = new PayRequest();
                p.id = st.nextId(); p.time = st.now(); p.dmr = r.dmr(); p.from = u.mobile; p.to = to.mobile; p.amount = State.round(amt);
                p.pbank = r.p("PBank"); p.cbank = r.p("CBank"); p.cac = r.p("CAC"); p.tid = r.p("TID"); p.ptype = r.p("PType");
                p.remark = r.p("Remark").isEmpty() ? "NA" : r.p("Remark");
                st.payRequests.add(p);
                return "Payment request of Rs " + State.money(amt) + " sent to " + to.userName + ". Request ID: " + p.id + ".";
            });
        s.register(API + "paymentrequestlist", r -> {
            User u = s.caller(r);
            if (u == null) return Json.smd(false, Accounts.BAD_PIN, new ArrayList<>());
            List<String> d = new ArrayList<>();
            for (PayRequest p : st.payRequests) if (p.from.equals(u.mobile)) d.add(0, payRow(st, p));
            return Json.smd(true, "Success", d);
        });
        s.register(API + "chiledpaymentrequestlist", r -> {
            User u = s.caller(r);
            if (u == null) return Json.smd(false, Accounts.BAD_PIN, new ArrayList<>());
            List<String> d = new ArrayList<>();
            for (PayRequest p : st.payRequests)
                if (p.to.equals(u.mobile) && State.inRange(p.time, r.p("StartDate"), r.p("EndDate"))) d.add(0, payRow(st, p));
            return Json.smd(true, "Success", d);
        });
        // PaymentRequestProcessNew: ProcessStatus 1 reject, 4 collect, 3 collect + transfer, 5 collect + partial transfer.
        // A collection lowers the child's outstanding by ApproveAmount; a transfer moves BalanceTransferAmount to the child and raises it.
        s.register(API + "paymentrequestprocessnew", r -> {
            User u = s.caller(r);
            if (u == null) return Json.obj("Status", "False", "Message", Accounts.BAD_PIN);
            PayRequest p = null;
            for (PayRequest x : st.payRequests) if (String.valueOf(x.id).equals(r.p("PaymentReqId").trim())) p = x;
            if (p == null || !p.to.equals(u.mobile)) return Json.obj("Status", "False", "Message", "Invalid Payment Request.");
            if (!p.status.equals("0")) return Json.obj("Status", "False", "Message", "Payment Request already processed.");
            String ps = r.p("ProcessStatus").trim();
            User c = st.user(p.from);
            if (ps.equals("1")) {
                p.status = "1"; p.processedBy = u.mobile;
                return Json.obj("Status", "True", "Message", "Payment Request Rejected.");
            }
            if (!ps.equals("3") && !ps.equals("4") && !ps.equals("5")) return Json.obj("Status", "False", "Message", "Invalid Process Status.");
            double app = Recharges.amount(r.p("ApproveAmount")), tfr = ps.equals("4") ? 0 : Recharges.amount(r.p("BalanceTransferAmount"));
            if (app <= 0 || app > p.amount) return Json.obj("Status", "False", "Message", "Invalid Approve Amount.");
            if (tfr < 0 || (ps.equals("5") && (tfr == 0 || tfr > app))) return Json.obj("Status", "False", "Message", "Invalid Transfer Amount.");
            if (tfr > u.bal(p.dmr)) return Json.obj("Status", "False", "Message", "Insufficient Balance: your balance is Rs " + State.money(u.bal(p.dmr)) + ".");
            p.status = ps; p.processedBy = u.mobile; p.approveAmount = State.round(app); p.transferAmount = State.round(tfr);
            st.addOutstanding(u, c, p.dmr, -app, "Payment Collection", "Payment Request " + p.id + " collected", p.id);
            String msg = "Payment Collected: Rs " + State.money(app) + ".";
            if (tfr > 0) {
                st.move(u, c, tfr, p.dmr, "Payment Request", "Bank", "Payment Request " + p.id);
                st.addOutstanding(u, c, p.dmr, tfr, "Balance Transfer", "Payment Request " + p.id + " transfer", p.id);
                msg += " Rs " + State.money(tfr) + " transferred to " + c.userName + ".";
            }
            return Json.obj("Status", "True", "Message", msg);
        });
    }

    static String childDetail(StubServer s, StubServer.Req r, String balKey, boolean dmr) {
        User u = s.caller(r);
        if (u == null) return Json.smd(false, Accounts.BAD_PIN, new ArrayList<>());
        List<String> d = new ArrayList<>();
        for (User c : s.state.children(u))
            d.add(Json.obj("UserName", c.userName, "MobileNo", c.mobile, balKey, State.money(c.bal(dmr))));
        return d.isEmpty() ? Json.smd(false, "Child not available.", d) : Json.smd(true, "Success", d);
    }

    static String banks(StubServer s, StubServer.Req r, boolean admin) {
        User u = s.caller(r);
        if (u == null) return Accounts.BAD_PIN;
        User owner = admin ? s.state.admin() : s.state.parent(u);
        StringBuilder b = new StringBuilder();
        for (String[] k : s.state.records("bank")) if (owner != null && k[0].equals(owner.mobile)) b.append(k[1]).append(',').append(k[2]).append('#');
        return b.length() == 0 ? "Bank not available." : b.append("END").toString();
    }

    static String payRow(State st, PayRequest p) {
        User c = st.user(p.from);
        return Json.obj("Id", p.id, "Requestedusername", c.userName + " (" + c.mobile + ")",
                "parentBankDetails", p.pbank, "ChildBankName", p.cbank, "ChildAccountNo", p.cac, "TransferId", p.tid,
                "PaymentType", p.ptype, "Amount", State.money(p.amount), "Remark", p.remark, "CreatedDate", State.jsonDate(p.time),
                "PaymetStatus", p.status, "ApproveAmount", State.money(p.approveAmount),
                "Outstanding", State.money(st.outstanding(p.to, p.from, p.dmr)), "CreatedBY", p.from);
    }
}
