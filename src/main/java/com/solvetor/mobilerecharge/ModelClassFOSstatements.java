/*
 * Holds one statement entry as eighteen private fields of boxed Integer, String and Double types,
 * each exposed through a plain getter and setter. No method computes or checks anything; values go
 * in and come out unchanged. Because every field is a boxed type, any field never set reads as
 * null.
 */
package com.solvetor.mobilerecharge;

public class ModelClassFOSstatements {
	  /**
	   * Boxed Integer, so it is null until set; unboxing it to an int before then throws
	   * NullPointerException.
	   */
	  private Integer Id;
	  private String CreateDate;
	  private String Remark;
	  /**
	   * Type and PaymentType are free strings, while PaymentTypeId and TransactionType are
	   * separate Integers; nothing keeps the matching pairs consistent.
	   */
	  private String Type;
	  private Integer PaymentTypeId;
	  private String PaymentType;
	   /**
	    * Amount and UserAmount are kept independently; no relation between them is enforced here.
	    */
	   private Double Amount;
	  private Double UserAmount;
	  private String UserName;
	  private Integer TransactionType;
	  private Integer RechargeId;
	  private Integer PayTrfId;
	  private String RechargeInfo;
	  private String PayTransferInfo;
	    private String MobileNo;
	    private String POSName;
	    private Double OpeningBal;
	   /**
	    * Set on its own; it is not computed from OpeningBal or Amount.
	    */
	   private Double difference;
	public Integer getId() {
		return Id;
	}
	public void setId(Integer id) {
		Id = id;
	}
	public String getCreateDate() {
		return CreateDate;
	}
	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
	public String getType() {
		return Type;
	}
	public void setType(String type) {
		Type = type;
	}
	public Integer getPaymentTypeId() {
		return PaymentTypeId;
	}
	public void setPaymentTypeId(Integer paymentTypeId) {
		PaymentTypeId = paymentTypeId;
	}
	public String getPaymentType() {
		return PaymentType;
	}
	public void setPaymentType(String paymentType) {
		PaymentType = paymentType;
	}
	public Double getAmount() {
		return Amount;
	}
	public void setAmount(Double amount) {
		Amount = amount;
	}
	public Double getUserAmount() {
		return UserAmount;
	}
	public void setUserAmount(Double userAmount) {
		UserAmount = userAmount;
	}
	public String getUserName() {
		return UserName;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}
	public Integer getTransactionType() {
		return TransactionType;
	}
	public void setTransactionType(Integer transactionType) {
		TransactionType = transactionType;
	}
	public Integer getRechargeId() {
		return RechargeId;
	}
	public void setRechargeId(Integer rechargeId) {
		RechargeId = rechargeId;
	}
	public Integer getPayTrfId() {
		return PayTrfId;
	}
	public void setPayTrfId(Integer payTrfId) {
		PayTrfId = payTrfId;
	}
	public String getRechargeInfo() {
		return RechargeInfo;
	}
	public void setRechargeInfo(String rechargeInfo) {
		RechargeInfo = rechargeInfo;
	}
	public String getPayTransferInfo() {
		return PayTransferInfo;
	}
	public void setPayTransferInfo(String payTransferInfo) {
		PayTransferInfo = payTransferInfo;
	}
	public String getMobileNo() {
		return MobileNo;
	}
	public void setMobileNo(String mobileNo) {
		MobileNo = mobileNo;
	}
	public String getPOSName() {
		return POSName;
	}
	public void setPOSName(String pOSName) {
		// The setter copies the parameter into POSName as given, including null.
		POSName = pOSName;
	}
	public Double getOpeningBal() {
		return OpeningBal;
	}
	public void setOpeningBal(Double openingBal) {
		OpeningBal = openingBal;
	}
	public Double getDifference() {
		return difference;
	}
	public void setDifference(Double difference) {
		this.difference = difference;
	}
	   
}
