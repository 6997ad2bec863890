/*
 * Binds a list of CodeResponse items to rows that each pair a label with a switch, and keeps each
 * item's isSelected in step with its switch. Binding also writes state back into the items: a row
 * whose label contains "outside of india" (in any case) is forced on, and its position is recorded
 * for getSelected. The selection state lives in the items, not in the views, so it survives row
 * recycling.
 */
package com.ralvodex.production.niveshfd.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.switchmaterial.SwitchMaterial
import com.ralvodex.production.niveshfd.R
import com.ralvodex.production.niveshfd.model.CodeResponse

class CustomerListAdapter(private val customerList: List<CodeResponse>?) :
    RecyclerView.Adapter<CustomerListAdapter.BankListViewHolder>() {
    /**
     * -1 means no row has been recorded. Nothing resets it, so it keeps the forced row's position
     * even after that switch is turned off, because getSelected ignores the item's flag.
     */
    private var checkedPosition = -1
    inner class BankListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvCustomerName: SwitchMaterial = itemView.findViewById(R.id.tvCustomerName)
        val txtLabel: TextView = itemView.findViewById(R.id.txtLabel)
    }

    override fun getItemCount(): Int {
        return customerList?.size!!
    }

    /**
     * Returns null until the "outside of india" row has been bound.
     */
    fun getSelected(): CodeResponse? {
        return if (checkedPosition != -1) {
            customerList?.get(checkedPosition)
        } else {
            null
        }
    }

    override fun onBindViewHolder(holder: BankListViewHolder, position: Int) {
        val code = customerList?.get(position)
        if (code != null) {
            holder.txtLabel.text = code.text
            val labelText = holder.txtLabel.text
            // A recycled row's switch still has the earlier item's listener and state
            holder.tvCustomerName.setOnCheckedChangeListener(null)
            // The switch is restored from the item's own flag. The listener was cleared above, so
            // this assignment cannot write back into the item.
            holder.tvCustomerName.isChecked = code.isSelected

            if (labelText.contains("outside of india", ignoreCase = true)) {
                holder.tvCustomerName.isChecked = true
                // This runs on every bind. If the user turns this switch off, the switch shows on
                // again and the item is reselected as soon as the row is rebound.
                code.isSelected = true
                holder.tvCustomerName.setOnCheckedChangeListener { buttonView, isChecked ->
                    code.isSelected = isChecked
                }
                // The "outside of india" row is the one getSelected() reports.
                checkedPosition = holder.adapterPosition

            } else {
                holder.tvCustomerName.setOnCheckedChangeListener { buttonView, isChecked ->
                    code.isSelected = isChecked
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_customer_list_preview,
            parent,
            false
        )
        return BankListViewHolder(view)
    }
}
