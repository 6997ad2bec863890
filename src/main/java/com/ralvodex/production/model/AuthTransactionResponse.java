/*
 * Gson fills these read-only fields by reflection, since no setters exist; a caller reads the
 * checks through getObjectResponse and, for a check that failed, shows the message string kept
 * beside it.
 */
package com.ralvodex.production.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Whether an order may be placed for a folio (AuthenticateTransaction): two-factor, bank, mobile and
 * e-mail checks, with the messages to show when they fail.
 */
public class AuthTransactionResponse {
    @SerializedName("response")
    @Expose
    private Response response;
    /**
     * Null when the reply has no ObjectResponse key, so callers must check it before reading any
     * of the checks.
     */
    @SerializedName("ObjectResponse")
    @Expose
    private Checks objectResponse;
    /**
     * A top-level message held apart from the two failure messages inside Checks.
     */
    @SerializedName("Message")
    @Expose
    private String message;

    public Response getResponse() {
        return response;
    }

    public Checks getObjectResponse() {
        return objectResponse;
    }

    public String getMessage() {
        return message;
    }

    /** The checks of the folio. */
    public static class Checks {
        /**
         * Primitive booleans default to false when a key is missing, so an absent check reads
         * exactly like a failed one.
         */
        @SerializedName("TwoFAFieldsDisplay")
        @Expose
        private boolean twoFAFieldsDisplay;
        @SerializedName("BankAuthenticated")
        @Expose
        private boolean bankAuthenticated;
        /**
         * Null when the key is missing; nothing here ties it to the bank flag, so callers decide
         * when to show it.
         */
        @SerializedName("BankNotMatchedMessage")
        @Expose
        private String bankNotMatchedMessage;
        @SerializedName("MobileAuthenticated")
        @Expose
        private boolean mobileAuthenticated;
        @SerializedName("EmailAuthenticated")
        @Expose
        private boolean emailAuthenticated;
        @SerializedName("EmailOrMobileNotMatchedMessage")
        @Expose
        private String emailOrMobileNotMatchedMessage;

        public boolean getTwoFAFieldsDisplay() {
            return twoFAFieldsDisplay;
        }

        public boolean getBankAuthenticated() {
            return bankAuthenticated;
        }

        public String getBankNotMatchedMessage() {
            return bankNotMatchedMessage;
        }

        public boolean getMobileAuthenticated() {
            return mobileAuthenticated;
        }

        public boolean getEmailAuthenticated() {
            return emailAuthenticated;
        }

        public String getEmailOrMobileNotMatchedMessage() {
            return emailOrMobileNotMatchedMessage;
        }
    }
}
