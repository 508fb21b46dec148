/*
 * Maps each legal agreement key to a string value per client as a Room row, with key and clientId
 * together as the primary key.
 */
package com.talratix.guarda.storage.database.tables.signup.eligibility

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
  tableName = "eligibility_legal_agreements",
  primaryKeys = ["key", "clientId"]
)
data class LegalAgreementEntity(
  @ColumnInfo(name = "key")
  val key: String,

  @ColumnInfo(name = "clientId")
  val clientId: String,

  @ColumnInfo(name = "value")
  val value: String,
)
