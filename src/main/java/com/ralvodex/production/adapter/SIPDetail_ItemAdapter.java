/*
 * Shows SIP records as expandable cards in a RecyclerView, with text filtering, one expanded card
 * at a time, and actions to cancel, pause or shift the mandate of a SIP. The constructor stores
 * one list as both the master list and the shown list. getFilter builds a new shown list from the
 * master, while refresh rewrites the shown list in place. onBindViewHolder fills each card; its
 * click handlers either call the listener directly (mandate shift) or open dialogConfirm, which
 * ends in the listener's onCancelSip or the host SIPDetail activity's requestPauseSIP. Click
 * timestamps and the expanded position are adapter-wide state shared by every row.
 */
package com.ralvodex.production.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvodex.production.R;
import com.ralvodex.production.activity.SIPDetail;
import com.ralvodex.production.customview.CustomRobotoRegularTextView;
import com.ralvodex.production.customview.ExpandableHeightListView;
import com.ralvodex.production.model.ActiveSIP;
import com.ralvodex.production.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Binds every row from sipDetailsModelFiltered; sipDetailsModel is only read as the source for
 * filtering.
 */
public class SIPDetail_ItemAdapter extends RecyclerView.Adapter<SIPDetail_ItemAdapter.ItemViewHolder> implements Filterable {

    Activity mActivity;
    /**
     * Master list searched by the filter; it is never modified here.
     */
    List<ActiveSIP> sipDetailsModel;
    /**
     * Rows currently displayed; getItemCount and onBindViewHolder both read this list. Until a
     * filter publishes, it is the same object as sipDetailsModel.
     */
    List<ActiveSIP> sipDetailsModelFiltered;
    SIPDetail_ItemAdapterListener mListener;
    /**
     * Time of the last accepted cancel/pause tap, in SystemClock.elapsedRealtime milliseconds. It
     * is shared by all rows, so a tap on any card within five seconds of an accepted tap on
     * another card is ignored.
     */
    long lastCancelSipClickTime = 0;
    /**
     * Same five-second gate as lastCancelSipClickTime, but for the mandate-shift action; it is
     * kept separately, so the two actions do not block each other.
     */
    long mandateShift = 0;
    /**
     * Adapter position of the single expanded card, or -1 when every card is collapsed.
     */
    int mExpandedPosition = -1;

    /**
     * SIP registration number whose card gets the highlight colour. It must be non-null, because
     * onBindViewHolder calls equalsIgnoreCase on it.
     */
    private String strBundleData;
    /**
     * Compared case-insensitively against string resources (paused, provisional, active, suspend)
     * to choose the pause panel and the action button.
     */
    String sipType;

    public SIPDetail_ItemAdapter(Activity activity, List<ActiveSIP> itemList, SIPDetail_ItemAdapterListener listener, String strBundleData, String sipType) {
        this.mActivity = activity;
        this.sipDetailsModel = itemList;
        // Both fields point at the same list object, so an unfiltered refresh also changes the
        // master list that later filtering reads.
        this.sipDetailsModelFiltered = itemList;
        this.mListener = listener;
        this.strBundleData = strBundleData;
        this.sipType = sipType;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // A null constraint would throw here, so callers must pass a non-null sequence.
                String charString = charSequence.toString();
                // Built apart from the shown list, which publishResults replaces on the main thread.
                List<ActiveSIP> found;
                if (charString.isEmpty()) {
                    // An empty query restores the whole master list, reusing the same object
                    // rather than a copy.
                    found = sipDetailsModel;
                } else {
                    List<ActiveSIP> filteredList = new ArrayList<>();
                    for (ActiveSIP row : sipDetailsModel) {
                        // Name, status and scheme name are matched case-insensitively, but client
                        // code and scheme code are matched as typed. For example, "abc" finds a
                        // client named "ABC Traders" but not a client code "ABC12".
                        if (row.getClientName().toLowerCase().contains(charString.toLowerCase())
                                || row.getClientCode().contains(charSequence) ||
                                row.getSIPStatus().toLowerCase().contains(charString.toLowerCase()) ||
                                row.getSchemeName().toLowerCase().contains(charString.toLowerCase()) ||
                                row.getSchemeCode().contains(charSequence)) {
                            filteredList.add(row);
                        }
                    }
                    found = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = found;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast expects the list built by performFiltering to be an ArrayList, which
                // filteredList is. The empty-query case hands back sipDetailsModel itself.
                sipDetailsModelFiltered = (ArrayList<ActiveSIP>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // A null shown list counts as empty rather than throwing.
        if (sipDetailsModelFiltered != null) {
            return sipDetailsModelFiltered.size();
        } else {
            return 0;
        }
    }

    /**
     * Clears and refills the shown list in place instead of replacing the reference. When no
     * filter is active, that list is also the master list, so the new rows become the search
     * source as well.
     */
    public void refresh(List<ActiveSIP> list) {
        sipDetailsModelFiltered.clear();
        sipDetailsModelFiltered.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder viewHolder, final int position) {
        // Any exception while binding is printed and ends binding for this row. Views set after
        // the failing step keep whatever a previous bind left in this recycled holder.
        try {
            final ActiveSIP activeSip = sipDetailsModelFiltered.get(position);
            Utils.showLog(SIPDetail_ItemAdapter.class.getSimpleName(), "SIPCancel_Number -> POS-> " + position, "Number-> ", activeSip.getSIPRegNo());

            // Shown as "Name (Code)"; for example, client "Asha" with code "C01" reads "Asha
            // (C01)".
            viewHolder.tv_item_sipclient_name.setText(activeSip.getClientName() + " (" + activeSip.getClientCode() + ")");
            viewHolder.tv_item_sipscheme_name.setText(activeSip.getSchemeName());
            viewHolder.tv_item_sip_regdate.setText(activeSip.getRegistrationDate());

            // TextUtils.isEmpty already treats null as empty, so the row is shown only for a
            // non-empty folio. Every optional row below follows the same show-or-GONE pattern, so
            // a recycled card never keeps another SIP's row.
            if (activeSip.getFolio() != null && !TextUtils.isEmpty(activeSip.getFolio())) {
                viewHolder.ll_folio.setVisibility(View.VISIBLE);
                viewHolder.tv_item_sip_folio.setText(activeSip.getFolio());
            } else
                viewHolder.ll_folio.setVisibility(View.GONE);

            viewHolder.tv_item_sip_startdate.setText(activeSip.getStartDate());

            // A null or empty end date is shown as " - ".
            viewHolder.tvEndDate.setText((activeSip.getEndDate() != null && !TextUtils.isEmpty(activeSip.getEndDate()) ? activeSip.getEndDate() : " - "));

            try {
                // The amount is cut to a whole number before formatting, and %,d inserts the
                // grouping separators of the default locale. For example, 12500.75 becomes "Rs.
                // 12,500". If the amount is null, the exception is caught here and the amount text
                // is left unchanged.
                String strAmount = String.format("%,d", (int) activeSip.getAmount().doubleValue());
                strAmount = "Rs. " + strAmount;
                viewHolder.tv_item_sip_amount.setText(strAmount);
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewHolder.tv_item_sip_frequency.setText(activeSip.getFrequency());
            viewHolder.tv_item_sipday.setText(String.valueOf(activeSip.getSipDay()));
            viewHolder.tv_item_sip_mendate_id.setText(activeSip.getMandateId());
            viewHolder.tv_item_sip_mendate_status.setText(activeSip.getMandateStatus());

            if (activeSip.getSEBICategory() != null && !TextUtils.isEmpty(activeSip.getSEBICategory())) {
                viewHolder.ll_Sebi_C.setVisibility(View.VISIBLE);
                viewHolder.tv_item_sip_sebi_c.setText(activeSip.getSEBICategory());
            } else
                viewHolder.ll_Sebi_C.setVisibility(View.GONE);

            // A non-empty reason reveals the inactive-SIP block. getReason must not be null,
            // because a null throws and is caught by the outer handler.
            if (!activeSip.getReason().equalsIgnoreCase("")) {
                viewHolder.ll_item_inactive_sip.setVisibility(View.VISIBLE);
                viewHolder.tv_item_sip_terminationreason.setText(activeSip.getReason());
            } else
                viewHolder.ll_item_inactive_sip.setVisibility(View.GONE);

            if (activeSip.getInstallmentsCompleted() != null && !TextUtils.isEmpty(activeSip.getInstallmentsCompleted())) {
                viewHolder.ll_installment.setVisibility(View.VISIBLE);
                viewHolder.tv_item_instllment_c.setText(activeSip.getInstallmentsCompleted());
            } else
                viewHolder.ll_installment.setVisibility(View.GONE);

            if (activeSip.getLastInstallmentDate() != null && !TextUtils.isEmpty(activeSip.getLastInstallmentDate())) {
                viewHolder.ll_install_date.setVisibility(View.VISIBLE);
                viewHolder.tv_item_last_inst_date.setText(activeSip.getLastInstallmentDate());
            } else
                viewHolder.ll_install_date.setVisibility(View.GONE);

            if (activeSip.getLastPaymentStatus() != null && !TextUtils.isEmpty(activeSip.getLastPaymentStatus())) {
                viewHolder.ll_last_pay_status.setVisibility(View.VISIBLE);
                viewHolder.tv_item_last_pay_status.setText(activeSip.getLastPaymentStatus());
            } else
                viewHolder.ll_last_pay_status.setVisibility(View.GONE);

            // The pause panel appears only on the paused tab; missing pause dates are shown as
            // empty text.
            if (sipType.equalsIgnoreCase(mActivity.getString(R.string.txt_paused))) {
                viewHolder.llPauseUI.setVisibility(View.VISIBLE);
                viewHolder.tvPauseRegDate.setText(activeSip.getSIPPauseRegDate() != null ? activeSip.getSIPPauseRegDate() : "");
                viewHolder.tvPauseStartDate.setText(activeSip.getPauseStartDate() != null ? activeSip.getPauseStartDate() : "");
                viewHolder.tvPauseEndDate.setText(activeSip.getPauseEndDate() != null ? activeSip.getPauseEndDate() : "");
                // Concatenating with "" turns the paused-installment count into text, since
                // setText with a plain int would be read as a resource id.
                viewHolder.tvInstallment.setText(activeSip.getNumberOfInstallementsPaused() + "");
            } else
                viewHolder.llPauseUI.setVisibility(View.GONE);

            // The action button needs a non-empty status, a provisional, active or suspend tab,
            // and at least one of the pause or cancel flags. If both flags are set, the combined
            // pause-and-cancel label wins.
            if (!activeSip.getSIPStatus().isEmpty()) {
                if (sipType.equalsIgnoreCase(mActivity.getString(R.string.txt_provisional)) || sipType.equalsIgnoreCase(mActivity.getString(R.string.txt_active)) || sipType.equalsIgnoreCase(mActivity.getString(R.string.txt_suspend))) {
                    viewHolder.ll_item_sip_cancelsip.setVisibility(View.VISIBLE);
                    if (activeSip.getPauseSIP() && activeSip.getCancelSIP()) {
                        viewHolder.ll_item_sip_cancelsip.setVisibility(View.VISIBLE);
                        viewHolder.tv_item_sip_cancelsip.setText(mActivity.getResources().getString(R.string.txt_pause_cancel_sip));
                    } else if (activeSip.getCancelSIP()) {
                        viewHolder.ll_item_sip_cancelsip.setVisibility(View.VISIBLE);
                        viewHolder.tv_item_sip_cancelsip.setText(mActivity.getResources().getString(R.string.txt_cancel_sip));
                    } else if (activeSip.getPauseSIP()) {
                        viewHolder.ll_item_sip_cancelsip.setVisibility(View.VISIBLE);
                        viewHolder.tv_item_sip_cancelsip.setText(mActivity.getResources().getString(R.string.txt_pause_sip));
                    } else viewHolder.ll_item_sip_cancelsip.setVisibility(View.GONE);
                } else viewHolder.ll_item_sip_cancelsip.setVisibility(View.GONE);
            } else viewHolder.ll_item_sip_cancelsip.setVisibility(View.GONE);

            // A null mandate-shift flag is treated as not allowed.
            if (activeSip.getMandateShiftAllowed() != null && activeSip.getMandateShiftAllowed()) {
                viewHolder.ll_mandateShift.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ll_mandateShift.setVisibility(View.GONE);
            }

            viewHolder.ll_mandateShift.setOnClickListener(view -> {
                // Ignores a repeat tap within 5000 ms of the last accepted one. Because the field
                // starts at 0, the first tap passes whenever the device has been up longer than
                // five seconds.
                if (SystemClock.elapsedRealtime() - mandateShift < 5000) {
                    return;
                }
                mandateShift = SystemClock.elapsedRealtime();
                // The listener receives the SIP captured at bind time for this row.
                mListener.onMandateShiftSelected(activeSip);
            });
            viewHolder.tv_item_regno.setText(activeSip.getSIPRegNo());

            // Highlights the card whose registration number matches strBundleData ignoring case;
            // an empty strBundleData highlights nothing. The else branch resets the colour so
            // recycled cards lose an old highlight.
            if (!strBundleData.equalsIgnoreCase("") && strBundleData.equalsIgnoreCase(activeSip.getSIPRegNo())) {
                Utils.showLog(SIPDetail_ItemAdapter.class.getSimpleName(), "BundleData_Pos -> " + position + " ,   Bundle_SIPNUMBER -> " + strBundleData, "ModelSIP_Number", activeSip.getSIPRegNo());
                viewHolder.card_view_outer.setCardBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_636363));
            } else {
                Utils.showLog(SIPDetail_ItemAdapter.class.getSimpleName(), "BundleData_Blank", "", "");
                viewHolder.card_view_outer.setCardBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FFFFFF));
            }

            // Opens the confirmation dialog under the same five-second gate pattern. The dialog
            // itself decides whether it offers pause, cancel or both.
            viewHolder.ll_item_sip_cancelsip.setOnClickListener(view -> {
                if (SystemClock.elapsedRealtime() - lastCancelSipClickTime < 5000) {
                    return;
                }
                lastCancelSipClickTime = SystemClock.elapsedRealtime();
                dialogConfirm(mActivity, mActivity.getString(R.string.txt_cancel_msg), activeSip);
            });

            // isExpanded and position are captured at bind time, so the click handler below uses
            // the state as it was when this card was bound.
            final boolean isExpanded = position == mExpandedPosition;
            if (isExpanded) {
                viewHolder.ll_hide_layout.setVisibility(View.VISIBLE);
                viewHolder.img_updown.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_arrow_up));
            } else {
                viewHolder.ll_hide_layout.setVisibility(View.GONE);
                viewHolder.img_updown.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_arrow_down));
            }

            viewHolder.ll_show_layout.setOnClickListener(view -> {
                // Toggles this card: tapping the expanded card sets -1 and collapses it; tapping
                // another card makes it the only expanded one. For example, with 2 expanded,
                // tapping card 5 sets 5, and tapping 5 again sets -1. A full rebind is used so the
                // previously expanded card also collapses.
                mExpandedPosition = isExpanded ? -1 : position;
                notifyDataSetChanged();
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but attach=false, because RecyclerView
        // attaches the row itself.
        View viewRowItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sip_detail, parent, false);
        return new ItemViewHolder(viewRowItem);
    }

    /**
     * Builds a full-screen dialog whose content depends on the SIP's pause and cancel flags.
     * Confirming cancel calls mListener.onCancelSip. Choosing an installment count calls
     * requestPauseSIP, which needs activity to be a SIPDetail, or the cast throws.
     */
    private void dialogConfirm(Activity activity, String message, ActiveSIP selectedSip) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_yes_no);
        // The dialog is not cancelable, so it closes only through its own buttons or a selection.
        dialog.setCancelable(false);
        // The transparent window background lets the layout draw its own card shape;
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayout llCancelsip = dialog.findViewById(R.id.ll_cancel_sip);
        LinearLayout llBoth = dialog.findViewById(R.id.ll_both);
        TextView tvHeading = dialog.findViewById(R.id.tvheading);
        LinearLayout llPauseParent = dialog.findViewById(R.id.llPauseParent);
        Button cancelSipButton = dialog.findViewById(R.id.btnCancelSIP);
        TextView btnCancel = dialog.findViewById(R.id.tvcanel);
        TextView tvSelectClient = dialog.findViewById(R.id.tvSelectClient);
        // The cancel text dismisses the dialog in every branch without calling the listener.
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        ExpandableHeightListView rviewInstallment = dialog.findViewById(R.id.rview_installment);
        // Lets the list take its full content height.
        rviewInstallment.setExpanded(true);

        if (selectedSip.getPauseSIP() && selectedSip.getCancelSIP()) {
            tvHeading.setText(activity.getResources().getString(R.string.txt_pause_cancel_sip));
            llPauseParent.setVisibility(View.VISIBLE);
            cancelSipButton.setVisibility(View.VISIBLE);
            tvSelectClient.setText(activity.getResources().getString(R.string.new_cancel_pause_sip));
            ArrayList<String> list = new ArrayList<>();
            // Offers counts from 1 to the maximum as text; for example, a maximum of 3 gives "1",
            // "2", "3". With a maximum of 0 or less, no adapter is set and the list stays empty.
            if (selectedSip.getMaximumPauseInstallments() > 0) {
                for (int i = 1; i <= selectedSip.getMaximumPauseInstallments(); i++) {
                    list.add(String.valueOf(i));
                }
                InstallmentAdapter adapter = new InstallmentAdapter(activity, list);
                rviewInstallment.setAdapter(adapter);
            }
            rviewInstallment.setOnItemClickListener((parent, view, position, id) -> {
                // The size check skips the pause request when no counts were offered. Otherwise,
                // position indexes straight into list, so tapping the second entry passes "2".
                if (list.size() > 0) {
                    dialog.dismiss();
                    Utils.showLog("list", "--position" + list.get(position));
                    ((SIPDetail) activity).requestPauseSIP(selectedSip.getFolio(),
                            selectedSip.getSchemeName(), selectedSip.getClientCode(),
                            selectedSip.getClientName(), list.get(position), selectedSip.getSIPRegNo());
                }
            });

            // Confirming cancel closes the dialog first, then hands the SIP to the listener.
            cancelSipButton.setOnClickListener(v -> {
                dialog.dismiss();
                Utils.showLog("btnCancelSIP", " --> Yes");
                mListener.onCancelSip(selectedSip);
            });
        } else if (selectedSip.getCancelSIP()) {
            tvHeading.setText(activity.getResources().getString(R.string.txt_cancel_sip));
            llPauseParent.setVisibility(View.VISIBLE);
            tvSelectClient.setText(activity.getResources().getString(R.string.new_cancel_sip));
            cancelSipButton.setOnClickListener(v -> {
                dialog.dismiss();
                Utils.showLog("btnCancelSIP", " --> Yes");
                mListener.onCancelSip(selectedSip);
            });
        } else if (selectedSip.getPauseSIP()) {
            tvHeading.setText(activity.getResources().getString(R.string.txt_pause_sip));
            // Pause-only case: the cancel button is hidden, so choosing a count is the only action
            // besides closing.
            cancelSipButton.setVisibility(View.GONE);
            tvSelectClient.setText(activity.getResources().getString(R.string.new_pause_sip));
            ArrayList<String> list = new ArrayList<>();
            if (selectedSip.getMaximumPauseInstallments() > 0) {
                for (int i = 1; i <= selectedSip.getMaximumPauseInstallments(); i++) {
                    list.add(String.valueOf(i));
                }
                InstallmentAdapter adapter = new InstallmentAdapter(activity, list);
                rviewInstallment.setAdapter(adapter);
            }
            rviewInstallment.setOnItemClickListener((parent, view, position, id) -> {
                if (list.size() > 0) {
                    dialog.dismiss();
                    Utils.showLog("list", "--position" + list.get(position));
                    ((SIPDetail) activity).requestPauseSIP(selectedSip.getFolio(), selectedSip.getSchemeName(), selectedSip.getClientCode(),
                            selectedSip.getClientName(), list.get(position), selectedSip.getSIPRegNo());
                }
            });
        } else {
            // Neither flag set: the simple yes/no layout replaces the combined one and shows the
            // message passed in; confirming still calls onCancelSip.
            llCancelsip.setVisibility(View.VISIBLE);
            llBoth.setVisibility(View.GONE);
            TextView tvTitle = dialog.findViewById(R.id.title_text);
            tvTitle.setText(message);
            Button btnConfirm = dialog.findViewById(R.id.confirm_button);
            btnConfirm.setOnClickListener(v -> {
                dialog.dismiss();
                mListener.onCancelSip(selectedSip);
            });
            Button btnClose = dialog.findViewById(R.id.cancel_button);
            btnClose.setOnClickListener(v -> dialog.dismiss());
        }
        dialog.show();
        // Applied after show, so the full-screen size is set on the window that show has prepared.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Holds the row's views, looked up once per inflated row so that binding does not search the
     * view tree each time. An id missing from item_sip_detail leaves its field null.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_item_sipscheme_type, tv_item_sip_cancelsip;
        CardView card_view_outer;
        TextView tv_item_sipclient_name, tv_item_sipscheme_name, tv_item_sip_status, tv_item_sip_regdate, tv_item_sip_folio,
                tv_item_sip_startdate, tv_item_sip_sebi_c, tv_item_sip_amount, tv_item_sip_frequency, tv_item_sipday,
                tv_item_sip_terminationdate, tv_item_sip_terminationreason, tv_item_sip_mendate_id, tv_item_sip_mendate_status,
                tv_item_sip_mendate_subtype;
        LinearLayout ll_item_inactive_sip, ll_item_sip_tooltip_MandateSubTypeInfo, ll_item_sip_cancelsip;
        LinearLayout ll_item_sip_pause;
        LinearLayout ll_item_sip_detail_header, ll_folio, ll_Sebi_C, ll_installment, ll_install_date, ll_last_pay_status;
        LinearLayout ll_hide_layout, ll_show_layout;
        CustomRobotoRegularTextView tv_item_instllment_c, tv_item_last_inst_date, tv_item_last_pay_status;
        ImageView img_updown;
        CustomRobotoRegularTextView tv_item_regno;
        LinearLayout ll_mandateShift;
        LinearLayout llPauseRegDate, llPauseStartDate, llPauseEndDate, llInstallment;
        TextView tvPauseRegDate, tvPauseStartDate, tvPauseEndDate, tvInstallment, tvEndDate;
        LinearLayout llPauseUI;

        public ItemViewHolder(View view) {
            super(view);
            tv_item_sip_cancelsip = view.findViewById(R.id.tv_item_sip_cancelsip);
            card_view_outer = view.findViewById(R.id.card_view_outer);
            tv_item_sipclient_name = view.findViewById(R.id.tv_item_sipclient_name);
            tv_item_sipscheme_name = view.findViewById(R.id.tv_item_sipscheme_name);
            tv_item_sip_status = view.findViewById(R.id.tv_item_sip_status);
            tv_item_sip_regdate = view.findViewById(R.id.tv_item_sip_regdate);
            tv_item_sip_folio = view.findViewById(R.id.tv_item_sip_folio);
            tv_item_sip_startdate = view.findViewById(R.id.tv_item_sip_startdate);
            tv_item_sip_sebi_c = view.findViewById(R.id.tv_item_sip_sebi_c);
            tv_item_sip_amount = view.findViewById(R.id.tv_item_sip_amount);
            tv_item_sip_frequency = view.findViewById(R.id.tv_item_sip_frequency);
            tv_item_sipday = view.findViewById(R.id.tv_item_sipday);
            tv_item_sip_terminationdate = view.findViewById(R.id.tv_item_sip_terminationdate);
            tv_item_sip_terminationreason = view.findViewById(R.id.tv_item_sip_terminationreason);
            tv_item_sip_mendate_id = view.findViewById(R.id.tv_item_sip_mendate_id);
            tv_item_sip_mendate_status = view.findViewById(R.id.tv_item_sip_mendate_status);
            tv_item_sip_mendate_subtype = view.findViewById(R.id.tv_item_sip_mendate_subtype);
            ll_item_inactive_sip = view.findViewById(R.id.ll_item_inactive_sip);
            ll_item_sip_tooltip_MandateSubTypeInfo = view.findViewById(R.id.ll_item_sip_tooltip_MandateSubTypeInfo);
            ll_item_sip_cancelsip = view.findViewById(R.id.ll_item_sip_cancelsip);
            ll_item_sip_pause = view.findViewById(R.id.ll_item_sip_pause);
            ll_item_sip_detail_header = view.findViewById(R.id.ll_item_sip_detail_header);
            ll_folio = view.findViewById(R.id.ll_folio);
            ll_Sebi_C = view.findViewById(R.id.ll_Sebi_C);
            ll_installment = view.findViewById(R.id.ll_installment);
            ll_install_date = view.findViewById(R.id.ll_install_date);
            ll_last_pay_status = view.findViewById(R.id.ll_last_pay_status);
            ll_hide_layout = view.findViewById(R.id.ll_hide_layout);
            ll_show_layout = view.findViewById(R.id.ll_show_layout);


            tv_item_instllment_c = view.findViewById(R.id.tv_item_instllment_c);
            tv_item_last_inst_date = view.findViewById(R.id.tv_item_last_inst_date);
            tv_item_last_pay_status = view.findViewById(R.id.tv_item_last_pay_status);
            img_updown = view.findViewById(R.id.img_updown);
            tv_item_regno = view.findViewById(R.id.tv_item_regno);
            ll_mandateShift = view.findViewById(R.id.ll_mandateShift);
            llPauseRegDate = view.findViewById(R.id.llPauseRegDate);
            llPauseStartDate = view.findViewById(R.id.llPauseStartDate);
            llPauseEndDate = view.findViewById(R.id.llPauseEndDate);
            llInstallment = view.findViewById(R.id.llInstallment);
            tvPauseRegDate = view.findViewById(R.id.tvPauseRegDate);
            tvPauseStartDate = view.findViewById(R.id.tvPauseStartDate);
            tvPauseEndDate = view.findViewById(R.id.tvPauseEndDate);
            tvInstallment = view.findViewById(R.id.tvInstallment);
            llPauseUI = view.findViewById(R.id.llPauseUI);
            tvEndDate = view.findViewById(R.id.tvEndDate);
        }
    }

    /**
     * Implemented by the screen that owns the list. onCancelSip fires from any confirm-cancel
     * button in dialogConfirm, and onMandateShiftSelected fires from a gated mandate-shift tap.
     */
    public interface SIPDetail_ItemAdapterListener {
        void onCancelSip(ActiveSIP sipDetailsModel);

        void onMandateShiftSelected(ActiveSIP sipDetailsModel);
    }

}
