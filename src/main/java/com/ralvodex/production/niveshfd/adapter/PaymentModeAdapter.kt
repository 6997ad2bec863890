/*
 * Shows payment modes as a single-choice list of radio-style rows. The chosen CodeResponse is
 * reported through getSelected and an optional click callback. checkedPosition sets every row's
 * drawable: -2 means nothing is chosen yet, -1 draws all rows unselected, and any other value
 * marks that row as selected. A click moves the choice and refreshes the row that was previously
 * selected.
 */
package com.ralvodex.production.niveshfd.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ralvodex.production.niveshfd.R
import com.ralvodex.production.niveshfd.model.CodeResponse

class PaymentModeAdapter(
    private val listOfPayMode: List<CodeResponse>,
    private var selectedAmount: String? = null
) : RecyclerView.Adapter<PaymentModeAdapter.BankListViewHolder>() {

    // -2 until the first bind preselects an item when an amount is given
    private var checkedPosition = -2

    private var onItemClickListener: ((CodeResponse) -> Unit)? = null

    inner class BankListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val paymentSelector: ImageView = itemView.findViewById(R.id.paymentSelector)
        val paymentMethod: TextView = itemView.findViewById(R.id.paymentMethod)
        val tvUpiMsg: TextView = itemView.findViewById(R.id.tvUpiMsg)
    }

    override fun getItemCount(): Int {
        return listOfPayMode.size
    }

    fun getSelected(): CodeResponse? {
        // Only a non-negative position names a row, so both -2 and -1 return null.
        return if (checkedPosition >= 0) {
            listOfPayMode[checkedPosition]
        } else {
            null
        }
    }

    fun setOnItemClickListener(listener: (CodeResponse) -> Unit) {
        onItemClickListener = listener
    }


    override fun onBindViewHolder(holder: BankListViewHolder, position: Int) {
        val paymentModeItem = listOfPayMode[position]

        var rowContext: Context = holder.itemView.context

        holder.paymentMethod.text = paymentModeItem.value
        // Only a row whose value is exactly "UPI" shows the limit note. Other rows clear the text
        // so a recycled row does not keep it.
        if (paymentModeItem.value == "UPI" ) {
            holder.tvUpiMsg.text = rowContext.getString(R.string.upto1LakhOnly)
        } else {
            holder.tvUpiMsg.text = ""
        }

            // Example: with an amount given and rows 0 to 2 bound in order, row 0 sees -2, draws
            // selected and sets checkedPosition to 0. Rows 1 and 2 then fall through to the
            // position comparison and draw unselected.
            if (selectedAmount != null && checkedPosition == -2) {
                holder.paymentSelector.setBackgroundResource(R.drawable.selectedradio)
                checkedPosition = holder.adapterPosition
            } else {
                if (checkedPosition == -1) {
                    holder.paymentSelector.setBackgroundResource(R.drawable.unselectedradio)
                } else {
                    if (checkedPosition == holder.adapterPosition) {
                        holder.paymentSelector.setBackgroundResource(R.drawable.selectedradio)
                    } else {
                        holder.paymentSelector.setBackgroundResource(R.drawable.unselectedradio)
                    }
                }
            }


        holder.itemView.setOnClickListener {
            holder.paymentSelector.setBackgroundResource(R.drawable.selectedradio)

            // Clicking the row that is already chosen skips the refresh. Otherwise the old row is
            // redrawn through notifyItemChanged so it shows unselected.
            if (checkedPosition != holder.adapterPosition) {
                notifyItemChanged(checkedPosition)
                checkedPosition = holder.adapterPosition
            }
            // The callback receives the item captured at bind time and runs on every click,
            // including repeated clicks on the same row.
            onItemClickListener?.invoke(paymentModeItem)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_payment_list_preview,
            parent,
            false
        )
        return BankListViewHolder(view)
    }
}
