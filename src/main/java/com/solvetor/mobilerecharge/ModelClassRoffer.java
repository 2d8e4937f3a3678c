/*
 * Plain pair of string fields, rs and desc, each with a getter and a setter, with no checking or
 * conversion.
 */
package com.solvetor.mobilerecharge;

public class ModelClassRoffer {
    private String rs;
    private String desc;

    public String getRs() {
        return rs;
    }

    public void setRs(String rs) {
        this.rs = rs;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
