/*
 * Mutable holder of a contact's name and phone number, with a boolean check flag that starts false
 * until setCheck changes it.
 */
package com.solvetor.mobilerecharge;

public class ContactBean {
    private String name;
    private String phoneNo;
    private boolean check;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
