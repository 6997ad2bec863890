/*
 * Shows a list of banks in a RecyclerView with one row per list entry, and puts each bank's name
 * in the row's single text view.
 */
package com.ralvodex.production.niveshfd.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ralvodex.production.niveshfd.R
import com.ralvodex.production.niveshfd.model.Bank

class RecommendedBankListAdapter(private val bankList: List<Bank>) : RecyclerView.Adapter<RecommendedBankListAdapter.MyViewHolder>() {
    override fun getItemCount() = bankList.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bank = bankList[position]
        // The bank name goes into the view with id txtYears, and no other field of Bank is shown.
        holder.txtYears.text = bank.bankName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_bank_list1, parent, false)
        return MyViewHolder(view)
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val txtYears: TextView = view.findViewById(R.id.txtYears)
    }


}
