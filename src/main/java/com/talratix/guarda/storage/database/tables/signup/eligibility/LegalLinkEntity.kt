/*
 * Room entity for the legal_link table, keyed by a unique string; client_id is nullable, so a row
 * need not belong to any client.
 */
package com.talratix.guarda.storage.database.tables.signup.eligibility

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "legal_link")
data class LegalLinkEntity(
    @PrimaryKey
    @ColumnInfo(name = "key")
    val key: String,
    @ColumnInfo(name = "client_id")
    val clientId: String?,
    @ColumnInfo(name = "required_if_visible")
    val requiredIfVisible: Boolean,
    @ColumnInfo(name = "text_translated")
    val textTranslated: String
)
