/*
 * Holds one DTH payment choice as an id and a display name, of which only the name can be read
 * back.
 */
package com.solvetor.mobilerecharge;

public class DthPayBean {
    private String dpid;
    private String dpname;

    public void setDpid(String dpid) {
        this.dpid = dpid;
    }

    public String getDpname() {
        return dpname;
    }

    public void setDpname(String dpname) {
        this.dpname = dpname;
    }
}
