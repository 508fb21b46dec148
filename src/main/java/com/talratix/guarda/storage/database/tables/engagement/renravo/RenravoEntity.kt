/*
 * Room stores a status and token pair in the renravo table.
 */
package com.talratix.guarda.storage.database.tables.engagement.renravo

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "renravo")
data class RenravoEntity(
    val status: String,
    val token: String,
) {
    /**
     * The key defaults to 1, so the table keeps one row unless revision is set.
     */
    @PrimaryKey
    var revision: Long = 1

    @Ignore
    var version: Long = 1
}
