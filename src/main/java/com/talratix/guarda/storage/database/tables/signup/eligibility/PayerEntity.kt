/*
 * Lists payers per client as Room rows keyed by numeric id plus clientId, so one id can appear
 * once under each client.
 */
package com.talratix.guarda.storage.database.tables.signup.eligibility

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
  tableName = "eligibility_payers",
  primaryKeys = ["id", "clientId"]
)
data class PayerEntity(

  @ColumnInfo(name = "id")
  val id: Int,

  @ColumnInfo(name = "clientId")
  val clientId: String,

  @ColumnInfo(name = "key")
  val key: String,

  @ColumnInfo(name = "name")
  val name: String,
)
