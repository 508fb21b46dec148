/*
 * Immutable data record pairing a numeric id with a label and a howTo text.
 */
package com.talratix.guarda.storage.database.tables.evsabex

data class EvsaBexEntity(
    val id: Long,
    val label: String,
    val howTo: String
)
