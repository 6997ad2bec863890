/*
 * Gson fills one offered action from the reply, and callers read it through the getters.
 */
package com.ralvodex.production.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One action offered for a reason of the redemption questionnaire: "Sell", "Switch" or "SaveCallLog",
 * with the text shown for it.
 */
public class SellSolutionList {
    /**
     * A boxed Integer, so an absent Id stays null; unboxing it to an int would throw
     * NullPointerException.
     */
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Action")
    @Expose
    private String action;
    @SerializedName("Solution")
    @Expose
    private String solution;

    public Integer getId() {
        return id;
    }

    public String getAction() {
        return action;
    }

    public String getSolution() {
        return solution;
    }
}
