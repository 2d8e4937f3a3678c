// Server stand-in (the app's recharge backend; tests and the start only): money transfer on the DMR wallet,
// /ReCharge/CBRMoneytransfer.asmx/*: senders (remitters) registered with an OTP, their beneficiaries (added,
// verified with an OTP, validated), banks, charges, transfers, transaction list and status check.
// OTPs are kept in State.otps under "remitter:<sender mobile>" and "beneficiary:<beneficiary id>".
// A transfer is also a State.Recharge of kind "DMT" on the DMR wallet (its RechargeId), so Last5 and com find it.
package stubserver;

import stubserver.StubServer.Req;
import stubserver.State.Recharge;
import stubserver.State.User;

import java.util.ArrayList;
import java.util.List;

public class MoneyTransfer {

    static class Remitter { String id, mobile, firstName, lastName, pincode; boolean verified; }

    static class Beneficiary { String id, remitterId, name, mobile, account, ifsc, bank, verified = "0", validated = "0"; }

    static class Transfer {
        int id; long time; Recharge recharge;
        String agent, sender, benId, benMobile, benName, account, bank, ifsc, txnId, bankRef = "", status; // status: "7" success, "5" awaited
        int amount; double charge;
    }

    final State st;
    final List<Remitter> remitters = new ArrayList<>();
    final List<Beneficiary> beneficiaries = new ArrayList<>();
    final List<Transfer> transfers = new ArrayList<>();

    MoneyTransfer(State st) {
        this.st = st;
        // remitter|id|mobile|firstName|lastName|pincode
        for (String[] f : st.records("remitter")) {
            Remitter m = new Remitter();
            m.id = f[0]; m.mobile = f[1]; m.firstName = f[2]; m.lastName = f[3]; m.pincode = f[4]; m.verified = true;
            remitters.add(m);
        }
        // beneficiary|id|remitterId|name|mobile|account|ifsc|verified|validated
        for (String[] f : st.records("beneficiary")) {
            Beneficiary b = new Beneficiary();
            b.id = f[0]; b.remitterId = f[1]; b.name = f[2]; b.mobile = f[3]; b.account = f[4]; b.ifsc = f[5];
            b.bank = bank(f[5])[0]; b.verified = f[6]; b.validated = f[7];
            beneficiaries.add(b);
        }
    }

    static void register(StubServer s) {
        MoneyTransfer t = new MoneyTransfer(s.state);
        String p = "/cbrmoneytransfer.asmx/";
        s.register(p + "validatecustomer", r -> t.validateCustomer(s.caller(r), r));
        s.register(p + "createaccount", r -> t.createAccount(s.caller(r), r));
        s.register(p + "validatecustomerotp", r -> t.validateCustomerOtp(s.caller(r), r));
        s.register(p + "banklist", r -> t.bankList(s.caller(r)));
        s.register(p + "addrecipient", r -> t.addRecipient(s.caller(r), r));
        s.register(p + "resendotp", r -> t.resendOtp(s.caller(r), r));
        s.register(p + "verifybeneficiary", r -> t.verifyBeneficiary(s.caller(r), r));
        s.register(p + "validatebeneficiary", r -> t.validateBeneficiary(s.caller(r), r));
        s.register(p + "bankimps", r -> Json.obj("IMPS", s.caller(r) != null && t.bank(r.p("BankName"), true)[2].equalsIgnoreCase("true") ? "true" : "false"));
        s.register(p + "dmrcharges", r -> t.dmrCharges(s.caller(r), r));
        s.register(p + "sendmoney", r -> t.sendMoney(s.caller(r), r));
        s.register(p + "transactionlist", r -> t.transactionList(s.caller(r), r));
        s.register(p + "statuscheck", r -> t.statusCheck(s.caller(r), r));
    }

    /** {"status":..,"message":..,"Data":{"status":..,<key>:<data>}}: the shape every DMT reply has. */
    static String reply(boolean ok, String message, String key, String data) {
        String f = ok ? "True" : "False";
        return key == null ? Json.obj("status", f, "message", message, "Data", Json.raw(Json.obj("status", f)))
                : Json.obj("status", f, "message", message, "Data", Json.raw(Json.obj("status", f, key, Json.raw(data))));
    }

    Object validateCustomer(User u, Req r) {
        if (u == null) return reply(false, Accounts.BAD_PIN, "Data", "\"\"");
        Remitter m = remitter(r.p("mobilenumber"));
        if (m == null || !m.verified) return Json.obj("status", "True", "message", "Remitter not found. Please register the sender " + r.p("mobilenumber") + ".",
                "Data", Json.raw(Json.obj("status", "False", "Data", "")));
        List<String> bens = new ArrayList<>();
        for (Beneficiary b : beneficiaries)
            if (b.remitterId.equals(m.id))
                bens.add(Json.obj("id", b.id, "name", b.name, "mobile", b.mobile, "account", b.account, "ifsc", b.ifsc, "bank", b.bank,
                        "status", b.verified, "last_success_imps", b.validated));
        List<String> rem = new ArrayList<>();
        rem.add(Json.obj("id", m.id, "name", m.firstName + " " + m.lastName, "mobile", m.mobile, "pincode", m.pincode));
        return reply(true, "Success", "Data", Json.obj("remitter", Json.raw(Json.arr(rem)), "beneficiary", Json.raw(Json.arr(bens))));
    }

    Object createAccount(User u, Req r) {
        String mob = r.p("mobilenumber"), fn = r.p("FirstName").trim(), ln = r.p("LastName").trim(), pin = r.p("pincode").trim();
        String bad = u == null ? Accounts.BAD_PIN : !mob.matches("\\d{10}") ? "Invalid Mobile Number." : fn.isEmpty() || ln.isEmpty() ? "Invalid Name."
                : !pin.matches("\\d{6}") ? "Invalid Pincode." : null;
        if (bad != null) return reply(false, bad, "data", "{}");
        Remitter m = remitter(mob);
        if (m != null && m.verified) return reply(true, "Remitter " + mob + " is already registered.", "data", Json.obj("remitter", Json.raw(Json.obj("id", m.id))));
        if (m == null) { m = new Remitter(); m.id = "R" + st.nextId(); m.mobile = mob; remitters.add(m); }
        m.firstName = fn; m.lastName = ln; m.pincode = pin;
        st.otp("remitter:" + mob);
        return reply(true, "OTP sent successfully to " + mob + ".", "data", Json.obj("remitter", Json.raw(Json.obj("id", m.id))));
    }

    Object validateCustomerOtp(User u, Req r) {
        Remitter m = null;
        for (Remitter x : remitters) if (x.id.equals(r.p("RemitterId"))) m = x;
        if (u == null || m == null) return reply(false, u == null ? Accounts.BAD_PIN : "Invalid Remitter Id.", null, null);
        if (r.p("OTP").isEmpty() || !r.p("OTP").equals(st.otps.get("remitter:" + m.mobile))) return reply(false, "Invalid OTP.", null, null);
        st.otps.remove("remitter:" + m.mobile);
        m.verified = true;
        return reply(true, "Remitter " + m.mobile + " verified successfully.", null, null);
    }

    Object bankList(User u) {
        List<String> l = new ArrayList<>();
        if (u != null) for (String[] b : st.records("dmtbank")) l.add(Json.obj("bank_name", b[0], "branch_ifsc", b[1]));
        return Json.obj("status", u == null ? "False" : "True", "message", u == null ? Accounts.BAD_PIN : "Success", "data", Json.raw(Json.arr(l)));
    }

    Object addRecipient(User u, Req r) {
        Remitter m = null;
        for (Remitter x : remitters) if (x.id.equals(r.p("RemId")) && x.verified) m = x;
        String fn = r.p("FirstName").trim(), ln = r.p("LastName").trim(), acc = r.p("AccountNumber").trim(), ifsc = r.p("ifsc").trim().toUpperCase();
        String name = fn.equals(ln) ? fn : fn + " " + ln;
        String bad = u == null ? Accounts.BAD_PIN : m == null ? "Invalid Remitter Id." : !acc.matches("\\d{6,20}") ? "Invalid Account Number."
                : name.trim().length() < 2 ? "Invalid Beneficiary Name." : !r.p("benmobileno").matches("\\d{10}") ? "Invalid Beneficiary Mobile Number."
                : bank(ifsc)[0].isEmpty() ? "Invalid IFSC Code." : null;
        if (bad == null) for (Beneficiary b : beneficiaries) if (b.remitterId.equals(m.id) && b.account.equals(acc) && b.ifsc.equals(ifsc)) bad = "Beneficiary already added.";
        if (bad != null) return reply(false, bad, "data", "{}");
        Beneficiary b = new Beneficiary();
        b.id = "B" + st.nextId(); b.remitterId = m.id; b.name = name; b.mobile = r.p("benmobileno"); b.account = acc; b.ifsc = ifsc; b.bank = bank(ifsc)[0];
        beneficiaries.add(b);
        return reply(true, "Beneficiary added successfully.", "data",
                Json.obj("remitter", Json.raw(Json.obj("id", m.id)), "beneficiary", Json.raw(Json.obj("id", b.id))));
    }

    Object resendOtp(User u, Req r) {
        Beneficiary b = beneficiary(r.p("RemId"), r.p("BenId"));
        if (u == null || b == null) return reply(false, u == null ? Accounts.BAD_PIN : "Invalid Beneficiary.", null, null);
        st.otp("beneficiary:" + b.id);
        return reply(true, "OTP sent successfully to the sender's mobile " + remitterById(b.remitterId).mobile + ".", null, null);
    }

    Object verifyBeneficiary(User u, Req r) {
        Beneficiary b = beneficiary(r.p("remid"), r.p("benid"));
        if (u == null || b == null) return reply(false, u == null ? Accounts.BAD_PIN : "Invalid Beneficiary.", null, null);
        if (r.p("otp").isEmpty() || !r.p("otp").equals(st.otps.get("beneficiary:" + b.id))) return reply(false, "Invalid OTP.", null, null);
        st.otps.remove("beneficiary:" + b.id);
        b.verified = "1";
        return reply(true, "Beneficiary " + b.name + " verified successfully.", null, null);
    }

    Object validateBeneficiary(User u, Req r) {
        Remitter m = remitter(r.p("sndrMobileNo"));
        Beneficiary b = m == null ? null : beneficiary(m.id, r.p("RecipientId"));
        if (u == null || b == null || !b.account.equals(r.p("BenAccountNo").trim()))
            return reply(false, u == null ? Accounts.BAD_PIN : "Invalid Beneficiary.", null, null);
        b.validated = "1";
        return reply(true, "Account validated: " + b.name.toUpperCase() + ", A/c " + b.account + ", " + b.bank + ".", null, null);
    }

    Object dmrCharges(User u, Req r) {
        int amt = amount(r.p("Amount"));
        if (u == null || amt <= 0) return Json.obj("DMRCharge", u == null ? Accounts.BAD_PIN : "Invalid Amount.");
        if (amt < smallest()) return Json.obj("DMRCharge", "Charge Rs NA Total Rs NA (no charge slab: transfers start at Rs " + smallest() + ")");
        double c = charge(amt);
        return Json.obj("DMRCharge", "Charge Rs " + State.money(c) + " Total Rs " + State.money(amt + c));
    }

    Object sendMoney(User u, Req r) {
        Remitter m = remitter(r.p("sndrmobile"));
        Beneficiary b = m == null || !m.verified ? null : beneficiary(m.id, r.p("benid"));
        int amt = amount(r.p("Amount"));
        double c = charge(amt);
        String bad = u == null ? Accounts.BAD_PIN : b == null ? "Invalid Sender or Beneficiary." : amt < smallest() || amt > 5000 ? "Invalid Amount: give Rs " + smallest() + " to Rs 5000."
                : amt + c > u.dmrBalance ? "Insufficient Balance: your DMR balance is Rs " + State.money(u.dmrBalance) + "." : null;
        if (bad != null) return reply(false, bad, "Data", "{}");
        Transfer t = new Transfer();
        t.id = st.nextId(); t.time = st.now(); t.agent = u.mobile; t.sender = m.mobile; t.benId = b.id; t.benMobile = b.mobile; t.benName = b.name;
        t.account = b.account; t.bank = b.bank; t.ifsc = b.ifsc; t.amount = amt; t.charge = c; t.txnId = "IP" + t.id;
        t.status = bank(b.ifsc)[2].equalsIgnoreCase("true") ? "7" : "5";
        if (t.status.equals("7")) t.bankRef = String.valueOf(700000000000L + t.id);
        Recharge x = new Recharge();
        x.id = st.nextId(); x.time = t.time; x.dmr = true; x.user = u.mobile; x.kind = "DMT"; x.operator = b.bank; x.number = b.account;
        x.amount = amt; x.opening = u.dmrBalance; x.status = t.status.equals("7") ? "Success" : "Pending";
        u.setBal(true, u.dmrBalance - amt - c);
        x.closing = u.dmrBalance;
        st.recharges.add(x);
        t.recharge = x;
        transfers.add(t);
        return reply(true, t.status.equals("7") ? "Transaction Successful" : "Transaction Initiated, Response Awaited", "Data",
                Json.obj("ipay_id", t.txnId, "ref_no", t.bankRef, "amount", String.valueOf(amt), "charge", State.money(c), "balance", State.money(u.dmrBalance)));
    }

    Object transactionList(User u, Req r) {
        List<String> l = new ArrayList<>();
        if (u != null)
            for (Transfer t : transfers) {
                if (!t.agent.equals(u.mobile) || !t.sender.equals(r.p("SenderMobileno"))) continue;
                User d = st.parent(u), md = d == null ? null : st.parent(d);
                l.add(0, Json.obj("Id", t.id, "MobileNo", t.sender, "RecipientId", t.benId, "recipient_mobile", t.benMobile, "recipient_name", t.benName,
                        "accountno", t.account, "bankName", t.bank, "ifsc", t.ifsc, "Amount", t.amount, "ServiceName", "IMPS",
                        "MDSName", md == null ? "NA" : md.userName, "DistName", d == null ? "NA" : d.userName, "CreateByUserName", u.userName,
                        "CreatedDate", State.jsonDate(t.time), "RechargeId", t.recharge.id, "TransactionId", t.txnId, "BankRefrenceNo", t.bankRef,
                        "TransactionStatus", t.status));
            }
        return Json.obj("status", u == null ? "False" : "True", "message", u == null ? Accounts.BAD_PIN : "Success", "data", Json.raw(Json.arr(l)));
    }

    Object statusCheck(User u, Req r) {
        for (Transfer t : transfers)
            if (u != null && t.agent.equals(u.mobile) && String.valueOf(t.recharge.id).equals(r.p("RechargeId").trim())) {
                if (t.status.equals("5")) { t.status = "7"; t.recharge.status = "Success"; t.bankRef = String.valueOf(700000000000L + t.id); }
                return Json.obj("Status", "True", "Message", "Recharge ID " + t.recharge.id + ": Rs " + t.amount + " to " + t.benName + " A/c " + t.account
                        + " Success, Bank Ref No " + t.bankRef + ".");
            }
        return Json.obj("Status", "False", "Message", u == null ? Accounts.BAD_PIN : "Invalid Recharge Id " + r.p("RechargeId") + ".");
    }

    // ---------- look-ups ----------

    Remitter remitter(String mobile) {
        for (Remitter m : remitters) if (m.mobile.equals(mobile.trim())) return m;
        return null;
    }

    Remitter remitterById(String id) {
        for (Remitter m : remitters) if (m.id.equals(id)) return m;
        return null;
    }

    Beneficiary beneficiary(String remitterId, String id) {
        for (Beneficiary b : beneficiaries) if (b.remitterId.equals(remitterId.trim()) && b.id.equals(id.trim())) return b;
        return null;
    }

    /** The dmtbank record (name, ifsc, imps) whose IFSC has the same first 4 letters; {"","","false"} if none. */
    String[] bank(String ifsc) { return bank(ifsc, false); }

    /** The dmtbank record by IFSC prefix, or by name when byName. */
    String[] bank(String key, boolean byName) {
        for (String[] b : st.records("dmtbank"))
            if (byName ? b[0].equalsIgnoreCase(key.trim()) : key.length() >= 4 && b[1].regionMatches(true, 0, key, 0, 4)) return b;
        return new String[] {"", "", "false"};
    }

    /** Charge of one transfer part: dmrcharge|percent|minimum from the seed, in whole rupees. */
    double charge(int amt) {
        String[] c = st.records("dmrcharge").get(0);
        return Math.max(Double.parseDouble(c[1]), Math.ceil(amt * Double.parseDouble(c[0]) / 100));
    }

    /** The smallest transfer part (dmrcharge field 3): smaller parts have no charge slab. */
    int smallest() {
        return Integer.parseInt(st.records("dmrcharge").get(0)[2].trim());
    }

    static int amount(String s) {
        try { return Integer.parseInt(s.trim()); } catch (Exception e) { return -1; }
    }
}
