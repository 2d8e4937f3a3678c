/*
 * Mutable holder pairing a bank's display name with its short code; both stay null until set, and
 * BankAdapter shows only the name.
 */
package com.solvetor.mobilerecharge;

public class BankBean {
    private String bankName;
    private String shortCode;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getShortCode() {
        return shortCode;
    }

    public void setShortCode(String shortCode) {
        this.shortCode = shortCode;
    }
}
