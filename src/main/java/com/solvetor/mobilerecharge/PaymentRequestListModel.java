/*
 * Holds the fields of one payment request as strings, with a getter and setter for each field and
 * no parsing or validation. Every field is null until it is set.
 */
package com.solvetor.mobilerecharge;

public class PaymentRequestListModel {

   /**
    * Amounts and dates are kept as strings, not numbers, so any arithmetic, comparison or
    * formatting is left to the caller.
    */
   private String Requestedusername,PaymetStatus,I,Id,parentBankDetails,ChildBankName,ChildAccountNo,TransferId,PaymentType,Amount,Remark,CreatedDate;
   /**
    * These three fields are public, so code can read or write them directly as well as through
    * their accessors; the fields on the line above are reachable only through getters and setters.
    */
   public String ApproveAmount,Outstanding,CreatedBy;


public String getRequestedusername() {
	return Requestedusername;
}

/**
 * Setters store the value exactly as given, with no trimming or null check, so a getter returns
 * whatever was last set.
 */
public void setRequestedusername(String requestedusername) {
	Requestedusername = requestedusername;
}

public String getApproveAmount() {
	return ApproveAmount;
}

public void setApproveAmount(String approveAmount) {
	ApproveAmount = approveAmount;
}

public String getOutstanding() {
	return Outstanding;
}

public void setOutstanding(String outstanding) {
	Outstanding = outstanding;
}

public String getCreatedBy() {
	return CreatedBy;
}

public void setCreatedBy(String createdBy) {
	CreatedBy = createdBy;
}

public String getPaymetStatus() {
	return PaymetStatus;
}

public void setPaymetStatus(String paymetStatus) {
	PaymetStatus = paymetStatus;
}

public String getI() {
	return I;
}

public void setI(String i) {
	I = i;
}

public String getId() {
	return Id;
}

public void setId(String id) {
	Id = id;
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

public String getAmount() {
	return Amount;
}

public void setAmount(String amount) {
	Amount = amount;
}

public String getRemark() {
	return Remark;
}

public void setRemark(String remark) {
	Remark = remark;
}

public String getCreatedDate() {
	return CreatedDate;
}

public void setCreatedDate(String createdDate) {
	CreatedDate = createdDate;
}
   
   
	
	
}
