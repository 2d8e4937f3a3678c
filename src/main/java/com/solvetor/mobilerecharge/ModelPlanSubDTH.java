/*
 * Holds one plan as eleven strings, each with a getter and a setter: four monthN fields and four
 * mntNrs fields for the periods 1, 3, 6 and 12, plus desc, planname and last_update. The monthN
 * and mntNrs fields form two matching sets keyed by the same four numbers. Nothing is parsed or
 * validated, so a value that was never set stays null and empty text stays empty.
 */
package com.solvetor.mobilerecharge;

public class ModelPlanSubDTH {
    /**
     * month1 matches mnt1rs, month3 matches mnt3rs, and so on, so adding a period means adding a
     * field to both sets along with their accessors.
     */
    private String month1;
    private String month3;
    private String month6;
    private String month12;
    private String mnt1rs;
    private String mnt3rs;
    private String mnt6rs;
    private String mnt12rs;
    private String desc;
    private String planname;
    private String last_update;

    public String getMonth1() {
        return month1;
    }

    public void setMonth1(String month1) {
        this.month1 = month1;
    }

    public String getMonth3() {
        return month3;
    }

    public void setMonth3(String month3) {
        this.month3 = month3;
    }

    public String getMonth6() {
        return month6;
    }

    public void setMonth6(String month6) {
        this.month6 = month6;
    }

    public String getMonth12() {
        return month12;
    }

    public void setMonth12(String month12) {
        this.month12 = month12;
    }

    public String getMnt1rs() {
        return mnt1rs;
    }

    public void setMnt1rs(String mnt1rs) {
        this.mnt1rs = mnt1rs;
    }

    public String getMnt3rs() {
        return mnt3rs;
    }

    public void setMnt3rs(String mnt3rs) {
        this.mnt3rs = mnt3rs;
    }

    public String getMnt6rs() {
        return mnt6rs;
    }

    public void setMnt6rs(String mnt6rs) {
        this.mnt6rs = mnt6rs;
    }

    public String getMnt12rs() {
        return mnt12rs;
    }

    public void setMnt12rs(String mnt12rs) {
        this.mnt12rs = mnt12rs;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPlanname() {
        return planname;
    }

    public void setPlanname(String planname) {
        this.planname = planname;
    }

    public String getLast_update() {
        return last_update;
    }

    public void setLast_update(String last_update) {
        this.last_update = last_update;
    }
}
