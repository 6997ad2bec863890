/*
 * One static field shared by the whole process: null until the setter runs, then the same bean for
 * every caller, so edits through any reference are seen everywhere.
 */
package com.ralvodex.production.model;

import com.ralvodex.production.model.GetClientDetail.ClientCreationBean;

/**
 * Holds the profile of the client the app is working for, once it has been loaded.
 */
public class EditProfileManager {
    private static ClientCreationBean clientCreationBean;

    public static ClientCreationBean getClientCreationBean() {
        return clientCreationBean;
    }

    public static void setClientCreationBean(ClientCreationBean bean) {
        clientCreationBean = bean;
    }
}
