/*
 * Wraps the IFSCCODEServiceResult list, whose JSON key is that same property name.
 */
package com.ralvodex.production.niveshfd.model

data class GetIFSCCodeResponse(
    val IFSCCODEServiceResult: List<IFSCCODEServiceResult>
)
