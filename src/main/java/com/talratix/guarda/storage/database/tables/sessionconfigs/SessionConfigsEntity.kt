/*
 * Stores one session's settings as a Room row, keyed by program code, prescription and session
 * code together, so a session code can recur under other programs or prescriptions.
 */
package com.talratix.guarda.storage.database.tables.sessionconfigs

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
  tableName = "SessionConfigs",
  primaryKeys = ["programCode", "prescriptionId", "sessionCode"]
)
/**
 * The defaultValue entries set only SQL column defaults, so sessionDurationInSeconds, lacking a
 * constructor default, must still be passed by callers.
 */
data class SessionConfigsEntity(
  // Session Headers
  val programCode: Int,
  val prescriptionId: String,
  val sessionCode: Int,
  val sessionOrder: Int,
  val minValidContractionRange: Int? = null,
  val strengthMaxLevel: Int? = null,
  val strengthIntervalGrams: Int? = null,

  // Session Info
  @ColumnInfo(defaultValue = "''")
  val goal: String = "",
  val level: Int = 0,
  @ColumnInfo(defaultValue = "0")
  val sessionDurationInSeconds: Int,
  @ColumnInfo(defaultValue = "0")
  val isFirstTime: Boolean = false,

  // Message data
  val newLevelMessageTitle: String? = null,
  val newLevelMessageBody: String? = null,
  val totalStars: Int = 0,

  // Session Config
  val sessionType: String,

  // Session Details
  val name: String? = null,
  val description: String? = null,
  val assetUrl: String? = null,
  val externalSessionKey: String? = null,
  val orientation: String? = null,
  @ColumnInfo(defaultValue = "0")
  val isJalnoVanSession: Boolean = false,
  val imageUrl: String? = null,
  val isMultiSessionProgram: Boolean
) {
  /**
   * Declared in the body, revision is stored but left out of the generated equals, hashCode, copy
   * and toString; new objects start at 1, while the column default is 0.
   */
  @ColumnInfo(defaultValue = "0")
  var revision: Long = 1
}
