/*
 * The retention_no_pod_reason table pairs each unique reason key with a copy key.
 */
package com.talratix.guarda.storage.database.tables.nopodreasons

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "retention_no_pod_reason")
data class LorraLiaSessionReasonEntity(
    @PrimaryKey
    val key: String,
    val copyKey: String,
)
