/*
 * Holds one outstanding-statement entry as twenty private String fields, each with a getter and
 * setter that pass the value through unchanged. Amounts, balances, identifiers and dates are all
 * kept as text, so any numeric or date handling falls to whoever reads them. No method validates
 * or relates the fields, and any field never set reads as null.
 */
package com.solvetor.mobilerecharge;

public class ModelClassOutstandingStatement {
	
	/**
	 * Identifiers are Strings rather than numbers, so comparisons elsewhere would have to be text
	 * comparisons.
	 */
	private String Id;
	private String ParentId;
	private String ParentUsername;
	 private String ChildId;
	 private String ChildUsername;
	 /**
	  * Kept as text exactly as given; no set of allowed values is checked here.
	  */
	 private String CrDr;
	 private String BalanceTrnsType;
	 /**
	  * Amount, OpeningBal and ClosingBal are Strings; ClosingBal is not derived from the other two
	  * and must be set separately.
	  */
	 private String Amount;
	 private String OpeningBal;
	 private String ClosingBal;
	 /**
	  * DateTime and CreatedDate are two independent text fields; neither is parsed or kept in step
	  * with the other.
	  */
	 private String DateTime;
	 private String PayTrnsId;
	 private String PaysReqId;
	 private String Remark;
	 /**
	  * This field starts with a lowercase letter, unlike the others, so its accessors are
	  * getParentBankDetails and setParentBankDetails as for the rest.
	  */
	 private String parentBankDetails;
	 private String ChildBankName;
	 private String ChildAccountNo;
	 private String TransferId;
	 private String PaymentType;
	 private String CreatedDate;

	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}
	public String getParentId() {
		return ParentId;
	}
	public void setParentId(String parentId) {
		ParentId = parentId;
	}
	public String getParentUsername() {
		return ParentUsername;
	}
	public void setParentUsername(String parentUsername) {
		ParentUsername = parentUsername;
	}
	public String getChildId() {
		return ChildId;
	}
	public void setChildId(String childId) {
		ChildId = childId;
	}
	public String getChildUsername() {
		return ChildUsername;
	}
	public void setChildUsername(String childUsername) {
		ChildUsername = childUsername;
	}
	public String getCrDr() {
		return CrDr;
	}
	public void setCrDr(String crDr) {
		CrDr = crDr;
	}
	public String getBalanceTrnsType() {
		return BalanceTrnsType;
	}
	public void setBalanceTrnsType(String balanceTrnsType) {
		BalanceTrnsType = balanceTrnsType;
	}
	public String getAmount() {
		return Amount;
	}
	public void setAmount(String amount) {
		Amount = amount;
	}
	public String getOpeningBal() {
		return OpeningBal;
	}
	public void setOpeningBal(String openingBal) {
		OpeningBal = openingBal;
	}
	public String getClosingBal() {
		return ClosingBal;
	}
	public void setClosingBal(String closingBal) {
		ClosingBal = closingBal;
	}
	public String getDateTime() {
		return DateTime;
	}
	public void setDateTime(String dateTime) {
		DateTime = dateTime;
	}
	public String getPayTrnsId() {
		return PayTrnsId;
	}
	public void setPayTrnsId(String payTrnsId) {
		PayTrnsId = payTrnsId;
	}
	public String getPaysReqId() {
		return PaysReqId;
	}
	public void setPaysReqId(String paysReqId) {
		PaysReqId = paysReqId;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
	public String getParentBankDetails() {
		return parentBankDetails;
	}
	public void setParentBankDetails(String parentBankDetails) {
		this.parentBankDetails = parentBankDetails;
	}
	public String getChildBankName() {
		return ChildBankName;
	}
	public void setChildBankName(String childBankName) {
		ChildBankName = childBankName;
	}
	public String getChildAccountNo() {
		return ChildAccountNo;
	}
	public void setChildAccountNo(String childAccountNo) {
		ChildAccountNo = childAccountNo;
	}
	public String getTransferId() {
		return TransferId;
	}
	public void setTransferId(String transferId) {
		TransferId = transferId;
	}
	public String getPaymentType() {
		return PaymentType;
	}
	public void setPaymentType(String paymentType) {
		PaymentType = paymentType;
	}
	public String getCreatedDate() {
		return CreatedDate;
	}
	public void setCreatedDate(String createdDate) {
		CreatedDate = createdDate;
	}

}
