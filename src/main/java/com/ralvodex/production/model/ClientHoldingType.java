/*
 * Equality and hashing use only the code, so two entries with code "JO" but different descriptions
 * count as one in a set or in indexOf, and two with null codes are equal.
 */
package com.ralvodex.production.model;

import java.util.Objects;

/**
 * A mode of holding (SI single, JO joint, AS anyone or survivor): code and description. Two are equal
 * when their codes are.
 */
public class ClientHoldingType {
    private String code;
    private String details;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ClientHoldingType && Objects.equals(code, ((ClientHoldingType) o).code);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(code);
    }

    /**
     * Returns the description, or null if none was set, so a list that renders items by toString
     * shows the descriptions.
     */
    @Override
    public String toString() {
        return details;
    }
}
