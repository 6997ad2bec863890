/*
 * Three mutable lists in one reply: two of ClientWeb and one of SubBrokerWeb.
 */
package com.ralvodex.production.model

data class GetClientPartnerResponse(
    val clientList_Web: MutableList<ClientWeb>,
    val subBrokerList_Web: MutableList<SubBrokerWeb>,
    val clientList_RM_Web: MutableList<ClientWeb>
)
