package com.ralvodex.production.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.ralvodex.production.R;
import com.ralvodex.production.model.ClientHoldingType;

import java.util.ArrayList;

/**
 * The modes of holding (their descriptions) for the holding-type spinner.
 */
public class AccountHoldingTypeAdapter extends ArrayAdapter<ClientHoldingType> {
    public AccountHoldingTypeAdapter(Context context, ArrayList<ClientHoldingType> list) {
        // Given its own copy of the list, so clearing it in refresh never empties the caller's
        // list, even when the caller passes that same list back in.
        super(context, R.layout.month_spinner_item, new ArrayList<>(list));
    }

    /** Refills the list and tells the spinner once, when the list is full again. */
    public void refresh(ArrayList<ClientHoldingType> list) {
        // Turned off so that clear and addAll don't each redraw. notifyDataSetChanged then redraws
        // once and turns automatic notifying back on.
        setNotifyOnChange(false);
        clear();
        addAll(list);
        notifyDataSetChanged();
    }
}
