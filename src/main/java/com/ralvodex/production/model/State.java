/*
 * A plain holder of a state's name, id and code, filled through setters and carrying no Gson
 * annotations.
 */
package com.ralvodex.production.model;

/**
 * A state of the master data.
 */
public class State {
    private String stateName;
    /**
     * An int, so an id that was never set reads as 0 rather than null.
     */
    private int stateId;
    private String stateCode;

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }
}
