/*
 * Turns the first questionnaire screen's submit tap into one call. The constructor takes the
 * activity, both screens' adapters and lists, the two screen layouts, the holder of the chosen
 * reason and the selection label. onClick passes all of them, with the tapped view, to the
 * activity's static handler, which does the work. The listener keeps references to these objects
 * and owns no state of its own.
 */
package com.ralvodex.production.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.ralvodex.production.adapter.SellQueAdapter;
import com.ralvodex.production.adapter.SellQueScreen2Adapter;
import com.ralvodex.production.customview.CustomRobotoRegularTextView;
import com.ralvodex.production.model.QuestionList;
import com.ralvodex.production.model.SellSolutionList;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The submit button of the redemption questionnaire's first screen: hands the chosen reason to
 * SellInvestmentActivity.onQuestionaireOptionChosen.
 */
public class QuestionSubmitListener implements View.OnClickListener {
    private final SellInvestmentActivity activity;
    private final SellQueAdapter adapter;
    private final ArrayList<QuestionList> list;
    private final LinearLayout ll_scr_2, ll_scr_1;
    /**
     * Held by reference, not copied, so the handler reads whatever the holder contains at the
     * moment of the tap, even if it was set after this listener was built.
     */
    private final AtomicReference<String> selectedChoiseOfquestionaire;
    private final CustomRobotoRegularTextView tvSelect;
    private final ArrayList<SellSolutionList> actionList;
    private final SellQueScreen2Adapter actionAdapter;

    public QuestionSubmitListener(SellInvestmentActivity activity, SellQueAdapter adapter, ArrayList<QuestionList> list, LinearLayout ll_scr_2, LinearLayout ll_scr_1,
                                  AtomicReference<String> selectedChoiseOfquestionaire, CustomRobotoRegularTextView tvSelect, ArrayList<SellSolutionList> actionList,
                                  SellQueScreen2Adapter actionAdapter) {
        this.activity = activity;
        this.adapter = adapter;
        this.list = list;
        this.ll_scr_2 = ll_scr_2;
        this.ll_scr_1 = ll_scr_1;
        this.selectedChoiseOfquestionaire = selectedChoiseOfquestionaire;
        this.tvSelect = tvSelect;
        this.actionList = actionList;
        this.actionAdapter = actionAdapter;
    }

    @Override
    public void onClick(View v) {
        // The argument order must match the static method's signature. Any change to what submit
        // does belongs in that method, not here.
        SellInvestmentActivity.onQuestionaireOptionChosen(activity, adapter, list, ll_scr_2, ll_scr_1, selectedChoiseOfquestionaire, tvSelect, actionList, actionAdapter, v);
    }
}
