package com.ralvodex.production.model

data class GetClientPartnerResponse(
    val clientList_Web: List<ClientWeb>,
    val subBrokerList_Web: List<SubBrokerWeb>,
    val clientList_RM_Web: List<ClientWeb>
)
