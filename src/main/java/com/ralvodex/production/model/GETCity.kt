/*
 * City lookup reply: a city list, two untyped fields and a status block.
 */
package com.ralvodex.production.model

data class GETCity(
    val DataObject: List<GetCityData>,
    val Message: Any,
    val ObjectResponse: Any,
    val response: GetCityResponse
)
