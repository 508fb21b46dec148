/*
 * Lists states per client as Room rows keyed by code and clientId together, with hieSkipEnabled
 * and wheelEnabled kept as Booleans, which Room saves as integers 0 or 1.
 */
package com.talratix.guarda.storage.database.tables.signup.eligibility

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
  tableName = "eligibility_states",
  primaryKeys = ["code", "clientId"]
)
data class StateEntity(
  @ColumnInfo(name = "code")
  val code: String,

  @ColumnInfo(name = "clientId")
  val clientId: String,

  @ColumnInfo(name = "hieSkipEnabled")
  val hieSkipEnabled: Boolean,

  @ColumnInfo(name = "name")
  val name: String,

  @ColumnInfo(name = "wheelEnabled")
  val wheelEnabled: Boolean,
)
