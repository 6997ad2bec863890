/*
 * One callback in which every argument, months and date included, is passed as a String.
 */
package com.ralvodex.production.interfaces;

/**
 * Asks the host to pause a SIP of a holding for the chosen number of instalments.
 */
public interface PauseSIPListener {
    void requestPauseSIPN(String folioNo, String rtaSchemeCode, String amcCode, String isin, String months, String date);
}
