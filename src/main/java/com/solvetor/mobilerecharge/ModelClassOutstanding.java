/*
 * Holds one outstanding-balance record between a parent user and a child user as strings. The
 * child's id and username can be set but not read back, while the parent fields and the
 * outstatding value have both a getter and a setter.
 */
package com.solvetor.mobilerecharge;

public class ModelClassOutstanding {
    private String parentId;
    private String childId;
    private String parentUsername;
    private String childUsername;
    /**
     * The amount is kept as text, so any calculation needs parsing by the caller.
     */
    private String outstatding;

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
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

    public void setChildUsername(String childUsername) {
        this.childUsername = childUsername;
    }

    public String getOutstatding() {
        return outstatding;
    }

    public void setOutstatding(String outstatding) {
        this.outstatding = outstatding;
    }
}
