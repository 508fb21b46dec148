/*
 * Room entity for the backquoted link table, keyed by link_key; legal_link_key is nullable and has
 * no declared foreign key, so the database enforces no match.
 */
package com.talratix.guarda.storage.database.tables.signup.eligibility

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "`link`")
data class LinkEntity(
    @PrimaryKey
    @ColumnInfo(name = "link_key")
    val linkKey: String,
    @ColumnInfo(name = "legal_link_key")
    val legalLinkKey: String?,
    @ColumnInfo(name = "placeholder")
    val placeholder: String,
    @ColumnInfo(name = "text")
    val text: String,
    @ColumnInfo(name = "value")
    val value: String
)
