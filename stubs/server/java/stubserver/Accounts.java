// Server stand-in (the app's recharge backend; tests and the start only): log in and the account commands
// Authentication, Rstpin, Bal, news, RegAc, chgpin.
package stubserver;

import stubserver.StubServer.Req;
import stubserver.State.User;

import java.util.ArrayList;
import java.util.List;

public class Accounts {

    /** The reply to any command with an unknown mobile or a wrong PIN. */
    public static final String BAD_PIN = "Invalid Mobile Number or PIN.";

    static void register(StubServer s) {
        State st = s.state;
        s.register("/recharge/androidapi.asmx/authentication", r -> {
            User u = st.auth(r.p("MobileNo"), r.p("PinNo"));
            if (u == null) return Json.smd(false, BAD_PIN, new ArrayList<>());
            List<String> d = new ArrayList<>();
            d.add(Json.obj("Type", u.type, "UserName", u.userName, "Balance", State.money(u.balance)));
            return Json.smd(true, "Login Successfully", d);
        });
        s.command("Rstpin", (r, w) -> {
            User u = st.user(r.p("Mob"));
            if (u == null) return "Mobile Number " + r.p("Mob") + " is not registered.";
            st.newPin(u);
            return "Your PIN has been reset. The new PIN is sent to " + u.mobile + " by SMS.";
        });
        s.command("Bal", (r, w) -> {
            User u = caller(st, r, w, 1);
            return u == null ? BAD_PIN : "Your Balance is Rs " + State.money(u.bal(r.dmr()));
        });
        s.command("news", (r, w) -> {
            if (caller(st, r, w, 1) == null) return BAD_PIN;
            StringBuilder b = new StringBuilder();
            for (String[] f : st.records("news")) b.append(b.length() > 0 ? " " : "").append(f[0]);
            return b.toString();
        });
        // RegAc <userName> <mobile> <pin>: the name comes with '_' or '+' for spaces
        s.command("RegAc", (r, w) -> {
            User u = caller(st, r, w, 3);
            if (u == null) return BAD_PIN;
            String name = StubServer.dec(w[1]).replace('_', ' ').trim(), mob = w[2];
            if (name.isEmpty()) return "Invalid User Name.";
            if (!mob.matches("\\d{10}")) return "Invalid Mobile Number.";
            if (st.user(mob) != null) return "Mobile Number " + mob + " is already registered.";
            User c = st.addUser(u, childType(u.type), name, mob, 0, 0);
            return "Account created: " + c.userName + " (" + c.type + "), Mobile " + c.mobile + ". The PIN is sent by SMS.";
        });
        // chgpin <old pin (URL-encoded once more)> <new pin>
        s.command("chgpin", (r, w) -> {
            User u = w.length == 3 ? st.auth(r.p("Mob"), StubServer.dec(w[1])) : null;
            if (u == null) return "Invalid Old PIN.";
            if (!w[2].matches("\\d{4}")) return "Invalid New PIN: give 4 digits.";
            u.pin = w[2];
            State.log("PIN of " + u.mobile + " changed to " + u.pin);
            return "Your PIN change successfully.";
        });
    }

    /** The caller of a text command (Mob) whose PIN is word pinAt of w (counting the keyword as 0), or null. */
    static User caller(State st, Req r, String[] w, int pinAt) {
        return w.length > pinAt ? st.auth(r.p("Mob"), w[pinAt]) : null;
    }

    /** The type of a user created by RegAc under a user of this type. */
    static String childType(String type) {
        switch (type.toLowerCase()) {
            case "admin": return "masterdistributor";
            case "masterdistributor": return "distributor";
            case "distributor": case "fos": return "dealer";
            default: return "retailer";
        }
    }
}
