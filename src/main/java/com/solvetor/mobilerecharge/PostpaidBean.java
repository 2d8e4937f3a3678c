/*
 * Holds one postpaid entry as two strings, pid and pname, with getters and setters; pname is the
 * text the adapter shows.
 */
package com.solvetor.mobilerecharge;

public class PostpaidBean {
    private String pid;
    private String pname;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }
}
