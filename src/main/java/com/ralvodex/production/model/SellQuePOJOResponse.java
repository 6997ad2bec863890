/*
 * Receives the questionnaire reply from Gson, which fills the three fields by reflection, so the
 * class has only getters.
 */
package com.ralvodex.production.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The redemption questionnaire for a sale (GetReedemptionQuestionaire): its questions, or a message
 * such as "Questions Not Required".
 */
public class SellQuePOJOResponse {
    @SerializedName("response")
    @Expose
    private Response response;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * A key missing from the reply leaves its field null, so callers check the list before
     * iterating it.
     */
    @SerializedName("QuestionList")
    @Expose
    private List<QuestionList> questionList;

    public Response getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public List<QuestionList> getQuestionList() {
        return questionList;
    }
}
