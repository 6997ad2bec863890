/*
 * Lists the offered actions for a chosen redemption reason, one text row each, in a ListView.
 */
package com.ralvodex.production.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvodex.production.R;
import com.ralvodex.production.model.SellSolutionList;

import java.util.ArrayList;

/**
 * The actions offered for the chosen reason of the redemption questionnaire.
 */
public class SellQueScreen2Adapter extends BaseAdapter {
    private final Activity mActivity;
    private final ArrayList<SellSolutionList> list;

    public SellQueScreen2Adapter(Activity activity, ArrayList<SellSolutionList> list) {
        this.mActivity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when given; month_spinner_item must be a bare TextView for the cast
        // below.
        View view = convertView != null ? convertView : LayoutInflater.from(mActivity).inflate(R.layout.month_spinner_item, parent, false);
        ((TextView) view).setText(list.get(position).getSolution());
        return view;
    }
}
