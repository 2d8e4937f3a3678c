/*
 * Record for an outstanding balance between a parent user and a child user. It carries their ids
 * and usernames, the outstatding value, and the type, mobile number and advance commission, all as
 * strings. Every field has a getter and a setter except id, which can only be set.
 */
package com.solvetor.mobilerecharge;

public class ModelClassOutstandingDownline {
    private String parentId;
    private String childId;
    private String parentUsername;
    private String childUsername;
    /**
     * Kept exactly as received and never parsed or checked here, so empty or non-numeric text
     * passes through unchanged.
     */
    private String outstatding;
    private String id;
    private String type;
    private String mobileNo;
    /**
     * Like the other values this stays a string, and any caller that needs a number must convert
     * it.
     */
    private String advanceCommision;

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public String getParentUsername() {
        return parentUsername;
    }

    public void setParentUsername(String parentUsername) {
        this.parentUsername = parentUsername;
    }

    public String getChildUsername() {
        return childUsername;
    }

    public void setChildUsername(String childUsername) {
        this.childUsername = childUsername;
    }

    public String getOutstatding() {
        return outstatding;
    }

    public void setOutstatding(String outstatding) {
        this.outstatding = outstatding;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getAdvanceCommision() {
        return advanceCommision;
    }

    public void setAdvanceCommision(String advanceCommision) {
        this.advanceCommision = advanceCommision;
    }
}
