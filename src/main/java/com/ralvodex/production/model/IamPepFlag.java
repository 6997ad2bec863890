/*
 * Equality and hashing use only the value text, so two entries with different ids but the same
 * value count as one, and two entries with null values are equal.
 */
package com.ralvodex.production.model;

import java.util.Objects;

/**
 * A politically-exposed-person declaration: its id and value. Two are equal when their values are.
 */
public class IamPepFlag {
    private Integer id;
    private String pepFlagValuee;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPepFlagValuee() {
        return pepFlagValuee;
    }

    public void setPepFlagValuee(String pepFlagValuee) {
        this.pepFlagValuee = pepFlagValuee;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IamPepFlag && Objects.equals(pepFlagValuee, ((IamPepFlag) o).pepFlagValuee);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(pepFlagValuee);
    }

    /**
     * Returns the value, or null if unset, so a view that renders items by toString shows the
     * value text.
     */
    @Override
    public String toString() {
        return pepFlagValuee;
    }
}
