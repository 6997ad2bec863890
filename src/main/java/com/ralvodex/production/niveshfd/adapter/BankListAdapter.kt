/*
 * Shows a nullable list of bank accounts in a RecyclerView and keeps one selected index,
 * checkedPosition. Binding, taps and getSelected all share that index. It starts at the
 * preselected account, and each tap moves it and redraws the old and new rows, so callers read the
 * choice back through getSelected.
 */
package com.ralvodex.production.niveshfd.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvodex.production.niveshfd.R
import com.ralvodex.production.niveshfd.model.ClientBanklist

/**
 * The client's bank accounts as cards, one of them chosen for the deposit: at first the one whose
 * account number is given, after that the one tapped. Each card takes most of the screen width.
 */
class BankListAdapter(
    private val bankList: List<ClientBanklist>?,
    preselectAccountNo: String?,
    private val screenWidth: Double
) : RecyclerView.Adapter<BankListAdapter.BankViewHolder>() {
    /**
     * indexOfFirst gives the first match or -1, and a null list also gives -1, so nothing starts
     * checked. For example, with accounts A1, A2 and A3 and A2 preselected, the index starts at 1;
     * if an account number repeats, its first card is picked.
     */
    private var checkedPosition = bankList?.indexOfFirst { it.accountNumber == preselectAccountNo } ?: -1

    inner class BankViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rbSelectBank: RadioButton = view.findViewById(R.id.rbSelectBank)
        val tvBankName: TextView = view.findViewById(R.id.tvBankName)
        val tvAccountNumber: TextView = view.findViewById(R.id.tvAccountNumber)
        val tvIfsc: TextView = view.findViewById(R.id.tvIfsc)
    }

    override fun getItemCount() = bankList?.size ?: 0

    /**
     * getOrNull also returns null if the index lies past the end of the list.
     */
    fun getSelected(): ClientBanklist? = if (checkedPosition >= 0) bankList?.getOrNull(checkedPosition) else null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_client_bank, parent, false)
        // Sets the width on the inflated layout params before the holder is built; 0.8 of a
        // 1080-pixel screen gives 864, and toInt drops any fraction.
        view.layoutParams.width = (screenWidth * 0.8).toInt()
        return BankViewHolder(view)
    }

    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        // bankList is non-null here, because getItemCount returns 0 for a null list and
        // RecyclerView then never binds a row.
        val bank = bankList!![position]
        holder.tvBankName.text = bank.bankName
        holder.tvAccountNumber.text = bank.accountNumber
        holder.tvIfsc.text = bank.IFSCCode
        holder.rbSelectBank.isChecked = position == checkedPosition
        val select = View.OnClickListener {
            val previous = checkedPosition
            checkedPosition = holder.adapterPosition
            if (previous >= 0) notifyItemChanged(previous)
            notifyItemChanged(checkedPosition)
        }
        // The card and the radio share one listener, so tapping the radio itself still moves the
        // single selection.
        holder.itemView.setOnClickListener(select)
        holder.rbSelectBank.setOnClickListener(select)
    }
}
