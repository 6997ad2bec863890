/*
 * Gson builds each entry from JSON: the Question key becomes a nested Question object and
 * SolutionLists becomes a list of SellSolutionList. There are no setters, so the values come only
 * from parsing. A missing key leaves its getter returning null rather than an empty list.
 */
package com.ralvodex.production.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One reason of the redemption questionnaire, with the actions offered for it.
 */
public class QuestionList {
    @SerializedName("Question")
    @Expose
    private Question question;
    @SerializedName("SolutionLists")
    @Expose
    private List<SellSolutionList> solutionLists;

    public Question getQuestion() {
        return question;
    }

    public List<SellSolutionList> getSolutionLists() {
        return solutionLists;
    }

    /** The reason: its id, its text and the message shown once it is chosen (HTML). */
    public static class Question {
        @SerializedName("QuestionId")
        @Expose
        private String questionId;
        /**
         * The outer JSON key Question names the whole object, while this inner Question key holds
         * the reason text.
         */
        @SerializedName("Question")
        @Expose
        private String question;
        @SerializedName("Message")
        @Expose
        private String message;

        public String getQuestionId() {
            return questionId;
        }

        public String getQuestion() {
            return question;
        }

        public String getMessage() {
            return message;
        }
    }
}
