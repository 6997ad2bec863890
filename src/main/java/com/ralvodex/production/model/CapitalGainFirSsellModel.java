/*
 * Gson maps the reply onto these read-only classes: the outer Disclaimer key holds an object whose
 * own Disclaimer key holds the text, and the gain list holds one entry per gain.
 */
package com.ralvodex.production.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The estimated capital gain of selling a holding (GetCapitalGainForSellV2): short- and long-term
 * amounts with their notes, and a disclaimer.
 */
public class CapitalGainFirSsellModel {
    @SerializedName("Disclaimer")
    @Expose
    private Disclaimer disclaimer;
    /**
     * Null, not empty, when the key is missing, so callers iterating it must check first.
     */
    @SerializedName("CapitalGainForSellInvestmentList")
    @Expose
    private List<Gain> capitalGainForSellInvestmentList;

    public Disclaimer getDisclaimer() {
        return disclaimer;
    }

    public List<Gain> getCapitalGainForSellInvestmentList() {
        return capitalGainForSellInvestmentList;
    }

    /** The disclaimer of the estimate. */
    public static class Disclaimer {
        @SerializedName("Disclaimer")
        @Expose
        private String disclaimer;

        public String getDisclaimer() {
            return disclaimer;
        }
    }

    /** One gain: its label (short or long term), note and amount. */
    public static class Gain {
        /**
         * Keys match case-sensitively and exactly as written, so the annotation strings, not the
         * field names, must follow the reply.
         */
        @SerializedName("Lable")
        @Expose
        private String lable;
        @SerializedName("Note")
        @Expose
        private String note;
        /**
         * Kept as text, so any sum or comparison needs parsing first.
         */
        @SerializedName("Amount")
        @Expose
        private String amount;

        public String getLable() {
            return lable;
        }

        public String getNote() {
            return note;
        }

        public String getAmount() {
            return amount;
        }
    }
}
