/*
 * Holds one recharge report record as mutable properties, with a plain getter and setter for each
 * field and no validation or derived values. Every field is a boxed type, so any value that was
 * never set reads back as null. A null Double or Integer throws a NullPointerException if it is
 * unboxed into a primitive. Surcharge is a Double, while PSurcharge and Commission are held as
 * text.
 */
package com.solvetor.mobilerecharge;

public class ModelClassRechargeReport {
    private String ServiceName, MobileNo;
    /**
     * Balances, amount, surcharge and incentive are Double values, so arithmetic on them carries
     * binary floating-point rounding.
     */
    private Double OpeningBal, Amount, ClosingBal, Surcharge, Incentive;
    private String PSurcharge, RechargeType, Commission;
    private String RequestDate;
    private Integer Id;
    private String TransactionId;

   /**
    * ClientTxid, Source and Circle are stored exactly as given, since nothing here checks their
    * format or emptiness.
    */
   private String ClientTxid, Source, Circle;

    public Integer getStatus() {
        return Status;
    }

    public void setStatus(Integer status) {
        Status = status;
    }

    /**
     * This field is declared after its accessors, which Java allows. It stays null until setStatus
     * is called.
     */
    private Integer Status;

    public String getCircle() {
        return Circle;
    }

    public void setCircle(String circle) {
        Circle = circle;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getClientTxid() {
        return ClientTxid;
    }

    public void setClientTxid(String clientTxid) {
        ClientTxid = clientTxid;
    }

    public String getServiceName() {
        return ServiceName;
    }

    public void setServiceName(String serviceName) {
        ServiceName = serviceName;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public Double getOpeningBal() {
        return OpeningBal;
    }

    public void setOpeningBal(Double openingBal) {
        OpeningBal = openingBal;
    }

    public Double getAmount() {
        return Amount;
    }

    public void setAmount(Double amount) {
        Amount = amount;
    }

    public Double getClosingBal() {
        return ClosingBal;
    }

    public void setClosingBal(Double closingBal) {
        ClosingBal = closingBal;
    }

    public String getCommission() {
        return Commission;
    }
    public void setCommission(String commission) {
        this.Commission = commission;
    }
    public Double getSurcharge() {
        return Surcharge;
    }

    public void setSurcharge(Double surcharge) {
        Surcharge = surcharge;
    }

    public String getPSurcharge() {
        return PSurcharge;
    }

    public void setPSurcharge(String pSurcharge) {
        PSurcharge = pSurcharge;
    }

    public Double getIncentive() {
        return Incentive;
    }

    public void setIncentive(Double incentive) {
        Incentive = incentive;
    }

    public String getRechargeType() {
        return RechargeType;
    }

    public void setRechargeType(String rechargeType) {
        RechargeType = rechargeType;
    }

    public String getRequestDate() {
        return RequestDate;
    }

    public void setRequestDate(String requestDate) {
        RequestDate = requestDate;
    }

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }
}
