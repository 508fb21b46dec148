/*
 * Stores coverage-type options for eligibility as Room rows, one per key per client, with text
 * kept beside translatedText; a key may repeat across clients.
 */
package com.talratix.guarda.storage.database.tables.signup.eligibility

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
  tableName = "eligibility_coverage_type",
  primaryKeys = ["key", "clientId"]
)
data class CoverageTypeEntity(
  @ColumnInfo(name = "key")
  val key: String,

  @ColumnInfo(name = "clientId")
  val clientId: String,

  @ColumnInfo(name = "text")
  val text: String,

  @ColumnInfo(name = "translatedText")
  val translatedText: String
)
