/*
 * Mutable holder of three Strings, name1, phoneNo1 and chbal, each null until set; it does nothing
 * beyond its getters and setters.
 */
package com.solvetor.mobilerecharge;

public class ChildNameBean {
    private String name1;
    private String phoneNo1;
    private String chbal;

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public String getPhoneNo1() {
        return phoneNo1;
    }

    public void setPhoneNo1(String phoneNo1) {
        this.phoneNo1 = phoneNo1;
    }

    public String getChbal() {
        return chbal;
    }

    public void setChbal(String chbal) {
        this.chbal = chbal;
    }
}
