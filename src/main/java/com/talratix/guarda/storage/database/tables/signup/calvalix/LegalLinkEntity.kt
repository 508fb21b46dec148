/*
 * Defines a Room row in the legal_links table, keyed by a unique string key, with the source
 * stored as plain text.
 */
package com.talratix.guarda.storage.database.tables.signup.calvalix

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "legal_links")
data class LegalLinkEntity(
    @PrimaryKey val key: String,
    val clientId: String,
    val requiredIfVisible: Boolean,
    val textTranslated: String,
    val source: String
)
