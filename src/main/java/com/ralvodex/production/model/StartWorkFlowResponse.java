/*
 * Gson unwraps the reply's Workflow object into the nested class, from which callers read the logo
 * link.
 */
package com.ralvodex.production.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The fixed-deposit workflow an application runs in: the issuer's workflow, with its logo.
 */
public class StartWorkFlowResponse {
    @SerializedName("Workflow")
    @Expose
    private Workflow workflow;

    public Workflow getWorkflow() {
        return workflow;
    }

    public void setWorkflow(Workflow workflow) {
        this.workflow = workflow;
    }

    /** The issuer's workflow. */
    public static class Workflow {
        /**
         * Workflow is a static nested class, so Gson can create it without an outer instance; keys
         * other than ImageLink are ignored when parsing.
         */
        @SerializedName("ImageLink")
        @Expose
        private String imageLink;

        public String getImageLink() {
            return imageLink;
        }

        public void setImageLink(String imageLink) {
            this.imageLink = imageLink;
        }
    }
}
