package com.ralvodex.production.interfaces;

import android.content.Context;

import com.ralvodex.production.model.ActiveSIPList;
import com.ralvodex.production.model.InvestmentSummaryV4.InvestmentSummarylist;

/**
 * Only callCancelPauseSip takes a Context, the holding, isOnlyCancel and a flag; the STP and SWP
 * cancels share one argument list.
 */
public interface ActiveSIPCancelListner {
    void callCancelPauseSip(Context context, String folioNo, String rtaSchemeCode, String
            amcCode, String isin, InvestmentSummarylist investment, boolean isOnlyCancel, int flag, String startDate,
                            int position);

    void callCancelSTP(String folioNo, String rtaSchemeCode, String amcCode, String isin,
                       String nextInstallmentDate, int position);

    void callCancelSWP(String folioNo, String rtaSchemeCode, String amcCode, String isin,
                        String nextInstallmentDate, int position);

    void onMandateShiftSelected(InvestmentSummarylist item, ActiveSIPList sipToShift);
}
