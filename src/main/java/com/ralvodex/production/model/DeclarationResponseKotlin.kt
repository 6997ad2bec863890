/*
 * Holds declaration flags; each instance defaults to its own empty mutable list.
 */
package com.ralvodex.production.model

data class DeclarationResponseKotlin(
    val declarationFlags: MutableList<DeclarationFlagKotlin> = mutableListOf()
)
