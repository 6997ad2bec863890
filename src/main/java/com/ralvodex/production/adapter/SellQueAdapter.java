/*
 * Shows the redemption questionnaire's reasons as radio buttons in a ListView and enforces a
 * single choice itself rather than with a RadioGroup. getView draws each row's button as checked
 * only when its position equals result, and a tap stores the position and redraws every row.
 */
package com.ralvodex.production.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.ralvodex.production.R;
import com.ralvodex.production.model.QuestionList;

import java.util.ArrayList;

/**
 * The reasons of the redemption questionnaire, one of which is chosen; getResult gives its index
 * (-1 while none is).
 */
public class SellQueAdapter extends BaseAdapter {
    private final Activity mActivity;
    private final ArrayList<QuestionList> list;
    /**
     * Index of the chosen reason; -1 means none is chosen, and only a tap changes it.
     */
    private int result = -1;

    public SellQueAdapter(Activity activity, ArrayList<QuestionList> list) {
        this.mActivity = activity;
        this.list = list;
    }

    public int getResult() {
        return result;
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
        // Reuses convertView when one is given, so the lookup and the text below always run again.
        View view = convertView != null ? convertView : LayoutInflater.from(mActivity).inflate(R.layout.row_sell_question, parent, false);
        RadioButton reason = view.findViewById(R.id.rb_sell_question);
        reason.setText(list.get(position).getQuestion().getQuestion());
        // The checked state is set on every bind, so a recycled row never keeps the tick of the
        // row it showed before.
        reason.setChecked(position == result);
        reason.setOnClickListener(v -> {
            // Storing the position and redrawing the list unchecks the previously chosen button,
            // which is how the single choice is kept.
            result = position;
            notifyDataSetChanged();
        });
        return view;
    }
}
