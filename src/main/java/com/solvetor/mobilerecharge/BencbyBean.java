/*
 * Mutable holder for one recipient record: id, mobile, name, account number, bank and IFSC, plus
 * is_verified and validated. Every field, the two flags included, is a String that stays null
 * until set, so callers compare text rather than test booleans. The accessor names keep the
 * underscores of the fields.
 */
package com.solvetor.mobilerecharge;

public class BencbyBean {
    /**
     * This flag is stored as text, like validated below; nothing is parsed or checked when it is
     * set.
     */
    private String is_verified;
    private String recipient_id;
    private String recipient_mobile;
    private String recipient_name;
    /**
     * The account number is held as a String, which keeps any leading zeros that a numeric type
     * would drop.
     */
    private String account;
    private String bank;
    private String ifsc;
    private String validated;

    public String getIs_verified() {
        return is_verified;
    }

    public void setIs_verified(String is_verified) {
        this.is_verified = is_verified;
    }

    public String getRecipient_id() {
        return recipient_id;
    }

    public void setRecipient_id(String recipient_id) {
        this.recipient_id = recipient_id;
    }

    public String getRecipient_mobile() {
        return recipient_mobile;
    }

    public void setRecipient_mobile(String recipient_mobile) {
        this.recipient_mobile = recipient_mobile;
    }

    public String getRecipient_name() {
        return recipient_name;
    }

    public void setRecipient_name(String recipient_name) {
        this.recipient_name = recipient_name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getIfsc() {
        return ifsc;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public String getValidated() {
        return validated;
    }

    public void setValidated(String validated) {
        this.validated = validated;
    }
}
