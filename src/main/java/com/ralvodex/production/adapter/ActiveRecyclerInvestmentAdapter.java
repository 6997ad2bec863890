/*
 * Binds each row by the runtime type of its item. SIP rows show registration number, amount,
 * frequency with day, start date and status. SWP and STP rows show the next instalment date
 * instead, and STP titles add the target scheme. The holding's folio, RTA scheme code, AMC code
 * and ISIN are read on every bind and captured by the click lambdas, so every tap sends the codes
 * of the holding this adapter was built for.
 */
package com.ralvodex.production.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvodex.production.R;
import com.ralvodex.production.interfaces.ActiveSIPCancelListner;
import com.ralvodex.production.model.ActiveSIPList;
import com.ralvodex.production.model.ActiveSTPList;
import com.ralvodex.production.model.ActiveSWPList;
import com.ralvodex.production.model.GetClientDetail.ClientCreationBean;
import com.ralvodex.production.model.InvestmentSummaryV4.InvestmentSummarylist;

import java.util.List;

/**
 * The active SIPs, SWPs or STPs of one holding (the list holds one of the three kinds), each with
 * its action: pause or cancel a SIP (and shift its mandate), cancel an SWP or an STP. The actions
 * go to the listener with the holding's folio and codes, the kind's flag (0 SIP, 1 SWP, 2 STP) and
 * the row's index, as MutualFundInvestmentAdapter's confirm dialog reads them.
 */
public class ActiveRecyclerInvestmentAdapter extends RecyclerView.Adapter<ActiveRecyclerInvestmentAdapter.ViewHolder> {
    private final Activity mActivity;
    /**
     * Wildcard-typed because one adapter serves three row kinds. Binding tells them apart with
     * instanceof.
     */
    private final List<?> list;
    private final InvestmentSummarylist investment;
    private final ClientCreationBean clientCreationBean;
    private final ActiveSIPCancelListner listener;

    public ActiveRecyclerInvestmentAdapter(Activity activity, List<?> list, InvestmentSummarylist investment, ClientCreationBean clientCreationBean, ActiveSIPCancelListner listener) {
        this.mActivity = activity;
        this.list = list;
        this.investment = investment;
        this.clientCreationBean = clientCreationBean;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_active_investment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Object row = list.get(position);
        // The rupee label plus a space, put in front of every amount shown.
        String rs = mActivity.getString(R.string.rs) + " ";
        String folio = investment.getFolioNo(), code = investment.getRTASchemeCode(), amc = investment.getaMCCode(), isin = investment.getiSIN();
        // Reset on every bind because row views are recycled. Without the reset, a view that last
        // showed a SIP allowed to shift its mandate would keep the link visible for an SWP, an STP
        // or another SIP.
        holder.tvMandateShift.setVisibility(View.GONE);
        if (row instanceof ActiveSIPList) {
            ActiveSIPList sip = (ActiveSIPList) row;
            holder.tvTitle.setText(sip.getSIPRegNo());
            holder.tvAmount.setText(rs + sip.getAmount());
            holder.tvFrequency.setText(sip.getFrequency() + " (" + sip.getDayOfSIP() + ")");
            holder.tvDate.setText(sip.getStartDate());
            holder.tvStatus.setText(sip.getSIPStatus());
            holder.tvAction.setText(mActivity.getString(R.string.txt_pause_cancel_sip));
            // Sends kind flag 0 for a SIP, the start date and the bind-time position, which the
            // listener takes as the row's index.
            holder.tvAction.setOnClickListener(v -> listener.callCancelPauseSip(mActivity, folio, code, amc, isin, investment, true, 0, sip.getStartDate(), position));
            // Checking for null first keeps a null Boolean from being unboxed. A null flag counts
            // as not allowed.
            if (sip.getMandateShiftAllowed() != null && sip.getMandateShiftAllowed()) {
                holder.tvMandateShift.setVisibility(View.VISIBLE);
                holder.tvMandateShift.setOnClickListener(v -> listener.onMandateShiftSelected(investment, sip));
            }
        } else if (row instanceof ActiveSWPList) {
            ActiveSWPList swp = (ActiveSWPList) row;
            holder.tvTitle.setText(swp.getSWPRegNo());
            holder.tvAmount.setText(rs + swp.getAmount());
            holder.tvFrequency.setText(swp.getFrequency());
            holder.tvDate.setText(swp.getNextInstallmentDate());
            holder.tvStatus.setText(swp.getSWPStatus());
            holder.tvAction.setText(mActivity.getString(R.string.txt_cancel_swp));
            // SWP and STP cancels carry the next instalment date where the SIP action carries the
            // start date, and use separate listener methods instead of a kind flag.
            holder.tvAction.setOnClickListener(v -> listener.callCancelSWP(folio, code, amc, isin, swp.getNextInstallmentDate(), position));
        } else if (row instanceof ActiveSTPList) {
            ActiveSTPList stp = (ActiveSTPList) row;
            // For example, registration "123" moving into a scheme named "Liquid" shows as "123 →
            // Liquid".
            holder.tvTitle.setText(stp.getSTPRegNo() + " \u2192 " + stp.getToSchemeName());
            holder.tvAmount.setText(rs + stp.getAmount());
            holder.tvFrequency.setText(stp.getFrequency());
            holder.tvDate.setText(stp.getNextInstallmentDate());
            holder.tvStatus.setText(stp.getSTPStatus());
            holder.tvAction.setText(mActivity.getString(R.string.txt_cancel_stp));
            holder.tvAction.setOnClickListener(v -> listener.callCancelSTP(folio, code, amc, isin, stp.getNextInstallmentDate(), position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of failing.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the seven row views once per inflated row, so binding never searches the layout
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle, tvAmount, tvFrequency, tvDate, tvStatus, tvAction, tvMandateShift;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_active_title);
            tvAmount = view.findViewById(R.id.tv_active_amount);
            tvFrequency = view.findViewById(R.id.tv_active_frequency);
            tvDate = view.findViewById(R.id.tv_active_date);
            tvStatus = view.findViewById(R.id.tv_active_status);
            tvAction = view.findViewById(R.id.tv_active_action);
            tvMandateShift = view.findViewById(R.id.tv_active_mandate_shift);
        }
    }
}
