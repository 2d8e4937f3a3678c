/*
 * Pairs a category string with a list of ModelPlanSubDTH entries, in the same shape as
 * ModelPlanMain. The setter keeps the caller's list itself, so later changes to that list show
 * through the getter.
 */
package com.solvetor.mobilerecharge;

import java.util.List;

public class ModelPlanMainDTH {
    private String category;
    private List<ModelPlanSubDTH> plandetails;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<ModelPlanSubDTH> getPlandetails() {
        return plandetails;
    }

    public void setPlandetails(List<ModelPlanSubDTH> plandetails) {
        this.plandetails = plandetails;
    }
}
