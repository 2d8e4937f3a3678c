// Server stand-in (the app's recharge backend; tests and the start only): recharge text commands
// Rr, STV, DTH, Last5, srcmob, com, comstatus, crlist, dblist, on the main wallet or, with balance=DMR, the DMR wallet.
package stubserver;

import stubserver.State.Complaint;
import stubserver.State.Move;
import stubserver.State.Recharge;
import stubserver.State.User;

import java.util.ArrayList;
import java.util.List;

public class Recharges {

    static void register(StubServer s) {
        State st = s.state;
        // Rr|STV|DTH <op> <number> <amount> <pin>
        for (String kind : new String[] {"Rr", "STV", "DTH"})
            s.command(kind, (r, w) -> {
                User u = Accounts.caller(st, r, w, 4);
                if (u == null) return Accounts.BAD_PIN;
                String[] op = operator(st, w[1], kind.equals("Rr") ? "mobile" : kind.toLowerCase());
                if (op == null) return "Invalid Operator " + w[1] + ".";
                if (!w[2].matches(kind.equals("DTH") ? "\\d{6,16}" : "\\d{10}"))
                    return kind.equals("DTH") ? "Invalid Customer Id." : "Invalid Mobile Number.";
                double amt = amount(w[3]);
                if (amt < 10 || amt > 10000) return "Invalid Amount: give Rs 10 to Rs 10000.";
                if (amt > u.bal(r.dmr())) return "Insufficient Balance: your balance is Rs " + State.money(u.bal(r.dmr())) + ".";
                Recharge x = st.recharge(u, r.dmr(), kind, op[0], w[2], amt);
                return "Recharge " + x.status + ". Txn ID: " + x.id + ", " + x.operator + " " + x.number + ", Amount Rs "
                        + State.money(x.amount) + ", Balance Rs " + State.money(x.closing) + ".";
            });
        s.command("Last5", (r, w) -> {
            User u = Accounts.caller(st, r, w, 1);
            if (u == null) return Accounts.BAD_PIN;
            List<Recharge> l = st.recharges(u, r.dmr());
            return rows(l.subList(0, Math.min(10, l.size())));
        });
        // srcmob <number> <pin>: the recharges of that number by the caller and its downline
        s.command("srcmob", (r, w) -> {
            User u = Accounts.caller(st, r, w, 2);
            if (u == null) return Accounts.BAD_PIN;
            List<Recharge> l = new ArrayList<>();
            for (Recharge x : st.recharges)
                if (x.dmr == r.dmr() && x.number.equals(w[1]) && (x.user.equals(u.mobile) || st.inDownline(u, st.user(x.user)))) l.add(0, x);
            return rows(l);
        });
        // com <rechargeId> <pin> <remarks...>
        s.command("com", (r, w) -> {
            User u = Accounts.caller(st, r, w, 2);
            if (u == null) return Accounts.BAD_PIN;
            Recharge x = st.rechargeById(w[1]);
            if (x == null || !x.user.equals(u.mobile)) return "Invalid Recharge Id " + w[1] + ".";
            StringBuilder b = new StringBuilder();
            for (int i = 3; i < w.length; i++) b.append(i > 3 ? " " : "").append(StubServer.dec(w[i]));
            Complaint c = new Complaint();
            c.id = st.nextId(); c.rechargeId = x.id; c.time = st.now(); c.user = u.mobile; c.remarks = b.toString().trim(); c.status = "Pending";
            st.complaints.add(c);
            return "Complaint registered. Complaint ID: " + c.id + " for Recharge ID " + x.id + ".";
        });
        // comstatus <complaintId> <pin>
        s.command("comstatus", (r, w) -> {
            User u = Accounts.caller(st, r, w, 2);
            if (u == null) return Accounts.BAD_PIN;
            for (Complaint c : st.complaints)
                if (String.valueOf(c.id).equals(w[1]) && c.user.equals(u.mobile))
                    return "Complaint ID " + c.id + " (Recharge ID " + c.rechargeId + ", " + State.text(c.time) + "): " + c.status
                            + (c.remarks.isEmpty() ? "" : ". Remarks: " + c.remarks);
            return "Invalid Complaint Id " + w[1] + ".";
        });
        s.command("crlist", (r, w) -> moveRows(st, r.dmr(), Accounts.caller(st, r, w, 1), true));
        s.command("dblist", (r, w) -> moveRows(st, r.dmr(), Accounts.caller(st, r, w, 1), false));
    }

    /** Recharge rows "Status:S*id*number*operator*opening*amount*closing*commission*time<br>", then a total (the app skips the text after the last <br>). */
    static String rows(List<Recharge> l) {
        if (l.isEmpty()) return "No Record Found.";
        StringBuilder b = new StringBuilder();
        for (Recharge x : l)
            b.append("Status:").append(x.status).append('*').append(x.id).append('*').append(x.number).append('*').append(x.operator)
                    .append('*').append(State.money(x.opening)).append('*').append(State.money(x.amount)).append('*')
                    .append(State.money(x.closing)).append('*').append(State.money(x.commission)).append('*').append(State.text(x.time)).append("<br>");
        return b.append("Total Records: ").append(l.size()).toString();
    }

    /** Credit or debit rows "amount*currentAmt*txnType*userName*paymentType*time*remark<br>", then a total. */
    static String moveRows(State st, boolean dmr, User u, boolean credits) {
        if (u == null) return Accounts.BAD_PIN;
        List<Move> l = st.moves(u, dmr, credits);
        if (l.isEmpty()) return "No Record Found.";
        StringBuilder b = new StringBuilder();
        for (Move m : l) {
            User other = st.user(credits ? m.from : m.to);
            b.append(State.money(m.amount)).append('*').append(State.money(credits ? m.toClosing : m.fromClosing)).append('*')
                    .append(credits ? "Credit" : "Debit").append(" (").append(m.type).append(")*").append(other == null ? "NA" : other.userName)
                    .append('*').append(m.payType).append('*').append(State.text(m.time)).append('*').append(m.remark.isEmpty() ? "NA" : m.remark.replace("*", " ")).append("<br>");
        }
        return b.append("Total Records: ").append(l.size()).toString();
    }

    /** The seed operator record (code, kinds, check name, aliases) named by code, check name or alias (no spaces, any case) of that kind; or null. */
    static String[] operator(State st, String name, String kind) {
        String n = name.replace(" ", "").toLowerCase();
        if (n.isEmpty()) return null;
        for (String[] o : st.records("operator")) {
            if (kind != null && !("," + o[1] + ",").contains("," + kind + ",")) continue;
            if (o[0].equalsIgnoreCase(n) || o[2].replace(" ", "").equalsIgnoreCase(n)) return o;
            for (String a : o[3].split(",")) if (a.replace(" ", "").equalsIgnoreCase(n)) return o;
        }
        return null;
    }

    static double amount(String s) {
        try { return Double.parseDouble(s.trim()); } catch (Exception e) { return -1; }
    }
}
