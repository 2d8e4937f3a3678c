/*
 * Mutable holder for one transfer record: sender mobile, recipient id, mobile and name, account,
 * bank, IFSC, amount, service, several user names, created date, recharge and transaction ids,
 * bank reference, status and a print flag. The text values are Strings that stay null until set,
 * and printyesno starts as false.
 */
package com.solvetor.mobilerecharge;

public class DMTTransBean {
    private String id;
    private String mobileNo;
    private String recipientId;
    private String recipient_mobile;
    private String recipient_name;
    private String accountno;
    private String bankName;
    private String ifsc;
    /**
     * The amount is kept as text exactly as set, so arithmetic needs parsing, and null means unset
     * rather than zero.
     */
    private String amount;
    private String serviceName;
    private String MDSName;
    private String distName;
    private String createByUserName;
    /**
     * The created date is kept as the raw text it was set with; no parsing or format is applied
     * here.
     */
    private String createdDate;
    private String rechargeId;
    private String transactionId;
    /**
     * The accessor names follow this field's spelling (getBankRefrenceNo and setBankRefrenceNo),
     * so a rename has to change all three together.
     */
    private String bankRefrenceNo;
    /**
     * The status is free text; this class does not limit it to a set of values.
     */
    private String transactionStatus;
    /**
     * Print flag; it stays false on a new object until setPrintyesno(true) is called.
     */
    private boolean printyesno;

    public void setId(String id) {
        this.id = id;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setRecipientId(String recipientId) {
        this.recipientId = recipientId;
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

    public String getAccountno() {
        return accountno;
    }

    public void setAccountno(String accountno) {
        this.accountno = accountno;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getIfsc() {
        return ifsc;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setMDSName(String MDSName) {
        this.MDSName = MDSName;
    }

    public void setDistName(String distName) {
        this.distName = distName;
    }

    public void setCreateByUserName(String createByUserName) {
        this.createByUserName = createByUserName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getRechargeId() {
        return rechargeId;
    }

    public void setRechargeId(String rechargeId) {
        this.rechargeId = rechargeId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getBankRefrenceNo() {
        return bankRefrenceNo;
    }

    public void setBankRefrenceNo(String bankRefrenceNo) {
        this.bankRefrenceNo = bankRefrenceNo;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public boolean isPrintyesno() {
        return printyesno;
    }

    public void setPrintyesno(boolean printyesno) {
        this.printyesno = printyesno;
    }
}
