/*
 * Renders each InvestmentSummarylist holding as a card in a RecyclerView and sends the card's
 * actions to listeners supplied by the host. onBindViewHolder uses zero_folio and the unit count
 * to decide whether the SIP area shows. setUi then fills in the values and header actions, and
 * setExpandUi builds the nested list of active SIPs, SWPs or STPs plus the transaction buttons.
 * The item's own shown flag is the state that survives rebinding: the toggles write it and setUi
 * reads it to reopen the transaction list. Cancel and pause requests go through dialogConfirm and
 * statement requests through rtaStatementDialog, and both end in listener calls rather than doing
 * the work in the adapter.
 */
package com.ralvodex.production.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvodex.production.R;
import com.ralvodex.production.activity.GoalBasedTrackingDetailsActivity;
import com.ralvodex.production.activity.NavHistory_Graph;
import com.ralvodex.production.common.SharedPrefrenceDataMethods;
import com.ralvodex.production.customview.CustomRobotoBoldTextView;
import com.ralvodex.production.customview.CustomRobotoLightTextView;
import com.ralvodex.production.customview.CustomRobotoRegularTextView;
import com.ralvodex.production.customview.ExpandableHeightListView;
import com.ralvodex.production.customview.RecyclerViewDecorativePackage;
import com.ralvodex.production.fragment.CustomDatePicker;
import com.ralvodex.production.interfaces.ActiveSIPCancelListner;
import com.ralvodex.production.interfaces.LinkToGoalListener;
import com.ralvodex.production.interfaces.PauseSIPListener;
import com.ralvodex.production.interfaces.TransactionHistoryListener;
import com.ralvodex.production.model.ActiveSIPList;
import com.ralvodex.production.model.ActiveSTPList;
import com.ralvodex.production.model.ActiveSWPList;
import com.ralvodex.production.model.GetClientDetail.ClientCreationBean;
import com.ralvodex.production.model.InvestmentSummaryV4.InvestmentSummarylist;
import com.ralvodex.production.niveshfd.model.ContentBasedLinkrequest;
import com.ralvodex.production.util.Common;
import com.ralvodex.production.util.Constants;
import com.ralvodex.production.util.Utility;
import com.ralvodex.production.util.Utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import com.google.gson.Gson;

/**
 * Needs an Activity for resources, dialogs and starting screens. The transaction, SIP, pause and
 * goal listeners carry every user action out of the adapter, and the host RecyclerView is used to
 * scroll a card into view after it expands.
 */
public class MutualFundInvestmentAdapter extends RecyclerView.Adapter<MutualFundInvestmentAdapter.MyViewHolder> {
    /**
     * Two-decimal pattern with no grouping, used for units and the return percentages. For
     * example, 0.5 prints as "0.50" and 1234.5 as "1234.50". The leading "#0" keeps at least one
     * integer digit.
     */
    DecimalFormat df = new DecimalFormat("#0.00");
    /**
     * Used only for the first rounding pass on NAV, before numberFormat applies grouping and trims
     * the fraction.
     */
    DecimalFormat fourDecimalFormat = new DecimalFormat("#0.0000");
    /**
     * Locale-grouped number formatter shared by the money fields. Its default keeps at most three
     * fraction digits. Values passed in as intValue() results print with no fraction at all.
     */
    Format numberFormat = NumberFormat.getNumberInstance(new Locale("en", "in"));

    /**
     * Holds the caller's list itself, because the constructor and refresh both assign the
     * reference. Changes the caller makes to that list appear on the next notify. It may be null,
     * which getItemCount treats as an empty list.
     */
    private ArrayList<InvestmentSummarylist> dataList;

    Activity mActivity;
    SIPDetail_ItemAdapterListener mListener;
    TransactionHistoryListener transactionHistoryListener;
    /**
     * Elapsed-realtime stamp of the last accepted statement submit, compared against in
     * rtaStatementDialog to drop taps that come within one second.
     */
    private long lastSubmitClickTime = 0;
    private long mandateShift = 0;
    /**
     * Becomes 1 after the first accepted submit and stays 1. From then on, every submit is timed
     * against lastSubmitClickTime.
     */
    private int buttonClick = 0;
    /**
     * Only the value 1 makes setUi show the link-to-goal text. Any other value hides it.
     */
    private int page = 0;
    ClientCreationBean clientCreationBean;
    SimpleDateFormat dateFormatter;
    /**
     * Scratch fields that rtaStatementDialog and its date-picker listeners overwrite with today's
     * year, month and day before each use. No value is carried between calls.
     */
    private int mYear, mMonth, mDay;
    RecyclerView recyclerView;
    PauseSIPListener sipPauseListener;
    LinkToGoalListener linkToGoalListener;

    /**
     * Flips which rows show the SIP section in onBindViewHolder: true shows it only for zero-unit
     * rows, false only for rows that still hold units. refresh can change it later.
     */
    private boolean zero_folio;

    /**
     * Only stores references and builds the date formatter. No view work happens until
     * RecyclerView asks for holders. The listeners are called from click handlers later, so each
     * one must be non-null by the time a user taps the matching control.
     */
    public MutualFundInvestmentAdapter(Activity mActivity, ArrayList<InvestmentSummarylist> dataList, TransactionHistoryListener transactionHistoryListener,
                                       SIPDetail_ItemAdapterListener mListener, ClientCreationBean clientCreationBean, RecyclerView recyclerView, boolean zero_folio, PauseSIPListener pauseSIPListener,
                                       LinkToGoalListener linkToGoalListener, int page) {
        this.dataList = dataList;
        this.mActivity = mActivity;
        this.transactionHistoryListener = transactionHistoryListener;
        this.mListener = mListener;
        this.clientCreationBean = clientCreationBean;
        this.recyclerView = recyclerView;
        this.zero_folio = zero_folio;
        // Formats the statement dialog's default from and to dates. Locale.US keeps the digits
        // ASCII. Day 5 of month 3 prints as "05/03/" followed by the four-digit year, the same
        // shape the date-picker callbacks build by hand.
        dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        sipPauseListener = pauseSIPListener;
        this.linkToGoalListener = linkToGoalListener;
        this.page = page;
    }

    /**
     * Implemented by the host to perform cancellations and mandate shifts. dialogConfirm calls the
     * three cancel methods once the user confirms, and the nested SIP adapter's mandate-shift
     * choice is forwarded to onMandateShiftSelected unchanged.
     */
    public interface SIPDetail_ItemAdapterListener {
        void onCancelSip(String folioNo, String schemeCode, String amcCode, String isin, String nextInstallmentDate, ActiveSIPList objects);

        void onCancelStp(String folioNo, String schemeCode, String amcCode, String isin, String nextInstallmentDate, ActiveSTPList objects);

        void onCancelSwp(String folioNo, String schemeCode, String amcCode, String isin, String nextInstallmentDate, ActiveSWPList objects);

        void onMandateShiftSelected(InvestmentSummarylist investList, ActiveSIPList sipObj);

    }

    /**
     * Looks up every view of the card layout once per inflation. Several fields are null-checked
     * before use, because the layout may lack them: tv_link_to_goal, share_investment_btn, llPdf,
     * ll_nav_history, layout_view_transaction and the txt_active_* tabs.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        CustomRobotoBoldTextView tv_name;
        ImageView share_investment_btn;

        LinearLayout llPdf, llPdf_product_notes, ll_nav_history, ll_pausecancel_sip, ll_item_sip_pause, ll_item_sip_cancelsip, ll_cancel_swp, ll_item_sip_cancelswp,
                ll_cancel_stp, ll_item_sip_cancelstp, layout_no_active_, layout_view_transaction, ll_req_rts_statement, ll_container_btns, layout_sell;

        LinearLayout switch_layout, buy_more_layout, stp_layout, swp_layout, instant_reedme_layout;

        CustomRobotoRegularTextView  tv_equity_type, txt_folio_number, tv_units_date, tv_units, tv_units_val, tv_average_purchase_amount,
                tv_bought_at_val, tv_currentvalue_val, returnvalue, tv_returnvalue_val,
                tv_realized_gain, tv_unrealized_gain, tv_dividends_paid, txt_active_sip, txt_active_swp, txt_active_stp;

        CustomRobotoBoldTextView tv_total_profit;
        RecyclerView list_item;

        LinearLayout ll_sip, layout_transaction_list, ll_gain_root, ll_folio_units, ll_avg_purchase_price, layout_see_transaction, ll_free_units;

        CustomRobotoRegularTextView txt_sell, txt_switch, txt_buy_more, txt_stp, txt_swp, txt_instant_reedme, tv_item_sip_cancelsip, tvFreeUnits, tvFreeUnitsVal,
                tv_link_to_goal;

        public MyViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            share_investment_btn = view.findViewById(R.id.share_investment_btn);
            llPdf = view.findViewById(R.id.llPdf);
            ll_nav_history = view.findViewById(R.id.ll_nav_history);
            ll_pausecancel_sip = view.findViewById(R.id.ll_pausecancel_sip);
            ll_item_sip_pause = view.findViewById(R.id.ll_item_sip_pause);
            ll_item_sip_cancelsip = view.findViewById(R.id.ll_item_sip_cancelsip);
            ll_cancel_swp = view.findViewById(R.id.ll_cancel_swp);
            ll_item_sip_cancelswp = view.findViewById(R.id.ll_item_sip_cancelswp);
            ll_cancel_stp = view.findViewById(R.id.ll_cancel_stp);
            ll_item_sip_cancelstp = view.findViewById(R.id.ll_item_sip_cancelstp);
            layout_no_active_ = view.findViewById(R.id.layout_no_active_);
            layout_view_transaction = view.findViewById(R.id.layout_view_transaction);
            ll_req_rts_statement = view.findViewById(R.id.ll_req_rts_statement);
            ll_container_btns = view.findViewById(R.id.ll_container_btns);
            layout_sell = view.findViewById(R.id.layout_sell);

            switch_layout = view.findViewById(R.id.switch_layout);
            buy_more_layout = view.findViewById(R.id.buy_more_layout);
            stp_layout = view.findViewById(R.id.stp_layout);
            swp_layout = view.findViewById(R.id.swp_layout);
            instant_reedme_layout = view.findViewById(R.id.instant_reedme_layout);

            tv_equity_type = view.findViewById(R.id.tv_equity_type);
            txt_folio_number = view.findViewById(R.id.txt_folio_number);
            tv_units_date = view.findViewById(R.id.tv_units_date);
            tv_units = view.findViewById(R.id.tv_units);
            tv_units_val = view.findViewById(R.id.tv_units_val);
            tv_average_purchase_amount = view.findViewById(R.id.tv_average_purchase_amount);
            tv_bought_at_val = view.findViewById(R.id.tv_bought_at_val);
            tv_currentvalue_val = view.findViewById(R.id.tv_currentvalue_val);
            returnvalue = view.findViewById(R.id.returnvalue);
            tv_returnvalue_val = view.findViewById(R.id.tv_returnvalue_val);
            tv_realized_gain = view.findViewById(R.id.tv_realized_gain);
            tv_unrealized_gain = view.findViewById(R.id.tv_unrealized_gain);
            tv_dividends_paid = view.findViewById(R.id.tv_dividends_paid);
            tv_total_profit = view.findViewById(R.id.tv_total_profit);
            txt_active_sip = view.findViewById(R.id.txt_active_sip);
            txt_active_swp = view.findViewById(R.id.txt_active_swp);
            txt_active_stp = view.findViewById(R.id.txt_active_stp);
            list_item = view.findViewById(R.id.list_item);
            ll_sip = view.findViewById(R.id.ll_sip);
            layout_transaction_list = view.findViewById(R.id.layout_transaction_list);
            txt_sell = view.findViewById(R.id.txt_sell);
            txt_switch = view.findViewById(R.id.txt_switch);
            txt_buy_more = view.findViewById(R.id.txt_buy_more);
            txt_stp = view.findViewById(R.id.txt_stp);
            txt_swp = view.findViewById(R.id.txt_swp);
            txt_instant_reedme = view.findViewById(R.id.txt_instant_reedme);
            ll_gain_root = view.findViewById(R.id.ll_gain_root);
            ll_folio_units = view.findViewById(R.id.ll_folio_units);
            ll_avg_purchase_price = view.findViewById(R.id.ll_avg_purchase_price);
            layout_see_transaction = view.findViewById(R.id.layout_see_transaction);
            tv_item_sip_cancelsip = view.findViewById(R.id.tv_item_sip_cancelsip);
            ll_free_units = view.findViewById(R.id.ll_free_units);
            tvFreeUnits = view.findViewById(R.id.tv_free_units);
            tvFreeUnitsVal = view.findViewById(R.id.tv_free_units_val);
            tv_link_to_goal = view.findViewById(R.id.tv_link_to_goal);
            llPdf_product_notes = view.findViewById(R.id.llPdf_product_notes);
        }
    }


    /**
     * Returns the position as the id, so ids are not tied to the items and change when rows move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the position as the view type, so RecyclerView reuses a holder only for the same
     * position. Each distinct position gets its own freshly inflated card.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Replaces both the flag and the list, then rebinds everything. Rows keep their expanded state
     * only through each item's shown flag, not through the views.
     */
    public void refresh(boolean flag, ArrayList<InvestmentSummarylist> dataList) {
        zero_folio = flag;
        this.dataList = dataList;
        notifyDataSetChanged();

    }

    /**
     * Binds only rows whose units are non-null. For a null-unit row nothing is set, and the holder
     * keeps whatever it showed before. The zero_folio branch decides the SIP section's visibility
     * before setUi fills the rest.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {
            final InvestmentSummarylist investments = dataList.get(position);


            // With zero_folio true, a row with units 0.0 shows ll_sip and a row with 3.5 units
            // hides it. With zero_folio false the two results swap. The comparison unboxes the
            // units value, which is why the null check comes first.
            if (zero_folio) {
                if (investments.getUnits() != null) {
                    // Units are written here and again inside setUi, with the same two-decimal
                    // format.
                    holder.tv_units.setText(df.format(investments.getUnits()));
                    if (investments.getUnits() == 0) {
                        holder.ll_sip.setVisibility(View.VISIBLE);
                    } else {
                        holder.ll_sip.setVisibility(View.GONE);
                    }
                    setUi(holder, position, investments);


                }
            } else {
                if (investments.getUnits() != null) {
                    holder.tv_units.setText(df.format(investments.getUnits()));
                    if (investments.getUnits() == 0) {
                        holder.ll_sip.setVisibility(View.GONE);
                    } else {
                        holder.ll_sip.setVisibility(View.VISIBLE);
                    }
                    setUi(holder, position, investments);


                }
            }
        } catch (Exception e) {
            // Any exception while binding is only printed. The card may then be left half filled,
            // with no message to the user.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView shows nothing instead of failing before
        // refresh supplies data.
        if (dataList != null) {
            return dataList.size();
        } else {
            return 0;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the item view to the parent itself. The
        // parent is still passed so the layout's own layout params are kept.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_investment_list, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Starts by collapsing the detail sections, then restores the transaction list from the item's
     * shown flag. After that it fills each value whose getter is non-null, wires the header
     * actions, and finally hands off to setExpandUi. A null field leaves the view's previous text
     * in place.
     */
    private void setUi(final MyViewHolder holder, final int position, final InvestmentSummarylist investments) {

        try {
            // Only layout_transaction_list follows the stored flag on bind. The gain, folio-unit,
            // average-price and free-unit rows start hidden on every bind and open again only
            // through the see-transaction toggle.
            holder.ll_gain_root.setVisibility(View.GONE);
            holder.ll_folio_units.setVisibility(View.GONE);

            holder.ll_avg_purchase_price.setVisibility(View.GONE);
            holder.ll_free_units.setVisibility(View.GONE);
            if (investments.isShown()) {
                holder.layout_transaction_list.setVisibility(View.VISIBLE);
            } else {
                holder.layout_transaction_list.setVisibility(View.GONE);
            }

            try {
                // The link text shows only on page 1, and only when the message is non-empty and a
                // link flag exists. On page 1 with an empty message, the view's visibility is not
                // touched here.
                if (page == 1) {
                    if (investments.getLinkToGoalMessage() != null && !TextUtils.isEmpty(investments.getLinkToGoalMessage())) {
                        if (holder.tv_link_to_goal != null) {
                            if (investments.getLinkToGoalFlag() != null) {
                                holder.tv_link_to_goal.setVisibility(View.VISIBLE);
                                holder.tv_link_to_goal.setText(investments.getLinkToGoalMessage());
                                holder.tv_link_to_goal.setTextColor(Utility.getColor_FromTheme_AttrValue(mActivity, R.attr.theme_GreenColor_1));
                                holder.tv_link_to_goal.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The flag is read again at tap time. "0" asks the
                                        // listener to link this scheme and folio, passing the card
                                        // position and the current zero_folio. "1" opens the goal
                                        // details screen for the item's GoalId. Any other value
                                        // does nothing.
                                        if (investments.getLinkToGoalFlag().equalsIgnoreCase("0")) {
                                            linkToGoalListener.linktoGoal(investments.getRTASchemeCode(), investments.getFolioNo(), position, zero_folio);
                                        } else if (investments.getLinkToGoalFlag().equalsIgnoreCase("1")) {
                                            if (mActivity != null) {
                                                Intent goalIntent = new Intent(mActivity, GoalBasedTrackingDetailsActivity.class);
                                                goalIntent.putExtra("GoalId", investments.getGoalID());
                                                mActivity.startActivity(goalIntent);
                                            }
                                        }
                                    }
                                });
                            } else {
                                holder.tv_link_to_goal.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    if (holder.tv_link_to_goal != null) {
                        holder.tv_link_to_goal.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The toggle decides from the view's isShown(), which is true only when the list and
            // all its ancestors are visible, not from the model flag. It then writes the choice
            // into the item so a later rebind reopens the list.
            holder.layout_see_transaction.setOnClickListener(view -> {
                if (holder.layout_transaction_list.isShown()) {
                    investments.setShown(false);
                    holder.layout_transaction_list.setVisibility(View.GONE);
                    holder.ll_gain_root.setVisibility(View.GONE);
                    holder.ll_folio_units.setVisibility(View.GONE);
                    holder.ll_avg_purchase_price.setVisibility(View.GONE);
                    holder.ll_free_units.setVisibility(View.GONE);

                } else {
                    investments.setShown(true);
                    holder.layout_transaction_list.setVisibility(View.VISIBLE);
                    holder.ll_gain_root.setVisibility(View.VISIBLE);
                    holder.ll_folio_units.setVisibility(View.VISIBLE);
                    holder.ll_avg_purchase_price.setVisibility(View.VISIBLE);
                    // The free-units row opens only when both free units and their value exist,
                    // the same condition used when their text is filled in.
                    if (investments.getFreeUnits() != null && investments.getFreeUnitsValue() != null)
                        holder.ll_free_units.setVisibility(View.VISIBLE);


                    // Scrolls to this card 200 ms after expanding, when the newly visible sections
                    // have had time to lay out, so the opened card is brought into view. The
                    // runnable goes to a Handler on the current thread's looper.
                    new Handler().postDelayed(() -> {
                        if (recyclerView != null) {
                            Objects.requireNonNull(recyclerView.getLayoutManager()).scrollToPosition(position);
                        }
                    }, 200);

                }
            });

            // Each text field is written only when its getter returns non-null. On a reused
            // holder, a null leaves the older text visible.
            if (investments.getSchemeName() != null) {
                holder.tv_name.setText(investments.getSchemeName());
            }
            if (investments.getSchemeCategoryType() != null) {
                holder.tv_equity_type.setText(investments.getSchemeCategoryType());
            }
            if (investments.getFolioNo() != null) {
                holder.txt_folio_number.setText(investments.getFolioNo());
                // Tapping the folio number hands the whole item to the listener, not just the
                // folio string.
                holder.txt_folio_number.setOnClickListener(v -> {
                    transactionHistoryListener.folioInfo(investments);
                });
            }
            if (investments.getUnits() != null) {
                holder.tv_units.setText(df.format(investments.getUnits()));
            }
            if (investments.getNAV() != null) {
                // NAV is formatted twice. fourDecimalFormat rounds it to four decimals, then numberFormat
                // keeps at most three fraction digits and drops trailing zeros. For example,
                // 1234.56789 becomes "1234.5679" and then "1,234.568", and 10.5 becomes "10.5".
                String roundedNav = fourDecimalFormat.format(investments.getNAV());
                String format = mActivity.getResources().getString(R.string.rs) + " " + numberFormat.format(new BigDecimal(roundedNav));
                holder.tv_units_val.setText(format);
            }

            if (investments.getAveragePurchaseAmount() != null) {
                // Average purchase amount goes through BigDecimal before formatting, so
                // numberFormat trims it to at most three fraction digits with grouping.
                String format = mActivity.getResources().getString(R.string.rs) + " " + numberFormat.format(new BigDecimal(investments.getAveragePurchaseAmount()));
                holder.tv_average_purchase_amount.setText(format);
            }

            if (investments.getTotalInvestment() != null) {
                // intValue() drops the fraction toward zero before formatting. For example,
                // 12345.99 shows as the currency symbol followed by "12,345", and -2.7 becomes -2.
                String format = mActivity.getResources().getString(R.string.rs) + " " + numberFormat.format(investments.getTotalInvestment().intValue());
                holder.tv_bought_at_val.setText(format);
            }
            if (investments.getCurrentTotalValue() != null) {
                // Same whole-number truncation as total investment: the current value never shows
                // paise.
                String format = mActivity.getResources().getString(R.string.rs) + " " + numberFormat.format(investments.getCurrentTotalValue().intValue());
                holder.tv_currentvalue_val.setText(format);
            }
            if (investments.getRealisedGain() != null) {
                // Realised and unrealised gain, dividend payout and total profit keep up to three
                // fraction digits, because they go through BigDecimal and numberFormat instead of
                // intValue().
                String format = mActivity.getResources().getString(R.string.rs) + " " + numberFormat.format(new BigDecimal(investments.getRealisedGain()));
                holder.tv_realized_gain.setText(format);
            }
            if (investments.getUnrealisedGain() != null) {
                String format = mActivity.getResources().getString(R.string.rs) + " " + numberFormat.format(new BigDecimal(investments.getUnrealisedGain()));
                holder.tv_unrealized_gain.setText(format);
            }
            if (investments.getDividendPayout() != null) {
                String format = mActivity.getResources().getString(R.string.rs) + " " + numberFormat.format(new BigDecimal(investments.getDividendPayout()));
                holder.tv_dividends_paid.setText(format);
            }
            if (investments.getTotalProfit() != null) {
                String format = mActivity.getResources().getString(R.string.rs) + " " + numberFormat.format(new BigDecimal(investments.getTotalProfit()));
                holder.tv_total_profit.setText(format);
            }

            // Both values must be present, or the free-unit texts are left unchanged. The value is
            // formatted directly, without the BigDecimal step the other money fields use.
            if (investments.getFreeUnits() != null && investments.getFreeUnitsValue() != null) {
                holder.tvFreeUnits.setText(df.format(investments.getFreeUnits()));
                String format = mActivity.getResources().getString(R.string.rs) + " " + numberFormat.format((investments.getFreeUnitsValue()));
                holder.tvFreeUnitsVal.setText(format);
            }

            if (investments.getAbsoluteReturn() != null) {
                // A value counts as negative when its string form contains "-". For example,
                // -3.456 formats as "-3.46" and shows as "3.46%" with the orange arrow. -0.004
                // also takes this branch and shows "0.00%" in the orange style.
                if (String.valueOf(investments.getAbsoluteReturn()).contains("-")) {
                    holder.returnvalue.setText(TextUtils.isEmpty(investments.getAbsoluteReturn() + "") ? "" : df.format(investments.getAbsoluteReturn()).replaceAll("-", "") + "%");
                    holder.returnvalue.setTextColor(Color.parseColor("#C7080F"));
                    holder.returnvalue.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity, R.drawable.orange_arrow), null, null, null);
                } else {
                    // When the value prints as "0.00", nothing is set on the view, so it keeps the
                    // text, colour and arrow it already had.
                    if (df.format(investments.getAbsoluteReturn()).equalsIgnoreCase("0.00") || df.format(investments.getAbsoluteReturn()).equalsIgnoreCase("0")) {
                        Utils.showLog("Transaction_header_AbsoluteValue_%", "Dash-");
                    } else {
                        holder.returnvalue.setText(investments.getAbsoluteReturn() == null ? "" : df.format(investments.getAbsoluteReturn()) + "%");
                        holder.returnvalue.setTextColor(Color.parseColor("#0C9A21"));
                        holder.returnvalue.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity, R.drawable.green_arrow), null, null, null);
                    }
                }
            } else {
                // A missing absolute return shows a single dash in the same colour and arrow used
                // for losses.
                holder.returnvalue.setText("-");
                holder.returnvalue.setTextColor(Color.parseColor("#C7080F"));
                holder.returnvalue.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity, R.drawable.orange_arrow), null, null, null);
            }

            // XIRR follows the same display rules as absolute return: minus stripped for
            // negatives, no change for a value that prints as zero, and "-" in the orange style for null.
            if (investments.getxIRR() != null) {
                if (String.valueOf(investments.getxIRR()).contains("-")) {
                    holder.tv_returnvalue_val.setText(TextUtils.isEmpty(investments.getxIRR() + "") ? "" : df.format(investments.getxIRR()).replaceAll("-", "") + "%");
                    holder.tv_returnvalue_val.setTextColor(Color.parseColor("#C7080F"));
                    holder.tv_returnvalue_val.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity, R.drawable.orange_arrow), null, null, null);
                } else {
                    if (df.format(investments.getxIRR()).equalsIgnoreCase("0.00") || df.format(investments.getxIRR()).equalsIgnoreCase("0")) {
                        Utils.showLog("Transaction_header_XIRR_%", "Dash-");
                    } else {
                        holder.tv_returnvalue_val.setText(investments.getxIRR() == null ? "" : df.format(investments.getxIRR()) + "%");
                        holder.tv_returnvalue_val.setTextColor(Color.parseColor("#0C9A21"));
                        holder.tv_returnvalue_val.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity, R.drawable.green_arrow), null, null, null);
                    }
                }
            } else {
                holder.tv_returnvalue_val.setText("-");
                holder.tv_returnvalue_val.setTextColor(Color.parseColor("#C7080F"));
                holder.tv_returnvalue_val.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity, R.drawable.orange_arrow), null, null, null);
            }
            // Skips null, empty and the literal text "null". For a value with a time part, only
            // the text before the first "T" is passed to Utility.changeDate for display.
            if (investments.getNAV_Date() != null && !investments.getNAV_Date().equals("") && !investments.getNAV_Date().equalsIgnoreCase("null"))
                holder.tv_units_date.setText(Utility.changeDate(investments.getNAV_Date().split("T")[0]));
            // The share button is optional in the layout. When present, it gets a share icon from
            // Utility.setFlavor_ShareIcon and a tap handler that builds the link request.
            if (holder.share_investment_btn != null) {

                Utility.setFlavor_ShareIcon(holder.share_investment_btn);

                // The share request carries the user's uid, referral code, scheme code and ISIN.
                // It goes to the listener as the JSON string returned by toJson().
                holder.share_investment_btn.setOnClickListener(v -> {
                    // A new Gson instance per tap serialises the request object. The uid and
                    // referral code are read from shared preferences at tap time, not at bind
                    // time.
                    Gson gson = new Gson();
                    ContentBasedLinkrequest contentBasedLinkrequest = new ContentBasedLinkrequest();
                    contentBasedLinkrequest.setUid(SharedPrefrenceDataMethods.getUserUid("Get User Uid Code", mActivity));
                    contentBasedLinkrequest.setContentBasedReferralTypeId("" + 3);
                    contentBasedLinkrequest.setActionName("BuyBuildWealthInvestment");
                    contentBasedLinkrequest.setReferralCode(SharedPrefrenceDataMethods.getReferralCode("Referral Code", mActivity));
                    contentBasedLinkrequest.setSchemeCode(investments.getRTASchemeCode());
                    contentBasedLinkrequest.setISIN(investments.getiSIN());
                    String jsonObject = gson.toJson(contentBasedLinkrequest);
                    transactionHistoryListener.generateContentBasedLink(jsonObject);
                });
            }

            if (holder.llPdf != null) {
                holder.llPdf.setOnClickListener(view -> {
                    // Only the AMC code comes from the item. The remaining arguments to
                    // downloadForm are fixed for this button.
                    transactionHistoryListener.downloadForm(null, investments.getaMCCode(), null, null, true, 12);
                });
            }
            // The product-notes button shows only when the flag equals "1", ignoring case. A null,
            // empty or other flag hides it, so a reused holder does not keep an earlier row's
            // button.
            if (investments.getProductNoteFlag() != null && !TextUtils.isEmpty(investments.getProductNoteFlag())) {
                if (investments.getProductNoteFlag().equalsIgnoreCase("1")) {
                    holder.llPdf_product_notes.setVisibility(View.VISIBLE);

                    holder.llPdf_product_notes.setOnClickListener(view -> {
                        transactionHistoryListener.downloadProductNotes(investments.getRTASchemeCode());
                    });

                } else {
                    holder.llPdf_product_notes.setVisibility(View.GONE);
                }
            } else {
                holder.llPdf_product_notes.setVisibility(View.GONE);
            }
            if (holder.ll_nav_history != null) {
                // Opens the NAV history screen with the scheme name and RTA scheme code as extras
                // under the keys SCHEME_NAME and SCHEME_CODE.
                holder.ll_nav_history.setOnClickListener(v -> {
                    Intent navHistoryIntent = new Intent(mActivity, NavHistory_Graph.class);
                    navHistoryIntent.putExtra("SCHEME_NAME", investments.getSchemeName());
                    navHistoryIntent.putExtra("SCHEME_CODE", investments.getRTASchemeCode());
                    mActivity.startActivity(navHistoryIntent);
                });
            }

            // The nested active-plan list and the transaction buttons are set up last, after the
            // header values.
            setExpandUi(holder, position, investments);

        } catch (Exception ex) {
            // Failures anywhere in setUi are printed and swallowed, so setExpandUi is skipped if
            // an earlier step throws.
            ex.printStackTrace();
        }
    }

    /**
     * Resets the plan tabs so SIP is selected, then fills the nested list with the item's active
     * SIPs or shows the empty placeholder. Next it wires the SIP, SWP and STP tabs to rebuild the
     * nested adapter for their own list. Last come the statement, view-history and transaction
     * buttons, each gated on the item's flags.
     */
    private void setExpandUi(MyViewHolder redeemHolder, int position, InvestmentSummarylist investList) {

        try {

            // The SIP tab is highlighted on every bind because the SIP list is what the nested
            // list shows by default, whichever tab was chosen before.
            if (redeemHolder.txt_active_sip != null) {
                redeemHolder.txt_active_sip.setBackgroundColor(ContextCompat.getColor(mActivity, (R.color.color_0050a1)));
            }

            if (redeemHolder.txt_active_swp != null) {
                redeemHolder.txt_active_swp.setBackgroundColor(ContextCompat.getColor(mActivity, (R.color.color_898989)));
            }
            if (redeemHolder.txt_active_stp != null) {
                redeemHolder.txt_active_stp.setBackgroundColor(ContextCompat.getColor(mActivity, (R.color.color_898989)));
            }

            // Tapping the gain area behaves exactly like tapping the see-transaction header, so it
            // toggles the expanded sections.
            redeemHolder.ll_gain_root.setOnClickListener(v -> {
                redeemHolder.layout_see_transaction.performClick();
            });

            // A first vertical layout manager is set so list_item always has one. The SIP branch
            // below replaces it with one whose auto-measure is off.
            redeemHolder.list_item.setHasFixedSize(true);
            redeemHolder.list_item.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
            Objects.requireNonNull(redeemHolder.list_item.getLayoutManager()).setAutoMeasureEnabled(true);


            // Decorations stay on list_item until removed, so a rebound holder keeps its one.
            RecyclerViewDecorativePackage listItemDecoration = new RecyclerViewDecorativePackage(mActivity);
            if (redeemHolder.list_item.getItemDecorationCount() == 0)
            redeemHolder.list_item.addItemDecoration(listItemDecoration);

            // A new nested adapter is built on every bind and on every SIP tab tap. Nested
            // scrolling is turned off so the outer list handles the scrolling, and up to 20 row
            // views are cached.
            if (investList.getActiveSIPList() != null && investList.getActiveSIPList().size() > 0) {
                redeemHolder.list_item.setVisibility(View.VISIBLE);
                redeemHolder.layout_no_active_.setVisibility(View.GONE);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
                mLayoutManager.setAutoMeasureEnabled(false);
                redeemHolder.list_item.setLayoutManager(mLayoutManager);
                redeemHolder.list_item.setNestedScrollingEnabled(false);
                redeemHolder.list_item.setHasFixedSize(true);
                redeemHolder.list_item.setItemViewCacheSize(20);
                // In the SIP tab only the cancel/pause callback and the mandate shift do anything.
                // Cancel/pause opens dialogConfirm with the generic cancel message and the
                // caller's flag and position. The SWP and STP callbacks are empty here.
                ActiveRecyclerInvestmentAdapter activeRecyclerAdapter = new ActiveRecyclerInvestmentAdapter(mActivity, investList.getActiveSIPList(), investList, clientCreationBean,
                        new ActiveSIPCancelListner() {

                            @Override
                            public void callCancelPauseSip(Context mContext, String folio_no, String RTASchemeCode, String amcCode, String iSIN, InvestmentSummarylist investment,
                                                           boolean isOnlyCancel, int flag, String cancelSipDate, int position) {

                                dialogConfirm(mContext, mContext.getString(R.string.txt_cancel_msg), folio_no, RTASchemeCode, amcCode, iSIN, investment, isOnlyCancel, flag, cancelSipDate, position);
                            }

                            @Override
                            public void callCancelSWP(String folio_no, String amcCode, String RTASchemeCode, String iSIN, String cancelSipDate, int position) {

                            }

                            @Override
                            public void callCancelSTP(String folio_no, String amcCode, String RTASchemeCode, String iSIN, String cancelStpDate, int position) {

                            }

                            @Override
                            public void onMandateShiftSelected(InvestmentSummarylist investList, ActiveSIPList sipObj) {
                                // The mandate-shift choice is forwarded unchanged to the host's
                                // listener.
                                mListener.onMandateShiftSelected(investList, sipObj);
                            }
                        });

                redeemHolder.list_item.setAdapter(activeRecyclerAdapter);
            } else {
                // With no active SIPs, the placeholder replaces the list and the pause/cancel area
                // is hidden.
                redeemHolder.list_item.setVisibility(View.GONE);
                redeemHolder.layout_no_active_.setVisibility(View.VISIBLE);
                redeemHolder.ll_pausecancel_sip.setVisibility(View.GONE);
            }


            // Re-highlights SIP and hides the SWP and STP cancel areas. It then repeats the
            // bind-time SIP setup, including a new layout manager and a new adapter for each tap.
            redeemHolder.txt_active_sip.setOnClickListener(v -> {
                redeemHolder.txt_active_sip.setBackgroundColor(ContextCompat.getColor(mActivity, (R.color.color_0050a1)));
                redeemHolder.txt_active_swp.setBackgroundColor(ContextCompat.getColor(mActivity, (R.color.color_898989)));
                redeemHolder.txt_active_stp.setBackgroundColor(ContextCompat.getColor(mActivity, (R.color.color_898989)));
                redeemHolder.ll_cancel_swp.setVisibility(View.GONE);
                redeemHolder.ll_cancel_stp.setVisibility(View.GONE);
                if (investList.getActiveSIPList() != null && investList.getActiveSIPList().size() > 0) {
                    redeemHolder.list_item.setVisibility(View.VISIBLE);
                    redeemHolder.layout_no_active_.setVisibility(View.GONE);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
                    mLayoutManager.setAutoMeasureEnabled(false);
                    redeemHolder.list_item.setLayoutManager(mLayoutManager);
                    redeemHolder.list_item.setNestedScrollingEnabled(false);
                    redeemHolder.list_item.setHasFixedSize(true);
                    redeemHolder.list_item.setItemViewCacheSize(20);
                    ActiveRecyclerInvestmentAdapter activeRecyclerAdapter = new ActiveRecyclerInvestmentAdapter(mActivity, investList.getActiveSIPList(), investList, clientCreationBean,
                            new ActiveSIPCancelListner() {

                                @Override
                                public void callCancelPauseSip(Context mContext, String folio_no, String RTASchemeCode, String amcCode, String iSIN, InvestmentSummarylist investment, boolean isOnlyCancel,
                                                               int flag, String cancelSipDate, int position) {

                                    dialogConfirm(mContext, mContext.getString(R.string.txt_cancel_msg), folio_no, RTASchemeCode, amcCode, iSIN, investment, isOnlyCancel, flag, cancelSipDate, position);
                                }

                                @Override
                                public void callCancelSWP(String folio_no, String amcCode, String RTASchemeCode, String iSIN, String cancelSipDate, int position) {

                                }

                                @Override
                                public void callCancelSTP(String folio_no, String amcCode, String RTASchemeCode, String iSIN, String cancelStpDate, int position) {

                                }

                                @Override
                                public void onMandateShiftSelected(InvestmentSummarylist investList, ActiveSIPList sipObj) {
                                    mListener.onMandateShiftSelected(investList, sipObj);
                                }
                            });

                    redeemHolder.list_item.setAdapter(activeRecyclerAdapter);
                } else {
                    redeemHolder.list_item.setVisibility(View.GONE);
                    redeemHolder.layout_no_active_.setVisibility(View.VISIBLE);
                    redeemHolder.ll_pausecancel_sip.setVisibility(View.GONE);
                }
            });

            // The SWP tab keeps whatever layout manager list_item already has and only swaps the
            // adapter. It hides the SIP pause/cancel and STP cancel areas first.
            redeemHolder.txt_active_swp.setOnClickListener(v -> {
                redeemHolder.ll_pausecancel_sip.setVisibility(View.GONE);
                redeemHolder.ll_cancel_stp.setVisibility(View.GONE);
                redeemHolder.txt_active_sip.setBackgroundColor(ContextCompat.getColor(mActivity, (R.color.color_898989)));
                redeemHolder.txt_active_swp.setBackgroundColor(ContextCompat.getColor(mActivity, (R.color.color_0050a1)));
                redeemHolder.txt_active_stp.setBackgroundColor(ContextCompat.getColor(mActivity, (R.color.color_898989)));
                if (investList.getActiveSWPList() != null && investList.getActiveSWPList().size() > 0) {
                    redeemHolder.list_item.setVisibility(View.VISIBLE);
                    redeemHolder.layout_no_active_.setVisibility(View.GONE);

                    ActiveRecyclerInvestmentAdapter swpAdapter = new ActiveRecyclerInvestmentAdapter(mActivity, investList.getActiveSWPList(), investList, clientCreationBean,
                            new ActiveSIPCancelListner() {
                                @Override
                                public void callCancelPauseSip(Context mContext, String folio_no, String RTASchemeCode, String amcCode, String iSIN, InvestmentSummarylist investment, boolean isOnlyCancel,
                                                               int flag, String cancelSipDate, int position) {

                                }

                                @Override
                                public void callCancelSWP(String folio_no, String RTASchemeCode, String amcCode, String iSIN, String cancelSipDate, int position) {
                                    try {
                                        // isOnlyCancel false sends dialogConfirm straight to its
                                        // plain yes/no layout. Flag 1 makes the confirm button
                                        // call onCancelSwp with the SWP at the given index. The
                                        // whole item is passed so the dialog can reach its SWP
                                        // list.
                                        dialogConfirm(mActivity, mActivity.getString(R.string.txt_cancel_swp_msg), folio_no, RTASchemeCode, amcCode, iSIN, investList, false, 1, cancelSipDate, position);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void callCancelSTP(String folio_no, String amcCode, String RTASchemeCode, String iSIN, String cancelSipDate, int position) {

                                }

                                @Override
                                public void onMandateShiftSelected(InvestmentSummarylist investList, ActiveSIPList sipObj) {

                                }
                            });
                    redeemHolder.list_item.setAdapter(swpAdapter);
                } else {
                    // With no SWPs, the placeholder shows and the SWP cancel area is hidden.
                    redeemHolder.list_item.setVisibility(View.GONE);
                    redeemHolder.layout_no_active_.setVisibility(View.VISIBLE);
                    redeemHolder.ll_cancel_swp.setVisibility(View.GONE);
                }
            });
            // The STP tab hides all three cancel areas and highlights itself before choosing
            // between the STP list and the placeholder.
            redeemHolder.txt_active_stp.setOnClickListener(v -> {
                redeemHolder.ll_pausecancel_sip.setVisibility(View.GONE);
                redeemHolder.ll_cancel_swp.setVisibility(View.GONE);
                redeemHolder.ll_cancel_stp.setVisibility(View.GONE);
                redeemHolder.txt_active_sip.setBackgroundColor(ContextCompat.getColor(mActivity, (R.color.color_898989)));
                redeemHolder.txt_active_swp.setBackgroundColor(ContextCompat.getColor(mActivity, (R.color.color_898989)));
                redeemHolder.txt_active_stp.setBackgroundColor(ContextCompat.getColor(mActivity, (R.color.color_0050a1)));
                if (investList.getActiveSTPList() != null && investList.getActiveSTPList().size() > 0) {
                    redeemHolder.list_item.setVisibility(View.VISIBLE);
                    redeemHolder.layout_no_active_.setVisibility(View.GONE);

                    ActiveRecyclerInvestmentAdapter stpAdapter = new ActiveRecyclerInvestmentAdapter(mActivity, investList.getActiveSTPList(), investList, clientCreationBean,
                            new ActiveSIPCancelListner() {

                                @Override
                                public void callCancelPauseSip(Context mContext, String folio_no, String RTASchemeCode, String amcCode, String iSIN, InvestmentSummarylist investment, boolean isOnlyCancel, int flag, String cancelSipDate, int position) {

                                }

                                @Override
                                public void callCancelSWP(String folio_no, String RTASchemeCode, String amcCode, String iSIN, String cancelSipDate, int position) {

                                }

                                @Override
                                public void callCancelSTP(String folio_no, String RTASchemeCode, String amcCode, String iSIN, String cancelSipDate, int position) {
                                    try {
                                        // Flag 2 makes the yes/no dialog's confirm call
                                        // onCancelStp with the STP at the given index of the
                                        // item's STP list.
                                        dialogConfirm(mActivity, mActivity.getString(R.string.txt_cancel_stp_msg), folio_no, RTASchemeCode, amcCode, iSIN, investList, false, 2, cancelSipDate, position);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onMandateShiftSelected(InvestmentSummarylist investList, ActiveSIPList sipObj) {

                                }
                            });
                    redeemHolder.list_item.setAdapter(stpAdapter);
                } else {
                    redeemHolder.list_item.setVisibility(View.GONE);
                    redeemHolder.layout_no_active_.setVisibility(View.VISIBLE);
                    redeemHolder.ll_cancel_stp.setVisibility(View.GONE);
                }
            });

            // Before asking the listener to open the history, collapses the transaction list and
            // clears the item's shown flag, so the card comes back closed.
            if (redeemHolder.layout_view_transaction != null) {
                redeemHolder.layout_view_transaction.setOnClickListener(v -> {
                    if (redeemHolder.layout_transaction_list != null) {
                        redeemHolder.layout_transaction_list.setVisibility(View.GONE);
                    }
                    investList.setShown(false);
                    transactionHistoryListener.transactionHistoryListener(investList, position);
                });
            }

            // Opens the statement dialog for this row's folio number only.
            redeemHolder.ll_req_rts_statement.setOnClickListener(v -> {
                rtaStatementDialog(investList.getFolioNo());
            });

            // When the redemption flag is "Y", a tap that passes the checks starts the sell flow.
            // Otherwise the same checks lead to the not-available message. Both branches set the
            // same text colour, so the button looks the same either way.
            if (!TextUtils.isEmpty(investList.getRedemptionAllowed()) && investList.getRedemptionAllowed().equalsIgnoreCase("Y")) {

                redeemHolder.txt_sell.setTextColor(ContextCompat.getColor(mActivity, (R.color.color_FFFFFF)));
                redeemHolder.txt_sell.setOnClickListener(v -> {

                    // Checks run in the same order for every transaction button that has this
                    // handler. An empty nominee status, or one other than "Verified" ignoring
                    // case, opens the profile prompt with the stored message. For login role 3, an
                    // expired result from Utility.checkARNExpiry shows the expiry message. Only
                    // after both checks does the action run.
                    if (TextUtils.isEmpty(SharedPrefrenceDataMethods.getNomineeAuthStatus("NOMINEE STATUS", mActivity))) {
                        Utility.dialogToNavigateProfile(mActivity, "", SharedPrefrenceDataMethods.getNomineeAuthMessage("NOMINEE MSG", mActivity));
                    } else if (!TextUtils.isEmpty(SharedPrefrenceDataMethods.getNomineeAuthStatus("NOMINEE STATUS", mActivity)) && !SharedPrefrenceDataMethods.getNomineeAuthStatus("NOMINEE STATUS", mActivity).equalsIgnoreCase("Verified")) {
                        Utility.dialogToNavigateProfile(mActivity, "", SharedPrefrenceDataMethods.getNomineeAuthMessage("NOMINEE MSG", mActivity));
                    } else {
                        if (SharedPrefrenceDataMethods.getLoginRole("LOGIN ROLE", mActivity) == 3) {
                            if (Utility.checkARNExpiry(mActivity)) {
                                Utility.showDialogValidation(mActivity, mActivity.getString(R.string.ARNExpired));
                            } else {
                                // Clearing the shown flag and hiding the list before handing off
                                // makes the card reopen collapsed when the user comes back.
                                investList.setShown(false);
                                redeemHolder.layout_transaction_list.setVisibility(View.GONE);
                                transactionHistoryListener.transactionSell(investList);
                            }
                        } else {
                            investList.setShown(false);
                            redeemHolder.layout_transaction_list.setVisibility(View.GONE);
                            transactionHistoryListener.transactionSell(investList);
                        }
                    }
                });
            } else {
                // Redemption not allowed: after the same checks, the tap only explains why, and
                // never calls transactionSell.
                redeemHolder.txt_sell.setTextColor(ContextCompat.getColor(mActivity, (R.color.color_FFFFFF)));
                redeemHolder.txt_sell.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(SharedPrefrenceDataMethods.getNomineeAuthStatus("NOMINEE STATUS", mActivity))) {
                        Utility.dialogToNavigateProfile(mActivity, "", SharedPrefrenceDataMethods.getNomineeAuthMessage("NOMINEE MSG", mActivity));
                    } else if (!TextUtils.isEmpty(SharedPrefrenceDataMethods.getNomineeAuthStatus("NOMINEE STATUS", mActivity)) && !SharedPrefrenceDataMethods.getNomineeAuthStatus("NOMINEE STATUS", mActivity).equalsIgnoreCase("Verified")) {
                        Utility.dialogToNavigateProfile(mActivity, "", SharedPrefrenceDataMethods.getNomineeAuthMessage("NOMINEE MSG", mActivity));
                    } else {
                        if (SharedPrefrenceDataMethods.getLoginRole("LOGIN ROLE", mActivity) == 3) {
                            if (Utility.checkARNExpiry(mActivity)) {
                                Utility.showDialogValidation(mActivity, mActivity.getString(R.string.ARNExpired));
                            } else {
                                // The server message's "<TRANSACTION>" marker is replaced with the
                                // action name. For example, "<TRANSACTION> not allowed" becomes
                                // "SELL not allowed". If the message is null or empty, a tap that
                                // passes the checks does nothing visible.
                                if (investList.getTransactionNAMessage() != null && !TextUtils.isEmpty(investList.getTransactionNAMessage()))
                                    Utility.showDialogValidation(mActivity, "" + investList.getTransactionNAMessage().replace("<TRANSACTION>", "SELL"));
                            }
                        } else {
                            if (investList.getTransactionNAMessage() != null && !TextUtils.isEmpty(investList.getTransactionNAMessage()))
                                Utility.showDialogValidation(mActivity, "" + investList.getTransactionNAMessage().replace("<TRANSACTION>", "SELL"));
                        }
                    }
                });
            }

            // Switch uses the same redemption flag as sell. On success it calls transactionSwitch,
            // otherwise it shows the message with "SWITCH" filled in.
            if (!TextUtils.isEmpty(investList.getRedemptionAllowed()) && investList.getRedemptionAllowed().equalsIgnoreCase("Y")) {

                redeemHolder.txt_switch.setTextColor(ContextCompat.getColor(mActivity, (R.color.color_FFFFFF)));
                redeemHolder.txt_switch.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(SharedPrefrenceDataMethods.getNomineeAuthStatus("NOMINEE STATUS", mActivity))) {
                        Utility.dialogToNavigateProfile(mActivity, "", SharedPrefrenceDataMethods.getNomineeAuthMessage("NOMINEE MSG", mActivity));
                    } else if (!TextUtils.isEmpty(SharedPrefrenceDataMethods.getNomineeAuthStatus("NOMINEE STATUS", mActivity)) && !SharedPrefrenceDataMethods.getNomineeAuthStatus("NOMINEE STATUS", mActivity).equalsIgnoreCase("Verified")) {
                        Utility.dialogToNavigateProfile(mActivity, "", SharedPrefrenceDataMethods.getNomineeAuthMessage("NOMINEE MSG", mActivity));
                    } else {
                        if (SharedPrefrenceDataMethods.getLoginRole("LOGIN ROLE", mActivity) == 3) {
                            if (Utility.checkARNExpiry(mActivity)) {
                                Utility.showDialogValidation(mActivity, mActivity.getString(R.string.ARNExpired));
                            } else {
                                investList.setShown(false);
                                redeemHolder.layout_transaction_list.setVisibility(View.GONE);
                                transactionHistoryListener.transactionSwitch(investList);
                            }
                        } else {
                            investList.setShown(false);
                            redeemHolder.layout_transaction_list.setVisibility(View.GONE);
                            transactionHistoryListener.transactionSwitch(investList);
                        }
                    }
                });
            } else {
                // Switch not allowed: the checks run, then only the not-available message can
                // appear.
                redeemHolder.txt_switch.setTextColor(ContextCompat.getColor(mActivity, (R.color.color_FFFFFF)));
                redeemHolder.txt_switch.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(SharedPrefrenceDataMethods.getNomineeAuthStatus("NOMINEE STATUS", mActivity))) {
                        Utility.dialogToNavigateProfile(mActivity, "", SharedPrefrenceDataMethods.getNomineeAuthMessage("NOMINEE MSG", mActivity));
                    } else if (!TextUtils.isEmpty(SharedPrefrenceDataMethods.getNomineeAuthStatus("NOMINEE STATUS", mActivity)) && !SharedPrefrenceDataMethods.getNomineeAuthStatus("NOMINEE STATUS", mActivity).equalsIgnoreCase("Verified")) {
                        Utility.dialogToNavigateProfile(mActivity, "", SharedPrefrenceDataMethods.getNomineeAuthMessage("NOMINEE MSG", mActivity));
                    } else {
                        if (SharedPrefrenceDataMethods.getLoginRole("LOGIN ROLE", mActivity) == 3) {
                            if (Utility.checkARNExpiry(mActivity)) {
                                Utility.showDialogValidation(mActivity, mActivity.getString(R.string.ARNExpired));
                            } else {
                                if (investList.getTransactionNAMessage() != null && !TextUtils.isEmpty(investList.getTransactionNAMessage()))
                                    Utility.showDialogValidation(mActivity, "" + investList.getTransactionNAMessage().replace("<TRANSACTION>", "SWITCH"));
                            }
                        } else {
                            if (investList.getTransactionNAMessage() != null && !TextUtils.isEmpty(investList.getTransactionNAMessage()))
                                Utility.showDialogValidation(mActivity, "" + investList.getTransactionNAMessage().replace("<TRANSACTION>", "SWITCH"));
                        }
                    }
                });
            }

            // Buy more is gated by the SIP flag, not by the redemption flag. On success it also
            // hides the gain section before calling the listener.
            if (!TextUtils.isEmpty(investList.getsIPFLAG()) && investList.getsIPFLAG().equalsIgnoreCase("Y")) {
                redeemHolder.txt_buy_more.setTextColor(ContextCompat.getColor(mActivity, (R.color.color_FFFFFF)));
                redeemHolder.txt_buy_more.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(SharedPrefrenceDataMethods.getNomineeAuthStatus("NOMINEE STATUS", mActivity))) {
                        Utility.dialogToNavigateProfile(mActivity, "", SharedPrefrenceDataMethods.getNomineeAuthMessage("NOMINEE MSG", mActivity));
                    } else if (!TextUtils.isEmpty(SharedPrefrenceDataMethods.getNomineeAuthStatus("NOMINEE STATUS", mActivity)) && !SharedPrefrenceDataMethods.getNomineeAuthStatus("NOMINEE STATUS", mActivity).equalsIgnoreCase("Verified")) {
                        Utility.dialogToNavigateProfile(mActivity, "", SharedPrefrenceDataMethods.getNomineeAuthMessage("NOMINEE MSG", mActivity));
                    } else {
                        if (SharedPrefrenceDataMethods.getLoginRole("LOGIN ROLE", mActivity) == 3) {
                            if (Utility.checkARNExpiry(mActivity)) {
                                Utility.showDialogValidation(mActivity, mActivity.getString(R.string.ARNExpired));
                            } else {
                                investList.setShown(false);
                                redeemHolder.ll_gain_root.setVisibility(View.GONE);
                                redeemHolder.layout_transaction_list.setVisibility(View.GONE);
                                transactionHistoryListener.transactionBuyMore(investList);
                            }
                        } else {
                            investList.setShown(false);
                            redeemHolder.ll_gain_root.setVisibility(View.GONE);
                            redeemHolder.layout_transaction_list.setVisibility(View.GONE);
                            transactionHistoryListener.transactionBuyMore(investList);
                        }
                    }
                });
            } else {
                // SIP flag not "Y": after the checks, the tap shows the message with "BUY MORE"
                // filled in, if one exists.
                redeemHolder.txt_buy_more.setTextColor(ContextCompat.getColor(mActivity, (R.color.color_FFFFFF)));
                redeemHolder.txt_buy_more.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(SharedPrefrenceDataMethods.getNomineeAuthStatus("NOMINEE STATUS", mActivity))) {
                        Utility.dialogToNavigateProfile(mActivity, "", SharedPrefrenceDataMethods.getNomineeAuthMessage("NOMINEE MSG", mActivity));
                    } else if (!TextUtils.isEmpty(SharedPrefrenceDataMethods.getNomineeAuthStatus("NOMINEE STATUS", mActivity)) && !SharedPrefrenceDataMethods.getNomineeAuthStatus("NOMINEE STATUS", mActivity).equalsIgnoreCase("Verified")) {
                        Utility.dialogToNavigateProfile(mActivity, "", SharedPrefrenceDataMethods.getNomineeAuthMessage("NOMINEE MSG", mActivity));
                    } else {
                        if (SharedPrefrenceDataMethods.getLoginRole("LOGIN ROLE", mActivity) == 3) {
                            if (Utility.checkARNExpiry(mActivity)) {
                                Utility.showDialogValidation(mActivity, mActivity.getString(R.string.ARNExpired));
                            } else {
                                if (investList.getTransactionNAMessage() != null && !TextUtils.isEmpty(investList.getTransactionNAMessage()))
                                    Utility.showDialogValidation(mActivity, "" + investList.getTransactionNAMessage().replace("<TRANSACTION>", "BUY MORE"));
                            }
                        } else {
                            if (investList.getTransactionNAMessage() != null && !TextUtils.isEmpty(investList.getTransactionNAMessage()))
                                Utility.showDialogValidation(mActivity, "" + investList.getTransactionNAMessage().replace("<TRANSACTION>", "BUY MORE"));
                        }
                    }
                });
            }

            // STP needs both the redemption flag and the STP flag to be "Y". If either is missing
            // or different, the not-available branch is used.
            if (!TextUtils.isEmpty(investList.getRedemptionAllowed()) && investList.getRedemptionAllowed().equalsIgnoreCase("Y") && !TextUtils.isEmpty(investList.getsTPFLAG()) && investList.getsTPFLAG().equalsIgnoreCase("Y")) {

                redeemHolder.txt_stp.setTextColor(ContextCompat.getColor(mActivity, (R.color.color_FFFFFF)));
                redeemHolder.txt_stp.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(SharedPrefrenceDataMethods.getNomineeAuthStatus("NOMINEE STATUS", mActivity))) {
                        Utility.dialogToNavigateProfile(mActivity, "", SharedPrefrenceDataMethods.getNomineeAuthMessage("NOMINEE MSG", mActivity));
                    } else if (!TextUtils.isEmpty(SharedPrefrenceDataMethods.getNomineeAuthStatus("NOMINEE STATUS", mActivity)) && !SharedPrefrenceDataMethods.getNomineeAuthStatus("NOMINEE STATUS", mActivity).equalsIgnoreCase("Verified")) {
                        Utility.dialogToNavigateProfile(mActivity, "", SharedPrefrenceDataMethods.getNomineeAuthMessage("NOMINEE MSG", mActivity));
                    } else {
                        if (SharedPrefrenceDataMethods.getLoginRole("LOGIN ROLE", mActivity) == 3) {
                            if (Utility.checkARNExpiry(mActivity)) {
                                Utility.showDialogValidation(mActivity, mActivity.getString(R.string.ARNExpired));
                            } else {
                                // A row is refused when a minimum is set and the current value is
                                // below it or missing. In that case the minimum-amount message is shown if it
                                // is non-empty; otherwise the tap does nothing. With no minimum
                                // set, the STP flow always starts.
                                if (investList.getMinSTPAmount() != null && (investList.getCurrentTotalValue() == null || investList.getCurrentTotalValue() < investList.getMinSTPAmount())) {
                                    if (investList.getMinSTPAmountMsg() != null && !TextUtils.isEmpty(investList.getMinSTPAmountMsg()))
                                        Utility.showDialogValidation(mActivity, (investList.getMinSTPAmountMsg()));
                                } else {
                                    investList.setShown(false);
                                    redeemHolder.ll_gain_root.setVisibility(View.GONE);
                                    redeemHolder.layout_transaction_list.setVisibility(View.GONE);
                                    transactionHistoryListener.stpTransaction(investList, position);
                                }
                            }
                        } else {
                            // Same minimum check as the role-3 branch. With a minimum of 500, a
                            // current value of 499.9 is refused while exactly 500 passes, because
                            // the comparison is strictly less-than.
                            if (investList.getMinSTPAmount() != null && (investList.getCurrentTotalValue() == null || investList.getCurrentTotalValue() < investList.getMinSTPAmount())) {
                                if (investList.getMinSTPAmountMsg() != null && !TextUtils.isEmpty(investList.getMinSTPAmountMsg()))
                                    Utility.showDialogValidation(mActivity, (investList.getMinSTPAmountMsg()));
                            } else {
                                investList.setShown(false);
                                redeemHolder.ll_gain_root.setVisibility(View.GONE);
                                redeemHolder.layout_transaction_list.setVisibility(View.GONE);
                                transactionHistoryListener.stpTransaction(investList, position);
                            }
                        }
                    }
                });
            } else {
                // STP not available: after the checks, the message is shown with "STP" filled in.
                redeemHolder.txt_stp.setTextColor(ContextCompat.getColor(mActivity, (R.color.color_FFFFFF)));
                redeemHolder.txt_stp.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(SharedPrefrenceDataMethods.getNomineeAuthStatus("NOMINEE STATUS", mActivity))) {
                        Utility.dialogToNavigateProfile(mActivity, "", SharedPrefrenceDataMethods.getNomineeAuthMessage("NOMINEE MSG", mActivity));
                    } else if (!TextUtils.isEmpty(SharedPrefrenceDataMethods.getNomineeAuthStatus("NOMINEE STATUS", mActivity)) && !SharedPrefrenceDataMethods.getNomineeAuthStatus("NOMINEE STATUS", mActivity).equalsIgnoreCase("Verified")) {
                        Utility.dialogToNavigateProfile(mActivity, "", SharedPrefrenceDataMethods.getNomineeAuthMessage("NOMINEE MSG", mActivity));
                    } else {
                        if (SharedPrefrenceDataMethods.getLoginRole("LOGIN ROLE", mActivity) == 3) {
                            if (Utility.checkARNExpiry(mActivity)) {
                                Utility.showDialogValidation(mActivity, mActivity.getString(R.string.ARNExpired));
                            } else {
                                if (investList.getTransactionNAMessage() != null && !TextUtils.isEmpty(investList.getTransactionNAMessage()))
                                    Utility.showDialogValidation(mActivity, "" + investList.getTransactionNAMessage().replace("<TRANSACTION>", "STP"));
                            }
                        } else {
                            if (investList.getTransactionNAMessage() != null && !TextUtils.isEmpty(investList.getTransactionNAMessage()))
                                Utility.showDialogValidation(mActivity, "" + investList.getTransactionNAMessage().replace("<TRANSACTION>", "STP"));
                        }
                    }
                });
            }
            // SWP needs both the redemption flag and the SWP flag. Otherwise the button is made
            // invisible and unclickable, and no new tap handler is set for it.
            if (!TextUtils.isEmpty(investList.getRedemptionAllowed()) && investList.getRedemptionAllowed().equalsIgnoreCase("Y") && !TextUtils.isEmpty(investList.getsWPFlag()) && investList.getsWPFlag().equalsIgnoreCase("Y")) {
                redeemHolder.txt_swp.setVisibility(View.VISIBLE);
                redeemHolder.txt_swp.setClickable(true);
                redeemHolder.txt_swp.setTextColor(ContextCompat.getColor(mActivity, (R.color.color_FFFFFF)));
                redeemHolder.txt_swp.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(SharedPrefrenceDataMethods.getNomineeAuthStatus("NOMINEE STATUS", mActivity))) {
                        Utility.dialogToNavigateProfile(mActivity, "", SharedPrefrenceDataMethods.getNomineeAuthMessage("NOMINEE MSG", mActivity));
                    } else if (!TextUtils.isEmpty(SharedPrefrenceDataMethods.getNomineeAuthStatus("NOMINEE STATUS", mActivity)) && !SharedPrefrenceDataMethods.getNomineeAuthStatus("NOMINEE STATUS", mActivity).equalsIgnoreCase("Verified")) {
                        Utility.dialogToNavigateProfile(mActivity, "", SharedPrefrenceDataMethods.getNomineeAuthMessage("NOMINEE MSG", mActivity));
                    } else {
                        if (SharedPrefrenceDataMethods.getLoginRole("LOGIN ROLE", mActivity) == 3) {
                            if (Utility.checkARNExpiry(mActivity)) {
                                Utility.showDialogValidation(mActivity, mActivity.getString(R.string.ARNExpired));
                            } else {
                                investList.setShown(false);
                                redeemHolder.layout_transaction_list.setVisibility(View.GONE);
                                transactionHistoryListener.swpTransaction(investList, position);
                            }
                        } else {
                            investList.setShown(false);
                            redeemHolder.layout_transaction_list.setVisibility(View.GONE);
                            transactionHistoryListener.swpTransaction(investList, position);
                        }
                    }
                });
            } else {
                // INVISIBLE rather than GONE keeps the button's space in the row, so the other
                // buttons do not shift position.
                redeemHolder.txt_swp.setVisibility(View.INVISIBLE);
                redeemHolder.txt_swp.setClickable(false);
            }

            // Instant redeem is shown and enabled only when its flag is "Y". Otherwise the layout
            // is invisible and the text disabled.
            if (!TextUtils.isEmpty(investList.getInstant_redeem_flag()) && investList.getInstant_redeem_flag().equalsIgnoreCase("Y")) {
                redeemHolder.instant_reedme_layout.setVisibility(View.VISIBLE);
                redeemHolder.txt_instant_reedme.setClickable(true);
                redeemHolder.txt_instant_reedme.setEnabled(true);

            } else {
                redeemHolder.instant_reedme_layout.setVisibility(View.INVISIBLE);
                redeemHolder.txt_instant_reedme.setClickable(false);
                redeemHolder.txt_instant_reedme.setEnabled(false);
            }

            // This handler is set whatever the flag. When the flag is not "Y" the view is
            // disabled, and a disabled view does not run its click listener on taps.
            redeemHolder.txt_instant_reedme.setOnClickListener(v -> {
                if (TextUtils.isEmpty(SharedPrefrenceDataMethods.getNomineeAuthStatus("NOMINEE STATUS", mActivity))) {
                    Utility.dialogToNavigateProfile(mActivity, "", SharedPrefrenceDataMethods.getNomineeAuthMessage("NOMINEE MSG", mActivity));
                } else if (!TextUtils.isEmpty(SharedPrefrenceDataMethods.getNomineeAuthStatus("NOMINEE STATUS", mActivity)) && !SharedPrefrenceDataMethods.getNomineeAuthStatus("NOMINEE STATUS", mActivity).equalsIgnoreCase("Verified")) {
                    Utility.dialogToNavigateProfile(mActivity, "", SharedPrefrenceDataMethods.getNomineeAuthMessage("NOMINEE MSG", mActivity));
                } else {
                    if (SharedPrefrenceDataMethods.getLoginRole("LOGIN ROLE", mActivity) == 3) {
                        if (Utility.checkARNExpiry(mActivity)) {
                            Utility.showDialogValidation(mActivity, mActivity.getString(R.string.ARNExpired));
                        } else {
                            investList.setShown(false);
                            redeemHolder.layout_transaction_list.setVisibility(View.GONE);
                            transactionHistoryListener.instantRedemption(investList, position);
                        }
                    } else {
                        investList.setShown(false);
                        redeemHolder.layout_transaction_list.setVisibility(View.GONE);
                        transactionHistoryListener.instantRedemption(investList, position);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The position indexes the active plan list that reported it, not the card. With isOnlyCancel
     * true, the SIP at that index must exist, and its pause and cancel strings are compared with
     * "true" ignoring case. Those two strings choose among the combined pause-and-cancel,
     * cancel-only and pause-only layouts. Any other case gets the plain confirm layout with the
     * given message.
     */
    private void dialogConfirm(Context mContext, String message, String folio_no, String RTASchemeCode, String amcCode, String iSIN, InvestmentSummarylist investList, boolean isOnlyCancel,
                               int FLAG, String date, int position) {
        // A fresh dialog per request. Nothing holds on to it after it is dismissed.
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_yes_no);
        // Back and outside taps do not close it. Only the cancel text or one of the action buttons
        // dismisses it.
        dialog.setCancelable(false);
        // A transparent window background lets the layout's own shape show, instead of the default
        // dialog frame.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final LinearLayout ll_yes_no = dialog.findViewById(R.id.ll_cancel_sip);
        final LinearLayout ll_both = dialog.findViewById(R.id.ll_both);
        TextView tvHeading = dialog.findViewById(R.id.tvheading);
        LinearLayout llPauseParent = dialog.findViewById(R.id.llPauseParent);
        Button btnCancelSIP = dialog.findViewById(R.id.btnCancelSIP);
        TextView tvCancel = dialog.findViewById(R.id.tvcanel);
        TextView tvSelectClient = dialog.findViewById(R.id.tvSelectClient);
        // The cancel text closes the dialog in every layout without calling any listener.
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        ExpandableHeightListView rviewInstallment = dialog.findViewById(R.id.rview_installment);
        rviewInstallment.setExpanded(true);
        // Pause-and-cancel layout: shows the pause choices and the cancel button together. Each
        // choice dismisses the dialog before calling its listener.
        if (isOnlyCancel && investList.getActiveSIPList().get(position).getPauseSIP().equalsIgnoreCase("true") &&
                investList.getActiveSIPList().get(position).getCancelSIP().equalsIgnoreCase("true")) {
            tvHeading.setText(mContext.getResources().getString(R.string.txt_pause_cancel_sip));
            llPauseParent.setVisibility(View.VISIBLE);
            btnCancelSIP.setVisibility(View.VISIBLE);
            final ArrayList<String> months = new ArrayList<>();
            // Builds the month choices from 1 to the maximum, inclusive. The loop starts at 0 but
            // skips it, so a maximum of 3 gives "1", "2", "3". With a maximum of 0 or less, no
            // adapter is set and the list stays empty.
            if (investList.getActiveSIPList().get(position).getMaximumPauseInstallments() > 0) {
                for (int i = 0; i <= investList.getActiveSIPList().get(position).getMaximumPauseInstallments(); i++) {
                    if (i > 0) {
                        months.add(String.valueOf(i));
                    }
                }
                InstallmentAdapter aa = new InstallmentAdapter(mContext, months);
                rviewInstallment.setAdapter(aa);
            }
            // Tapping row i sends that row's month count as a string, together with the SIP's
            // identifiers and date, to the pause listener. The size check ignores taps when no
            // choices were built.
            rviewInstallment.setOnItemClickListener((adapterView, view, i, l) -> {
                if (months.size() > 0) {
                    dialog.dismiss();
                    String month = months.get(i);
                    sipPauseListener.requestPauseSIPN(folio_no, RTASchemeCode, amcCode, iSIN, month, date);
                }
            });
            // Dispatches by FLAG. 0 cancels the SIP at the position (after checking the list is
            // non-empty), 1 the SWP, and 2 the STP. Any other value only closes the dialog.
            btnCancelSIP.setOnClickListener(view -> {
                dialog.dismiss();
                if (FLAG == 0) {
                    if (investList.getActiveSIPList().size() > 0) {
                        mListener.onCancelSip(folio_no, RTASchemeCode, amcCode, iSIN, date, investList.getActiveSIPList().get(position));
                    }
                } else if (FLAG == 1) {
                    mListener.onCancelSwp(folio_no, RTASchemeCode, amcCode, iSIN, date, investList.getActiveSWPList().get(position));
                } else if (FLAG == 2) {
                    mListener.onCancelStp(folio_no, RTASchemeCode, amcCode, iSIN, date, investList.getActiveSTPList().get(position));
                }
            });
        } else if (isOnlyCancel && investList.getActiveSIPList().size() > 0 && investList.getActiveSIPList().get(position).getCancelSIP().equalsIgnoreCase("true")) {
            // Cancel-only layout: the cancel button always calls onCancelSip, whatever FLAG is.
            // The list-size check runs before the index is read.
            tvHeading.setText(mContext.getResources().getString(R.string.txt_cancel_sip));
            llPauseParent.setVisibility(View.VISIBLE);
            tvSelectClient.setText(mContext.getResources().getString(R.string.new_cancel_sip));
            btnCancelSIP.setOnClickListener(view -> {
                dialog.dismiss();
                Utils.showLog("btnCancelSIP", " --> Yes");
                mListener.onCancelSip(folio_no, RTASchemeCode, amcCode, iSIN, date, investList.getActiveSIPList().get(position));
            });
        } else if (isOnlyCancel && investList.getActiveSIPList().size() > 0 && investList.getActiveSIPList().get(position).getPauseSIP().equalsIgnoreCase("true")) {
            // Pause-only layout: the cancel button is hidden, so the month list is the only action
            // besides closing.
            tvHeading.setText(mContext.getResources().getString(R.string.txt_pause_sip));
            btnCancelSIP.setVisibility(View.GONE);
            final ArrayList<String> months = new ArrayList<>();
            if (investList.getActiveSIPList().get(position).getMaximumPauseInstallments() > 0) {
                for (int i = 0; i <= investList.getActiveSIPList().get(position).getMaximumPauseInstallments(); i++) {
                    if (i > 0) {
                        months.add(String.valueOf(i));
                    }
                }
                InstallmentAdapter aa = new InstallmentAdapter(mContext, months);
                rviewInstallment.setAdapter(aa);
            }
            rviewInstallment.setOnItemClickListener((adapterView, view, i, l) -> {
                if (months.size() > 0) {
                    dialog.dismiss();
                    String month = months.get(i);
                    sipPauseListener.requestPauseSIPN(folio_no, RTASchemeCode, amcCode, iSIN, month, date);
                }
            });
        } else {
            // Plain yes/no layout, used for every SWP and STP cancel and whenever isOnlyCancel is
            // false. The message passed in becomes its title text.
            ll_yes_no.setVisibility(View.VISIBLE);
            ll_both.setVisibility(View.GONE);
            TextView txt = dialog.findViewById(R.id.title_text);
            txt.setText(message);
            Button Confirm_Button = dialog.findViewById(R.id.confirm_button);
            Confirm_Button.setOnClickListener(v -> {

                dialog.dismiss();
                // Same FLAG dispatch as the combined layout, except that the SIP branch has no
                // list-size check before reading the index.
                if (FLAG == 0) {
                    mListener.onCancelSip(folio_no, RTASchemeCode, amcCode, iSIN, date, investList.getActiveSIPList().get(position));
                } else if (FLAG == 1) {
                    mListener.onCancelSwp(folio_no, RTASchemeCode, amcCode, iSIN, date, investList.getActiveSWPList().get(position));
                } else if (FLAG == 2) {
                    mListener.onCancelStp(folio_no, RTASchemeCode, amcCode, iSIN, date, investList.getActiveSTPList().get(position));
                }
            });

            Button Cancel_Button = dialog.findViewById(R.id.cancel_button);
            Cancel_Button.setOnClickListener(v -> dialog.dismiss());
        }
        // The window is sized to fill the screen once the dialog is shown, and the transparent
        // background keeps the layout's own look.
        dialog.show();
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Prefills the range from three months ago to today, lets each end be picked from a date
     * picker, and on submit checks the fields, the network and the one-second tap window. It then
     * resolves the client and creator ids from the login role and passes the range to
     * genrateRtStatment.
     */
    private void rtaStatementDialog(String folio_no) {
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_holding_report);
        // The dialog can only be closed by its close text or by a submit that gets past the
        // checks.
        dialog.setCancelable(false);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        CustomRobotoRegularTextView tv_commission_header;
        CustomRobotoBoldTextView tv_close_dialog_commission;
        tv_commission_header = dialog.findViewById(R.id.tv_commission_header);
        tv_close_dialog_commission = dialog.findViewById(R.id.tv_close_dialog_commission);
        tv_commission_header.setText(mActivity.getResources().getString(R.string.rta_statement));
        tv_close_dialog_commission.setOnClickListener(view -> dialog.dismiss());
        CustomRobotoLightTextView btn_submit = dialog.findViewById(R.id.btn_submit);
        CustomRobotoRegularTextView edt_fromdate = dialog.findViewById(R.id.edt_fromdate);
        CustomRobotoRegularTextView edt_todate = dialog.findViewById(R.id.edt_todate);


        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        // Calendar is lenient, so the month may go below zero. Month index 1 minus 3 gives -2,
        // which becomes index 10 of the previous year. A day past the end of the target month
        // rolls into the following month.
        c.set(mYear, mMonth - 3, mDay);
        edt_fromdate.setText(dateFormatter.format(c.getTime()));

        final Calendar toDateCalendar = Calendar.getInstance();
        mYear = toDateCalendar.get(Calendar.YEAR);
        mMonth = toDateCalendar.get(Calendar.MONTH);
        mDay = toDateCalendar.get(Calendar.DAY_OF_MONTH);
        // Setting the same year, month and day keeps today's date. Only the date is formatted, so
        // the time of day left in the calendar has no effect.
        toDateCalendar.set(mYear, mMonth, mDay);
        edt_todate.setText(dateFormatter.format(toDateCalendar.getTime()));

        // The picker opens on today. The chosen date replaces the field text directly, with no
        // check against the other field.
        edt_fromdate.setOnClickListener(view -> {
            Calendar newCalendar = Calendar.getInstance();
            mYear = newCalendar.get(Calendar.YEAR);
            mMonth = newCalendar.get(Calendar.MONTH);
            mDay = newCalendar.get(Calendar.DAY_OF_MONTH);
            long now = newCalendar.getTimeInMillis();
            // Today's time in millis and -1L are passed to the picker as given. The callback
            // builds the same dd/MM/yyyy text as dateFormatter.
            CustomDatePicker mDatePickerFragment = new CustomDatePicker(mActivity, mYear, mMonth, mDay, -1L, now, (view1, year, monthOfYear, dayOfMonth) -> {
                String pickedDate;
                // The callback's month is zero-based, so it is increased first. Day 7 with month
                // index 8 becomes "07/09/" followed by the year, after single digits are padded
                // with a leading zero.
                monthOfYear++;
                String day = "" + dayOfMonth, month = "" + monthOfYear;
                if (day.length() == 1) {
                    day = "0" + day;
                }
                if (month.length() == 1) {
                    month = "0" + month;
                }
                pickedDate = day + "/" + month + "/" + year;
                edt_fromdate.setText(pickedDate);
            });
            // The picker is shown through the support fragment manager, so the activity passed to
            // the adapter must be an AppCompatActivity or this cast throws.
            mDatePickerFragment.show(((AppCompatActivity) mActivity).getSupportFragmentManager(), "Date Picker");
        });

        // The to-date field works the same way as the from-date field, with its own copy of the
        // picker callback.
        edt_todate.setOnClickListener(view -> {
            Calendar newCalendar = Calendar.getInstance();
            mYear = newCalendar.get(Calendar.YEAR);
            mMonth = newCalendar.get(Calendar.MONTH);
            mDay = newCalendar.get(Calendar.DAY_OF_MONTH);
            long now = newCalendar.getTimeInMillis();
            CustomDatePicker mDatePickerFragment = new CustomDatePicker(mActivity, mYear, mMonth, mDay, -1L, now, (view1, year, monthOfYear, dayOfMonth) -> {
                String pickedDate;
                monthOfYear++;
                String day = "" + dayOfMonth, month = "" + monthOfYear;
                if (day.length() == 1) {
                    day = "0" + day;
                }
                if (month.length() == 1) {
                    month = "0" + month;
                }
                pickedDate = day + "/" + month + "/" + year;
                edt_todate.setText(pickedDate);
            });
            mDatePickerFragment.show(((AppCompatActivity) mActivity).getSupportFragmentManager(), "Date Picker");
        });

        // Both fields start filled, so the empty checks matter only if the text is cleared
        // elsewhere. The range is sent exactly as shown in the two fields.
        btn_submit.setOnClickListener(view -> {


            if (TextUtils.isEmpty(edt_fromdate.getText().toString())) {
                Utility.showDialogValidation(mActivity, mActivity.getString(R.string.from_date1));
            } else if (TextUtils.isEmpty(edt_todate.getText().toString())) {
                Utility.showDialogValidation(mActivity, mActivity.getString(R.string.to_date1));
            } else {

                // Without a network connection, the tap does nothing and shows no message.
                if (Common.isNetworkAvailable(mActivity)) {
                    // ignore repeated taps within one second
                    if (buttonClick == 1) {
                        // Elapsed realtime is used because it does not jump when the wall clock
                        // changes. A tap 800 ms after the last accepted one is dropped, while one
                        // after 1000 ms goes through.
                        long result = (SystemClock.elapsedRealtime() - lastSubmitClickTime);
                        if (result < 1000) {
                            return;
                        }
                    } else {
                        buttonClick = 1;
                    }
                    // The time is stored only for accepted taps. The first tap ever is accepted
                    // without a time check. buttonClick and lastSubmitClickTime belong to the adapter,
                    // so the one-second window spans every dialog this adapter opens.
                    lastSubmitClickTime = SystemClock.elapsedRealtime();

                    // The dialog is dismissed before the request is made, so a slow listener call
                    // does not leave the form on screen.
                    if (view.getId() == R.id.btn_submit) {
                        dialog.dismiss();
                        String client_id = "";
                        String statementCreatedBy = "";
                        // These shared static fields in Constants are updated as a side effect,
                        // and code elsewhere that reads them sees the refreshed values.
                        Constants.GETSUBBROKERID = SharedPrefrenceDataMethods.getSubBrokerID("SubBrokerId", mActivity);

                        Constants.GETLOGINROLE = SharedPrefrenceDataMethods.getLoginRole("LOGIN ROLE", mActivity);
                        // Roles 2, 3 and 4 send the client code from clientCreationBean, with the
                        // stored sub-broker id as the creator. Role 5 sends the stored client code
                        // for both ids. Any other role sends two empty strings.
                        if (Constants.GETLOGINROLE == 3 || Constants.GETLOGINROLE == 4 || Constants.GETLOGINROLE == 2) {
                            client_id = clientCreationBean.getClientMasterMFD().getCLIENTCODE();
                            clientCreationBean.getClientMasterMFD().getCLIENTCODE();
                            SharedPrefrenceDataMethods.getSubBrokerName("SUBBROKER NAME", mActivity);
                            clientCreationBean.getClientMasterMFD().getCLIENTAPPNAME1();
                            statementCreatedBy = SharedPrefrenceDataMethods.getSubBrokerID("SubBrokerId", mActivity);
                        } else if (Constants.GETLOGINROLE == 5) {
                            // Role 5 takes its ids from shared preferences instead of
                            // clientCreationBean.
                            client_id = SharedPrefrenceDataMethods.getClientcode("Client Code", mActivity);
                            clientCreationBean.getClientMasterMFD().getCLIENTAPPNAME1();
                            statementCreatedBy = SharedPrefrenceDataMethods.getClientcode("Client Code", mActivity);
                        }

                        // The folio, both date strings as displayed, a fixed "Y", the creator id
                        // and the client id go to the listener in that order.
                        transactionHistoryListener.genrateRtStatment(folio_no, edt_fromdate.getText().toString(), edt_todate.getText().toString(), "Y", statementCreatedBy, client_id);

                    }
                }
            }
        });

        // The dialog is shown, then its window is stretched to full screen, the same way
        // dialogConfirm does it.
        dialog.show();
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
