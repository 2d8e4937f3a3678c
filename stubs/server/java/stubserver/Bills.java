// Server stand-in (the app's recharge backend; tests and the start only): bills and bookings of server-2 (DMR) mode:
// CyberPlatBBPS.asmx/BillFatch (bill accounts from the seed), text commands BP (bill payment) and PP (postpaid),
// APIAndroid.aspx Cmd DSN (DTH booking plans) and POST Cmd DTHBook. BP and PP always use the DMR wallet (the app sends
// them without balance=DMR); each payment or booking is a State.Recharge on that wallet, so Last5 and com find it.
package stubserver;

import stubserver.StubServer.Req;
import stubserver.State.Recharge;
import stubserver.State.User;

import java.util.ArrayList;
import java.util.List;

public class Bills {

    /** DTH booking ServiceId 1..8 as the app numbers them. */
    static final String[] DTH_BOOK = {"AirtelDTH SD", "AirtelDTH HD", "DishTV SD", "DishTV HD", "TataSky SD", "TataSky HD", "VideoconD2H SD", "VideoconD2H HD"};

    static class Booking { int rechargeId; String service, scheme, offer, name, mobile, altMobile, address, pincode; }

    final State st;
    final List<String[]> bills = new ArrayList<>();     // billaccount records; field 3 (bill amount) falls as bills are paid
    final List<Booking> bookings = new ArrayList<>();

    Bills(State st) {
        this.st = st;
        for (String[] f : st.records("billaccount")) bills.add(f.clone());
    }

    static void register(StubServer s) {
        Bills b = new Bills(s.state);
        s.register("/cyberplatbbps.asmx/billfatch", r -> b.billFetch(r));
        s.command("BP", (r, w) -> b.billPay(r, w));
        s.command("PP", (r, w) -> b.postpaid(r, w));
        s.cmd("DSN", r -> b.dthPlans(s.caller(r), r));
        s.cmd("DTHBook", r -> b.dthBook(s.caller(r), r));
    }

    /** {"Status":"True","Message":"<amount><billNo><billDate><dueDate><outstanding><partial><name>"}; no Message when no bill matches. */
    Object billFetch(Req r) {
        String[] f = bill(r.p("ServiceName"), r.p("AccountNumber"), r.p("Option1"));
        if (f == null) return Json.obj("Status", "False", "Error", "No bill found for " + r.p("ServiceName") + " account " + r.p("AccountNumber") + ".");
        return Json.obj("Status", "True", "Message", "<" + f[3] + "><" + f[4] + "><" + f[5] + "><" + f[6] + "><" + f[7] + "><" + f[8] + "><" + f[9] + ">");
    }

    /** BP <provider> <account>-<option1>-<option2>-<name>-<customer mobile> <amount> <pin> */
    String billPay(Req r, String[] w) {
        User u = Accounts.caller(st, r, w, 4);
        if (u == null) return Accounts.BAD_PIN;
        String[] d = w[2].split("-");
        String[] f = bill(w[1], d[0], d.length > 1 ? d[1] : "");
        double amt = Recharges.amount(w[3]);
        if (f == null) return "Invalid Account Number " + d[0] + " for " + w[1] + ".";
        if (amt <= 0) return "Invalid Amount.";
        if (amt > u.dmrBalance) return "Insufficient Balance: your DMR balance is Rs " + State.money(u.dmrBalance) + ".";
        Recharge x = st.recharge(u, true, "BP", w[1], d[0], amt);
        f[3] = State.money(Math.max(0, Double.parseDouble(f[3]) - amt));
        return "Bill Payment " + x.status + ". Txn ID: " + x.id + ", " + x.operator + " A/c " + x.number + " (" + f[9] + "), Amount Rs "
                + State.money(x.amount) + ", Balance Rs " + State.money(x.closing) + ".";
    }

    /** PP <operator> <mobile> <amount> <pin> */
    String postpaid(Req r, String[] w) {
        User u = Accounts.caller(st, r, w, 4);
        if (u == null) return Accounts.BAD_PIN;
        String[] op = Recharges.operator(st, w[1], "mobile");
        double amt = Recharges.amount(w[3]);
        if (op == null) return "Invalid Operator " + w[1] + ".";
        if (!w[2].matches("\\d{10}")) return "Invalid Mobile Number.";
        if (amt < 10 || amt > 10000) return "Invalid Amount: give Rs 10 to Rs 10000.";
        if (amt > u.dmrBalance) return "Insufficient Balance: your DMR balance is Rs " + State.money(u.dmrBalance) + ".";
        Recharge x = st.recharge(u, true, "PP", op[0], w[2], amt);
        return "Postpaid Bill Payment " + x.status + ". Txn ID: " + x.id + ", " + x.operator + " " + x.number + ", Amount Rs "
                + State.money(x.amount) + ", Balance Rs " + State.money(x.closing) + ".";
    }

    /** "scheme,amount,offer#...#" and a count after the last '#' (the app reads the pieces before the last one). */
    Object dthPlans(User u, Req r) {
        if (u == null) return Accounts.BAD_PIN;
        StringBuilder b = new StringBuilder();
        int n = 0;
        for (String[] f : st.records("dthbookplan"))
            if (f[0].equals(r.p("ServiceId").trim())) { b.append(f[1]).append(',').append(f[2]).append(',').append(f[3]).append('#'); n++; }
        return n == 0 ? "No Plan Found." : b.append("Total Plans: ").append(n).toString();
    }

    /** POST Mob, pin, ReqMobileno, AltMobileno, Name, Address, offerddetails, Amount, SchemeName, ServiceId, pincode, balance. */
    Object dthBook(User u, Req r) {
        if (u == null) return Accounts.BAD_PIN;
        String[] plan = null;
        for (String[] f : st.records("dthbookplan"))
            if (f[0].equals(r.p("ServiceId").trim()) && f[1].equalsIgnoreCase(r.p("SchemeName").trim())) plan = f;
        double amt = Recharges.amount(r.p("Amount"));
        if (plan == null) return "Invalid Scheme " + r.p("SchemeName") + ".";
        if (amt != Double.parseDouble(plan[2])) return "Invalid Amount: the scheme costs Rs " + plan[2] + ".";
        if (r.p("Name").trim().length() < 2 || r.p("Address").trim().length() < 4) return "Invalid Name or Address.";
        if (!r.p("ReqMobileno").matches("\\d{10}") || !r.p("AltMobileno").matches("\\d{10}")) return "Invalid Mobile Number.";
        if (!r.p("pincode").trim().matches("\\d{6}")) return "Invalid Pincode.";
        if (amt > u.bal(r.dmr())) return "Insufficient Balance: your balance is Rs " + State.money(u.bal(r.dmr())) + ".";
        Booking k = new Booking();
        k.service = DTH_BOOK[Integer.parseInt(plan[0]) - 1]; k.scheme = plan[1]; k.offer = plan[3]; k.name = r.p("Name").trim();
        k.mobile = r.p("ReqMobileno"); k.altMobile = r.p("AltMobileno"); k.address = r.p("Address").trim(); k.pincode = r.p("pincode").trim();
        Recharge x = st.recharge(u, r.dmr(), "DTHBook", k.service, k.mobile, amt);
        k.rechargeId = x.id;
        bookings.add(k);
        return "DTH Booking Request Accepted. Booking ID: " + x.id + ", " + k.service + ", scheme " + k.scheme + ", Rs " + State.money(amt) + " for "
                + k.name + " (" + k.mobile + "). Balance Rs " + State.money(x.closing) + ".";
    }

    /** The bill account of a provider (any case) and account number; a non-blank seed Option1 must match too. */
    String[] bill(String service, String account, String option1) {
        for (String[] f : bills)
            if (f[0].equalsIgnoreCase(service.trim()) && f[1].equals(account.trim()) && (f[2].isEmpty() || f[2].equalsIgnoreCase(option1.trim()))) return f;
        return null;
    }
}
