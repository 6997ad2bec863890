package com.ralvodex.production.interfaces;

import android.content.Context;

import com.ralvodex.production.model.ActiveSIPList;
import com.ralvodex.production.model.InvestmentSummaryV4.InvestmentSummarylist;

/**
 * Only callCancelPauseSip takes a Context, amounts, the list item and a sipType; the STP and SWP
 * cancels share one argument list.
 */
public interface ActiveSIPCancelListner {
    void callCancelPauseSip(Context context, String clientCode, String foliono, String
            ped, String invAmt, InvestmentSummarylist list, boolean isShow, int mPos, String sipId,
                            int sipType);

    void callCancelSTP(String clientCode, String foliono, String SchemeAMCCode, String T_Date,
                       String SipID, int mPos);

    void callCancelSWP(String clientCode, String foliono, String SchemeAMCCode, String T_Date,
                        String SipID, int mPos);

    void onMandateShiftSelected(InvestmentSummarylist item, ActiveSIPList mandateList);
}
