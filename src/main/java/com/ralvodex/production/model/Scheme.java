/*
 * Gson fills the scheme's code, name, NAV, redemption minimum, plan details and first-order flag
 * from JSON. It skips the transient fields, which are set only by code that holds the scheme. The
 * details list and both nested objects start filled, so callers can use them at once, and two
 * getters rebuild their object when the field is null. The sell, SWP order and reply fields start
 * null and carry one order's data and answers along with the scheme.
 */
package com.ralvodex.production.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A scheme chosen for a transaction: its NAV and redemption minimum, the frequencies and dates of
 * its systematic plans, the plan being set up (XsipTransaction) and, once sent, the orders and the
 * server's answers to them.
 */
public class Scheme {
    @SerializedName("SchemeCode")
    @Expose
    private String schemeCode;
    @SerializedName("SchemeName")
    @Expose
    private String schemeName;
    /**
     * A boxed Double, so a missing NAV stays null, and unboxing it into a double throws a
     * NullPointerException.
     */
    @SerializedName("NAVValue")
    @Expose
    private Double nAVValue;
    @SerializedName("RedemptionAmountMinimum")
    @Expose
    private Double redemptionAmountMinimum;
    /**
     * An explicit null in the JSON replaces this empty list with null, because Gson assigns null
     * to object fields, and the getter returns whatever the field holds.
     */
    @SerializedName("SipSchemeDetailsLists")
    @Expose
    private List<SipSchemeDetailsList> sipSchemeDetailsLists = new ArrayList<>();
    @SerializedName("XsipTransaction")
    @Expose
    private XsipTransaction xsipTransaction = new XsipTransaction();
    /** The frequencies and dates as the order screens read them, worked out from the details. */
    private transient SipParsedSchemeData sipParsedSchemeData = new SipParsedSchemeData();
    /**
     * Being transient keeps these fields out of Gson's reading and writing, so they hold only what
     * code sets after parsing.
     */
    private transient SellInvestmentBean sellInvestmentBean;
    private transient RecurringClassBean recurringClassBean;
    private transient RecurringResponseBean recurringResponseBean;
    private transient XSipOneTimeTransactionResponse xSipOneTimeTransactionResponse;

    public String getSchemeCode() {
        return schemeCode;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public Double getNAVValue() {
        return nAVValue;
    }

    public Double getRedemptionAmountMinimum() {
        return redemptionAmountMinimum;
    }

    public List<SipSchemeDetailsList> getSipSchemeDetailsLists() {
        return sipSchemeDetailsLists;
    }

    public XsipTransaction getXsipTransaction() {
        // An explicit null under XsipTransaction leaves the field null after parsing, so this
        // guard creates an empty object and callers can set the flag without a null check.
        if (xsipTransaction == null) {
            xsipTransaction = new XsipTransaction();
        }
        return xsipTransaction;
    }

    public SipParsedSchemeData getSipParsedSchemeData() {
        // Creates a fresh empty holder if the field is null, so callers always get an object to
        // fill.
        if (sipParsedSchemeData == null) {
            sipParsedSchemeData = new SipParsedSchemeData();
        }
        return sipParsedSchemeData;
    }

    public SellInvestmentBean getSellInvestmentBean() {
        return sellInvestmentBean;
    }

    public void setSellInvestmentBean(SellInvestmentBean sellInvestmentBean) {
        this.sellInvestmentBean = sellInvestmentBean;
    }

    public RecurringClassBean getRecurringClassBean() {
        return recurringClassBean;
    }

    public void setRecurringClassBean(RecurringClassBean recurringClassBean) {
        this.recurringClassBean = recurringClassBean;
    }

    public RecurringResponseBean getRecurringResponseBean() {
        return recurringResponseBean;
    }

    public void setRecurringResponseBean(RecurringResponseBean recurringResponseBean) {
        this.recurringResponseBean = recurringResponseBean;
    }

    public XSipOneTimeTransactionResponse getxSipOneTimeTransactionResponse() {
        return xSipOneTimeTransactionResponse;
    }

    public void setxSipOneTimeTransactionResponse(XSipOneTimeTransactionResponse xSipOneTimeTransactionResponse) {
        this.xSipOneTimeTransactionResponse = xSipOneTimeTransactionResponse;
    }

    /** The systematic plan being set up for the scheme. */
    public static class XsipTransaction {
        @SerializedName("FIRSTORDERFLAG")
        @Expose
        private String fIRSTORDERFLAG;

        public String getFIRSTORDERFLAG() {
            return fIRSTORDERFLAG;
        }

        public void setFIRSTORDERFLAG(String fIRSTORDERFLAG) {
            this.fIRSTORDERFLAG = fIRSTORDERFLAG;
        }
    }

    /**
     * The scheme's frequencies and dates by scheme code: one map per frequency from its name to its
     * dates, and the details of each frequency.
     */
    public static class SipParsedSchemeData {
        /**
         * A raw Map and a raw List: element types are not checked, so callers must cast what they
         * read.
         */
        private Map schemeDetailsMap = new HashMap<>();
        private List schemeFrequencyByType = new ArrayList<>();
        /**
         * Maps each String key to a list of SipSchemeDetails; the setters replace each collection
         * whole rather than merging into it.
         */
        private Map<String, List<SipSchemeDetails>> schemeDetailsObjectMap = new HashMap<>();

        public void setSchemeDetailsMap(Map schemeDetailsMap) {
            this.schemeDetailsMap = schemeDetailsMap;
        }

        /**
         * Returns the live list, so a caller's changes alter this holder.
         */
        public List getSchemeFrequencyByType() {
            return schemeFrequencyByType;
        }

        public void setSchemeFrequencyByType(List schemeFrequencyByType) {
            this.schemeFrequencyByType = schemeFrequencyByType;
        }

        public void setSchemeDetailsObjectMap(Map<String, List<SipSchemeDetails>> schemeDetailsObjectMap) {
            this.schemeDetailsObjectMap = schemeDetailsObjectMap;
        }
    }
}
