/*
 * Gathers every per-row action of the holdings list into one callback set, so the adapter only
 * forwards taps and the hosting screen carries out the work. Most actions receive the row's
 * InvestmentSummarylist; a few also receive its position, and the download and statement actions
 * take plain values instead.
 */
package com.ralvodex.production.interfaces;

import com.ralvodex.production.model.InvestmentSummaryV4.InvestmentSummarylist;

/**
 * The actions of one holding row of MutualFundInvestmentAdapter, carried out by the screen that
 * hosts the list.
 */
public interface TransactionHistoryListener {
    void folioInfo(InvestmentSummarylist item);

    void generateContentBasedLink(String json);

    /**
     * formId, formYear and formMonth are boxed Integers, which can be null, unlike the int
     * recordLimit.
     */
    void downloadForm(Integer formId, String amcCode, Integer formYear, Integer formMonth, boolean isFactsheetRequired, int recordLimit);

    void downloadProductNotes(String rtaSchemeCode);

    void transactionHistoryListener(InvestmentSummarylist item, int position);

    void genrateRtStatment(String folio, String fromDate, String toDate, String detailed, String createdBy, String clientCode);

    void transactionSell(InvestmentSummarylist item);

    void transactionSwitch(InvestmentSummarylist item);

    void transactionBuyMore(InvestmentSummarylist item);

    void stpTransaction(InvestmentSummarylist item, int position);

    void swpTransaction(InvestmentSummarylist item, int position);

    void instantRedemption(InvestmentSummarylist item, int position);
}
