/*
 * Mutable holder for one child user: id, login name, first and last name, mobile number and
 * balance, all Strings that stay null until set.
 */
package com.solvetor.mobilerecharge;

public class ChildBean {
    private String userId;
    private String userName;
    private String firstName;
    private String lastName;
    private String mobileNo;
    /**
     * Balance is kept as text, so any sum or comparison must parse it first; an unset balance is
     * null rather than zero.
     */
    private String balance;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
