/*
 * Holds resting heart rate readings as Room rows keyed by readAt plus value, so one time can hold
 * several distinct values.
 */
package com.talratix.guarda.storage.database.tables.restingheartrate

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
  tableName = "ResttingHeartRate",
  primaryKeys = ["readAt", "value"]
)
data class RestingHeartRateEntity(
  val readAt: String,
  val value: Int,
  val source: String?,
  @ColumnInfo(name = "sessionId")
  val sessionId: String?,
  val utcOffset: String?
)
