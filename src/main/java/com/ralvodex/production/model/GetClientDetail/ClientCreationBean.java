package com.ralvodex.production.model.GetClientDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A client's profile as GetClientDetailV2 returns it and account creation edits it: the client
 * master record and the details that go with it.
 */
public class ClientCreationBean implements Serializable {
    @SerializedName("ClientMasterMFD")
    @Expose
    private ClientMasterMFD clientMasterMFD;

    public ClientMasterMFD getClientMasterMFD() {
        return clientMasterMFD;
    }

    public void setClientMasterMFD(ClientMasterMFD clientMasterMFD) {
        this.clientMasterMFD = clientMasterMFD;
    }
}
