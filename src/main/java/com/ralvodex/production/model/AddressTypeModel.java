/*
 * Plain holder filled through its setters; toString returns the label, so anything that renders
 * these objects by toString shows the label rather than the code, and shows null if no label was
 * set.
 */
package com.ralvodex.production.model;

/**
 * An address type: its code ("1" to "5") and its label.
 */
public class AddressTypeModel {
    private String type;
    private String address;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String toString() {
        return address;
    }
}
