/*
 * Gson fills the read-only reply and its nested BankDetails by reflection; callers read the
 * account and contacts through getObjectResponse, which is null when the reply has no
 * ObjectResponse key.
 */
package com.ralvodex.production.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The bank account and contacts registered for a folio (GetInitialBankDetailsAsPerFolio).
 */
public class GetInitialBankDetailsAsPerFolioModel {
    @SerializedName("response")
    @Expose
    private Response response;
    @SerializedName("ObjectResponse")
    @Expose
    private BankDetails objectResponse;

    public Response getResponse() {
        return response;
    }

    public BankDetails getObjectResponse() {
        return objectResponse;
    }

    /** The folio's bank account and contacts. */
    public static class BankDetails {
        /**
         * Plain text held apart from the account fields; nothing here parses it.
         */
        @SerializedName("Content")
        @Expose
        private String content;
        /**
         * Keys are case-sensitive and include the underscores exactly as written in the
         * annotations.
         */
        @SerializedName("Bank_Name")
        @Expose
        private String bank_Name;
        /**
         * Kept as text, so leading zeros survive; no masking or formatting happens here.
         */
        @SerializedName("BankAccountNo")
        @Expose
        private String bankAccountNo;
        @SerializedName("Bank_Branch")
        @Expose
        private String bank_Branch;
        /**
         * Null when the key is missing, as for every String field here.
         */
        @SerializedName("Mobile")
        @Expose
        private String mobile;
        @SerializedName("Email")
        @Expose
        private String email;

        public String getContent() {
            return content;
        }

        public String getBank_Name() {
            return bank_Name;
        }

        public String getBankAccountNo() {
            return bankAccountNo;
        }

        public String getBank_Branch() {
            return bank_Branch;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }
    }
}
