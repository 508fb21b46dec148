/*
 * Stores relationship choices offered per client as Room rows; each key and clientId pair is
 * unique and carries text plus translatedText.
 */
package com.talratix.guarda.storage.database.tables.signup.eligibility

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
  tableName = "eligibility_relationship_options",
  primaryKeys = ["key", "clientId"]
)
data class RelationshipOptionEntity(
  @ColumnInfo(name = "key")
  val key: String,

  @ColumnInfo(name = "clientId")
  val clientId: String,

  @ColumnInfo(name = "text")
  val text: String,

  @ColumnInfo(name = "translatedText")
  val translatedText: String
)
