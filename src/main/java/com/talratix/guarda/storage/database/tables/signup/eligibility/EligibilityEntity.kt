/*
 * Keeps one Room row per client with its name, logo and Boolean flags that shape the eligibility
 * form: minor enrollment, a required member ID and which optional fields show.
 */
package com.talratix.guarda.storage.database.tables.signup.eligibility

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * clientId alone is the key, so a second record for the same client targets the existing row.
 */
@Entity(
  tableName = "eligibilities",
  primaryKeys = ["clientId"]
)
data class EligibilityEntity(
  @ColumnInfo(name = "clientId")
  val clientId: String,

  @ColumnInfo(name = "clientLogo")
  val clientLogo: String,

  @ColumnInfo(name = "clientName")
  val clientName: String,

  @ColumnInfo(name = "allowMinorEnrollments")
  val allowMinorEnrollments: Boolean,

  @ColumnInfo(name = "requiresMemberIdField")
  val requiresMemberIdField: Boolean,

  @ColumnInfo(name = "showCoverageTypeField")
  val showCoverageTypeField: Boolean,

  @ColumnInfo(name = "showMemberIdField")
  val showMemberIdField: Boolean,

  @ColumnInfo(name = "showRelationshipField")
  val showRelationshipField: Boolean,

  @ColumnInfo(name = "showSubscriberFields")
  val showSubscriberFields: Boolean
)
