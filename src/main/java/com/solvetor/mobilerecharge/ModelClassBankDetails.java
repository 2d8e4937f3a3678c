/*
 * Read-only holder of one bank account's details: bank name, account holder name, account number,
 * branch and IFSC code, all strings with getters only.
 */
package com.solvetor.mobilerecharge;

public class ModelClassBankDetails {
    private String bank_name;
    private String ac_name;
    private String ac_no;
    private String branch_name;
    private String ifsc_code;

    public String getBank_name() {
        return bank_name;
    }

    public String getAc_name() {
        return ac_name;
    }

    public String getAc_no() {
        return ac_no;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public String getIfsc_code() {
        return ifsc_code;
    }
}
